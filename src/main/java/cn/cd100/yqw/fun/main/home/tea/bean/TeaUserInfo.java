package cn.cd100.yqw.fun.main.home.tea.bean;

/**
 * The user's tea in kg and avatar.
 */
public class TeaUserInfo {

    /**
     * Text as sent, not a number; parse it before doing sums.
     */
    private String tea_num;
    private String thumb;

    public String getTea_num() {
        return tea_num;
    }

    public String getThumb() {
        return thumb;
    }
}
