package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * Attributes of a goods and its spec combinations.
 */
public class Specbean {

    /**
     * Either list is null, not empty, when the reply leaves it out.
     */
    private List<AttrListBean> attr_list;
    private List<SpecInfoBean> spec_info;

    public List<AttrListBean> getAttr_list() {
        return attr_list;
    }

    public List<SpecInfoBean> getSpec_info() {
        return spec_info;
    }

    /**
     * One attribute and its values; name and id hold the value the user picked, null until then.
     */
    public static class AttrListBean {

        private String attr_name;
        private List<ComposeInfoBean> compose_info;
        private String name;
        /**
         * Integer, not int, so that null can mean no value has been picked yet.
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
     * One spec combination: specs_compose joins the value ids with "_", specs_name joins the value
     * names each followed by ";".
     */
    public static class SpecInfoBean {

        private int specs_id;
        private String specs_name;
        /**
         * Example: value ids 12 and 30 give "12_30". Match the picked ids against this to find the
         * spec, its price and its stock.
         */
        private String specs_compose;
        /**
         * The price is text as sent; parse it before doing any sums.
         */
        private String sale_price;
        /**
         * Reads as 0 when missing, which means no stock.
         */
        private int stock;

        public int getSpecs_id() {
            return specs_id;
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

        public int getStock() {
            return stock;
        }
    }
}
