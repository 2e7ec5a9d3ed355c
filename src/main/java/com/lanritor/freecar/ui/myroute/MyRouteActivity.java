package com.lanritor.freecar.ui.myroute;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.util.Logger;

/**
 * 我的行程: hosts the list of unfinished orders. The drawer opens it plainly, the unfinished-order
 * tip with "flag" "no" and the fee detail with "num" 1; each shows the same list.
 */
public class MyRouteActivity extends BaseActivity {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, MyRouteActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_route;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Logger.i("car", "我的行程 flag=" + getIntent().getStringExtra("flag") + " num=" + getIntent().getIntExtra("num", 0));
        ((TextView) findViewById(R.id.tv_title)).setText("我的行程");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_route_list, RouteUnFragment.newInstance()).commit();
        }
    }
}
