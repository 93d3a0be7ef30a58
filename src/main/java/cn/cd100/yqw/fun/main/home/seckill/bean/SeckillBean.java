/*
 * Holds the seckill list: each entry has an id, a name, an image, a sales count, start and end
 * times and a nested price pair, all read through getters with no setters.
 */
package cn.cd100.yqw.fun.main.home.seckill.bean;

import java.util.List;

/**
 * Seckill goods; start_time and end_time are unix seconds.
 */
public class SeckillBean {

    private List<SeckillListBean> seckill_list;

    public List<SeckillListBean> getSeckill_list() {
        return seckill_list;
    }

    public static class SeckillListBean {

        private int seckill_id;
        private String goods_name;
        private String goods_img;
        private int total_sales;
        /**
         * Both times default to 0 when absent.
         */
        private int start_time;
        private int end_time;
        /**
         * May be null when absent, so both prices need a null check on this object first.
         */
        private GoodsInfoBean goods_info;

        public int getSeckill_id() {
            return seckill_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public int getTotal_sales() {
            return total_sales;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public static class GoodsInfoBean {

            /**
             * Prices stay strings; showing or comparing them as numbers needs parsing.
             */
            private String seckill_price;
            private String sale_price;

            public String getSeckill_price() {
                return seckill_price;
            }

            public String getSale_price() {
                return sale_price;
            }
        }
    }
}
