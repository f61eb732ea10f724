/*
 * Runs one activity under Robolectric as a manual probe, not as a check of behaviour. It turns two
 * system properties into an intent, launches the activity and drains the main looper for a while.
 * Its visible texts are then printed by a depth-first walk of the view tree. Only the non-null
 * decor view is asserted.
 */
package com.quadelin.wallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadelin.wallet.ui.auth.setuppasswordrepeat.AuthSetupPasswordRepeatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, as `am start` on a device: App is created, the screen named by
 * -Dscreen (a class name) opens with the extras of -Dextras ("--es key text --ei key number
 * --ez key boolean"), and the texts it shows are printed. Without -Dscreen it opens the
 * password repeat screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", AuthSetupPasswordRepeatActivity.class.getName());
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
        // The extras are read as triples of flag, key and value. The loop condition drops an
        // incomplete trailing triple, and an unknown flag skips its triple. An empty property
        // splits to one empty string, so no extra is added. For example, "--ei count 3 --ez on
        // true" puts int 3 under count and true under on.
        String[] extras = System.getProperty("extras", "").trim().split("\\s+");
        for (int i = 0; i + 2 < extras.length; i += 3) {
            if (extras[i].equals("--ei")) {
                // A value that is not a number throws NumberFormatException and ends the run.
                intent.putExtra(extras[i + 1], Integer.parseInt(extras[i + 2]));
            } else if (extras[i].equals("--ez")) {
                // Any value other than "true", in any letter case, becomes false.
                intent.putExtra(extras[i + 1], Boolean.parseBoolean(extras[i + 2]));
            } else if (extras[i].equals("--es")) {
                intent.putExtra(extras[i + 1], extras[i + 2]);
            }
        }
        // As a user who allows the camera when the scanner asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Class.forName throws for an unknown name. The cast checks nothing at run time, so a
        // class that is not an activity fails only in buildActivity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(screen);
        // setup drives the activity through creation up to a resumed, visible state before its
        // views are read.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Background loads (the database) post their results to the main thread.
        for (int i = 0; i < 20; i++) {
            // Sleeping lets worker threads finish, and idle then runs what they posted. The twenty
            // rounds cap the wait at about one second, so slower work simply does not appear in
            // the output.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.getWindow().getDecorView());
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
    }

    /**
     * Returning early for a view that is not visible also skips its whole subtree, because the
     * recursion comes after this check.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // An empty text falls back to the hint. A field with neither text nor hint prints
            // nothing.
            if (text.length() > 0) {
                System.out.println(view.getClass().getSimpleName() + ": " + text);
            } else if (textView.getHint() != null) {
                System.out.println(view.getClass().getSimpleName() + " (hint): " + textView.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
