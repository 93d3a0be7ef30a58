/*
 * Formats an amount with exactly two decimals, rounding half up, as the money texts show it.
 */
package cn.cd100.yqw.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtils {

    //金额保留两位小数，四舍五入，如 37.5 -> "37.50"
    public static String returnTwoNum(double num) {
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
