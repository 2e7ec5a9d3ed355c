/*
 * Runs a keyword point-of-interest search in one city through the Baidu map search. Each call
 * makes its own PoiSearch, registers a listener and starts the query. The answer comes later in
 * onGetPoiResult, which turns each match into a LocationBean holding its name and coordinates. It
 * then calls onGetFailed or onGetSucceed on the caller's listener.
 */
package com.lanritor.freecar.util;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lanritor.freecar.bean.LocationBean;
import com.lanritor.freecar.util.baiduinterface.PoiSearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu map searches with the results turned into LocationBeans.
 */
public class BaiduMapUtil {

    /** Searches the keyword in the city; pageNum counts from 0. */
    public static void getPoiBySearch(String keyword, String city, int pageNum, final PoiSearchListener listener) {
        final PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // The PoiSearch is destroyed before the result is checked, so it is released on
                // both the failure and the success path; each instance serves one query.
                poiSearch.destroy();
                // An error code, a null result or an empty match list all count as failure, so
                // onGetSucceed never receives an empty list.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                        || result.getAllPoi() == null || result.getAllPoi().isEmpty()) {
                    listener.onGetFailed();
                    return;
                }
                List<LocationBean> list = new ArrayList<>();
                for (PoiInfo info : result.getAllPoi()) {
                    LocationBean bean = new LocationBean();
                    bean.setAddStr(info.name);
                    bean.setLatitude(info.location.latitude);
                    bean.setLongitude(info.location.longitude);
                    list.add(bean);
                }
                listener.onGetSucceed(list, result);
            }
        });
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(pageNum));
    }
}
