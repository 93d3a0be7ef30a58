/*
 * Wraps one list of exchange log rows, each with time, a text line, a tea amount and a tag. All
 * are strings kept as sent, and nothing here interprets the tag.
 */
package cn.cd100.yqw.fun.main.home.tea.bean;

import java.util.List;

/**
 * One page of the tea-to-points exchange log.
 */
public class TeaScoreListBean {

    private List<LogListBean> log_list;

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public static class LogListBean {

        private String add_time;
        private String log_info;
        private String tea_num;
        private String tag;

        public String getAdd_time() {
            return add_time;
        }

        public String getLog_info() {
            return log_info;
        }

        public String getTea_num() {
            return tea_num;
        }

        public String getTag() {
            return tag;
        }
    }
}
