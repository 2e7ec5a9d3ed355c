package com.lanritor.freecar.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for an amount of money: whole yuan only, no leading zero, at most max. An edit
 * that would break this is dropped.
 */
public class EditInputFilter implements InputFilter {
    private final long max;

    public EditInputFilter(long max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Up to 18 digits fit a long, so parsing can't overflow before the max check.
        if (!result.matches("[1-9][0-9]{0,17}") || Long.parseLong(result) > max) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
