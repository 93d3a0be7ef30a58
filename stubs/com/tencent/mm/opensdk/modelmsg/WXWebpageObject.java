/*
 * Plain stand-in for the WeChat SDK's WXWebpageObject (WeChat sharing is not rebuilt): a shared
 * web page.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
