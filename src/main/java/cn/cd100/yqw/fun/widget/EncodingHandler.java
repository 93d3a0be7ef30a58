/*
 * Turns a string into a square QR code bitmap with ZXing. The text is encoded as UTF-8 into a bit
 * matrix, each set module is painted opaque black into an ARGB pixel array, and the array is
 * copied into a new ARGB_8888 bitmap.
 */
package cn.cd100.yqw.fun.widget;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码生成
 */
public final class EncodingHandler {
    /**
     * Opaque black in ARGB: alpha is 0xff and red, green and blue are all 0.
     */
    private static final int BLACK = 0xff000000;

    /**
     * Throws WriterException when ZXing cannot encode str, for example when the text is too long
     * for a QR code; widthAndHeight is the requested side length in pixels.
     */
    public static Bitmap createQRCode(String str, int widthAndHeight) throws
            WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType,
                String>();
        // The UTF-8 hint makes non-ASCII characters go into the code as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // A new int array is filled with zeros, which is fully transparent ARGB, so unset modules
        // come out transparent rather than white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index: with a width of 200, the point x = 3, y = 2 lands at 2 *
                    // 200 + 3 = 403.
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
