/*
 * Launches whatever activity the manifest names as the app's launcher, checks that it is the login
 * form with its toolbar hidden, and saves a picture of the screen. It waits for the kxyl_course
 * request so the screen's startup call has gone out before anything is checked.
 */
package com.store.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.store.guide.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the manifest's launcher activity, against the backend stand-in. It leaves a picture of
 * the screen in target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends BackendTest {

    @Test
    public void theLauncherShowsTheLoginForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taken from the package manager, so the test follows the manifest rather than naming a
        // class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        waitUntil(() -> backend.lastRequest("kxyl_course") != null);

        assertTrue(activity instanceof LoginActivity);
        assertEquals(View.GONE, activity.findViewById(R.id.tool_bar).getVisibility());
        assertTrue(activity.findViewById(R.id.et_mobile).isShown());
        assertTrue(activity.findViewById(R.id.tv_login).isShown());

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which the qualifiers fix at 360 by 640 dp at
        // xhdpi.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so it fails if no target directory exists
        // there.
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
