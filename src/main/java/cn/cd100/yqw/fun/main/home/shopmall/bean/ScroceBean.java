/*
 * Holds a list of log entries, each with an int log id and three strings for the changed amount,
 * the time added and a description. Only getters and setters are present.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

public class ScroceBean {

    private List<IntegralLogBean> integral_log;

    public List<IntegralLogBean> getIntegral_log() {
        return integral_log;
    }

    public void setIntegral_log(List<IntegralLogBean> integral_log) {
        this.integral_log = integral_log;
    }

    /**
     * Each entry is one line of the log; values are passed on as given, with no parsing.
     */
    public static class IntegralLogBean {
        private int log_id;
        /**
         * change_money and add_time stay Strings, so any sign, number or date handling is left to
         * callers.
         */
        private String change_money;
        private String add_time;
        private String change_info;

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getChange_info() {
            return change_info;
        }

        public void setChange_info(String change_info) {
            this.change_info = change_info;
        }
    }
}
