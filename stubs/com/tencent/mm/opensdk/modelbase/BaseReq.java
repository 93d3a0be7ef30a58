/*
 * Plain stand-in for the WeChat SDK's BaseReq (WeChat is not rebuilt): a request handed to
 * IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Lets the caller match the answer to this request. */
    public String transaction;
}
