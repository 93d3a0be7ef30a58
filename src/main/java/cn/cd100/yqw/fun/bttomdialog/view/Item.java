/*
 * Read-only pair of a numeric id and a title for one bottom-menu entry.
 */
package cn.cd100.yqw.fun.bttomdialog.view;

/**
 * 底部菜单的一项
 */
public class Item {
    private int id;
    private String title;

    public Item(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
