/*
 * Holds one seckill item as a tree of read-only values. The outer wrapper exposes a single
 * SeckillDetailBean with the goods name, HTML detail, images, sales and comment counts, start and
 * end times, a spec flag and two lists. AttrListBean entries give each attribute with its
 * selectable values (ComposeInfoBean). SpecInfoBean entries give each priced combination with its
 * stock. The only setters are AttrListBean's name and id, which record the user's pick; picked
 * value ids joined with "_" take the same form as a specs_compose string, so ids 3 and 7 give
 * "3_7".
 */
package cn.cd100.yqw.fun.main.home.seckill.bean;

import java.util.List;

/**
 * One seckill item with its attributes and spec combinations.
 */
public class SeckillDetialBean {

    /**
     * The whole item sits under this one field; getSeckill_detail returns it as is, so it is null
     * if the item was never filled in.
     */
    private SeckillDetailBean seckill_detail;

    public SeckillDetailBean getSeckill_detail() {
        return seckill_detail;
    }

    /**
     * Item body. Every field is read through a plain getter, and each list is returned as the same
     * object the field holds, so changes made through it affect this bean.
     */
    public static class SeckillDetailBean {

        private int goods_id;
        private String goods_name;
        private String goods_detail;//html
        /**
         * Image entries for the item; each holds only a file path.
         */
        private List<GoodsImgBean> goods_img;
        private int total_sales;
        private int comment_num;
        private int start_time;
        private int end_time;
        private int is_spec;//0:无属性，1：有属性
        private String specs_name;
        private List<AttrListBean> attr_list;
        private List<SpecInfoBean> spec_info;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public List<GoodsImgBean> getGoods_img() {
            return goods_img;
        }

        public int getTotal_sales() {
            return total_sales;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getIs_spec() {
            return is_spec;
        }

        public String getSpecs_name() {
            return specs_name;
        }

        public List<AttrListBean> getAttr_list() {
            return attr_list;
        }

        public List<SpecInfoBean> getSpec_info() {
            return spec_info;
        }

        public static class GoodsImgBean {

            private String file_path;

            public String getFile_path() {
                return file_path;
            }
        }

        /**
         * One attribute and its values; name and id hold the value the user picked, null until then.
         */
        public static class AttrListBean {

            private String attr_name;
            private List<ComposeInfoBean> compose_info;
            private String name;
            /**
             * Integer rather than int so that null can mean no value picked yet; unboxing it
             * before a pick throws NullPointerException.
             */
            private Integer id;

            public String getAttr_name() {
                return attr_name;
            }

            public List<ComposeInfoBean> getCompose_info() {
                return compose_info;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public static class ComposeInfoBean {

                private int compose_id;
                private String name;

                public int getCompose_id() {
                    return compose_id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * One spec combination: specs_compose joins the value ids with "_", specs_name joins the
         * value names each followed by ";".
         */
        public static class SpecInfoBean {

            private int specs_id;
            private int goods_sku_id;
            private String specs_name;
            private String specs_compose;
            /**
             * Both prices are kept as strings, so they must be parsed before any arithmetic or
             * comparison.
             */
            private String sale_price;
            private String seckill_price;
            /**
             * Stock for this one combination, separate from the item-level total_sales.
             */
            private int seckill_stock;

            public int getSpecs_id() {
                return specs_id;
            }

            public int getGoods_sku_id() {
                return goods_sku_id;
            }

            public String getSpecs_name() {
                return specs_name;
            }

            public String getSpecs_compose() {
                return specs_compose;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getSeckill_price() {
                return seckill_price;
            }

            public int getSeckill_stock() {
                return seckill_stock;
            }
        }
    }
}
