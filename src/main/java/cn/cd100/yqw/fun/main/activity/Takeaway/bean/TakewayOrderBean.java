/*
 * Holds a page of order summaries, each with an id, a number, a numeric status and its text, the
 * fee and payment amounts as strings, and the ordered lines in the same shape as the single-order
 * detail. The classes only store values; no total is derived and no status is checked.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.bean;

import java.util.List;

/**
 * One page of the user's takeaway orders.
 */
public class TakewayOrderBean {

    /**
     * Null until set; returned as the same list, so edits through it reach the page.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public static class OrderListBean {

        /**
         * order_id is an int and order_num a string, two separate identifiers; 0 means order_id
         * was never set.
         */
        private int order_id;
        private String order_num;
        /**
         * Defaults to 0; its text lives in order_status_text, and nothing keeps the two in step.
         */
        private int order_status;
        private String order_status_text;
        /**
         * Amounts stay strings as given; for example, box "2.00", delivery "5.00" and discount
         * "3.00" are never combined here into pay_money.
         */
        private String box_cost;
        private String send_cost;
        private String discount_money;
        private String pay_money;
        /**
         * Null until set; may hold any number of lines, including none.
         */
        private List<OrderDetailBean> order_detail;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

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
            /**
             * Stored as given; null until set.
             */
            private String cover;
            private String specs_name;
            /**
             * Unit price as text; with number 2 and "6.00", the line total 12.00 is left for the
             * reader to compute.
             */
            private String sell_price;
            /**
             * Count of the line, 0 when unset.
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
