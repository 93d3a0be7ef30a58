/*
 * Sets up a MagicIndicator with a CommonNavigator whose adapter makes one text title per string
 * and a line indicator under the selected title. Titles change between the normal color and the
 * orange selected color as the selection moves. The line takes the selected color and the width of
 * the title text. Selection is driven by taps: a tap tells the indicator the page was selected,
 * then reports the index.
 */
package cn.cd100.yqw.fun.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import cn.cd100.yqw.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * 标签栏：选中的标题和下划线为橙色，点击标题选中它并回调其位置
 */
public class TabCreateUtils {

    public static void setOrangeTab(Context context, final MagicIndicator magicIndicator, final List<String> titles,
                                    final onTitleClickListener listener) {
        // Both colors are read once from resources and shared by every title and by the indicator.
        final int normalColor = ContextCompat.getColor(context, R.color.colorBlack);
        final int selectedColor = ContextCompat.getColor(context, R.color.bgGradient2);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The adapter reads the list on each call instead of copying it.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                titleView.setText(titles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the highlight and the line to the tapped title before the listener
                        // runs.
                        magicIndicator.onPageSelected(index);
                        // The listener may be null, in which case a tap only changes the
                        // highlight.
                        if (listener != null) {
                            listener.onTitleClick(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(selectedColor);
                // MODE_WRAP_CONTENT makes the line as wide as the title's text rather than the
                // whole title view.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    public interface onTitleClickListener {
        void onTitleClick(int index);
    }
}
