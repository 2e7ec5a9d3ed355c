/*
 * Settings screen with a title and two rows. The back area closes the screen, and the
 * account-security and about rows each open their own activity; all three clicks arrive through
 * one click method keyed by view id.
 */
package com.lanritor.freecar.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_account_security)
    RelativeLayout layoutAccountSecurity;
    @BindView(R.id.layout_about_app)
    RelativeLayout layoutAboutApp;

    /**
     * Callers start this screen with the returned intent, which carries no extras.
     */
    public static Intent getCallIntnet(Context context){

        return new Intent(context,SettingActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is set in code rather than taken from the layout.
        tvTitle.setText("设置");


    }

    /**
     * Only the back area finishes this screen; the two rows start another activity and leave this
     * one on the back stack, and any other id does nothing.
     */
    @OnClick({R.id.head_left, R.id.layout_account_security, R.id.layout_about_app})
    public void click(View view){
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
            case R.id.layout_account_security://帐号安全
                startActivity(AccountSecurityActivity.getCallIntnet(this));
                break;
            case R.id.layout_about_app://关于
                startActivity(AboutActivity.getCallIntnet(this));
                break;
        }
    }
}
