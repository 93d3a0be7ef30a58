/*
 * Holds the detail of a single order under one wrapper field. The detail has time fields for
 * several steps, status and payment codes, amounts as strings, contact fields and a list of item
 * records. The wrapper owns one detail object, which owns the item list and two string lists.
 * Every accessor reads or writes one field with no checks, conversion or derived values. No state
 * is shared between instances and no call order is needed; unset object fields read as null and
 * unset ints as 0.
 */
package cn.cd100.yqw.fun.main.activity.Book.bean;

import java.util.List;

/**
 * Unlike the hotel classes next to it, this class and its nested types don't implement
 * Serializable. They can't be passed where Java serialization of the object is required.
 */
public class FoodDetialBean {

    /**
     * This field is null until set, so a caller reading any detail field must check it first.
     */
    private OrderDetailBean order_detail;

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }

    public static class OrderDetailBean {

        /**
         * All five time fields are kept as raw strings. No format is enforced, and none of them is
         * filled in by this class when a status code changes.
         */
        private String add_time;
        private String arrival_time;
        private String cancel_time;
        private String finish_time;
        /**
         * foods_id, foods_title, foods_img and foods_price describe the order as a whole.
         * foods_info holds one record per item with its own title, image and price, and nothing
         * here keeps the two in agreement.
         */
        private int foods_id;
        private String foods_img;
        private String foods_price;
        private String foods_title;
        /**
         * is_refund is an int code with no text companion in this class, unlike order_status,
         * which pairs with order_status_text.
         */
        private int is_refund;
        /**
         * Amounts such as need_pay and foods_price are strings, so totals must be parsed before
         * any arithmetic.
         */
        private String need_pay;
        private int order_id;
        private String order_num;
        private String order_remark;
        /**
         * order_score, pay_status, sure_status and pay_way default to 0 when absent. An unset
         * value therefore looks the same as a real 0.
         */
        private int order_score;
        private int order_status;
        private String order_status_text;
        private int order_type;
        private int pay_status;
        private String pay_time;
        private int reserve_num;
        private int sure_status;
        private String sure_time;
        private String user_mobile;
        /**
         * The lists are stored and returned by reference. Changing a returned list changes this
         * object, and an unset list is null rather than empty.
         */
        private List<FoodsInfoBean> foods_info;
        private List<String> foods_tags;
        /**
         * user_name holds several strings, not one, so display code must join the entries or pick
         * one itself.
         */
        private List<String> user_name;
        private int pay_way;

        public String getFoods_img() {
            return foods_img;
        }

        public void setFoods_img(String foods_img) {
            this.foods_img = foods_img;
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

        public String getFoods_price() {
            return foods_price;
        }

        public void setFoods_price(String foods_price) {
            this.foods_price = foods_price;
        }


        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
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


        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public int getOrder_score() {
            return order_score;
        }

        public void setOrder_score(int order_score) {
            this.order_score = order_score;
        }

        public int getPay_way() {
            return pay_way;
        }

        public void setPay_way(int pay_way) {
            this.pay_way = pay_way;
        }


        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public int getReserve_num() {
            return reserve_num;
        }

        public void setReserve_num(int reserve_num) {
            this.reserve_num = reserve_num;
        }

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        public String getArrival_time() {
            return arrival_time;
        }

        public void setArrival_time(String arrival_time) {
            this.arrival_time = arrival_time;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }


        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public int getSure_status() {
            return sure_status;
        }

        public void setSure_status(int sure_status) {
            this.sure_status = sure_status;
        }

        public String getSure_time() {
            return sure_time;
        }

        public void setSure_time(String sure_time) {
            this.sure_time = sure_time;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }


        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public List<FoodsInfoBean> getFoods_info() {
            return foods_info;
        }

        public void setFoods_info(List<FoodsInfoBean> foods_info) {
            this.foods_info = foods_info;
        }


        public List<String> getFoods_tags() {
            return foods_tags;
        }

        public void setFoods_tags(List<String> foods_tags) {
            this.foods_tags = foods_tags;
        }

        public List<String> getUser_name() {
            return user_name;
        }

        public void setUser_name(List<String> user_name) {
            this.user_name = user_name;
        }

        /**
         * This class is static nested, so a FoodsInfoBean can be built and added to foods_info
         * without an enclosing instance. Its info_id reads as 0 until set.
         */
        public static class FoodsInfoBean {

            private String foods_img;
            private String foods_price;
            private String foods_title;
            private int info_id;

            public int getInfo_id() {
                return info_id;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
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
        }
    }
}
