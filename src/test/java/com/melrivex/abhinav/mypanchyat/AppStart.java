/*
 * Drives the app from its launcher entry to the first screen that stays open, then reports on that
 * screen. start gets the launch intent, and show builds each activity named by an intent through
 * its full setup. When a built screen finishes itself during setup, start follows the intent that
 * screen started instead. printTexts then walks the final window's views before the decor view is
 * drawn into a bitmap and written as PNG.
 */
package com.melrivex.abhinav.mypanchyat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): with the stand-in server running, boots the app from the manifest's
 * launcher activity through the Application class, follows it to the first screen it opens,
 * prints that screen's visible texts and saves a picture of it as target/start.png. Not a test:
 * it asserts nothing, and `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer.ensureStarted();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        Intent next;
        // Follows screens that finish during setup and hand over to another, such as a launcher
        // that starts the next screen and closes; the loop ends at the first screen still open, or
        // at one that started nothing.
        while (screen.isFinishing() && (next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = show(next);
        }
        // Runs main-thread work posted during setup before the screen is read.
        AppTestCase.waitUntil(() -> true);
        System.out.println("First screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // The picture takes the laid-out size of the whole window.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The intent must name its activity class; building with the intent itself passes its
        // extras on.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Adapter views print only their selected item, and their children are not walked.
        if (view instanceof android.widget.AdapterView) {
            Object item = ((android.widget.AdapterView<?>) view).getSelectedItem();
            if (item != null) System.out.println("  [" + item + "]");
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
