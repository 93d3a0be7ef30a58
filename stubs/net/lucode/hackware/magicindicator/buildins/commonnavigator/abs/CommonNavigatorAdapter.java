/*
 * Stand-in for the MagicIndicator library's CommonNavigatorAdapter: gives a CommonNavigator its
 * titles (each a View) and the indicator drawn under them (a View too, or null for none).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
