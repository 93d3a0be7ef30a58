/*
 * Plain stand-in for the Landi payment terminal API's UnsupportMultiProcess, one of the ways
 * DeviceService.login fails.
 */
package com.landicorp.android.eptapi.exception;

public class UnsupportMultiProcess extends Exception {
}
