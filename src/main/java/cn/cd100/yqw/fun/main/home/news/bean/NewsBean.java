/*
 * Holds a list of notice entries with an id, a title, a type, an image, a video link, a view count
 * and an update time, all read through getters.
 */
package cn.cd100.yqw.fun.main.home.news.bean;

import java.util.List;

/**
 * One page of notices.
 */
public class NewsBean {

    /**
     * Null until filled, so a paging loop must check it before adding its items.
     */
    private List<NoticeListBean> notice_list;

    public List<NoticeListBean> getNotice_list() {
        return notice_list;
    }

    public static class NoticeListBean {

        private int news_id;
        private String news_title;
        private int news_type;//1->图文 2->视频
        private String news_image;
        private String video_url;
        private int view_num;
        /**
         * Kept as the text the response sends; no date parsing happens here.
         */
        private String update_time;

        public int getNews_id() {
            return news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public int getNews_type() {
            return news_type;
        }

        public String getNews_image() {
            return news_image;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getView_num() {
            return view_num;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
