package com.lanritor.freecar.ui.main.navi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.lanritor.freecar.ui.main.ToPickPassengerActivity;
import com.lanritor.freecar.util.Logger;

/**
 * 诱导界面: shows the guide view of the navigation just launched, for the start node passed under
 * ToPickPassengerActivity.ROUTE_PLAN_NODE; closes when the guidance ends or back is pressed.
 */
public class BNDemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getExtras().getSerializable(ToPickPassengerActivity.ROUTE_PLAN_NODE);
        Logger.i("navi", "导航起点---->" + node.getName());
        View view = BNRouteGuideManager.getInstance().onCreate(this, new BNRouteGuideManager.OnNavigationListener() {
            @Override
            public void onNaviGuideEnd() {
                finish();
            }
        });
        setContentView(view);
    }

    @Override
    public void onBackPressed() {
        BNRouteGuideManager.getInstance().onBackPressed(false);
    }
}
