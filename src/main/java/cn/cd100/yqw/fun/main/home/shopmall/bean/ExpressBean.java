/*
 * Carries a parcel's tracking number, a state text and a list of tracking entries, each holding a
 * time string and its text.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * Tracking of one order's parcel, newest entry first.
 */
public class ExpressBean {

    private String express_num;
    private String state_text;
    /**
     * Kept in the order received; nothing here sorts the entries.
     */
    private List<ExpressInfoBean> express_info;

    public String getExpress_num() {
        return express_num;
    }

    public String getState_text() {
        return state_text;
    }

    public List<ExpressInfoBean> getExpress_info() {
        return express_info;
    }

    public static class ExpressInfoBean {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
