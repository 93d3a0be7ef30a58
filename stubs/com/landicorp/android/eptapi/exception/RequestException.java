package com.landicorp.android.eptapi.exception;

/**
 * Plain stand-in for the Landi payment terminal API's RequestException, one of the ways
 * DeviceService.login fails.
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
