// Stand-in for the Baidu navigation SDK's manager, a turn-by-turn guidance engine: init reports
// success, and launchNavigator keeps the nodes and tells the listener to open the guide screen.
// Callbacks come on the main looper.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManager {

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static boolean inited;

    private List<BNRoutePlanNode> route = new ArrayList<>();

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    public void init(Activity activity, String sdcardDir, String appFolderName, final NaviInitListener listener,
                     BNOuterTTSPlayerCallback ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        // Unlike the SDK, which checks the app's authorization and can call initFailed, this stub
        // ignores every argument and always reports status 0, then success.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAuthResult(0, "");
            listener.initStart();
            inited = true;
            listener.initSuccess();
        });
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean isGPSNav,
                                   final RoutePlanListener listener) {
        route = new ArrayList<>(nodes);
        // No route is planned here, so onRoutePlanFailed is never called, unlike in the SDK.
        new Handler(Looper.getMainLooper()).post(listener::onJumpToNavigator);
        return true;
    }

    /** The nodes of the last navigation launched. */
    List<BNRoutePlanNode> getRoute() {
        return route;
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    public static final class TTSPlayMsgType {
        public static final int PLAY_START_MSG = 1;
        public static final int PLAY_END_MSG = 2;

        private TTSPlayMsgType() {
        }
    }
}
