/*
 * Wraps the list of props the user holds. Each entry gives id, title, image and picked amount as
 * strings, read only through getters. The list stays null until assigned.
 */
package cn.cd100.yqw.fun.main.home.tea.bean;

import java.util.List;

/**
 * The user's props; each one picks picked_num kg of tea.
 */
public class TeaBean {

    private List<TeaPropBean> tea_prop;

    public List<TeaPropBean> getTea_prop() {
        return tea_prop;
    }

    public static class TeaPropBean {

        private String prop_id;
        private String prop_title;
        private String prop_img;
        private String picked_num;

        public String getProp_id() {
            return prop_id;
        }

        public String getProp_title() {
            return prop_title;
        }

        public String getProp_img() {
            return prop_img;
        }

        public String getPicked_num() {
            return picked_num;
        }
    }
}
