package com.lanritor.freecar.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.freecar.R;

public class PopWindowOneButton extends PopupWindow {

    private final View mView;
    private final TextView tvSure;
    private Context context;
    private TodoListener listener;

    public PopWindowOneButton(Context context, String tips1, String tips2, String btn, int ivId) {
        super(context);
        this.context=context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_one_button, null);
        ImageView iv = mView.findViewById(R.id.iv);
        TextView tvTips1 = mView.findViewById(R.id.tv_tip1);
        TextView tvTips2 = mView.findViewById(R.id.tv_tip2);

        tvSure = mView.findViewById(R.id.tv_sure);

        tvTips1.setText(tips1);
        tvTips2.setText(tips2);
        iv.setImageResource(ivId);
        tvSure.setText(btn);
        // A null second tip hides its line completely instead of leaving an empty row.
        if (tips2==null){
            tvTips2.setVisibility(View.GONE);
        }


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.doSth();
                dismiss();
            }
        });
        // The window fills the screen and takes focus, so the translucent black background
        // drawable set below acts as a dimmed backdrop behind the layout.
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAlphaAnimation);
        ColorDrawable dw = new ColorDrawable(0x5E000000);
        this.setBackgroundDrawable(dw);
    }

    public void setListener(TodoListener listener) {
        this.listener=listener;
    }


    public interface TodoListener{
        void doSth();
    }
}
