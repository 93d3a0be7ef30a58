package cn.cd100.yqw.fun.main.home.shopmall.bean;

/**
 * Reply of an order or payment request; for Alipay, pay_info is the signed order string that
 * PayTask.payV2 takes.
 */
public class PayResultBean {

    /**
     * Pass it to PayTask.payV2 unchanged; any edit breaks the signature.
     */
    private String pay_info;

    public String getPay_info() {
        return pay_info;
    }
}
