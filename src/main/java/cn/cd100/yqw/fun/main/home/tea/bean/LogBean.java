/*
 * Holds a list of log rows, each pairing an add time with a picked amount, both kept as strings;
 * the list stays null until assigned.
 */
package cn.cd100.yqw.fun.main.home.tea.bean;

import java.util.List;

/**
 * One page of the tea picking log.
 */
public class LogBean {

    private List<LogListBean> log_list;

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public static class LogListBean {

        private String add_time;
        private String picked_num;

        public String getAdd_time() {
            return add_time;
        }

        public String getPicked_num() {
            return picked_num;
        }
    }
}
