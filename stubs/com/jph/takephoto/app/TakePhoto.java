/*
 * Stand-in for the TakePhoto library's TakePhoto: picks pictures from the gallery or takes one
 * with the camera, and hands them to its TakeResultListener. The activity that started it passes
 * its onActivityResult on. TakePhotoImpl is the one implementation.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Lets the user pick up to limit pictures. */
    void onPickMultiple(int limit);

    /** Lets the user take a picture, saved to outPutUri (a file: Uri). */
    void onPickFromCapture(Uri outPutUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(String msg);
    }
}
