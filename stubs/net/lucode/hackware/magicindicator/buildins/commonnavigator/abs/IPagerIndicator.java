/*
 * Stand-in for the MagicIndicator library's IPagerIndicator: drawn over the titles, it marks the
 * selected one and follows a page scroll between two of them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void setTitleViews(List<View> titleViews);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset);
}
