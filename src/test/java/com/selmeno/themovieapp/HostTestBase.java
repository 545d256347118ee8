package com.selmeno.themovieapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.api.MovieApiServer;

/** Tests through the app: the API replacement runs on 127.0.0.1 and the app's "api_url" setting points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    protected static MovieApiServer server;

    @Before
    public void pointAppAtServer() throws IOException {
        if (server == null) {
            server = MovieApiServer.start(0);
        }
        pointAppAt(server.baseUrl());
    }

    /** Sets the app's "api_url" setting; the API clients made after this use it. */
    protected static void pointAppAt(String baseUrl) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", baseUrl).commit();
    }

    protected HostActivity launch() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Idles the main looper until the condition holds; fails after about 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }
}
