/*
 * Carries a single payment status flag, which is false until it is set.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

public class PayBean {

    private boolean pay_status;

    public boolean isPay_status() {
        return pay_status;
    }

    public void setPay_status(boolean pay_status) {
        this.pay_status = pay_status;
    }
}
