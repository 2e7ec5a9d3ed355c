// Stand-in for the Baidu trace (Yingyan) SDK's client, a service that records a device's track on
// Baidu's servers: it records nothing, and reports each start and stop as done (code 0) to the
// listener on the main looper.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {

    public LBSTraceClient(Context context) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStartTraceCallback(0, "成功"));
    }

    public void stopTrace(Trace trace, final OnTraceListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStopTraceCallback(0, "成功"));
    }
}
