/*
 * Callback for a POI detail search: one LocationBean, or onGetFailed.
 */
package com.lanritor.freecar.util.baiduinterface;

import com.lanritor.freecar.bean.LocationBean;

public interface PoiDetailSearchListener {
    void onGetSucceed(LocationBean locationBean);
    void onGetFailed();
}
