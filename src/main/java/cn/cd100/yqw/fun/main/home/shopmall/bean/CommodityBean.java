/*
 * Holds a list of food entries, each with a title, category id, food id, sales and limit counts,
 * an attribute flag and a list of image entries. Each image entry holds a file path and an image
 * id as strings. Field names use snake_case and are exposed through plain getters and setters,
 * with no logic or validation.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

public class CommodityBean {


    private List<FoodListBean> food_list;

    public List<FoodListBean> getFood_list() {
        return food_list;
    }

    public void setFood_list(List<FoodListBean> food_list) {
        this.food_list = food_list;
    }

    /**
     * Each int field left unset reads as 0, and foods_img stays null until set.
     */
    public static class FoodListBean {

        private String foods_title;
        /**
         * The flag is a plain int; this class gives no meaning to its values.
         */
        private int is_attr;

        public int getFoods_id() {
            return foods_id;
        }

        public void setFoods_id(int foods_id) {
            this.foods_id = foods_id;
        }

        /**
         * Fields are declared after some accessors; their order here does not affect behaviour.
         */
        private List<FoodsImgBean> foods_img;
        private int limit_num;
        private int month_sales;
        private int cate_id;
        private int foods_id;


        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public int getIs_attr() {
            return is_attr;
        }

        public void setIs_attr(int is_attr) {
            this.is_attr = is_attr;
        }

        public int getMonth_sales() {
            return month_sales;
        }

        public void setMonth_sales(int month_sales) {
            this.month_sales = month_sales;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public String getFoods_title() {
            return foods_title;
        }

        public void setFoods_title(String foods_title) {
            this.foods_title = foods_title;
        }

        public List<FoodsImgBean> getFoods_img() {
            return foods_img;
        }

        public void setFoods_img(List<FoodsImgBean> foods_img) {
            this.foods_img = foods_img;
        }

        /**
         * image_id is a String here, not an int like the other ids.
         */
        public static class FoodsImgBean {

            private String file_path;
            private String image_id;

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }
        }
    }
}
