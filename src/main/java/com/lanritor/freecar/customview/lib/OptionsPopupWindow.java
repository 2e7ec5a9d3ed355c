package com.lanritor.freecar.customview.lib;

/**
 * Three-column options picker; only its selection callback is used.
 */
public class OptionsPopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
