/*
 * Callback for a geocode lookup: success gives a LocationBean with a PoiInfo list, otherwise
 * onGetFailed.
 */
package com.lanritor.freecar.util.baiduinterface;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lanritor.freecar.bean.LocationBean;

import java.util.List;

public interface GeoCodePoiListener {
    void onGetSucceed(LocationBean locationBean, List<PoiInfo> poiInfoList);
    void onGetFailed();
}
