/*
 * Sets a banner to show the given images with no indicator, default paging animation and a 3000 ms
 * auto-play delay, then starts it.
 */
package cn.cd100.yqw.fun.widget;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.List;

/**
 * 详情页轮播图：无指示器，3秒自动翻页
 */
public class BannerUtils {

    public static void setBaner(Banner banner, List<String> images) {
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new MyLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.start();
    }
}
