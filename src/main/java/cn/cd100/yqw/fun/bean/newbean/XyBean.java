/*
 * Holds one string behind plain accessors. It stays null until the setter is called.
 */
package cn.cd100.yqw.fun.bean.newbean;

public class XyBean {

    /**
     * protocol_cont : 协议描述
     */

    private String protocol_cont;

    public String getProtocol_cont() {
        return protocol_cont;
    }

    public void setProtocol_cont(String protocol_cont) {
        this.protocol_cont = protocol_cont;
    }
}
