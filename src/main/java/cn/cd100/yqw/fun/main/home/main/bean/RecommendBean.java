/*
 * Holds a list of recommended goods, each with an id, a name, an image and two prices, read
 * through getters only; with no setters, values arrive by filling the fields directly.
 */
package cn.cd100.yqw.fun.main.home.main.bean;

import java.util.List;

/**
 * Recommended goods of the home page; prices stay the strings the server sends.
 */
public class RecommendBean {

    private List<RecommendListBean> recommend_list;

    public List<RecommendListBean> getRecommend_list() {
        return recommend_list;
    }

    public static class RecommendListBean {

        /**
         * Defaults to 0 if the response omits it.
         */
        private int goods_id;
        private String goods_name;
        private String goods_img;
        private String sale_price;
        private String market_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getMarket_price() {
            return market_price;
        }
    }
}
