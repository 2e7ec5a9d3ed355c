/*
 * Shows the rejected state of a car or identity verification together with the reason passed in
 * the intent. The flag extra, saved in initView, decides which form the change button reopens, and
 * the screen closes after that button is pressed.
 */
package com.lanritor.freecar.ui.setting.identifistate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.ui.setting.CarIdentifyActivity;
import com.lanritor.freecar.ui.setting.IdentificationActivity;

public class Un2CheckedActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.reason)
    TextView mReason;
    private String car = "car";
    private String name = "name";
    private String flag;

    /**
     * flag has to be car or name for the change button to open a form; reason is shown as given.
     */
    public static Intent getCallIntent(Context context,String flag,String reason){

        Intent intent = new Intent(context,Un2CheckedActivity.class);
        intent.putExtra("flag",flag);
        intent.putExtra("reason",reason);


        return intent;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_un2_checked;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("审核不通过");

         // Kept in a field because click needs it later; it must not be null, since click calls
         // equals on it.
         flag = getIntent().getStringExtra("flag");
        mReason.setText(getIntent().getStringExtra("reason"));

    }

    @OnClick({R.id.head_left, R.id.btn_to_change})
    public void click(View view){
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_to_change://去调整
                // A null flag throws NullPointerException here; a value other than car or name
                // starts nothing, but the screen still finishes below.
                if(flag.equals(car)){
                    startActivity(CarIdentifyActivity.getCallIntnet(this,2));
                }else if(flag.equals(name)){
                    startActivity(IdentificationActivity.getCallIntnet(this,2));
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
