// Stand-in for the Baidu search SDK's GeoCoder, over the stand-in's places file. Geocoding finds
// the place an address names within the city: the address may start with the province and city,
// a bare city gives the city centre, and otherwise the exact name wins, then the longest name the
// address holds, then the first name holding the address. Reverse geocoding gives the nearest
// place that lies in a district. Results reach the listener on the main looper.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        List<PoiInfo> candidates = Places.inCity(option.city);
        String rest = option.address == null ? "" : option.address.trim();
        for (PoiInfo p : candidates) {
            if (!p.province.isEmpty() && rest.startsWith(p.province)) {
                rest = rest.substring(p.province.length());
            }
            if (!p.city.isEmpty() && rest.startsWith(p.city)) {
                rest = rest.substring(p.city.length());
            }
        }
        PoiInfo best = null;
        for (PoiInfo p : candidates) {
            if (rest.isEmpty() ? p.area.isEmpty() && p.name.equals(p.city) : p.name.equals(rest)) {
                best = p;
                break;
            }
            if (!rest.isEmpty() && rest.contains(p.name) && (best == null || p.name.length() > best.name.length())) {
                best = p;
            }
        }
        for (int i = 0; best == null && !rest.isEmpty() && i < candidates.size(); i++) {
            if (candidates.get(i).name.contains(rest)) {
                best = candidates.get(i);
            }
        }
        final GeoCodeResult result = best == null ? new GeoCodeResult(null, null)
                : new GeoCodeResult(best.location, best.address);
        if (best == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.deliver(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        PoiInfo nearest = null;
        for (PoiInfo p : Places.all()) {
            if (!p.area.isEmpty() && (nearest == null
                    || Places.distance(p.location, option.location) < Places.distance(nearest.location, option.location))) {
                nearest = p;
            }
        }
        final ReverseGeoCodeResult result;
        if (nearest == null) {
            result = new ReverseGeoCodeResult(option.location, null, null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = nearest.province;
            detail.city = nearest.city;
            detail.district = nearest.area;
            String prefix = nearest.province + (nearest.province.equals(nearest.city) ? "" : nearest.city) + nearest.area;
            detail.street = nearest.address.startsWith(prefix) ? nearest.address.substring(prefix.length()) : "";
            result = new ReverseGeoCodeResult(option.location, nearest.address, detail);
        }
        Places.deliver(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
