/*
 * Launches the app with the sample data folder as the server's data. It draws the first screen and
 * any showing dialog into a 720 × 1280 bitmap, saves the bitmap as a PNG, and prints every visible
 * text it draws.
 */
package com.pelterio.ksgj;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the app from its launcher against the backend stand-in with the
 * sample data in stubs/backend-data; prints the first screen's visible texts and writes
 * target/screenshots/start.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Override
    protected File data() {
        // A relative path, resolved against the working directory the tests run in.
        return new File("stubs/backend-data");
    }

    @Test
    public void start() throws Exception {
        Activity first = launch().visible().get();
        // A condition that is always true just idles the main looper once, which runs the posted
        // work.
        waitFor(() -> true);
        int w = 720, h = 1280;
        Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        System.out.println("First screen: " + first.getClass().getSimpleName());
        draw(first.getWindow().getDecorView(), canvas, w, h, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is drawn over the screen.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getSimpleName());
            draw(dialog.getWindow().getDecorView(), canvas, w, h, true);
        }
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Draws a window's views; a dialog centred over a dimmed screen, as a phone shows it. */
    private static void draw(View root, Canvas canvas, int w, int h, boolean centred) {
        // The width is exact and the height is at most h, so a dialog takes only the height it
        // needs and can then be centred.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, w, root.getMeasuredHeight());
        if (centred) {
            // Example: a 400 px dialog on a 1280 px canvas is moved down by 440 px. The
            // translation is never undone, so the dialog must be the last thing drawn on this
            // canvas.
            canvas.drawColor(0x99000000);
            canvas.translate(0, (h - root.getMeasuredHeight()) / 2f);
        }
        root.draw(canvas);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Because of the visibility check above, invisible and gone
        // branches are never walked.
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
