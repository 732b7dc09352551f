/*
 * Drives the app screen by screen under Robolectric: the launcher intent builds the first
 * activity, its visible texts are printed, and the next started intent, if any, builds the next,
 * for at most four screens. collect walks the view tree depth-first, and next polls the shadow
 * activity for a started intent.
 */
package com.beldelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldelin.activities.Max_tutorial;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as on a fresh install: MaxTour from the launcher, then
 * each screen that opens, printing the titles it shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screens = 0; intent != null && screens < 4; screens++) {
            // The class comes from whichever component the intent names, so any screen the
            // previous one started can be built.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Advances the paused main looper by 500 ms of virtual time so posted work runs before
            // the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            StringBuilder titles = new StringBuilder();
            collect(activity.getWindow().getDecorView(), titles);
            System.out.println("Screen " + activity.getClass().getSimpleName() + ":" + titles);
            // The tutorial starts nothing until its button is clicked, so the click keeps the
            // chain going.
            if (activity instanceof Max_tutorial) {
                activity.findViewById(R.id.tutorial_button).performClick();
            }
            intent = next(activity);
        }
    }

    /** Waits up to 5 s for the screen to open another, as MaxTour does from its timer; null if none. */
    private static Intent next(Activity activity) throws InterruptedException {
        // Fifty polls of 100 ms of real time give the 5 s limit.
        for (int i = 0; i < 50; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void collect(View view, StringBuilder titles) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            titles.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
