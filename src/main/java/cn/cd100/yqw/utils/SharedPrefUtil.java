/*
 * Persists app state in Android SharedPreferences, keeping each kind of value in its own named
 * preferences file. The logged-in UserInfo (as Gson JSON), the login phone and the login type
 * share the user-info file, while the token, a type string, a work count and the current location
 * each have a file of their own. Instance methods read and write any file/key strings through the
 * Context given to the constructor. Static methods take a Context or fall back to the application
 * object from App.getApp(). Save, get and remove calls must use the same file and key, or reads
 * return the empty default.
 */
package cn.cd100.yqw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cd100.yqw.base.App;
import cn.cd100.yqw.fun.bean.UserInfo;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.DisstanceBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

public class SharedPrefUtil {
    /**
     * File name shared by the login JSON, login phone, login type and attention entries; USER_KEY
     * is the key of the JSON inside it.
     */
    private static final String USER_INFO = "userInfo";
    private static final String USER_KEY = "userKEY";
    private static final String SET_KEY = "setKEY";
    private static final String USER_GZ = "USER_GZ";
    private static final String SET_INFO = "setInfo";
    /**
     * Names both the token preferences file and, through the literal "token", the key inside it.
     */
    private static final String Token = "token";
    private static final String TYPE = "type";
    private static final String WORK = "work";
    private static final String addrInfo = "addrInfo";
    /**
     * Used only by the instance methods; the static methods receive their own Context.
     */
    private final Context context;

    public SharedPrefUtil(Context context) {
        this.context = context;
    }

    //按文件名和键存取字符串
    public void savePreference(String name, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getPreference already sees the value.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getPreference(String name, String key) {
        // Returns "" when the key was never saved or has been removed, so callers cannot tell an
        // empty value from an absent one.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
    }

    public void removePreference(String name, String key) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void saveLoginInfo(Context context, UserInfo userInfo) {
        Gson gson = new Gson();
        String user = gson.toJson(userInfo);
        // The whole object is stored as one JSON string; saving again replaces the previous user.
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().putString(USER_KEY, user).apply();
    }

    public static UserInfo getLoginInfo(Context context) {
        // A user that was never saved comes back as "" here.
        String user = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).getString(USER_KEY, "");
        // Any parsing or mapping exception is printed and turned into a null return, so callers
        // must null-check the result.
        try {
            //Json的解析类对象
            JsonParser parser = new JsonParser();
            //将JSON的String 转成一个JsonElement对象
            JsonElement jsonElement = parser.parse(user);

            Gson gson = new Gson();
            return gson.fromJson(jsonElement, UserInfo.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    public static void removeLoginInfo(Context context) {
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().remove(USER_KEY).apply();
    }

    public static void removeAttentionInfo(Context context) {
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().remove(USER_GZ).apply();
    }

    public static void removeLoginPhone(Context context) {
        // Stores "" instead of removing the key; getLoginPhone returns "" either way.
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().putString("LoginPhone", "").apply();
    }

    //储存手机号
    public static void saveLoginPhone(Context context, String phone) {
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().putString("LoginPhone", phone).apply();
    }

    //获取手机号
    public static String getLoginPhone(Context context) {
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).getString("LoginPhone", "");
    }

    //储存type
    public static void saveType(String type) {
        // Uses the application object rather than a caller's Context, so it can be called without
        // one.
        App.getApp().getSharedPreferences(TYPE, Context.MODE_PRIVATE).edit().putString("type", type).apply();
    }

    //获取type
    public static String getType() {
        return App.getApp().getSharedPreferences(TYPE, Context.MODE_PRIVATE).getString("type", "");
    }

    //储存Token
    public static void saveToken(Context context, String token) {
        context.getSharedPreferences(Token, Context.MODE_PRIVATE).edit().putString("token", token).apply();
    }

    //获取token
    public static String getToken(Context context) {
        return context.getSharedPreferences(Token, Context.MODE_PRIVATE).getString("token", "");
    }

    /**
     * 保存loginType
     */
    public static void saveLoginType(Context context, int loginType) {
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().putInt("LoginType", loginType).apply();
    }

    /**
     * 得到loginType
     */
    public static int getLoginType(Context context) {
        // 0 is returned both when nothing was saved and after removeLoginType.
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).getInt("LoginType", 0);
    }

    //储存cnt
    public static void saveWorkCnt(int cnt) {
        App.getApp().getSharedPreferences(WORK, Context.MODE_PRIVATE).edit().putInt("cnt", cnt).apply();
    }

    //获取cnt
    public static int getWorkCnt() {
        // Defaults to 0 when no count has been stored.
        return App.getApp().getSharedPreferences(WORK, Context.MODE_PRIVATE).getInt("cnt", 0);
    }
    public static void removeLoginType(Context context) {
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().remove("LoginType").apply();
    }
    public static void removeToken(Context context) {
        context.getSharedPreferences(Token, Context.MODE_PRIVATE).edit().remove("token").apply();
    }
    /**
     * 保存当前位置信息
     */
    public static void saveAddrInfo(DisstanceBean currentLocationBean){
        SharedPreferences sp = App.getApp().getSharedPreferences(addrInfo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson=new Gson();
        String json=gson.toJson(currentLocationBean);
        editor.putString(addrInfo,json);
        // commit() writes synchronously on the calling thread, unlike the apply() used elsewhere;
        // its boolean result is ignored.
        editor.commit();
    }

    /**
     * 得到当前位置信息
     */
    public static DisstanceBean getAddrInfo(){
        String json= App.getApp().getSharedPreferences(addrInfo, Context.MODE_PRIVATE).getString(addrInfo,"");
        // The TypeToken gives the plain DisstanceBean type; a malformed stored string throws from
        // Gson here, because nothing catches it as getLoginInfo does.
        DisstanceBean list = new Gson().fromJson(json, new TypeToken<DisstanceBean>() {

        }.getType());
        return list;
    }
}
