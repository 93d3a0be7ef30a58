/*
 * Wraps a single nested settings object, which itself holds one string. getSys_setting returns
 * null until the setter is called, since nothing here creates the nested object.
 */
package cn.cd100.yqw.fun.bean;

public class SysSetBean {

    private SysSettingBean sys_setting;

    public SysSettingBean getSys_setting() {
        return sys_setting;
    }

    public void setSys_setting(SysSettingBean sys_setting) {
        this.sys_setting = sys_setting;
    }

    /**
     * Static nested class, so it can be created without an outer SysSetBean instance.
     */
    public static class SysSettingBean {

        private String store_tel;

        public String getStore_tel() {
            return store_tel;
        }

        public void setStore_tel(String store_tel) {
            this.store_tel = store_tel;
        }
    }
}
