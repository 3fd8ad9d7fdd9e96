/*
 * A walkthrough rather than an assertion test. It starts from the launcher intent of the package,
 * moves from the splash to the main screen, grants the permission, loads the stub draws, then
 * follows each of the four buttons from the same main screen. A PNG of each screen is saved to
 * target/screens. Native graphics mode makes draw produce real pixels.
 */
package soltalio.com.eurochance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.patrick.eurochance.eurochance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric as Android would (mvn -B test -Dtest=Start) and saves a PNG of
 * each screen it reaches into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so whichever activity is declared
        // there is the first screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(launch, "1-splash");

        Activity main = launch(shadowOf(splash).getNextStartedActivity(), "2-main");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 1 is fixed, so the granted branch runs only if the screen asks with code 1.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        DrawServer.completeDownload(main);
        save(main, "3-main-loaded");

        int[] buttons = {R.id.winningBtn, R.id.statBtn, R.id.resultBtn, R.id.chanceBtn};
        for (int i = 0; i < buttons.length; i++) {
            // Files are named 4-screen to 7-screen, in the order of the buttons.
            save(Screens.follow(main, buttons[i]), (4 + i) + "-screen");
        }
    }

    private static Activity launch(Intent intent, String name) throws Exception {
        Activity activity = Screens.start(intent);
        save(activity, name);
        return activity;
    }

    private static void save(Activity activity, String name) throws IOException {
        // Idling first finishes pending layout and posted work, so the decor view has its size.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException when the width or height is 0, which
        // happens if the view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the result of mkdirs is ignored, and a
        // failure only shows when the file is opened.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
