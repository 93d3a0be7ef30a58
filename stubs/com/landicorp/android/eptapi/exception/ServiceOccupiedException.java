/*
 * Plain stand-in for the Landi payment terminal API's ServiceOccupiedException, one of the ways
 * DeviceService.login fails.
 */
package com.landicorp.android.eptapi.exception;

public class ServiceOccupiedException extends Exception {
}
