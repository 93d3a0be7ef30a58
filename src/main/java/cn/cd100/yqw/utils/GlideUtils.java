/*
 * Wraps Glide image loading in a few presets: plain, rounded corners after a center crop,
 * fit-center, and GIF from a resource. Video covers bypass Glide. A worker thread grabs one frame
 * with MediaMetadataRetriever and posts it to the view. A weak map from each view to its latest
 * URL lets a reused list view drop covers that arrive late.
 */
package cn.cd100.yqw.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 图片加载（Glide 3.7）
 */
public class GlideUtils {
    //每个封面图当前要显示的视频地址，复用的列表项只显示最后一次请求的封面
    private static final Map<ImageView, String> covers = new WeakHashMap<>();

    public static void load(String url, ImageView imageView) {
        load(imageView.getContext(), url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        // dontAnimate turns off the fade-in, so recycled views show the image at once.
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    //圆角图
    public static void loadRound(String url, ImageView imageView) {
        loadRound(imageView.getContext(), url, imageView);
    }

    public static void loadRound(Context context, String url, ImageView imageView) {
        // CenterCrop runs first, so the corners are rounded on the cropped image.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context))
                .into(imageView);
    }

    //道具图：完整显示
    public static void loadTea(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).fitCenter().dontAnimate().into(imageView);
    }

    public static void loadGif(Context context, int resId, ImageView imageView) {
        // DiskCacheStrategy.SOURCE caches the original GIF data rather than decoded results.
        Glide.with(context).load(resId).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * 视频封面：在后台取视频的一帧
     */
    public static void loadCover(final ImageView imageView, final String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        synchronized (covers) {
            // The URL is recorded even when empty, so an older request still running for this view
            // will not show its frame.
            covers.put(imageView, url);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            Bitmap frame = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The form of setDataSource that takes a headers map accepts network URLs.
                retriever.setDataSource(url, new HashMap<String, String>());
                frame = retriever.getFrameAtTime();
                // If reading fails no frame is posted, and the view keeps whatever it showed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap bitmap = frame;
            if (bitmap != null) {
                // The bitmap is set on the main thread through post, since views must not be
                // touched from the worker thread.
                imageView.post(() -> {
                    synchronized (covers) {
                        // Drops stale results: if the view was bound to A and then to B, A's frame
                        // arriving later no longer matches and is skipped.
                        if (url.equals(covers.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private static class RoundTransform extends BitmapTransformation {
        /**
         * 5dp converted to pixels with the system display density.
         */
        private final float radius = Resources.getSystem().getDisplayMetrics().density * 5;

        RoundTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output keeps the source size and ignores outWidth and outHeight; a pooled bitmap
            // of that size is reused when one is available.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source pixels inside the rounded rectangle drawn on the next
            // line.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so Glide caches results for different densities
            // separately.
            return "GlideUtils.RoundTransform" + radius;
        }
    }
}
