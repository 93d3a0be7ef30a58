/*
 * Wraps a list of props, each with id, title, image, two amount strings and an exchanged flag, all
 * read only through getters.
 */
package cn.cd100.yqw.fun.main.home.tea.bean;

import java.util.List;

/**
 * Props that can be exchanged for convert_num kg of tea; has_status is true once exchanged.
 */
public class PropBean {

    private List<PropListBean> prop_list;

    public List<PropListBean> getProp_list() {
        return prop_list;
    }

    public static class PropListBean {

        private String prop_id;
        private String prop_title;
        private String prop_img;
        private String convert_num;
        /**
         * Kept beside convert_num as a separate string; nothing here compares or converts the two.
         */
        private String picked_num;
        /**
         * A primitive boolean, so it reads false unless set to true.
         */
        private boolean has_status;//已兑换

        public String getProp_id() {
            return prop_id;
        }

        public String getProp_title() {
            return prop_title;
        }

        public String getProp_img() {
            return prop_img;
        }

        public String getConvert_num() {
            return convert_num;
        }

        public String getPicked_num() {
            return picked_num;
        }

        public boolean isHas_status() {
            return has_status;
        }
    }
}
