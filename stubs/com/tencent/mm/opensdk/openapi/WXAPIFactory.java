/*
 * Plain stand-in for the WeChat SDK's WXAPIFactory; WeChat (pay, sign-in, sharing) is not rebuilt.
 * The IWXAPI it makes finds no WeChat installed: registering fails and no request is sent, so
 * nothing is paid, signed in or shared. Only a test's own call to setWXAppInstalled(true) makes
 * it answer that WeChat is there, and then a registered app's requests count as handed over.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static volatile boolean installed;

    /** For tests: whether the IWXAPIs answer that WeChat is installed. */
    public static void setWXAppInstalled(boolean wxAppInstalled) {
        installed = wxAppInstalled;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                // The given id is ignored here; the real SDK registers that id with WeChat.
                registered = installed;
                return registered;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return installed && registered;
            }
        };
    }
}
