/*
 * Builds MainActivity through Robolectric's full lifecycle in a 360x640dp xhdpi window with native
 * graphics. It then drains the main looper so the first screen is fully built, draws the decor
 * view into a bitmap and saves it as a PNG. Last, it prints the NavController's current label and
 * the visible texts. printTexts walks the view tree depth-first and stops at any view that is not
 * VISIBLE.
 */
package org.talvalio.instructor_9th;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would (InstructorApplication from the manifest, then MainActivity),
 * writes a picture of the screen to target/launch.png and prints the texts on screen.
 * Not a test of its own: Surefire's default includes skip it; run it with
 * {@code mvn -B test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // setup() runs create, start, postCreate, resume and visible; try-with-resources closes
        // the controller even if drawing or the file write throws.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Runs the tasks posted during setup, such as fragment and navigation work, so the
            // tree is complete before it is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            // The size comes from the qualifiers: 360x640dp at xhdpi (density 2) gives 720x1280
            // pixels; createBitmap throws if either side is 0, so the view must already be laid
            // out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the process working directory, and
            // FileOutputStream throws if the target folder does not exist there.
            File png = new File("target/launch.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + activity.getClass().getName() + " on "
                    + activity.navController.getCurrentDestination().getLabel() + "; screen: " + png.getAbsolutePath());
            printTexts(root);
        }
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so nothing under a GONE or INVISIBLE parent
        // prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses pass this check too, so their captions print as
        // well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
