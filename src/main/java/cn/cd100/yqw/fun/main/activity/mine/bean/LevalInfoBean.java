/*
 * Holds one membership level's details inside a wrapper whose only field is level_info. Each field
 * of the inner class is read and written through a matching getter and setter. Nothing here checks
 * or converts values.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

public class LevalInfoBean {

    private LevelInfoBean level_info;

    public LevelInfoBean getLevel_info() {
        return level_info;
    }

    public void setLevel_info(LevelInfoBean level_info) {
        this.level_info = level_info;
    }

    /**
     * Has the same getters that MemberAdapter reads from its list items (name, description, price,
     * id and join status), but it is a separate type.
     */
    public static class LevelInfoBean {

        private String level_name;
        private int level_num;
        /**
         * The price is stored as text, so it is returned exactly as set and never parsed as a
         * number.
         */
        private String level_price;
        private String level_desc;
        private String level_content;
        /**
         * An int that is 0 until set. MemberAdapter styles items specially only when the
         * equivalent id is 3.
         */
        private int level_id;

        /**
         * False until set, like every boolean field left untouched.
         */
        private boolean join_status;

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getLevel_num() {
            return level_num;
        }

        public void setLevel_num(int level_num) {
            this.level_num = level_num;
        }

        public String getLevel_price() {
            return level_price;
        }

        public void setLevel_price(String level_price) {
            this.level_price = level_price;
        }

        public String getLevel_desc() {
            return level_desc;
        }

        public void setLevel_desc(String level_desc) {
            this.level_desc = level_desc;
        }

        public String getLevel_content() {
            return level_content;
        }

        public void setLevel_content(String level_content) {
            this.level_content = level_content;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public boolean isJoin_status() {
            return join_status;
        }

        public void setJoin_status(boolean join_status) {
            this.join_status = join_status;
        }
    }
}
