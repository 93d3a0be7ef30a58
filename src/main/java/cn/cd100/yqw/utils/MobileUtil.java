/*
 * Checks a phone number the user typed and, when it is rejected, shows a toast with the reason, so
 * a caller only tests the returned boolean.
 */
package cn.cd100.yqw.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class MobileUtil {
    //11位，1开头，第二位3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 校验手机号，不通过时提示原因
     */
    public static boolean CheckoutPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        // The number is trimmed before matching, so surrounding spaces still pass. Null or empty
        // input was already turned away above.
        if (!MOBILE.matcher(phone.trim()).matches()) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
