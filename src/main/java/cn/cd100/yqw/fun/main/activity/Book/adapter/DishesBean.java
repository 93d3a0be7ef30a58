/*
 * Holds a menu of dishes as serializable beans. A DishesBean wraps a list of FoodsListBean
 * entries, and each entry has its own list of FoodsInfoBean options. FoodsAdapter reads each
 * entry's title, image, price and tags to fill a row.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import java.io.Serializable;
import java.util.List;

//菜品
public class DishesBean implements Serializable {
    /**
     * May be null until it is set. The getter returns the stored list itself, so edits made
     * through it change this bean.
     */
    private List<FoodsListBean> foods_list;

    public List<FoodsListBean> getFoods_list() {
        return foods_list;
    }

    public void setFoods_list(List<FoodsListBean> foods_list) {
        this.foods_list = foods_list;
    }

    /**
     * Field names mirror the keys of the sample JSON, underscores included. foods_img is the only
     * field here that the sample lacks.
     */
    public static class FoodsListBean implements Serializable {
        /**
         * foods_id : 1
         * foods_title : 鲈鱼炖汤
         * first_num : 0
         * second_num : 0
         * third_num : 0
         * four_num : 1
         * foods_price : 100
         * foods_tags : ["荤","鱼"]
         * foods_info : [{"foods_id":1,"foods_title":"鲈鱼炖汤","foods_price":"100","foods_type":4,"is_default":0,"info_id":1},{"foods_id":1,"foods_title":"鲈鱼粥","foods_price":"20","foods_type":3,"is_default":0,"info_id":2},{"foods_id":1,"foods_title":"鲈鱼汤","foods_price":"150","foods_type":2,"is_default":0,"info_id":3},{"foods_id":1,"foods_title":"鲈鱼焖饭","foods_price":"80","foods_type":1,"is_default":1,"info_id":4}]
         */

        private int foods_id;
        private String foods_title;
        private String foods_img;
        /**
         * These four counters are plain ints that default to 0. Nothing in this class ties them to
         * each other or to foods_info.
         */
        private int first_num;
        private int second_num;
        private int third_num;
        private int four_num;
        /**
         * Kept as text, and FoodsAdapter shows it unchanged. The sample gives this value as a
         * number, but inside foods_info it appears as a quoted string.
         */
        private String foods_price;
        /**
         * FoodsAdapter loops over this list without a null check, so it must be set before a row
         * is bound, even if only to an empty list.
         */
        private List<String> foods_tags;
        /**
         * In the sample, all four options repeat foods_id 1 and differ only by info_id, from 1 to
         * 4.
         */
        private List<FoodsInfoBean> foods_info;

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

        public String getFoods_img() {
            return foods_img;
        }

        public void setFoods_img(String foods_img) {
            this.foods_img = foods_img;
        }

        public int getFirst_num() {
            return first_num;
        }

        public void setFirst_num(int first_num) {
            this.first_num = first_num;
        }

        public int getSecond_num() {
            return second_num;
        }

        public void setSecond_num(int second_num) {
            this.second_num = second_num;
        }

        public int getThird_num() {
            return third_num;
        }

        public void setThird_num(int third_num) {
            this.third_num = third_num;
        }

        public int getFour_num() {
            return four_num;
        }

        public void setFour_num(int four_num) {
            this.four_num = four_num;
        }

        public String getFoods_price() {
            return foods_price;
        }

        public void setFoods_price(String foods_price) {
            this.foods_price = foods_price;
        }

        public List<String> getFoods_tags() {
            return foods_tags;
        }

        public void setFoods_tags(List<String> foods_tags) {
            this.foods_tags = foods_tags;
        }

        public List<FoodsInfoBean> getFoods_info() {
            return foods_info;
        }

        public void setFoods_info(List<FoodsInfoBean> foods_info) {
            this.foods_info = foods_info;
        }

        /**
         * One option of a dish. It is also Serializable, so a FoodsListBean can be serialized
         * together with its options.
         */
        public static class FoodsInfoBean implements Serializable {
            /**
             * foods_id : 1
             * foods_title : 鲈鱼炖汤
             * foods_price : 100
             * foods_type : 4
             * is_default : 0
             * info_id : 1
             */

            private int foods_id;
            private String foods_title;
            private String foods_img;
            private String foods_price;
            private int foods_type;
            /**
             * An int flag rather than a boolean. In the sample, exactly one of the four options
             * has the value 1.
             */
            private int is_default;
            private int info_id;
            /**
             * Not part of the JSON sample, and false for each new option. It is public, so it can
             * be read or written directly as well as through isCheck() and setCheck(). It is not
             * transient, so serialization keeps it.
             */
            public boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public int getInfo_id() {
                return info_id;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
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

            public String getFoods_img() {
                return foods_img;
            }

            public void setFoods_img(String foods_img) {
                this.foods_img = foods_img;
            }

            public String getFoods_price() {
                return foods_price;
            }

            public void setFoods_price(String foods_price) {
                this.foods_price = foods_price;
            }

            public int getFoods_type() {
                return foods_type;
            }

            public void setFoods_type(int foods_type) {
                this.foods_type = foods_type;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }
    }
}
