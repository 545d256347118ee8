/*
 * Sets the given App's gson field to the passed Gson instance.
 */
package com.selmeno.themovieapp;

import com.google.gson.Gson;

public final class AppInjector {
    public static void inject(App instance, Gson gson) {
        instance.gson = gson;
    }
}
