package cn.cd100.yqw.fun.main.home.shopmall.bean;

/**
 * One picture of a comment being written: iconUrl is shown, filePath is sent. An empty iconUrl
 * marks the "add picture" cell.
 */
public class ImageBean {

    private String iconUrl;
    /**
     * Has no default; both fields stay null until set.
     */
    private String filePath;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
