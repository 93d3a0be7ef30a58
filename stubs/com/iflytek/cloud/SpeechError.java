/*
 * Plain stand-in for the iFlytek speech SDK's SpeechError: why speaking failed.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String description) {
        super(description);
    }
}
