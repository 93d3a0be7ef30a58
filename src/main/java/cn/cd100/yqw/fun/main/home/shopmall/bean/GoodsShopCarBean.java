/*
 * Holds a shopping cart as a list of entries, each with card, goods, spec, sku and seckill ids, a
 * buy quantity, price and name strings, an image string and two int flags. Each entry also carries
 * a selection flag, isCheck, which starts false. Both classes implement Serializable, and apart
 * from the check flag every member is a plain getter or setter.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsShopCarBean implements Serializable {
    private List<GoodsCartBean> goods_cart;

    public List<GoodsCartBean> getGoods_cart() {
        return goods_cart;
    }

    public void setGoods_cart(List<GoodsCartBean> goods_cart) {
        this.goods_cart = goods_cart;
    }

    /**
     * Nested entries also implement Serializable, since serializing the outer object also writes
     * the entries in goods_cart.
     */
    public static class GoodsCartBean implements Serializable {

        private int card_id;
        private int buy_num;
        private int specs_id;
        private int goods_id;
        private int is_seckill;
        private int goods_sku_id;
        /**
         * The price is kept as a String, so any sum or comparison has to parse it first.
         */
        private String sale_price;
        private String specs_name;
        private String goods_name;
        private String goods_img;
        private int is_spec;

        /**
         * Returns the Boolean wrapper: after setCheck(null), unboxing this result into a boolean
         * throws NullPointerException.
         */
        public Boolean getCheck() {
            return isCheck;
        }

        public void setCheck(Boolean check) {
            isCheck = check;
        }

        /**
         * Public and starting at false, so new entries are unselected and code can also read or
         * write the flag directly, bypassing the accessors.
         */
        public Boolean isCheck = false;

        public int getSeckill_id() {
            return seckill_id;
        }

        public void setSeckill_id(int seckill_id) {
            this.seckill_id = seckill_id;
        }

        /**
         * Reads 0 when never set, like the other int fields.
         */
        private int seckill_id;

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public int getSpecs_id() {
            return specs_id;
        }

        public void setSpecs_id(int specs_id) {
            this.specs_id = specs_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getIs_seckill() {
            return is_seckill;
        }

        public void setIs_seckill(int is_seckill) {
            this.is_seckill = is_seckill;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(int goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getSpecs_name() {
            return specs_name;
        }

        public void setSpecs_name(String specs_name) {
            this.specs_name = specs_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public int getIs_spec() {
            return is_spec;
        }

        public void setIs_spec(int is_spec) {
            this.is_spec = is_spec;
        }
    }
}
