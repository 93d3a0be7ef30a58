/*
 * Wraps the six values the server returns for a WeChat PayReq: app id, partner id, prepay id,
 * nonce string, timestamp and signature, all as strings.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

/**
 * Reply of a WeChat payment request: the fields of the PayReq to send.
 */
public class PayResultWXBean {

    private PayInfoBean pay_info;

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    public static class PayInfoBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * The server computes the signature over the other values, so all of them are passed on
         * exactly as received.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
