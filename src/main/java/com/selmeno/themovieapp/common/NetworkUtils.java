/*
 * Wraps ConnectivityManager for two uses: a one-off check of the active network, and registering
 * or removing a NetworkCallback for networks that have internet capability. Each call looks the
 * service up again from the given Context. A callback registered here must be unregistered with
 * the same object, or the system keeps delivering to it.
 */
package com.selmeno.themovieapp.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

/**
 * Network availability, and the callback the list screens use to reload when a network comes up.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = connectivity(context).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and isConnected is false
        // while a network is still connecting.
        return info != null && info.isConnected();
    }

    public static void registerNetworkCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivity(context).registerNetworkCallback(request, callback);
    }

    public static void unregisterNetworkCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        connectivity(context).unregisterNetworkCallback(callback);
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
