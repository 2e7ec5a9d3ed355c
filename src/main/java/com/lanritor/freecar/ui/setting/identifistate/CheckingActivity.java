/*
 * Shows the under-review state of a verification request: it only sets the title, and the back
 * area closes the screen. No extras are read, so the returned intent needs nothing beyond the
 * target class.
 */
package com.lanritor.freecar.ui.setting.identifistate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;

//认证审核中
public class CheckingActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static Intent getCallIntent(Context context){

        return new Intent(context,CheckingActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("审核中");
    }

    @OnClick({R.id.head_left})
    public void click(View view){
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
        }
    }

}
