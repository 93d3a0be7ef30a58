/*
 * Plain stand-in for the Landi payment terminal API's ReloginException, one of the ways
 * DeviceService.login fails.
 */
package com.landicorp.android.eptapi.exception;

public class ReloginException extends Exception {
}
