/*
 * Launches the app against the shared API replacement and lets five seconds of real time pass
 * while the main looper keeps running. It then walks the window's view tree to print every visible
 * text and draws the decor view into a PNG. Native graphics mode makes the drawing produce real
 * pixels, and the fixed qualifiers give the screen a known size.
 */
package com.selmeno.themovieapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (not a test): mvn -B test -Dtest=StartApp
 * Starts the API replacement on 127.0.0.1, points the app at it, launches HostActivity, lets the loads finish,
 * prints the texts on screen and saves a screenshot (-Dscreenshot=PATH, default target/start-screen.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends HostTestBase {

    @Test
    public void start() throws IOException {
        System.out.println("API replacement at " + server.baseUrl());
        HostActivity activity = launch();
        // waitUntil needs a condition, so a deadline 5 s ahead keeps it idling the looper until
        // then, well inside its 10 s limit.
        long end = System.currentTimeMillis() + 5000;
        waitUntil(() -> System.currentTimeMillis() > end);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Texts on screen:");
        printTexts(screen);
        // The qualifiers give 360×640 dp at xhdpi's 2 px per dp, so the bitmap is 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/start-screen.png")).getAbsoluteFile();
        // Creates missing directories, so the default path under target also works on a fresh
        // checkout.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static void printTexts(View view) {
        // isShown also checks every ancestor, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
