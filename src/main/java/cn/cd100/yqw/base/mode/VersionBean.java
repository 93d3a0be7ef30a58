/*
 * Plain holder for one update-check reply: four fields named after the reply's snake_case keys,
 * each with a getter and setter and no other logic.
 */
package cn.cd100.yqw.base.mode;

/**
 * The latest app version the server offers: the checker compares version_code with the
 * installed one and offers download_url.
 */
public class VersionBean {

    /**
     * An int, so the comparison is numeric: 10 ranks above 9, where a text comparison of "10" and
     * "9" would put "10" first.
     */
    private int version_code;
    private String version_name;
    private String download_url;
    private String update_desc;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }
}
