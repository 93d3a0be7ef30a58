package cn.cd100.yqw.fun.main.home.main.bean;

import java.util.List;

/**
 * Banner list of a page; each entry is one image with its title.
 */
public class BanerBean {

    /**
     * There are no setters, so only JSON parsing fills this. It is null when banner_list is
     * absent.
     */
    private List<BannerListBean> banner_list;

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public static class BannerListBean {

        private String banner_url;
        private String banner_title;

        public String getBanner_url() {
            return banner_url;
        }

        public String getBanner_title() {
            return banner_title;
        }
    }
}
