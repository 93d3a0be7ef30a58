/*
 * Holds a list of order summaries. Each summary carries an id, an order number, a status code and
 * its text, amounts kept as strings and one nested info record. Data only flows downward: the
 * outer object owns the list, each list entry owns one info record, and every accessor reads or
 * writes a single field with no checks or derived values. The classes share no state and need no
 * call order beyond setting a field before reading it.
 */
package cn.cd100.yqw.fun.main.activity.Book.bean;

import java.util.List;

public class BookListBean {


    /**
     * The list is stored and returned as the same reference, so a caller that adds or removes
     * entries through the getter changes this object. It stays null until set, so readers should
     * check it before iterating.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * This class is static nested, so entries can be created without an outer instance, for
     * example new BookListBean.OrderListBean(), and then added to the list.
     */
    public static class OrderListBean {

        /**
         * need_pay and order_money are strings, not numbers. Any sum or comparison must parse them
         * first, while a value such as "12.50" keeps its exact text for display.
         */
        private String need_pay;
        /**
         * Int fields default to 0 when never set, so an order_id of 0 can't be told apart from a
         * missing one.
         */
        private int order_id;
        private OrderInfoBean order_info;
        private String order_num;
        /**
         * Status is held twice, as a code here and as display text in order_status_text. The
         * setters don't keep the two in step, so code that changes one must set the other.
         */
        private int order_status;
        private String order_money;
        private int order_type;
        private String order_status_text;


        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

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

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        /**
         * One record type carries food fields and hotel fields side by side. Whichever group is
         * not filled stays null for strings and 0 for ints, so readers must know which group
         * applies before using it.
         */
        public static class OrderInfoBean {
            private String label_info;
            private int foods_id;
            private String foods_title;
            private String foods_img;
            private String foods_price;

            /**
             * start_time and end_time are plain strings with no parsing, so ordering or range
             * checks need the caller to parse them in a known format.
             */
            private String end_time;
            private String hotel_img;
            private String hotel_price;
            private String hotel_title;
            /**
             * reserve_num is an int that reads as 0 when unset, the same value a real count of
             * zero would give.
             */
            private int reserve_num;
            private String start_time;

            public String getLabel_info() {
                return label_info;
            }

            public void setLabel_info(String label_info) {
                this.label_info = label_info;
            }

            public int getFoods_id() {
                return foods_id;
            }

            public void setFoods_id(int foods_id) {
                this.foods_id = foods_id;
            }

            public String getFoods_title() {
                return foods_title;
            }

            public void setFoods_title(String foods_title) {
                this.foods_title = foods_title;
            }

            public String getFoods_img() {
                return foods_img;
            }

            public void setFoods_img(String foods_img) {
                this.foods_img = foods_img;
            }

            public String getFoods_price() {
                return foods_price;
            }

            public void setFoods_price(String foods_price) {
                this.foods_price = foods_price;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getHotel_img() {
                return hotel_img;
            }

            public void setHotel_img(String hotel_img) {
                this.hotel_img = hotel_img;
            }

            public String getHotel_price() {
                return hotel_price;
            }

            public void setHotel_price(String hotel_price) {
                this.hotel_price = hotel_price;
            }

            public String getHotel_title() {
                return hotel_title;
            }

            public void setHotel_title(String hotel_title) {
                this.hotel_title = hotel_title;
            }

            public int getReserve_num() {
                return reserve_num;
            }

            public void setReserve_num(int reserve_num) {
                this.reserve_num = reserve_num;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }
    }
}
