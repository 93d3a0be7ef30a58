/*
 * Plain stand-in for the Landi payment terminal API's DeviceService; the terminal is not rebuilt.
 * There is no device service here, so login always fails with a RequestException saying so.
 */
package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

public class DeviceService {

    public static void login(Context context)
            throws RequestException, ServiceOccupiedException, ReloginException, UnsupportMultiProcess {
        throw new RequestException("no device service here");
    }

    /** Nothing is logged in, so there is nothing to end. */
    public static void logout() {
    }
}
