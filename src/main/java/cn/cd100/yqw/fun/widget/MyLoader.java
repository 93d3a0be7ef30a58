/*
 * Lets the banner load each item through GlideUtils, turning the path object into a string first.
 */
package cn.cd100.yqw.fun.widget;

import android.content.Context;
import android.widget.ImageView;

import cn.cd100.yqw.utils.GlideUtils;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载
 */
public class MyLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns a null path into the text "null".
        GlideUtils.load(context, String.valueOf(path), imageView);
    }
}
