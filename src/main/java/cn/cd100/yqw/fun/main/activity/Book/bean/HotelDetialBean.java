/*
 * Holds the detail of one hotel order under a single wrapper field. The detail has time fields,
 * numeric codes each paired with a display string, amounts as strings, stay dates, a label and
 * contact fields. The wrapper owns one detail object, and every accessor reads or writes one field
 * with no checks or conversion, so nothing derived is ever recomputed. Both classes implement
 * Serializable, so the object can go through Java serialization as long as the user_name list
 * placed in it is serializable.
 */
package cn.cd100.yqw.fun.main.activity.Book.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Its nested detail type is a different class from FoodDetialBean.OrderDetailBean despite the
 * shared simple name, so imports must name the right outer class.
 */
public class HotelDetialBean implements Serializable{

    /**
     * This field is null until set, so callers must check it before reading the detail.
     */
    private OrderDetailBean order_detail;

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }

    public static class OrderDetailBean implements Serializable{

        private String add_time;
        private String arrival_time;
        private String cancel_time;
        private String finish_time;
        /**
         * need_pay, hotel_price and discount_money are strings, so any arithmetic must parse them
         * first. Joining "300.00" and "20.00" with + yields "300.0020.00", not a number.
         */
        private String need_pay;
        private int order_id;
        private String order_num;
        private String order_remark;
        /**
         * Unset ints read as 0, so a missing score or status looks the same as a real 0.
         */
        private int order_score;
        /**
         * order_status, pay_status, sure_status and pay_way each have a *_text string, and
         * is_refund pairs with is_refund_text. Each setter updates only its own side, so code that
         * changes a code must also set its text or the two will disagree.
         */
        private int order_status;
        private int order_type;
        private int pay_status;
        private String pay_time;
        private int reserve_num;
        private int sure_status;
        private String sure_time;
        private String user_mobile;
        /**
         * user_name is a list of strings, stored and returned by reference. It is null when unset,
         * not empty.
         */
        private List<String> user_name;
        private int is_refund;
        private String order_status_text;
        private String is_refund_text;
        private String pay_status_text;
        private String sure_status_text;
        private int pay_way;
        private String pay_way_text;
        private String hotel_title;
        private String hotel_img;
        private String hotel_price;
        private String discount_money;
        /**
         * label_info is a single string here, while the hotel listing holds labels as a list of
         * strings.
         */
        private String label_info;
        /**
         * start_time and end_time are unparsed strings. Checking that a stay ends after it starts
         * needs parsing in whatever format the values use.
         */
        private String start_time;
        private String end_time;

        public String getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }


        public String getHotel_title() {
            return hotel_title;
        }

        public void setHotel_title(String hotel_title) {
            this.hotel_title = hotel_title;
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

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getLabel_info() {
            return label_info;
        }

        public void setLabel_info(String label_info) {
            this.label_info = label_info;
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

        public String getPay_status_text() {
            return pay_status_text;
        }

        public void setPay_status_text(String pay_status_text) {
            this.pay_status_text = pay_status_text;
        }


        public String getIs_refund_text() {
            return is_refund_text;
        }

        public void setIs_refund_text(String is_refund_text) {
            this.is_refund_text = is_refund_text;
        }


        public String getSure_status_text() {
            return sure_status_text;
        }

        public void setSure_status_text(String sure_status_text) {
            this.sure_status_text = sure_status_text;
        }


        public String getPay_way_text() {
            return pay_way_text;
        }

        public void setPay_way_text(String pay_way_text) {
            this.pay_way_text = pay_way_text;
        }


        public List<String> getUser_name() {
            return user_name;
        }

        public void setUser_name(List<String> user_name) {
            this.user_name = user_name;
        }
    }
}
