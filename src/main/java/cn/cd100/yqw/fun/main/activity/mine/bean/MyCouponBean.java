/*
 * Wraps a list of coupon entries, each with its type, amounts, validity strings, status and a
 * local check flag; only the entry type can travel through Intents, since the outer holder is not
 * Serializable.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's coupons.
 */
public class MyCouponBean {

    /**
     * Null until set, so callers must check it before reading its size or items.
     */
    private List<CouponListBean> coupon_list;

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponListBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    /**
     * coupon_type 1 takes discount_money off, 2 applies discount (e.g. 8.5 for 85%), both from
     * target_money on. Serializable: the coupon lists hand the picked one back in an Intent;
     * check marks it.
     */
    public static class CouponListBean implements Serializable {

        /**
         * Every field is a primitive or a String, so default Java serialization covers the whole
         * entry with no extra code.
         */
        private int accept_id;
        private String title;
        /**
         * Defaults to 0 when absent, a value neither named type uses.
         */
        private int coupon_type;
        private double discount_money;
        private double discount;
        private double target_money;
        /**
         * Validity bounds are plain strings with no parsing here; comparing them needs the
         * server's format.
         */
        private String start_time;
        private String end_time;
        /**
         * Passed through unchanged; this class gives no meaning to any status value.
         */
        private int status;
        /**
         * Defaults to false; because the class is Serializable, the flag travels with the coupon
         * when it is put in an Intent.
         */
        private boolean check;

        public int getAccept_id() {
            return accept_id;
        }

        public void setAccept_id(int accept_id) {
            this.accept_id = accept_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public double getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(double discount_money) {
            this.discount_money = discount_money;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getTarget_money() {
            return target_money;
        }

        public void setTarget_money(double target_money) {
            this.target_money = target_money;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
