package cn.cd100.yqw.base.mode;

import android.os.Environment;

import java.io.File;

/**
 * 常量
 */

public class Constants {

    /**
     * 配送异常     *
     */
    public static final int NotSHELF = 232232;
    /**极光推送的tag  0.APP传过来的不同tag的集合(APP自定义)*/
    public static final int JPUSH_TAG = 0;


    /**
     * Held in a mutable static field, so any code may reassign it at runtime.
     */
    public static String webUrl2 = "https://guide.service-three.example/guid/guid.html";

    //BaseActivity 返回的参数
    public static final int ISREFRESH = 889;//刷新
    public static final int ISREFRESHORDER = 666;//刷新订单列表



    /**
     * These negative codes are the errno values that HttpResultFunc maps to ApiException codes: -5
     * to NODATAERR, -3 to TOKENERR, -1 to OTHERERR.
     */
    public static final int NET_ERROR = -1;//服务器异常
    public static final int NET_TOKEN_LOSE = -3; //token 无效
    public static final int NET_NODATA = -5; //无数据
    /**
     * bundle key
     */
    public static final String BUNDLE_KEY_LONGITUDE = "longitude";
    public static final String BUNDLE_KEY_LATITUDE = "latitude";
    public static final String BUNDLE_KEY_ADDR = "addr";
    public static final String BUNDLE_KEY_PROVINCE = "province";
    public static final String BUNDLE_KEY_CITY = "city";
    public static final String BUNDLE_KEY_DISTRICT = "district";

    /**
     * Mutable static fields shared by every screen; the last write wins.
     */
    public static String specName ;
    public static String price ;

    // 压缩图片路径
    public static final String COMPRESS_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + System.currentTimeMillis() + File.separator + "compressPic" + File.separator;


    /**
     * Keys for stored preference groups; renaming one stops earlier saved data being found under
     * the new key.
     */
    public static final String SHARE_USER = "user";//用户信息
    public static final String SHARE_MIAN = "mian";//主页信息
    public static final String SHARE_MORE = "more";//更多


    public static final String video = "http://2449.vod.myqcloud.com/2449_22ca37a6ea9011e5acaaf51d105342e3.f20.mp4";
    public static final String image = "http://a4.att.hudong.com/05/71/01300000057455120185716259013.jpg";


    /**
     * Retrofit requires a base URL that ends in '/', or building the client fails. The system
     * properties yqw.base_url and yqw.base_url1 point the app at another server.
     */
    public final static String BASE_URL=System.getProperty("yqw.base_url", "https://api.service-one.example/");
    public final static String BASE_URL1=System.getProperty("yqw.base_url1", "http://express.service-two.example/express/");// 顺风
    /**
     * No Retrofit instance in HttpRetrofit is built on this URL.
     */
    public final static String BASE_URL4 = "https://api.weixin.qq.com/";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//微信分享ID

    public static final String app_id = "YOUR_IFLYTEK_APP_ID";//讯飞APPID
    /*用户系统名字*/
    public static final String systemName = "wsh";

    /**
     * Only "EXP" or "OTHER" are described as valid values.
     */
    public static final String logisticsType = "EXP";//退货物流方式(EXP:快递，OTHER:其他)

}
