/*
 * Holds one order's full record under a single FoodInfoBean: its number, a numeric status with
 * ready-made text, delivery type, payment text, times, remark, the customer's name, phone and
 * address, the money breakdown and a list of ordered lines. Each line carries a title, cover, spec
 * name, unit price and count. Nothing here computes or checks amounts; all money stays as strings
 * exactly as set.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.bean;

import java.util.List;

/**
 * One takeaway order: order_status 1 is unpaid; delivery_type 1 delivery, 2 dine in.
 */
public class TakeWayOrderDetialBean {

    /**
     * Null until set; the order's data sits entirely below it.
     */
    private FoodInfoBean food_info;

    public FoodInfoBean getFood_info() {
        return food_info;
    }

    public void setFood_info(FoodInfoBean food_info) {
        this.food_info = food_info;
    }

    public static class FoodInfoBean {

        private String order_num;
        /**
         * An int defaulting to 0; the class comment names 1 as unpaid, and order_status_text is a
         * separate field, so the two can disagree if they are set apart.
         */
        private int order_status;
        private String order_status_text;
        /**
         * Also 0 when unset, which matches neither the 1 nor the 2 that the class comment lists.
         */
        private int delivery_type;
        private String pay_way_text;
        /**
         * Times are strings, so no parsing or time zone handling happens here.
         */
        private String add_time;
        /**
         * Separate from add_time; both are held as text, and nothing orders or compares them.
         */
        private String reserve_time;
        private String order_remark;
        /**
         * Contact fields are stored as given, with no format check on the phone or address.
         */
        private String user_name;
        private String user_mobile;
        private String user_address;
        /**
         * Total, box, delivery, discount and paid amounts are separate strings; nothing checks
         * that, say, a total of "30.00" plus box "2.00" and delivery "5.00" minus discount "3.00"
         * equals the paid "34.00".
         */
        private String total_money;
        private String box_cost;
        private String send_cost;
        private String discount_money;
        private String pay_money;
        /**
         * Null until set; the getter returns this very list, so changes through it reach the
         * order.
         */
        private List<OrderDetailBean> order_detail;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(int delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getPay_way_text() {
            return pay_way_text;
        }

        public void setPay_way_text(String pay_way_text) {
            this.pay_way_text = pay_way_text;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getReserve_time() {
            return reserve_time;
        }

        public void setReserve_time(String reserve_time) {
            this.reserve_time = reserve_time;
        }

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getBox_cost() {
            return box_cost;
        }

        public void setBox_cost(String box_cost) {
            this.box_cost = box_cost;
        }

        public String getSend_cost() {
            return send_cost;
        }

        public void setSend_cost(String send_cost) {
            this.send_cost = send_cost;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        public static class OrderDetailBean {

            private String title;
            private String cover;
            /**
             * Null until set; nothing here requires a value.
             */
            private String specs_name;
            /**
             * Kept next to number with no product stored; a caller wanting "8.50" times 3 has to
             * parse and multiply to get 25.50.
             */
            private String sell_price;
            /**
             * Count of this line, 0 when unset.
             */
            private int number;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getSpecs_name() {
                return specs_name;
            }

            public void setSpecs_name(String specs_name) {
                this.specs_name = specs_name;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
