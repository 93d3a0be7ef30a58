/*
 * Stand-in for the MagicIndicator library's LinePagerIndicator: a 3dp line along the bottom under
 * the selected title, as wide as the title (MODE_MATCH_EDGE) or as its text (MODE_WRAP_CONTENT),
 * sliding towards the next title as a page scroll goes on. With several colours the n-th title's
 * line takes the n-th (round again from the first).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bar along the bottom from the current title's edges toward the next title's, moved
 * linearly by the scroll offset.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private List<View> titles = new ArrayList<>();
    private int[] colors = {0xFF000000};
    private int mode = MODE_MATCH_EDGE;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        View from = titles.get(position);
        View to = titles.get(Math.min(position + 1, titles.size() - 1));
        float left = left(from) + (left(to) - left(from)) * positionOffset;
        float right = right(from) + (right(to) - right(from)) * positionOffset;
        // Only the current title's colour is taken, whereas the library's indicator blends it with
        // the next title's colour by the scroll offset.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float textInset(View title) {
        if (mode != MODE_WRAP_CONTENT || !(title instanceof TextView)) {
            return 0;
        }
        TextView text = (TextView) title;
        float textWidth = text.getPaint().measureText(text.getText().toString());
        return Math.max(0, (title.getWidth() - textWidth) / 2);
    }

    private float left(View title) {
        return title.getLeft() + textInset(title);
    }

    private float right(View title) {
        return title.getRight() - textInset(title);
    }
}
