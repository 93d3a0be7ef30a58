/*
 * Holds a cart as a list of cart lines. Each line carries its food item, quantity, selection flag
 * and packing price, plus a nested spec with sale price, stock and name. The cart adapters read
 * quantity, price, stock and spec name from here. All three classes are Serializable, so a cart or
 * a single line can be written as one object graph whenever its nested objects are too.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.bean;

import java.io.Serializable;
import java.util.List;

public class FoodsShopCarBean implements Serializable {
    /**
     * Starts null; nothing in this class creates an empty list for a cart with no lines.
     */
    private List<CartListBean> cart_list;

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<CartListBean> cart_list) {
        this.cart_list = cart_list;
    }

    /**
     * Prints only the list; each line is printed through CartListBean.toString.
     */
    @Override
    public String toString() {
        return "FoodsShopCarBean{" +
                "cart_list=" + cart_list +
                '}';
    }

    public static class CartListBean implements Serializable {
        /**
         * isCheck is a public boxed Boolean starting at false; setCheck accepts null, after which
         * an unboxing read such as if (getCheck()) throws.
         */
        public Boolean isCheck = false;
        private int foods_id;
        private String foods_title;
        private String foods_cover;
        private int is_spec;
        private int cart_id;
        /**
         * buy_num is the line's quantity; the cart adapter multiplies it by spec_info's sale_price
         * for the row total and writes it to the row only when it is positive.
         */
        private int buy_num;
        private int specs_id;
        private boolean on_sale;
        /**
         * A new line's spec_info is an empty SpecInfoBean rather than null, which the adapters
         * rely on when they chain getSpec_info() calls without a check.
         */
        private SpecInfoBean spec_info = new CartListBean.SpecInfoBean();
        /**
         * packing_price sits on the line rather than in spec_info and is left out of toString.
         */
        private double packing_price;

        public double getPacking_price() {
            return packing_price;
        }

        public void setPacking_price(double packing_price) {
            this.packing_price = packing_price;
        }

        public Boolean getCheck() {
            return isCheck;
        }

        public void setCheck(Boolean check) {
            isCheck = check;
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

        public String getFoods_cover() {
            return foods_cover;
        }

        public void setFoods_cover(String foods_cover) {
            this.foods_cover = foods_cover;
        }

        public int getIs_spec() {
            return is_spec;
        }

        public void setIs_spec(int is_spec) {
            this.is_spec = is_spec;
        }

        public int getCart_id() {
            return cart_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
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

        public boolean isOn_sale() {
            return on_sale;
        }

        public void setOn_sale(boolean on_sale) {
            this.on_sale = on_sale;
        }

        public SpecInfoBean getSpec_info() {
            return spec_info;
        }

        public void setSpec_info(SpecInfoBean spec_info) {
            this.spec_info = spec_info;
        }

        /**
         * Lists every field except packing_price; spec_info is printed through its own toString.
         */
        @Override
        public String toString() {
            return "CartListBean{" +
                    "foods_id=" + foods_id +
                    ", foods_title='" + foods_title + '\'' +
                    ", foods_cover='" + foods_cover + '\'' +
                    ", is_spec=" + is_spec +
                    ", cart_id=" + cart_id +
                    ", buy_num=" + buy_num +
                    ", specs_id=" + specs_id +
                    ", on_sale=" + on_sale +
                    ", isCheck=" + isCheck +
                    ", spec_info=" + spec_info +
                    '}';
        }

        /**
         * Spec of a cart line: sale_price feeds the price shown by both adapters, and stock caps
         * the cart adapter's plus button.
         */
        public static class SpecInfoBean implements Serializable {
            private int specs_id;
            private String specs_compose;
            /**
             * market_price and warn_stock are Strings while sale_price is a double and stock an
             * int, so comparing them needs parsing first.
             */
            private String market_price;
            private double sale_price;
            /**
             * stock is the bound the cart adapter checks before asking for an increase; with stock
             * 0, a shown count of 0 or more never sends tag 1.
             */
            private int stock;
            private int goods_weight;
            private String warn_stock;
            private int is_del;
            /**
             * specs_name is the spec text both adapters show under the title.
             */
            private String specs_name;

            public int getSpecs_id() {
                return specs_id;
            }

            public void setSpecs_id(int specs_id) {
                this.specs_id = specs_id;
            }

            public String getSpecs_compose() {
                return specs_compose;
            }

            public void setSpecs_compose(String specs_compose) {
                this.specs_compose = specs_compose;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public double getSale_price() {
                return sale_price;
            }

            public void setSale_price(double sale_price) {
                this.sale_price = sale_price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getGoods_weight() {
                return goods_weight;
            }

            public void setGoods_weight(int goods_weight) {
                this.goods_weight = goods_weight;
            }

            public String getWarn_stock() {
                return warn_stock;
            }

            public void setWarn_stock(String warn_stock) {
                this.warn_stock = warn_stock;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public String getSpecs_name() {
                return specs_name;
            }

            public void setSpecs_name(String specs_name) {
                this.specs_name = specs_name;
            }

            /**
             * Includes every field, with the String ones in quotes.
             */
            @Override
            public String toString() {
                return "SpecInfoBean{" +
                        "specs_id=" + specs_id +
                        ", specs_compose='" + specs_compose + '\'' +
                        ", market_price='" + market_price + '\'' +
                        ", sale_price=" + sale_price +
                        ", stock=" + stock +
                        ", goods_weight=" + goods_weight +
                        ", warn_stock='" + warn_stock + '\'' +
                        ", is_del=" + is_del +
                        ", specs_name='" + specs_name + '\'' +
                        '}';
            }
        }
    }
}
