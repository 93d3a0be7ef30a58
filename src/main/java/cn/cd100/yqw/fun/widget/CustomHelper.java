/*
 * Starts one photo pick through the given TakePhoto object. Type 1 picks several images from the
 * gallery. Type 2 takes a camera photo saved to a new timestamped JPEG in a temp folder on
 * external storage. Any other type does nothing.
 */
package cn.cd100.yqw.fun.widget;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 选图：从相册选或拍照，结果由 TakePhoto 回调 takeSuccess
 */
public class CustomHelper {

    /**
     * @param limit 最多选几张
     * @param type  1 相册，2 拍照
     */
    public void onClick(int limit, int type, TakePhoto takePhoto) {
        if (type == 1) {
            takePhoto.onPickMultiple(limit);
        } else if (type == 2) {
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            // The camera can only write the file once its folder exists, so the folder is created
            // first.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        }
    }
}
