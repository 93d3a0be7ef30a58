package cn.cd100.yqw.fun.dotview.bean;

/**
 * 菜单项：图标资源和名称
 */
public class MenuItemEntity {
    /**
     * A drawable resource id, which DotViewPager draws above the name.
     */
    private int icon;
    private String name;

    public MenuItemEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
