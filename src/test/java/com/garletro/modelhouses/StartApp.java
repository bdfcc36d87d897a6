/*
 * Starts the app the way a device would, as a one-off run. It starts StandInServer, asks the
 * package manager for the launch Intent, and builds that activity through to visible under native
 * graphics. It then draws the window's decor view into a bitmap and writes it to
 * target/start-screen.png.
 */
package com.garletro.modelhouses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The start (README): the server stand-in, then the manifest's launcher activity with the app's
 * Application, and a picture of the screen. Run with: mvn -B test -Dtest=StartApp
 * (left out of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + StandInServer.start());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class comes from the launch Intent's component and is loaded by reflection,
        // so the test names no activity. asSubclass throws ClassCastException if the class is not
        // an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets a non-zero size.
        // Bitmap.createBitmap throws for a width or height of 0.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        System.out.println("started " + launcher.getName() + " in " + activity.getApplication().getClass().getName());

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory and made absolute only for the printed
        // message.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored by compress.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen picture: " + png);
    }
}
