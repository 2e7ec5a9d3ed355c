/*
 * Shows a title-less dialog whose image spins with the rotate animation, and the user can close it
 * by touching outside it. The animation is loaded once. It is started in the constructor and again
 * on each show, so it is running whenever the dialog appears.
 */
package com.lanritor.freecar.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanritor.freecar.R;

public class WaitDialog extends Dialog {
    private final Animation anim;
    private final ImageView spaceshipImage;

    public WaitDialog(Context context) {
        super(context);

        // The no-title feature has to be requested before setContentView, which is why
        // setContentView runs last here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        View v = LayoutInflater.from(context).inflate(R.layout.progressdialog_no_deal, null);
        LinearLayout layout = v.findViewById(R.id.dialog_view);

        spaceshipImage = v.findViewById(R.id.img);

        anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        spaceshipImage.startAnimation(anim);

        setContentView(layout);
    }

    @Override
    public void show() {
        super.show();
        // The animation is restarted on the image after the window is shown.
        spaceshipImage.startAnimation(anim);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
