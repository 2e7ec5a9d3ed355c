package com.lanritor.freecar.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.freecar.R;

public class PopWindowTwoButton extends PopupWindow implements View.OnClickListener{

    private final View mView;
    private final TextView tvCancel;
    private final TextView tvSure;
    private Context context;
    private TodoListener listener;
    private boolean show=false;

    private final EditText mEdtbeizhu;
    private final LinearLayout mLlbeizhu;
    private OnBeizhuClickListener mOnBeizhuClickListener;

    public void setOnBeizhuClickListener(OnBeizhuClickListener onBeizhuClickListener){
        this.mOnBeizhuClickListener=onBeizhuClickListener;
    }
    LinearLayout mReasonOne;
    LinearLayout mReasonTwo;
    CheckBox mCheckBoxOne;
    CheckBox mCheckBoxTwo;
    /**
     * Starts at "1", so getContent reports reason 1 until the user taps a row or box.
     */
    private String mReason="1";

    public PopWindowTwoButton(Context context, String tips1, String tips2, String btn1, String btn2, int ivId, boolean show) {

        super(context);
        this.context=context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_two_btn, null);
        ImageView iv = mView.findViewById(R.id.iv);
        TextView tvTips1 = mView.findViewById(R.id.tv_tip1);
        TextView tvTips2 = mView.findViewById(R.id.tv_tip2);
        mLlbeizhu = mView.findViewById(R.id.pop_ll_beizhu);
        mEdtbeizhu = mView.findViewById(R.id.pop_edt_beizhu);

        mReasonOne = mView.findViewById(R.id.selected_ll_liyou);
        mReasonTwo = mView.findViewById(R.id.selected_ll_liyou2);
        mCheckBoxOne = mView.findViewById(R.id.is_checkbox_one);
        mCheckBoxTwo = mView.findViewById(R.id.is_checkbox_two);


        // With show true, the two reason rows replace both tip lines, and clicks on the rows and
        // their check boxes go to onClick. Otherwise the rows are hidden and get no listener.
        if (show){

            mReasonOne.setVisibility(View.VISIBLE);
            mReasonTwo.setVisibility(View.VISIBLE);
            mReasonOne.setOnClickListener(this);
            mReasonTwo.setOnClickListener(this);
            mCheckBoxOne.setOnClickListener(this);
            mCheckBoxTwo.setOnClickListener(this);

            tvTips1.setVisibility(View.GONE);
            tvTips2.setVisibility(View.GONE);
        }else {
            mReasonOne.setVisibility(View.GONE);
            mReasonTwo.setVisibility(View.GONE);
        }


        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvSure = mView.findViewById(R.id.tv_sure);


        tvTips1.setText(tips1);
        tvTips2.setText(tips2);
        iv.setImageResource(ivId);
        // This runs after the show branch, so a null tips2 hides its line in the default mode as
        // well; in show mode the line is hidden already.
        if (tips2==null)tvTips2.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two listeners are independent: the first fires on every tap of sure, and the
                // window closes only through the second.
                if ( mOnBeizhuClickListener!= null) {
                    mOnBeizhuClickListener.doSthh();
                }
                if (listener!=null) {
                    listener.doSth();
                    dismiss();
                }

            }
        });
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAlphaAnimation);
        ColorDrawable dw = new ColorDrawable(0x5E000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Default mode: show is false, so no reason rows appear and only the tips are shown.
     */
    public PopWindowTwoButton(Context context, String tips1, String tips2, String btn1, String btn2, int ivId) {
        this(context,tips1,tips2,btn1,btn2,ivId,false);
    }

    public void setListener(TodoListener listener) {
        this.listener=listener;
    }


    public interface TodoListener{
        void doSth();
    }

    @Override
    public void onClick(View view) {
        // Each row and box selects its own reason: mReason is first set to the other one, so the
        // toggle lands on it even when it is selected already.
        switch (view.getId()) {
            case R.id.selected_ll_liyou:
                mReason="2";
                toggleReason();
                break;
            case R.id.is_checkbox_one:
                mReason="2";
                toggleReason();
                break;
            case R.id.selected_ll_liyou2:
                mReason="1";
                toggleReason();
                break;
            case R.id.is_checkbox_two:
                mReason="1";
                toggleReason();
                break;
        }
    }
    /**
     * Flips mReason and sets the check boxes to match: "1" checks box one, "2" checks box two.
     * Example: tapping row two sets mReason to "1", the flip turns it into "2", and box two ends
     * up checked while box one is cleared.
     */
    public void toggleReason(){
        if (mReason.equals("1")){
            mReason="2";
            mCheckBoxOne.setChecked(false);
            mCheckBoxTwo.setChecked(true);
        }else {
            mReason="1";
            mCheckBoxOne.setChecked(true);
            mCheckBoxTwo.setChecked(false);
        }
    }
    /**
     * Maps the current reason to one of two fixed texts: "1" gives the
     * could-not-reach-the-passenger text, and any other value gives the passenger-cancelled text.
     */
    public String getContent(){
        String content;
        if (mReason.equals("1")){
            content="未联系到乘客";
        }else {
            content="乘客取消行程";
        }
        return content;
    }
    public interface OnBeizhuClickListener{
        void doSthh();
    }
}
