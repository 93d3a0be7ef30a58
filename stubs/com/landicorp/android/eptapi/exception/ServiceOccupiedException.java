package com.landicorp.android.eptapi.exception;

/**
 * Plain stand-in for the Landi payment terminal API's ServiceOccupiedException, one of the ways
 * DeviceService.login fails.
 */
public class ServiceOccupiedException extends Exception {
}
