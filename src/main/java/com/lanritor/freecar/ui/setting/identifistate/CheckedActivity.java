/*
 * Shows the approved state of an identity or car verification. The flag extra chooses the layout:
 * for name it shows the holder's name and a masked card number and hides the again view, and for
 * any other value it shows only the again view. Clicking again reopens the car or identity form,
 * chosen by the same flag, with the argument 2.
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

//认证通过
public class CheckedActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.again)
    TextView mAgain;
    @BindView(R.id.name)
    TextView mNName;
    @BindView(R.id.card)
    TextView mCard;
    private String mCardNo;
    private String mName;

    /**
     * All three values travel as string extras; cardNo and name are used only when flag is name.
     */
    public static Intent getCallIntent(Context context,String flag,String cardNo,String name){

        Intent intent = new Intent(context,CheckedActivity.class);
        intent.putExtra("flag",flag);
        intent.putExtra("cardNo",cardNo);
        intent.putExtra("name",name);


        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checked;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("认证成功");

        String flag = getIntent().getStringExtra("flag");
        mCardNo = getIntent().getStringExtra("cardNo");
        mName = getIntent().getStringExtra("name");
        if("name".equals(flag)){
            mAgain.setVisibility(View.GONE);
            mNName.setVisibility(View.VISIBLE);
            mCard.setVisibility(View.VISIBLE);
            mNName.setText(mName);
            // Masking needs cardNo to have at least six characters; a null extra or a shorter
            // string makes maskCardNo throw.
            mCard.setText(maskCardNo(mCardNo));

        }else{
            mAgain.setVisibility(View.VISIBLE);
            mNName.setVisibility(View.GONE);
            mCard.setVisibility(View.GONE);
        }



    }

    @OnClick({R.id.head_left, R.id.again})
    public void click(View view){
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
            case R.id.again:
                // The flag is read again from the intent rather than kept in a field; values other
                // than car and name start nothing.
                String flag = getIntent().getStringExtra("flag");
                if("car".equals(flag)){
                    startActivity(CarIdentifyActivity.getCallIntnet(this,2));
                }else if("name".equals(flag)){
                    startActivity(IdentificationActivity.getCallIntnet(this,2));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handler to this activity's views once the base
        // onCreate has run.
        ButterKnife.bind(this);
    }
    // masks the middle of the card number, keeping the first and last three characters
    public String maskCardNo( String str){String middle=str.substring(3,str.length()-3);
        // For ABCDEFGHIJ the kept parts are ABC and HIJ, joined by a fixed run of asterisks whose
        // length does not depend on how many characters were hidden; a length of five or less
        // makes substring throw StringIndexOutOfBoundsException.
        return str.substring(0, 3) + "**************" + str.substring(str.length() - 3);

    }


}
