/*
 * Starts and stops a Baidu track service for one Trace through the given LBSTraceClient.
 * startTrace and stopTrace post messages to two Handlers, and those Handlers call the client. The
 * shared mTraceListener receives the result codes. For some codes it posts the same message again
 * after 2000 ms, so a start or stop repeats until a different code arrives. The constructor sets
 * the gather and pack intervals before any start.
 */
package com.lanritor.freecar.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;

public class EyeUtils {
    private Context mContext;
    private LBSTraceClient client;
    private Trace trace;
    /**
     * Set to true only by the success codes in onStartTraceCallback; nothing in this class sets it
     * back to false.
     */
    private boolean isTraceStart = false;
    /**
     * WHAT_START is acted on only by mStartHandler, and WHAT_STOP only by mStopHandler.
     */
    private final int WHAT_START = 1;
    private final int WHAT_STOP = 2;
    private Intent serviceIntent;
    //采集周期（单位 : 秒）
    int gatherInterval = 5;
    //打包周期（单位 : 秒）
    int packInterval = 10;

    /**
     * setInterval runs once, here, using 5 s gather and 10 s pack; changing the fields later does
     * not reach the client.
     */
    public EyeUtils(Context mContext, LBSTraceClient client, Trace trace) {
        this.mContext = mContext;
        this.client = client;
        this.trace = trace;
        // 设置定位和打包周期
        client.setInterval(gatherInterval, packInterval);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds EyeUtils, so that
     * thread needs a Looper, and every start call runs on it.
     */
    private Handler mStartHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_START:
                    Toast.show((String) msg.obj);
                    // The result comes back in onStartTraceCallback, which may post WHAT_START
                    // again.
                    client.startTrace(trace, mTraceListener);
                    break;
            }
        }
    };

    private Handler mStopHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_STOP:
                    Toast.show((String) msg.obj);
                    client.stopTrace(trace, mTraceListener);
                    if (serviceIntent != null) {
                        mContext.stopService(serviceIntent);
                    }
            }
        }
    };

    /**
     * Posting rather than calling the client directly keeps the first call on the same thread and
     * path as the delayed retries.
     */
    public void startTrace() {
        mStartHandler.sendMessage(mStartHandler.obtainMessage(WHAT_START, "正在开启轨迹服务"));
    }

    public void stopTrace() {
        mStopHandler.sendMessage(mStopHandler.obtainMessage(WHAT_STOP, "正在关闭轨迹服务"));
    }

    private OnTraceListener mTraceListener = new OnTraceListener() {

        // Only the start and stop callbacks drive behaviour; push, gather and bind results are
        // ignored.
        @Override
        public void onPushCallback(byte messageNo, PushMessage message) {

        }

        @Override
        public void onStartTraceCallback(int i, String s) {
            // Codes 10000, 10003 and 10004 post WHAT_START again after 2000 ms, repeating
            // Toast.show and startTrace; codes not listed in either branch are ignored.
            if (i == 10000 || i == 10003 || i == 10004) {
                // 正在加载
                mStartHandler.sendMessageDelayed(mStartHandler.obtainMessage(WHAT_START, "正在开启轨迹服务"), 2000);
            } else if (i == 0 | 10006 == i || 10008 == i || 10009 == i) {
                Toast.show("您已成功开启轨迹服务");
                isTraceStart = true;
            }

        }

        @Override
        public void onStopTraceCallback(int i, String s) {
            // Code 0 ends the stop; 11000 or 11001 posts WHAT_STOP again after 2000 ms, which
            // repeats stopTrace and the stopService check.
            if (i == 0) {
                Toast.show("停止轨迹服务成功");
            } else if (i == 11001 || i == 11000) {
                // 正在关闭
                mStopHandler.sendMessageDelayed(mStopHandler.obtainMessage(WHAT_STOP, "正在关闭轨迹服务"), 2000);
            }
        }

        @Override
        public void onStartGatherCallback(int i, String s) {

        }

        @Override
        public void onStopGatherCallback(int i, String s) {

        }

        @Override
        public void onBindServiceCallback(int i, String s) {

        }
    };
}
