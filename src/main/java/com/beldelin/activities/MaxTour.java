/*
 * Splash screen that, two seconds after creation, decides which screen to open from a one-row
 * table in a private SQLite database. The timer task creates the table if needed, reads the first
 * row's first column and takes one of three paths. With no row, it inserts (0,0) and starts the
 * package's launch intent. With 0, it stores 1 and opens the tutorial. With any other value, it
 * opens MainActivity. onPause and onStop both finish the activity, and onDestroy then cancels any
 * task still pending.
 */
package com.beldelin.activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.beldelin.R;

import java.util.Timer;
import java.util.TimerTask;

public class MaxTour extends ActionBarActivity {
    /**
     * Kept as a field so onDestroy can cancel the task if the screen goes away before the delay
     * ends.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_tour);
        timer = new Timer();
        // A java.util.Timer runs this task once, after 2000 ms, on the timer's own thread rather
        // than the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                SQLiteDatabase db = openOrCreateDatabase(G.DB_NAME, MODE_PRIVATE, null);

                // IF NOT EXISTS lets this run on every launch. Columns are declared in the order
                // test, lang, so column index 0 below is test.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + G.DB_TABLE_NAME + " (" +
                        "test INT(3)," +
                        "lang INT(3)" +
                        ");");

                Cursor c = db.rawQuery("SELECT * FROM " + G.DB_TABLE_NAME + ";", null);

                // moveToFirst already returns false on an empty result, so an empty table always
                // falls to the insert branch.
                if (c.moveToFirst() && c.getCount() != 0) {
                    int test = c.getInt(0);
                    // 0 means the row was inserted on an earlier pass but the tutorial has not yet
                    // been shown. Writing 1 first means the tutorial opens only once.
                    if (test == 0) {
                        // There is no WHERE clause, so every row gets test=1.
                        db.execSQL("UPDATE " + G.DB_TABLE_NAME + " SET test=1;");
                        db.close();
                        c.close();
                        Intent launchIntent = new Intent(MaxTour.this, Max_tutorial.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.putExtra(G.SELECTED_ITEM, 0);
                        startActivity(launchIntent);
                        finish();
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    } else {
                        if (db.isOpen()) {
                            db.close();
                        }
                        c.close();
                        Intent launchIntent = new Intent(MaxTour.this, MainActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.putExtra(G.SELECTED_ITEM, 0);
                        startActivity(launchIntent);
                        finish();
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    }
                } else {
                    // First run: the new row (0,0) makes the next pass take the tutorial branch.
                    // Unlike the other branches, this one neither finishes the activity nor sets a
                    // transition.
                    db.execSQL("INSERT INTO " + G.DB_TABLE_NAME + " VALUES(0,0);");
                    db.close();
                    c.close();
                    Log.i("ss", "test-----0");
                    Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }, 2000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.saad_notification_bar_color));
        }
    }

    @Override
    protected void onPause() {
        // Leaving the foreground ends the splash, and onDestroy then stops the pending timer task.
        finish();
        super.onPause();
    }

    @Override
    protected void onStop() {
        finish();
        super.onStop();
    }

    /**
     * Cancels the timer, so a splash screen that was left opens no screen later.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
