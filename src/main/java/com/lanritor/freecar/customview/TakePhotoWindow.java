/*
 * Offers a three-button photo menu in a full-screen popup. Camera calls the TakePhotoListener,
 * photo calls the SelectPhotoListener, and cancel only closes the window. Each of the first two
 * buttons dismisses after its callback returns. Both listeners are set through setters after
 * construction, and the click handlers call them directly. So a caller has to register the
 * listener behind a button before that button can be tapped.
 */
package com.lanritor.freecar.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanritor.freecar.R;

public class TakePhotoWindow extends PopupWindow {

    private final View mView;

    private TakePhotoListener takePhotoListener;
    private SelectPhotoListener selectPhotoListener;


    public TakePhotoWindow(Context context) {
        super(context);

        mView = LayoutInflater.from(context).inflate(R.layout.takephoto_menu_layout, null);


        Button item_popupwindows_camera = mView.findViewById(R.id.item_popupwindows_camera);
        Button item_popupwindows_Photo = mView.findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = mView.findViewById(R.id.item_popupwindows_cancel);

        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it executes while the popup is still
                // showing.
                takePhotoListener.takePhoto();
                dismiss();

            }
        });

        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the camera button: select first, then close.
                selectPhotoListener.selectPhoto();
                dismiss();

            }
        });


        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Content, full-screen size, focus, animation and a translucent black background are
        // applied last, after the buttons on the inflated view are wired.
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAlphaAnimation);
        ColorDrawable dw = new ColorDrawable(0x5E000000);
        this.setBackgroundDrawable(dw);
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    public void setSelectPhotoListener(SelectPhotoListener selectPhotoListener) {
        this.selectPhotoListener = selectPhotoListener;
    }

    public interface SelectPhotoListener {
        void selectPhoto();
    }

    public interface TakePhotoListener {
        void takePhoto();
    }

}
