/*
 * Displays a reason string supplied by the caller: getCallItent stores it as the "reason" extra
 * and initView puts it into mTvReason, while head_left closes the screen.
 */
package com.lanritor.freecar.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;

public class ReasonActivity extends BaseActivity {
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.head_left)
    RelativeLayout mHeadLeft;

    /**
     * The extra key "reason" must match the one read in initView.
     */
    public static Intent getCallItent(Context context,String reason){
        Intent call = new Intent(context,ReasonActivity.class);
        call.putExtra("reason",reason);
        return call;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_reason;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("被拒理由");
        // If the intent carries no reason extra, getStringExtra returns null and the text view
        // shows nothing.
        mTvReason.setText(getIntent().getStringExtra("reason"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick( R.id.head_left)
    public void onViewClicked(View v) {
        // Only head_left is routed here, so the switch has a single case.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;

        }
    }
}
