/*
 * Builds the dependency graph once in onCreate and keeps it for getAppComponent, which returns
 * null if called before onCreate; inject then runs on the finished graph to fill this application.
 */
package com.selmeno.themovieapp;

import android.app.Application;

import com.google.gson.Gson;
import com.selmeno.themovieapp.di.AppComponent;
import com.selmeno.themovieapp.di.AppComponentImpl;
import com.selmeno.themovieapp.di.ApplicationModule;

public class App extends Application {
    /**
     * Package-private, so AppInjector in the same package can assign it.
     */
    Gson gson;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = AppComponentImpl.builder().applicationModule(new ApplicationModule(this)).build();
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
