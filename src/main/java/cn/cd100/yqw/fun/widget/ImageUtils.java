/*
 * Renders a string as a QR code bitmap through EncodingHandler and shows it in an ImageView.
 */
package cn.cd100.yqw.fun.widget;

import android.widget.ImageView;

import com.google.zxing.WriterException;

/**
 * 图片工具
 */
public class ImageUtils {
    private static final int QR_SIZE = 400;

    //把内容生成二维码显示到 imageView
    public static void setScrode(String content, ImageView imageView) {
        try {
            imageView.setImageBitmap(EncodingHandler.createQRCode(content, QR_SIZE));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
