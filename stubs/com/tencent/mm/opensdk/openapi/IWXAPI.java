/*
 * Plain stand-in for the WeChat SDK's IWXAPI (WeChat is not rebuilt): what the app asks of
 * WeChat. WXAPIFactory makes it.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** False when the request did not reach WeChat. */
    boolean sendReq(BaseReq req);
}
