/*
 * Holds a list of comment records, each with the commenter's nickname and thumb, the text, the
 * time as a string and a list of image strings; both classes only store and return values.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.bean;

import java.util.List;

/**
 * One page of comments on the takeaway.
 */
public class FoodEvalueBean {

    /**
     * Null until set; the getter hands back this same list object, so changes made through it
     * change the bean.
     */
    private List<CommentListBean> comment_list;

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public static class CommentListBean {

        private String nickname;
        private String thumb;
        private String content;
        private String add_time;
        /**
         * Null or any length; each entry is one image string, and no limit is enforced here.
         */
        private List<String> comment_img;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public List<String> getComment_img() {
            return comment_img;
        }

        public void setComment_img(List<String> comment_img) {
            this.comment_img = comment_img;
        }
    }
}
