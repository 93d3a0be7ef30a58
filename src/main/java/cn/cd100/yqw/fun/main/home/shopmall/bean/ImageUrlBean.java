package cn.cd100.yqw.fun.main.home.shopmall.bean;

/**
 * An uploaded picture: file_url to show it, file_path to refer to it in later requests.
 */
public class ImageUrlBean {

    private String file_url;
    /**
     * Send this one, not file_url, when a later request names the picture.
     */
    private String file_path;

    public String getFile_url() {
        return file_url;
    }

    public String getFile_path() {
        return file_path;
    }
}
