/*
 * A RecyclerView with no added behavior; the two-argument constructor lets XML layouts inflate it.
 */
package cn.cd100.yqw.fun.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 图片列表用的RecyclerView
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
