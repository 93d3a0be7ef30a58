/*
 * Holds the full record of one order: status and source codes with a source text, and the
 * receiver's name, mobile and address. It also has the pickup address and time, the amounts as
 * strings (order money, points, express fee and paid amount), the remark, the time added and the
 * goods lines. OrderDetailBean lines carry the same fields as OrderBean's goods lines. There are
 * only getters, so no app code changes an order once it has been read.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * One mall order. order_source 1 is paid with points (order_score), other sources with money
 * (order_money); delivery_type 1 is sent to user_address, other types are picked up at
 * goods_address at reserve_time.
 */
public class OrderDetialBean {

    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public static class OrderInfoBean {

        private String order_num;
        private int order_status;
        private int order_source;
        /**
         * A display text sent alongside the numeric order_source, so screens can show it without
         * mapping the code themselves.
         */
        private String order_source_text;
        private int delivery_type;
        private String user_name;
        private String user_mobile;
        private String user_address;
        private String goods_address;
        private String reserve_time;
        private int total_num;
        /**
         * All amounts stay strings as received, so any sum of them needs parsing first.
         */
        private String order_money;
        private String order_score;
        private String express_money;
        private String actual_pay;
        private String order_remark;
        private String add_time;
        /**
         * Not defaulted, so it is null when the reply lacks order_detail.
         */
        private List<OrderDetailBean> order_detail;

        public String getOrder_num() {
            return order_num;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getOrder_source() {
            return order_source;
        }

        public String getOrder_source_text() {
            return order_source_text;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getGoods_address() {
            return goods_address;
        }

        public String getReserve_time() {
            return reserve_time;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_score() {
            return order_score;
        }

        public String getExpress_money() {
            return express_money;
        }

        public String getActual_pay() {
            return actual_pay;
        }

        public String getOrder_remark() {
            return order_remark;
        }

        public String getAdd_time() {
            return add_time;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public static class OrderDetailBean {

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
