// Stand-in for the Baidu navigation SDK's log switch: the stand-in writes no logs.
package com.baidu.navisdk.adapter;

public final class BNOuterLogUtil {

    private BNOuterLogUtil() {
    }

    public static void setLogSwitcher(boolean on) {
    }
}
