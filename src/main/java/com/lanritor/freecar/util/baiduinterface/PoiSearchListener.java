/*
 * Callback for a POI search: a LocationBean list together with the PoiResult on success, otherwise
 * onGetFailed.
 */
package com.lanritor.freecar.util.baiduinterface;

import com.baidu.mapapi.search.poi.PoiResult;
import com.lanritor.freecar.bean.LocationBean;

import java.util.List;

public interface PoiSearchListener {

    void onGetSucceed(List<LocationBean> pois, PoiResult poiResult);

    void onGetFailed();
}
