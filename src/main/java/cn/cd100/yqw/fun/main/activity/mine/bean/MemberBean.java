/*
 * Carries the list of membership levels, each with an id, a name, a description, a price kept as
 * text and a flag for the user; it only stores and returns values.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

import java.util.List;

/**
 * The membership levels; join_status tells whether the user holds the level.
 */
public class MemberBean {

    /**
     * Null when never set rather than empty, so callers that iterate it should check it first.
     */
    private List<LevelListBean> level_list;

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<LevelListBean> level_list) {
        this.level_list = level_list;
    }

    public static class LevelListBean {

        private int level_id;
        private String level_name;
        private String level_desc;
        /**
         * A string, so any arithmetic on the price needs parsing first.
         */
        private String level_price;
        /**
         * Defaults to false when the value is absent, so a missing flag reads as not joined.
         */
        private boolean join_status;

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLevel_desc() {
            return level_desc;
        }

        public void setLevel_desc(String level_desc) {
            this.level_desc = level_desc;
        }

        public String getLevel_price() {
            return level_price;
        }

        public void setLevel_price(String level_price) {
            this.level_price = level_price;
        }

        public boolean isJoin_status() {
            return join_status;
        }

        public void setJoin_status(boolean join_status) {
            this.join_status = join_status;
        }
    }
}
