/*
 * Holds two independent booleans, one for Alipay and one for WeChat. Each stays false until its
 * setter is called.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

public class UserBinderStateBean {

    private boolean alipay_status;
    private boolean wechat_status;

    public boolean isAlipay_status() {
        return alipay_status;
    }

    public void setAlipay_status(boolean alipay_status) {
        this.alipay_status = alipay_status;
    }

    public boolean isWechat_status() {
        return wechat_status;
    }

    public void setWechat_status(boolean wechat_status) {
        this.wechat_status = wechat_status;
    }
}
