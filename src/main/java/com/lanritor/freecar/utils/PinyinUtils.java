/*
 * Turns a pinyin string into a section label: its first letter in upper case, "热门" when it starts
 * with "1", and "定位" for anything else.
 */
package com.lanritor.freecar.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    public static String getFirstLetter(String pinyin){
        String firstLetter;
        // isDigitsOnly is true for "", so an empty string gives "定位" instead of failing in
        // substring. For example, "beijing" gives "B", "1abc" gives "热门", and "123" gives "定位".
        if (TextUtils.isDigitsOnly(pinyin)) {
            firstLetter = "定位";
        } else {
            String letter = pinyin.substring(0, 1);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(letter).matches()) {
                firstLetter = letter.toUpperCase();
            } else if (letter.equals("0")) {
                firstLetter = "定位";
            } else if (letter.equals("1")) {
                firstLetter = "热门";
            } else {
                firstLetter = "定位";
            }
        }
        return firstLetter;
    }
}
