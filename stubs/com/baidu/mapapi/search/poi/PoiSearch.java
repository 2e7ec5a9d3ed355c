// Stand-in for the Baidu search SDK's PoiSearch: finds the places of the stand-in's places file
// whose name or address holds the keyword, in the given city, and reports them on the main looper.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        List<PoiInfo> found = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (PoiInfo p : Places.inCity(option.city)) {
                if (p.name.contains(keyword) || p.address.contains(keyword)) {
                    found.add(p);
                }
            }
        }
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        int to = Math.min(found.size(), from + option.pageCapacity);
        int pages = (found.size() + option.pageCapacity - 1) / option.pageCapacity;
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)), option.pageNum, pages);
        if (from == to) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.deliver(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        // Always true here, whereas the SDK's return tells whether the search could be sent.
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
