/*
 * Holds a page of orders. Each order has an id and number, status and delivery codes, an item
 * count, the paid amount and order_score as strings, and its goods lines. Each goods line gives a
 * name, image, attribute text, price string and quantity.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * One page of mall orders. order_status: 0 待付款, 1 待发货, 2 待收货, 3 已收货, 4 已完成, 5 已取消;
 * delivery_type 1 is sent by express.
 */
public class OrderBean {

    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class OrderListBean {

        private int order_id;
        private String order_num;
        private int order_status;
        private int delivery_type;
        private int total_num;
        private String actual_pay;
        /**
         * ExchangeAdapter shows this string unchanged, followed by 积分, as a points order's total.
         */
        private String order_score;
        private List<GoodsDetailBean> goods_detail;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        /**
         * Taken from the server as is; nothing here recomputes it from goods_detail.
         */
        public int getTotal_num() {
            return total_num;
        }

        public String getOrder_score() {
            return order_score;
        }

        public String getActual_pay() {
            return actual_pay;
        }

        public List<GoodsDetailBean> getGoods_detail() {
            return goods_detail;
        }

        public static class GoodsDetailBean {

            private String goods_name;
            private String goods_img;
            private String attr_name;
            private String goods_price;
            private int buy_num;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getBuy_num() {
                return buy_num;
            }
        }
    }
}
