/*
 * Holds a list of coupons from a reply. Each coupon has an id, a title, a type code, its money
 * amounts as strings and a validity window as start and end time strings. There are only getters,
 * so no app code sets these fields.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * Coupons that can be claimed; coupon_type 1 takes discount_money off, any other type gives the
 * discount rate.
 */
public class CouponBean {

    /**
     * Not defaulted, so it is null when the reply has no coupon_list.
     */
    private List<CouponListBean> coupon_list;

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public static class CouponListBean {

        private int coupon_id;
        private String title;
        private int coupon_type;
        /**
         * discount_money, discount and target_money stay strings as received, so any arithmetic on
         * them needs parsing first.
         */
        private String discount_money;
        private String discount;
        private String target_money;
        private String start_time;
        private String end_time;

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getTitle() {
            return title;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTarget_money() {
            return target_money;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
