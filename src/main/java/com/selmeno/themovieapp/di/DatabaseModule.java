/*
 * Builds the objects the storage layer needs: a fresh Gson, a Room database named movieDatabase
 * for the given context, and a scheduler.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.selmeno.themovieapp.common.room.AppDatabase;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DatabaseModule {

    Gson provideGson() {
        return new Gson();
    }

    public AppDatabase provideAppDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "movieDatabase")
                .build();
    }

    /**
     * The scheduler is the Android main thread, so work observed on it runs on the UI thread.
     */
    public Scheduler provideScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
