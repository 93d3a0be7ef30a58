/*
 * Holds a list of reserve categories, each an integer id with a title, exposed through plain
 * getters and setters so the object can be filled from a deserialized response.
 */
package cn.cd100.yqw.fun.main.activity.Book.bean;

import java.util.List;

/**
 * Booking categories of one type (1 hotel, 2 dishes).
 */
public class CateBean {

    private List<ReserveCateBean> reserve_cate;

    public List<ReserveCateBean> getReserve_cate() {
        return reserve_cate;
    }

    public void setReserve_cate(List<ReserveCateBean> reserve_cate) {
        this.reserve_cate = reserve_cate;
    }

    public static class ReserveCateBean {

        /**
         * Category identifier; stays 0 when never set.
         */
        private int cate_id;
        private String cate_title;

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_title() {
            return cate_title;
        }

        public void setCate_title(String cate_title) {
            this.cate_title = cate_title;
        }
    }
}
