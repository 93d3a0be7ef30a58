/*
 * Holds a page of comments on a goods item. Each comment has the commenter's nickname and thumb,
 * the text, the time added as a string, and a list of image strings.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

import java.util.List;

/**
 * One page of a goods' comments.
 */
public class GoodsEvalueBean {

    private List<CommentListBean> comment_list;

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public static class CommentListBean {

        private String nickname;
        private String thumb;
        private String content;
        private String add_time;
        /**
         * Not defaulted, so it is null when the reply omits comment_img.
         */
        private List<String> comment_img;

        public String getNickname() {
            return nickname;
        }

        public String getThumb() {
            return thumb;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public List<String> getComment_img() {
            return comment_img;
        }
    }
}
