/*
 * Plain stand-in for the WeChat SDK's SendAuth (WeChat sign-in is not rebuilt).
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendAuth {

    /** Asks WeChat for a sign-in code with the given scope; state comes back with the answer. */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
