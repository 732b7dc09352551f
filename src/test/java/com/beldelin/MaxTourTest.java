/*
 * Checks the first-run sequence of MaxTour and the tutorial hand-off. launch builds MaxTour,
 * checks its status-bar colour and polls for the screen its timer starts; firstRunTest reads the
 * single row of the first-run table. Launches in one test share the application and its database,
 * so each launch sees the state the previous one left.
 */
package com.beldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldelin.activities.G;
import com.beldelin.activities.MainActivity;
import com.beldelin.activities.MaxTour;
import com.beldelin.activities.Max_tutorial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxTourTest {

    /** Launches MaxTour and waits, at most 5 s, for its timer to open the next screen. */
    private static Intent launch() throws InterruptedException {
        MaxTour maxTour = Robolectric.buildActivity(MaxTour.class).setup().get();
        assertEquals(maxTour.getColor(R.color.saad_notification_bar_color), maxTour.getWindow().getStatusBarColor());
        // Fifty polls of 100 ms of real time; an AssertionError is thrown when no screen starts in
        // that time.
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(maxTour).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("MaxTour opened no screen");
    }

    private static int firstRunTest(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase(G.DB_NAME, Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("SELECT test FROM " + G.DB_TABLE_NAME, null);
        // Exactly one row is expected; a missing table makes rawQuery throw.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        int test = c.getInt(0);
        c.close();
        db.close();
        return test;
    }

    @Test
    public void firstLaunchSeedsAndRestartsThenTutorialThenMainScreen() throws Exception {
        // First launch: the table is created with test 0 and MaxTour restarts itself with
        // FLAG_ACTIVITY_CLEAR_TOP.
        Intent restart = launch();
        assertEquals(MaxTour.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(0, firstRunTest(context));

        // Second launch: test has become 1 and the tutorial opens with selected item 0.
        Intent tutorial = launch();
        assertEquals(Max_tutorial.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(0, tutorial.getIntExtra(G.SELECTED_ITEM, -1));
        assertEquals(1, firstRunTest(context));

        // Third launch goes straight to the main screen and test stays 1.
        Intent main = launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, firstRunTest(context));
    }

    @Test
    public void leavingWithinTwoSecondsOpensNoScreen() throws Exception {
        // Destroying MaxTour right away, then waiting 2.5 s of real time, must leave its timer
        // without effect: nothing is started.
        MaxTour maxTour = Robolectric.buildActivity(MaxTour.class).setup().pause().stop().destroy().get();
        Thread.sleep(2500);
        assertNull(shadowOf(maxTour).getNextStartedActivity());
    }

    @Test
    public void tutorialButtonOpensMainScreenWithSelectedItem() {
        Intent intent = new Intent().putExtra(G.SELECTED_ITEM, 3);
        Activity tutorial = Robolectric.buildActivity(Max_tutorial.class, intent).setup().get();
        assertNotNull(tutorial.findViewById(R.id.tutorial_text));
        tutorial.findViewById(R.id.tutorial_button).performClick();
        Intent main = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra(G.SELECTED_ITEM, -1));
        // The tutorial finishes itself after starting the main screen.
        assertTrue(tutorial.isFinishing());
    }
}
