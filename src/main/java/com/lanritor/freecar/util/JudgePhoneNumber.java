/*
 * Checks typed phone numbers. judgePhoneNums needs exactly 11 characters that also fit the mobile
 * pattern, while judgePhoneNumNew checks only the length. Both pass the same error text to
 * Toast.show before returning false.
 */
package com.lanritor.freecar.util;

import android.text.TextUtils;

public class JudgePhoneNumber {

    /**
     * 判断是否是手机号，规则：以13，14，15，17，18开头的11位数字
     */
    public static boolean judgePhoneNums(String phoneNums) {
        // A null argument throws in isMatchLength, because str.isEmpty() runs before any null
        // check.
        if (isMatchLength(phoneNums, 11)
                && isMobileNO(phoneNums)) {
            return true;
        }
        Toast.show("手机号码输入有误！");
        return false;
    }

    /**
     * 判断是否是手机号，规则：输入的是11位
     */
    public static boolean judgePhoneNumNew(String phoneNums) {
        if (isMatchLength(phoneNums, 11)) {
            return true;
        }
        Toast.show("手机号码输入有误！");
        return false;
    }

    /**
     * 判断一个字符串的长度
     */
    public static boolean isMatchLength(String str, int length) {
        if (str.isEmpty()) {
            return false;
        } else {
            return str.length() == length;
        }
    }

    /**
     * 验证手机号码
     *
     * @return 验证通过返回true
     */
    public static boolean isMobileNO(String mobileNums) {
		/*
		 * 第一位必定为1，第二位为3、4、5、7或8，其他位置的可以为0-9
		 */
        String telRegex = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的任意一个，"\\d{9}"代表后面是数字组成的9位数
        // matches() must cover the whole string, so "13812345678" passes and "12812345678" fails
        // on its second digit.
        if (TextUtils.isEmpty(mobileNums))
            return false;
        else
            return mobileNums.matches(telRegex);
    }
}
