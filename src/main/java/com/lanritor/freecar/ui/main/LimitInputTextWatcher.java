package com.lanritor.freecar.ui.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps only Chinese characters in the field while the user types, as for a real name.
 */
public class LimitInputTextWatcher implements TextWatcher {
    private static final String NOT_CHINESE = "[^\\u4E00-\\u9FA5]";
    private final EditText editText;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String kept = text.replaceAll(NOT_CHINESE, "");
        if (!kept.equals(text)) {
            // Replacing the text calls this again, with nothing left to strip.
            editText.setText(kept);
            editText.setSelection(kept.length());
        }
    }
}
