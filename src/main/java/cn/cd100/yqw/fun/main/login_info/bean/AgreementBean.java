package cn.cd100.yqw.fun.main.login_info.bean;

/**
 * One agreement text (HTML) of the type asked for.
 */
public class AgreementBean {

    private String protocol_cont;

    public String getProtocol_cont() {
        return protocol_cont;
    }

    public void setProtocol_cont(String protocol_cont) {
        this.protocol_cont = protocol_cont;
    }
}
