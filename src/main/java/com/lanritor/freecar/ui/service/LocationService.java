/*
 * Registers this service for updates from the GPS and network providers when it is created, and
 * feeds every fix, including each provider's cached one, through onLocationChanged. Each fix
 * overwrites the shared Constants coordinates and is posted as a Baidu LatLng on the default
 * EventBus. It also starts a reverse geocode whose answer later fills in the city, province and
 * address. For a logged-in user with a stored id, the fix is also queued as a POST to the position
 * endpoint. onDestroy stops the updates, the geocoder and the queue. Binding is not supported.
 */
package com.lanritor.freecar.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.app.MyApplication;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.util.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

/**
 * 定位服务: takes fixes from the GPS and network providers, keeps them in Constants with the
 * address named by the reverse geocoder, posts each as a LatLng on EventBus and, when a driver is
 * logged in, sends his position to the server as online.
 */
public class LocationService extends Service implements LocationListener, OnGetGeoCoderResultListener, OnResponseListener<String> {
    /**
     * Both limits go to requestLocationUpdates: a provider reports roughly every 5000 ms at most,
     * and only after a move of at least 10 m.
     */
    private static final long MIN_TIME = 5000; // 毫秒
    private static final float MIN_DISTANCE = 10; // 米
    private LocationManager locationManager;
    private GeoCoder geoCoder;
    /**
     * One queue serves the service's whole life and is stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    @Override
    public void onCreate() {
        super.onCreate();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Each provider is tried on its own, so an error from one still lets the other register.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                // Passing the main looper makes onLocationChanged run on the main thread, so the
                // EventBus posts and geocode requests start from it.
                locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    // Fills Constants at once from the cached fix instead of waiting for the first
                    // update. When both providers have a cached fix, the network one runs second
                    // and its values remain.
                    onLocationChanged(last);
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Logger.e("locate", provider + " 无法定位: " + e.getMessage());
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Written before the post, so EventBus subscribers that read Constants already see this
        // fix.
        Constants.currentLat = location.getLatitude();
        Constants.currentLon = location.getLongitude();
        LatLng point = new LatLng(Constants.currentLat, Constants.currentLon);
        EventBus.getDefault().post(point);
        // The answer arrives later in onGetReverseGeoCodeResult; until then currentAddress still
        // describes an earlier fix.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
        AppConfig appConfig = AppConfig.getInstance();
        String userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
        // A position is sent only when the login flag is true and the stored id differs from
        // DEFAULT_STRING; otherwise the fix stays local.
        if (appConfig.getBoolean(MyApplication.KEY_lOGIN_STATE, false) && !userId.equals(MyApplication.DEFAULT_STRING)) {
            Request<String> request = NoHttp.createStringRequest(Constance.updatedriverPoi, RequestMethod.POST);
            request.add("u_id", userId);
            request.add("lng", Constants.currentLon);
            request.add("lat", Constants.currentLat);
            request.add("online", 0); // 0线上空闲 1线上运行 2线下离线
            request.add("token", appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING));
            // Every request uses what 0, and each qualifying fix queues one. The reply is handled
            // in onSucceed or onFailed.
            mQueue.add(0, request, this);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result leaves the previous city, province and address unchanged.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            Constants.currentCity = result.getAddressDetail().city;
            // Each prefix is removed only at the very start, and Pattern.quote keeps any regex
            // signs in the names literal. Example: with province "P", city "C" and address "PCRoad
            // 1", the result is "Road 1". If the city does not directly follow the province, it
            // stays in the text.
            Constants.currentSheng = result.getAddressDetail().province;
            // The screens put the province and the city in front of it.
            Constants.currentAddress = result.getAddress()
                    .replaceFirst("^" + Pattern.quote(Constants.currentSheng), "")
                    .replaceFirst("^" + Pattern.quote(Constants.currentCity), "");
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only logs the server's answer, and onFailed ignores errors, so a lost upload is simply
        // replaced by the one from the next fix.
        Logger.i("upload", "司机上传位置---->" + response.get());
    }

    @Override
    public void onFailed(int what, Response<String> response) {
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onDestroy() {
        // A single removeUpdates call detaches this listener from both providers. super.onDestroy
        // runs last, after every resource is released.
        locationManager.removeUpdates(this);
        geoCoder.destroy();
        mQueue.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
}
