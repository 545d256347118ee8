/*
 * Creates a Retrofit implementation of the given service interface. The base URL is read from the
 * private "settings" preferences, with the bundled string as fallback. Bodies are converted with
 * Gson and calls are wrapped by ErrorHandlingCallAdapterFactory, and every call builds a new
 * Retrofit instance.
 */
package com.selmeno.themovieapp.common.network;

import android.content.Context;

import com.selmeno.themovieapp.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST clients. The base URL is the "api_url" setting, by default the public API root.
 */
public class ApiFactory {

  public static <T> T create(Context context, Class<T> service, boolean flag) {
    // Retrofit rejects a base URL that lacks a trailing slash.
    String baseUrl = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getString("api_url", context.getString(R.string.api_url));
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
        .build()
        .create(service);
  }
}
