/*
 * Animates a number counting up from zero while a half-circle arc grows in step, with the number
 * drawn at the bottom and an optional title in the middle. setNumber starts a ValueAnimator over 0
 * to maxProgress, and its update listener turns each step into currValue as a share of the target
 * number and calls invalidate. onDraw then maps currValue to an arc angle and to formatted text.
 * The one paint is shared by arc, number and title, so onDraw resets style, stroke width and text
 * size before each part.
 */
package cn.cd100.yqw.fun.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ProgressCircleView extends View {

    /**
     * 最大进度
     */
    private BigDecimal maxProgress = new BigDecimal(10000);
    /**
     * 最大弧度
     */
    private BigDecimal maxArc = new BigDecimal(180);
    /**
     * 当前进度
     */
    private BigDecimal currValue = new BigDecimal(0);
    /**
     * 目标值
     */
    private BigDecimal number = new BigDecimal(0);

    /**
     * Always two decimals and at least one integer digit, so 0.5 shows as "0.50".
     */
    private DecimalFormat df = new DecimalFormat("########0.00");
    private Paint paint = new Paint();
    private int arcWidth = 10;
    private int textWidth = 1;
    private int titleSize =18;
    private int textSize =38;

    private RectF rectF;

    private ValueAnimator valueAnimator;

    private String title;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
    }

    /**
     * Cancels any running animation before the target changes, so frames of an old run don't use
     * the new number.
     */
    public void setNumber(double number, long duration) {
        initAnimator();
        valueAnimator.cancel();
        this.number = new BigDecimal(number);
        valueAnimator.setDuration(duration);
        valueAnimator.setIntValues(0, maxProgress.intValue());
        valueAnimator.start();
    }

    private void initAnimator() {
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Example with maxProgress 10000 and number 400: at progress 2500 the share
                    // 0.25 gives currValue 100.00.
                    int progress = (int) animation.getAnimatedValue();
                    if (progress == 0) {
                        currValue = new BigDecimal(0);
                    } else if (progress == maxProgress.intValue()) {
                        // The last frame uses the target directly, so the end value is exact
                        // rather than built from a rounded share.
                        currValue = number.setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        BigDecimal bigProgress = new BigDecimal(progress);
                        // The share is rounded to two decimals before multiplying, so currValue
                        // moves in steps of one percent of the target.
                        currValue = bigProgress.divide(maxProgress, 2, BigDecimal.ROUND_HALF_UP).multiply(number).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                    invalidate();
                }
            });
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    public void setTextSize(int size) {
        this.paint.setTextSize(size);
    }

    public void setWidth(int arcWidth, int textWidth) {
        this.arcWidth = arcWidth;
        this.textWidth = textWidth;
    }

    public void setSize(int titleSize, int textSize) {
        this.titleSize = titleSize;
        this.textSize = textSize;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        // Equal values, including both zero before any setNumber, take the first branch and skip
        // the division by number. Example: currValue 100 of 400 gives 45 degrees.
        int arc = 0;
        if (currValue.doubleValue() == number.doubleValue()) {
            arc = maxArc.intValue();
        } else {
            arc = (int) currValue.multiply(maxArc).divide(number, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // From -180 degrees the sweep runs clockwise from the left edge over the top.
        canvas.drawArc(getRectF(), -180, arc, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(textWidth);
        paint.setTextSize(textSize);
        String text;
        if (currValue.doubleValue() == 0) {
            text = "0.00";
        } else {
            text = String.valueOf(df.format(currValue.doubleValue()));
        }
        int pointPosition = text.indexOf(".");
        // Groups the integer part in fours back from the point: 12345.00 becomes 1,2345.00 and
        // 123456789.00 becomes 1,2345,6789.00; the two ranges exclude each other.
        if (pointPosition > 4 && pointPosition <= 8) {//整数部分每四位插入一个逗号
            text = text.substring(0, pointPosition - 4) + "," + text.substring(pointPosition - 4);
        }
        if (pointPosition > 8) {//超过八位时插入两个逗号
            text = text.substring(0, pointPosition - 8) + "," + text.substring(pointPosition - 8, pointPosition - 4) + "," + text.substring(pointPosition - 4);
        }
        float textWidth = paint.measureText(text);
        canvas.drawText(text, (getWidth() - textWidth) / 2, getHeight() - 10, paint);
        if (!TextUtils.isEmpty(title)) {
            paint.setTextSize(titleSize);
            float width = paint.measureText(title);
            canvas.drawText(title, (getWidth() - width) / 2, getHeight() / 2, paint);
        }
    }

    /**
     * Built once at the first draw as a square from the view's width, inset by 10 px, then reused.
     */
    private RectF getRectF() {
        if (rectF == null) {
            rectF = new RectF(10, 10, getWidth() - 10, getWidth() - 10);
        }
        return rectF;
    }

}
