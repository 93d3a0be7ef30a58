package com.iflytek.cloud;

/**
 * Plain stand-in for the iFlytek speech SDK's SpeechError: why speaking failed.
 */
public class SpeechError extends Exception {

    public SpeechError(String description) {
        super(description);
    }
}
