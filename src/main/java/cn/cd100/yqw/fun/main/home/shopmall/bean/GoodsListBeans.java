/*
 * Holds a page of mall goods, as shown by GoodsAdapter. Each goods item has an id, name, image,
 * sale and market prices as strings, and total_sale as an int.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * One page of mall goods.
 */
public class GoodsListBeans {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {

        private int goods_id;
        private String goods_name;
        private String goods_img;
        /**
         * Prices stay strings; GoodsAdapter shows them unchanged after a yuan sign.
         */
        private String sale_price;
        private String market_price;
        private int total_sale;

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

        public int getTotal_sale() {
            return total_sale;
        }
    }
}
