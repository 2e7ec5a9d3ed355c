/*
 * Offers three ways to navigate from the current point to the end point, and closes after any
 * button is clicked. The in-app choice only posts the string "navi" on the default EventBus, so a
 * subscriber elsewhere has to start the navigation. The Baidu and Gaode choices build a URI from
 * their own pair of points and pass it to open, which launches that app only if it is installed.
 */
package com.lanritor.freecar.ui.main.navi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lanritor.freecar.R;
import com.lanritor.freecar.util.Toast;
import com.lanritor.freecar.util.navi.Location;

import org.greenrobot.eventbus.EventBus;

/**
 * 导航方式选择: in-app navigation (the screen that opened this answers the EventBus "navi"), the
 * Baidu Map app with the BD-09 points, or the Gaode app with the GCJ-02 ("gd") points.
 */
public class NativeDialog extends Dialog implements View.OnClickListener {

    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String GAODE_MAP = "com.autonavi.minimap";
    /**
     * now and end feed only the Baidu URI, and gdNow and gdEnd only the Gaode one. Each is read
     * when its button is clicked, not at construction.
     */
    private final Location now, end, gdNow, gdEnd;

    public NativeDialog(Context context, Location now, Location end, Location gdNow, Location gdEnd) {
        super(context);
        this.now = now;
        this.end = end;
        this.gdNow = gdNow;
        this.gdEnd = gdEnd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects a window feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_native);
        findViewById(R.id.tv_selfe).setOnClickListener(this);
        findViewById(R.id.tv_bd).setOnClickListener(this);
        findViewById(R.id.tv_gd).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // tv_cancel has no case of its own, so it only reaches the dismiss below.
        switch (view.getId()) {
            case R.id.tv_selfe:
                EventBus.getDefault().post("navi");
                break;
            case R.id.tv_bd:
                open(BAIDU_MAP, "baidumap://map/direction?origin=latlng:" + now.getLat() + "," + now.getLng()
                        + "|name:" + now.getName() + "&destination=latlng:" + end.getLat() + "," + end.getLng()
                        + "|name:" + end.getName() + "&coord_type=bd09ll&mode=driving&src=" + getContext().getPackageName(),
                        "没有安装百度地图客户端");
                break;
            case R.id.tv_gd:
                open(GAODE_MAP, "amapuri://route/plan/?sourceApplication=" + getContext().getPackageName()
                        + "&slat=" + gdNow.getLat() + "&slon=" + gdNow.getLng() + "&sname=" + gdNow.getName()
                        + "&dlat=" + gdEnd.getLat() + "&dlon=" + gdEnd.getLng() + "&dname=" + gdEnd.getName()
                        + "&dev=0&t=0", "没有安装高德地图客户端");
                break;
        }
        // Runs for every button, including the in-app one and a failed launch, so the dialog never
        // stays open after a click.
        dismiss();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. In that case only
     * the toast is shown and no intent is sent.
     */
    private void open(String packageName, String uri, String notInstalled) {
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.show(notInstalled);
            return;
        }
        // setPackage pins the intent to that app, so no other handler of the same scheme receives
        // it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName);
        getContext().startActivity(intent);
    }
}
