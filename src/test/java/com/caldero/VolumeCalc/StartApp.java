/*
 * Launches the app from the package's launcher intent and waits for the first activity to start
 * MyActivity. It then renders MyActivity with each of the three tabs selected and writes each
 * render as a PNG file. Native graphics mode lets drawing produce real pixels, and the fixed 400
 * by 720 dp screen gives every image the same size.
 */
package com.caldero.VolumeCalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as Android's launcher would and saves the screen with each tab selected as
 * target/start-tab1.png to target/start-tab3.png. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest keeps the run true to the app's entry point
        // instead of naming a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = null;
        // Poll for up to 5 seconds for the activity the launcher starts.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The intent the launcher started is passed on as the one MyActivity receives.
        MyActivity activity = Robolectric.buildActivity(MyActivity.class, next).setup().get();
        for (int tab = 0; tab < 3; tab++) {
            activity.getTabHost().setCurrentTab(tab);
            // Lets the tab switch lay out and settle before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // Uses the size of the decor view after layout; ARGB_8888 keeps full colour and alpha.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start-tab" + (tab + 1) + ".png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
