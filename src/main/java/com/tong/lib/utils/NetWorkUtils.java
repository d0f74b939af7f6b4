/*
 * Answers whether the device is connected through Wi-Fi right now by asking ConnectivityManager
 * for the active network and checking its type.
 */
package com.tong.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    /**
     * Whether the active network is Wi-Fi.
     */
    public static boolean netIsWifi() {
        ConnectivityManager manager = (ConnectivityManager) AppContextUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null and the answer is false rather than an exception.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
