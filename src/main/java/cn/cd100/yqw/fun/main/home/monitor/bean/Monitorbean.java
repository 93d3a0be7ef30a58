/*
 * Holds a camera list together with one access token that applies to the whole response rather
 * than to each camera; values are read through getters only.
 */
package cn.cd100.yqw.fun.main.home.monitor.bean;

import java.util.List;

/**
 * Cameras and the access token their live pages need.
 */
public class Monitorbean {

    private String access_token;
    private List<MonitorListBean> monitor_list;

    public String getAccess_token() {
        return access_token;
    }

    public List<MonitorListBean> getMonitor_list() {
        return monitor_list;
    }

    public static class MonitorListBean {

        /**
         * Unlike the other keys, this one is camelCase; the field name must match the response key
         * exactly as written.
         */
        private String deviceSerial;
        private String monitor_title;
        private String monitor_url;
        private int view_num;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public String getMonitor_title() {
            return monitor_title;
        }

        public String getMonitor_url() {
            return monitor_url;
        }

        public int getView_num() {
            return view_num;
        }
    }
}
