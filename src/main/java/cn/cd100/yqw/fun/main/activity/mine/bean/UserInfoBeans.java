/*
 * Holds the user profile response: one nested object with a name, a picture, a numeric level with
 * its display name, and an invite id and name, read and written through plain accessors.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

/**
 * The user's profile: identity is the member level (above 1 has joined), invite_id 0 means
 * no inviter is bound.
 */
public class UserInfoBeans {

    /**
     * Null until set, so getUser_info() must be checked before reading any profile field.
     */
    private UserInfoBean user_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean {

        private String nickname;
        private String thumb;
        /**
         * Defaults to 0 if absent; under the above-1 rule in the class comment, both 0 and 1 count
         * as not joined.
         */
        private int identity;
        private String identity_name;
        /**
         * Also defaults to 0 when absent, which falls into the no-inviter case; invite_name is a
         * separate string and is not cleared along with it.
         */
        private int invite_id;
        private String invite_name;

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

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getIdentity_name() {
            return identity_name;
        }

        public void setIdentity_name(String identity_name) {
            this.identity_name = identity_name;
        }

        public int getInvite_id() {
            return invite_id;
        }

        public void setInvite_id(int invite_id) {
            this.invite_id = invite_id;
        }

        public String getInvite_name() {
            return invite_name;
        }

        public void setInvite_name(String invite_name) {
            this.invite_name = invite_name;
        }
    }
}
