/*
 * Holds the invite response: one nested object with the code, its link, a nickname and a picture
 * reference as plain strings, behind getters and setters only.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

/**
 * The user's invite code and the link that the share and QR code carry.
 */
public class InviteCodeBean {

    /**
     * Stays null until set, so getInvite_info() must be checked before reading getInvite_code() or
     * any other inner value.
     */
    private InviteInfoBean invite_info;

    public InviteInfoBean getInvite_info() {
        return invite_info;
    }

    public void setInvite_info(InviteInfoBean invite_info) {
        this.invite_info = invite_info;
    }

    public static class InviteInfoBean {

        /**
         * Field names match the snake_case keys of the response; with no annotations present, a
         * name-based mapper relies on them staying unchanged.
         */
        private String invite_code;
        private String invite_url;
        private String nickname;
        private String thumb;

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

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
    }
}
