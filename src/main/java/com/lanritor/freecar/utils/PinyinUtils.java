package com.lanritor.freecar.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    /**
     * An empty string counts as digits-only, so substring never runs on it; null throws. Examples:
     * "beijing" gives "B", "1x" gives "热门", "中" gives "定位".
     */
    public static String getFirstLetter(String changeName){
        String renamePinyin;
        if (TextUtils.isDigitsOnly(changeName)) {
            renamePinyin = "定位";
        } else {
            String letter = changeName.substring(0, 1);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(letter).matches()) {
                renamePinyin = letter.toUpperCase();
            } else if (letter.equals("0")) {
                renamePinyin = "定位";
            } else if (letter.equals("1")) {
                renamePinyin = "热门";
            } else {
                renamePinyin = "定位";
            }
        }
        return renamePinyin;
    }
}
