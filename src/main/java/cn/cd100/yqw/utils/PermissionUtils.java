/*
 * Checks one runtime permission and asks the system for it when it is missing. The user's answer
 * arrives later in the activity's onRequestPermissionsResult under the same requestCode, so a
 * false return means the request is pending, not that it was denied.
 */
package cn.cd100.yqw.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * 已有权限返回true；没有则以requestCode申请，返回false
     */
    public static boolean havePermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
