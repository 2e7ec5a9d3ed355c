// Stand-in for the Baidu navigation SDK's settings: the stand-in has no guidance engine, road
// conditions or voice to set up.
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public final class BNaviSettingManager {

    private BNaviSettingManager() {
    }

    public static void setNaviSdkParam(Bundle params) {
    }

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }
}
