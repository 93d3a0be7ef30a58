/*
 * Tells whether text is a plain decimal number, optionally negative. Exponents, a leading '+' and
 * spaces fail.
 */
package cn.cd100.yqw.utils;

import android.text.TextUtils;

public class StringHelper {

    //整数或带小数位的数，如 "12"、"12.5"；"12." 不算
    public static boolean isDouble(String str) {
        return !TextUtils.isEmpty(str) && str.matches("-?\\d+(\\.\\d+)?");
    }
}
