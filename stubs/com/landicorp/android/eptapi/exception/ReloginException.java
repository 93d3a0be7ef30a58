package com.landicorp.android.eptapi.exception;

/**
 * Plain stand-in for the Landi payment terminal API's ReloginException, one of the ways
 * DeviceService.login fails.
 */
public class ReloginException extends Exception {
}
