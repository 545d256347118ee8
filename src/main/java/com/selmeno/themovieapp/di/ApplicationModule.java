/*
 * Keeps the Application given at construction and returns it as the Context for other providers.
 */
package com.selmeno.themovieapp.di;

import android.app.Application;
import android.content.Context;

public class ApplicationModule {
    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }
}
