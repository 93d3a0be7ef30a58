/*
 * Holds one nested notice with a title, content, a type, a video link and an update time, read
 * through getters only.
 */
package cn.cd100.yqw.fun.main.home.news.bean;

/**
 * One notice; news_content is HTML.
 */
public class NoticeDetialBean {

    /**
     * Null until filled; callers check both this object and the values inside it.
     */
    private NoticeInfoBean notice_info;

    public NoticeInfoBean getNotice_info() {
        return notice_info;
    }

    public static class NoticeInfoBean {

        private String news_title;
        private String news_content;
        private int news_type;//1->图文 2->视频
        private String video_url;
        /**
         * A string passed through as received, with no date parsing.
         */
        private String update_time;

        public String getNews_title() {
            return news_title;
        }

        public String getNews_content() {
            return news_content;
        }

        public int getNews_type() {
            return news_type;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
