// Part of the stand-in for the Baidu search SDK: the places file it searches
// (com/baidu/mapapi/search/places.tsv on the class path), distances, and delivery of results on
// the main looper.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    private static List<PoiInfo> places;

    private Places() {
    }

    /**
     * Every place, read once. Each line: name, address, province, city, district (empty for a
     * city centre), latitude, longitude, tab-separated; lines starting with # are comments.
     */
    public static synchronized List<PoiInfo> all() {
        if (places == null) {
            List<PoiInfo> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("/com/baidu/mapapi/search/places.tsv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\t", -1);
                    PoiInfo p = new PoiInfo();
                    p.uid = "poi" + list.size();
                    p.name = f[0];
                    p.address = f[1];
                    p.province = f[2];
                    p.city = f[3];
                    p.area = f[4];
                    p.location = new LatLng(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
                    list.add(p);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The places of a city, named with or without its trailing 市; all places for an empty name. */
    public static List<PoiInfo> inCity(String city) {
        String wanted = city == null ? "" : stripShi(city.trim());
        List<PoiInfo> list = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (wanted.isEmpty() || stripShi(p.city).equals(wanted)) {
                list.add(p);
            }
        }
        return list;
    }

    private static String stripShi(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Runs a listener call later on the main looper, as the SDK calls back. */
    public static void deliver(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }
}
