/*
 * Holds a list of change records. Each record is a plain object with getters and setters for its
 * id, order number, amounts, time and description. The outer class only wraps the list and does
 * not fill, sort or check it.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

import java.util.List;

public class RechageListBean {

    /**
     * Null until setLog_list is called, so callers must check it before iterating.
     */
    private List<LogListBean> log_list;

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public void setLog_list(List<LogListBean> log_list) {
        this.log_list = log_list;
    }

    /**
     * One record. Every value except record_id is kept as a String, so amounts and times are
     * neither parsed nor validated here.
     */
    public static class LogListBean {

        /**
         * The only numeric field. It defaults to 0 when never set.
         */
        private int record_id;
        private String order_num;
        private String money_num;
        private String add_time;
        private String end_num;
        private String change_info;
        private String leave_money;
        private String change_money;

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public String getLeave_money() {
            return leave_money;
        }

        public void setLeave_money(String leave_money) {
            this.leave_money = leave_money;
        }

        public String getChange_info() {
            return change_info;
        }

        public void setChange_info(String change_info) {
            this.change_info = change_info;
        }

        public String getEnd_num() {
            return end_num;
        }

        public void setEnd_num(String end_num) {
            this.end_num = end_num;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getMoney_num() {
            return money_num;
        }

        public void setMoney_num(String money_num) {
            this.money_num = money_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
