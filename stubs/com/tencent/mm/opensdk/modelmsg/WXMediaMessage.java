/*
 * Plain stand-in for the WeChat SDK's WXMediaMessage (WeChat sharing is not rebuilt): what a
 * share shows, around the shared object.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What is shared: a web page, for one. */
    public interface IMediaObject {
    }
}
