// Stand-in for the Baidu map SDK's initializer: the stand-in map needs no key check or engine.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
