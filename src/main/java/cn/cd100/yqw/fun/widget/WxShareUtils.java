/*
 * Shares a web page to WeChat. It checks for the client and builds the page message on the
 * caller's thread. A worker thread then downloads an optional thumbnail and sends the request. A
 * failed thumbnail download only drops the thumbnail; the share is still sent.
 */
package cn.cd100.yqw.fun.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享网页
 */
public class WxShareUtils {
    private static final int THUMB_SIZE = 150;

    /**
     * @param type     1 分享给好友，2 分享到朋友圈
     * @param imageUrl 缩略图地址，可为空
     */
    public static void shareWeb(Context context, final int type, String url, String title, String description,
                                final String imageUrl) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID, true);
        // The app id is registered on every share, before the client check.
        api.registerApp(Constants.WX_APP_ID);
        // Without the client installed the user sees a toast and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The worker thread uses the application context, so it does not keep the caller's context
        // alive.
        final Context appContext = context.getApplicationContext();
        // 缩略图要先下载，放到子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(imageUrl)) {
                    try {
                        // get() blocks until Glide has the bitmap, which is why this runs off the
                        // main thread; the target size is 150 by 150.
                        Bitmap thumb = Glide.with(appContext).load(imageUrl).asBitmap()
                                .into(THUMB_SIZE, THUMB_SIZE).get();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // The thumbnail is sent as JPEG bytes at quality 80.
                        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        msg.thumbData = out.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp makes each transaction id different.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // Type 2 goes to the timeline (Moments); every other type, including 1, goes to a
                // chat.
                req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }
}
