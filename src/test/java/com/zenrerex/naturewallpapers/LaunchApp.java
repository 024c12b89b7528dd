package com.zenrerex.naturewallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host: launches the manifest's launcher activity, turns
 * each activity that a screen starts into the next screen, and prints the screen shown last.
 * Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launcher);
        // The first wait is 5000 ms to outlast the splash's 3000 ms; each later screen must start
        // the next one at once.
        for (Activity next = follow(screen, 5000); next != null; next = follow(next, 0)) {
            screen = next;
        }
        System.out.println(describe(screen));
    }

    /**
     * Starts the activity that the intent names and shows it.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // setup() takes the activity through create, start and resume and makes it visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper for up to waitMillis until the screen starts another of the app's
     * activities, and opens that one; null when none was started.
     */
    static Activity follow(Activity screen, long waitMillis) throws Exception {
        long end = System.currentTimeMillis() + waitMillis;
        // The loop runs at least once, so a waitMillis of 0 still checks for one start.
        do {
            // Runs posted work, such as the splash thread's UI runnable, once its real-time sleep
            // has ended.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents with no component, such as choosers, are not followed.
            if (next != null && next.getComponent() != null) {
                return open(next);
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /**
     * The activity's class and the visible texts of its views.
     */
    static String describe(Activity screen) {
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view's children are skipped along with it.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
