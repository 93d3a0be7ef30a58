/*
 * Describes one food as a tree of plain holders: the outer object wraps a FoodInfoBean, which
 * carries ids, title, sales, prices as strings, stock, a spec flag and three lists for images,
 * priced spec variants and selectable attributes. An attribute lists its choices as
 * ComposeInfoBean entries, and the picked choice is written onto the attribute itself through its
 * name and id. Nothing here links picks to variants or checks stock; every class only stores and
 * returns what it is given.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.bean;

import java.util.List;

/**
 * One takeaway food with its pictures, specs and attributes.
 */
public class FoodsDetialBean {

    /**
     * Null until set; all food data sits below this one field.
     */
    private FoodInfoBean food_info;

    public FoodInfoBean getFood_info() {
        return food_info;
    }

    public void setFood_info(FoodInfoBean food_info) {
        this.food_info = food_info;
    }

    /**
     * cate_id is overwritten with the cart line id once the food is in the cart.
     */
    public static class FoodInfoBean {

        private int foods_id;
        private String foods_title;
        private String foods_desc;
        /**
         * Int fields default to 0, so an unset sales count, stock or spec flag reads as 0 rather
         * than null.
         */
        private int month_sales;
        /**
         * Prices are strings, so no rounding or parsing happens here; a value such as "12.50"
         * comes back exactly as stored and arithmetic is left to the reader.
         */
        private String sale_price;
        private String market_price;
        private String packing_price;
        private int stock;
        /**
         * Stored as a plain int flag; nothing here ties its value to whether spec_info is empty or
         * filled.
         */
        private int is_spec;
        /**
         * Because the same field is reused for the cart line id, its meaning depends on whether
         * the food is already in the cart; reading it without knowing that can mix up the two
         * numbers.
         */
        private int cate_id;
        /**
         * The three lists are null until set and are returned as the same objects, not copies.
         */
        private List<FoodsImgBean> foods_img;
        private List<SpecInfoBean> spec_info;
        private List<AttrListBean> attr_list;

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

        public String getFoods_desc() {
            return foods_desc;
        }

        public void setFoods_desc(String foods_desc) {
            this.foods_desc = foods_desc;
        }

        public int getMonth_sales() {
            return month_sales;
        }

        public void setMonth_sales(int month_sales) {
            this.month_sales = month_sales;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getPacking_price() {
            return packing_price;
        }

        public void setPacking_price(String packing_price) {
            this.packing_price = packing_price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getIs_spec() {
            return is_spec;
        }

        public void setIs_spec(int is_spec) {
            this.is_spec = is_spec;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public List<FoodsImgBean> getFoods_img() {
            return foods_img;
        }

        public void setFoods_img(List<FoodsImgBean> foods_img) {
            this.foods_img = foods_img;
        }

        public List<SpecInfoBean> getSpec_info() {
            return spec_info;
        }

        public void setSpec_info(List<SpecInfoBean> spec_info) {
            this.spec_info = spec_info;
        }

        public List<AttrListBean> getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(List<AttrListBean> attr_list) {
            this.attr_list = attr_list;
        }

        public static class FoodsImgBean {

            private String file_path;

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }
        }

        /**
         * One spec: specs_compose joins the chosen compose ids with "_", specs_name their names
         * with ";".
         */
        public static class SpecInfoBean {

            private int specs_id;
            /**
             * With picked compose ids 3 and 7, the form given above reads "3_7", and the names
             * "Large" and "Spicy" give "Large;Spicy" in specs_name.
             */
            private String specs_compose;
            private String specs_name;
            /**
             * The variant's own price as a string, separate from the food-level sale_price above.
             */
            private String sale_price;
            /**
             * Stock of this variant only; defaults to 0 when unset.
             */
            private int stock;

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

            public String getSpecs_name() {
                return specs_name;
            }

            public void setSpecs_name(String specs_name) {
                this.specs_name = specs_name;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }

        /**
         * One attribute (size, taste...) with its choices; name and id hold the choice picked, id
         * stays null until one is.
         */
        public static class AttrListBean {

            private String attr_name;
            private List<ComposeInfoBean> compose_info;
            /**
             * Holds the picked choice's name next to its id; the two are set separately, so
             * nothing here keeps them in step.
             */
            private String name;
            /**
             * Integer, not int, so null can mean nothing picked; unboxing a null into an int
             * variable throws a NullPointerException.
             */
            private Integer id;

            public String getAttr_name() {
                return attr_name;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public List<ComposeInfoBean> getCompose_info() {
                return compose_info;
            }

            public void setCompose_info(List<ComposeInfoBean> compose_info) {
                this.compose_info = compose_info;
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

                /**
                 * Defaults to 0 if unset; stored as int while the attribute's picked id is an
                 * Integer, so copying it there boxes it.
                 */
                private int compose_id;
                private String name;

                public int getCompose_id() {
                    return compose_id;
                }

                public void setCompose_id(int compose_id) {
                    this.compose_id = compose_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
