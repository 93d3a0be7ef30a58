/*
 * Plain stand-in for the iFlytek speech SDK's InitListener: told how setting up a synthesizer
 * went (0 for ready).
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
