package cn.cd100.yqw.fun.main.activity.Book.bean;

/**
 * One guest name typed in the hotel check-in list.
 */
public class UserBean {

    /**
     * May stay null until set; nothing in this class checks it.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
