/*
 * Holds the list of category records, each an id, a name and a local check flag.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.bean;

import java.util.List;

/**
 * The takeaway's food categories.
 */
public class FoodsClassBean {

    /**
     * The same list reference goes in and out with no copy made, so toggling check on an element
     * changes this bean's data.
     */
    private List<FoodListBean> food_list;

    public List<FoodListBean> getFood_list() {
        return food_list;
    }

    public void setFood_list(List<FoodListBean> food_list) {
        this.food_list = food_list;
    }

    /**
     * check marks the category shown; the server does not send it.
     */
    public static class FoodListBean {

        private int id;
        private String name;
        /**
         * Defaults to false, so every category starts unchecked until setCheck is called.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
