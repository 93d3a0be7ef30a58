/*
 * Plain stand-in for the Landi payment terminal API's RequestException, one of the ways
 * DeviceService.login fails.
 */
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
