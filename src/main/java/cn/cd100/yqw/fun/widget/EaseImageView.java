/*
 * Draws the image clipped to a circle centered in the view, with a radius of half the view's
 * shorter side.
 */
package cn.cd100.yqw.fun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：按控件中心把图片裁成圆
 */
public class EaseImageView extends AppCompatImageView {
    private Path path = new Path();

    public EaseImageView(Context context) {
        this(context, null);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // For a 200x100 view the circle is centered at (100, 50) with radius 50, so the left and
        // right ends of the image are cut off.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the circular clip limited to the image drawing done by
        // super.onDraw.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
