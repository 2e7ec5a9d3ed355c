// Stand-in for the Baidu map SDK's MapView, a map renderer: a plain surface (child 0) and a logo
// (child 1), holding the BaiduMap that keeps what the app puts on the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setBackgroundColor(0xFFE8E4D8);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView logo = new ImageView(context);
        logo.setImageDrawable(new ColorDrawable(0xFF3385FF));
        float density = context.getResources().getDisplayMetrics().density;
        LayoutParams logoParams = new LayoutParams((int) (48 * density), (int) (16 * density),
                Gravity.BOTTOM | Gravity.START);
        logoParams.setMargins((int) (8 * density), 0, 0, (int) (8 * density));
        addView(logo, logoParams);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in draws no zoom buttons. */
    public void showZoomControls(boolean show) {
    }

    /** The stand-in draws no scale bar. */
    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
