/*
 * Saves, reads and clears a User as JSON through SharedPrefUtil, and clears the "mian" and "more"
 * menu entries. Each value sits in a preferences file whose name is the same as its key.
 */
package cn.cd100.yqw.utils;

import android.content.Context;

import cn.cd100.yqw.fun.bean.User;

public class UserUtil {

    public static void putUser(Context context, User user){
        SharedPrefUtil sharePreferenceUtil = new SharedPrefUtil(context);
        sharePreferenceUtil.savePreference("user", "user", GsonUtils.getGson().toJson(user));
    }

    public static void cleanUser(Context context){
        SharedPrefUtil sharePreferenceUtil = new SharedPrefUtil(context);
        sharePreferenceUtil.removePreference("user", "user");
    }

    public static User getUser(Context context){
        SharedPrefUtil sharePreferenceUtil = new SharedPrefUtil(context);
        String s = sharePreferenceUtil.getPreference("user", "user");
        // A user that was never saved reaches Gson as the "" returned by getPreference; malformed
        // JSON is not caught here.
        User user = GsonUtils.getGson().fromJson(s, User.class);
        return user;
    }

    public static void cleanMenuMian(Context context){
        SharedPrefUtil sharePreferenceUtil = new SharedPrefUtil(context);
        // Both the file and the key are "mian"; cleanMenuMianMore does the same with "more".
        sharePreferenceUtil.removePreference("mian", "mian");
    }

    public static void cleanMenuMianMore(Context context){
        SharedPrefUtil sharePreferenceUtil = new SharedPrefUtil(context);
        sharePreferenceUtil.removePreference("more", "more");
    }
}
