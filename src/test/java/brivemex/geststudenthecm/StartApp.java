package brivemex.geststudenthecm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.StubServer;

/**
 * The start command: {@code mvn -B test -Dtest=StartApp}. Robolectric is the device: the backend
 * stand-in runs, and the launcher starts the manifest's launcher activity. Prints the texts on the
 * first screen and saves it to target/homepage.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    /**
     * Run as a test so Robolectric supplies the device and its looper.
     */
    @Test
    public void start() throws Exception {
        StubServer.start();
        Context device = RuntimeEnvironment.getApplication();
        Intent launch = device.getPackageManager().getLaunchIntentForPackage(device.getPackageName());
        // The class is looked up by name, so whichever activity the manifest marks as launcher is
        // started.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Let the app run for two seconds, long enough for its version check with the backend.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // Idle alone would not wait for the network; the sleeps give the request thread time
            // to finish.
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        // getShownDialogs also returns dismissed dialogs, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog on top");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        // Each call removes one intent, so the loop drains them all.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            System.out.println("== asked the device for: " + started);
        }

        View decor = screen.getWindow().getDecorView();
        // The qualifiers fix the screen at 411×891 dp at xhdpi (2 px per dp), so the decor is at
        // most 822×1782 px.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/homepage.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Hidden or fully transparent views are skipped along with their children, so only visible
        // text is printed.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
