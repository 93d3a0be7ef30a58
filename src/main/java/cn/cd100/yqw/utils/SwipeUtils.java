/*
 * Gives SwipeRefreshLayouts the app's spinner colours and stops a running refresh.
 */
package cn.cd100.yqw.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.cd100.yqw.R;

public class SwipeUtils {

    public static void setSwipe(SwipeRefreshLayout swipe) {
        swipe.setColorSchemeResources(R.color.colorNum, R.color.colorfc8, R.color.bgGradient1,
                R.color.bgGradient2);
    }

    public static void SwipeIsFinish(SwipeRefreshLayout swipe) {
        // The guard makes the call harmless when no refresh is showing.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }
}
