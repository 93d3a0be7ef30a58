package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * Goods categories of the mall.
 */
public class GoodsClassListBean {

    /**
     * Null, not empty, when the reply has no list.
     */
    private List<NavListBean> nav_list;

    public List<NavListBean> getNav_list() {
        return nav_list;
    }

    /**
     * check marks the category chosen in the list; it is not sent by the server.
     */
    public static class NavListBean {

        private int id;
        private String name;
        /**
         * Starts false for every entry. Marking one does not clear the others; the caller must do
         * that.
         */
        private boolean check;

        public int getId() {
            return id;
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
