package com.landicorp.android.eptapi.exception;

/**
 * Plain stand-in for the Landi payment terminal API's UnsupportMultiProcess, one of the ways
 * DeviceService.login fails.
 */
public class UnsupportMultiProcess extends Exception {
}
