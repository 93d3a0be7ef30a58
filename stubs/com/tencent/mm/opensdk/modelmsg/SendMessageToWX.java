/*
 * Plain stand-in for the WeChat SDK's SendMessageToWX (WeChat sharing is not rebuilt).
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {

    /** Shares message to a chat (WXSceneSession) or to the friends' timeline (WXSceneTimeline). */
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
