/*
 * Holds a list of goods offered for points, each with its id, name, image and integral_num as an
 * int.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * Goods bought with points.
 */
public class IntegralBean {

    /**
     * Not defaulted, so it is null when the reply lacks integral_goods.
     */
    private List<IntegralGoodsBean> integral_goods;

    public List<IntegralGoodsBean> getIntegral_goods() {
        return integral_goods;
    }

    public static class IntegralGoodsBean {

        private int goods_id;
        private String goods_name;
        private String goods_img;
        private int integral_num;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public int getIntegral_num() {
            return integral_num;
        }
    }
}
