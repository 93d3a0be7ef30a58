/*
 * Models the goods detail reply as one outer object wrapping a single GoodsDetailBean. That bean
 * carries names, prices, counts, an image list and one spec entry. Every field is read only
 * through getters, and prices stay strings as sent.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * One mall goods; for points goods sale_price is the price in points. spec_info is the only spec
 * of a goods without attributes (is_spec 0).
 */
public class ShopDetialBean {

    private GoodsDetailBean goods_detail;

    public GoodsDetailBean getGoods_detail() {
        return goods_detail;
    }

    public static class GoodsDetailBean {

        private String goods_name;
        /**
         * Holds markup to be rendered, not plain text.
         */
        private String goods_detail;//html
        /**
         * Null until assigned; each entry exposes only a file path string.
         */
        private List<GoodsImgBean> goods_img;
        private String sale_price;
        private String market_price;
        /**
         * Primitive ints, so total_sale and comment_num read 0 if never assigned, which looks the
         * same as a real zero.
         */
        private int total_sale;
        private int comment_num;
        /**
         * With the default 0, the goods counts as having no spec choices, so spec_info is the
         * entry to use.
         */
        private int is_spec;//是否有规格 0无
        private SpecInfoBean spec_info;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public List<GoodsImgBean> getGoods_img() {
            return goods_img;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getTotal_sale() {
            return total_sale;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_spec() {
            return is_spec;
        }

        public SpecInfoBean getSpec_info() {
            return spec_info;
        }

        public static class GoodsImgBean {

            private String file_path;

            public String getFile_path() {
                return file_path;
            }
        }

        public static class SpecInfoBean {

            private int specs_id;
            private String specs_name;

            public int getSpecs_id() {
                return specs_id;
            }

            public String getSpecs_name() {
                return specs_name;
            }
        }
    }
}
