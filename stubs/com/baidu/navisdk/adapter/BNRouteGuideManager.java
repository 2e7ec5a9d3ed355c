// Stand-in for the Baidu navigation SDK's guide manager, which draws turn-by-turn guidance: its
// guide view names the start and end of the last navigation launched, and going back ends the
// guidance.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class BNRouteGuideManager {

    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private OnNavigationListener listener;

    private BNRouteGuideManager() {
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        List<BNRoutePlanNode> route = BaiduNaviManager.getInstance().getRoute();
        StringBuilder text = new StringBuilder("导航");
        for (int i = 0; i < route.size(); i++) {
            text.append(i == 0 ? "：" : " → ").append(route.get(i).getName());
        }
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void onBackPressed(boolean isNeedDialog) {
        if (listener != null) {
            listener.onNaviGuideEnd();
        }
    }

    public interface OnNavigationListener {
        void onNaviGuideEnd();
    }
}
