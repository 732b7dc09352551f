/*
 * Shows the tutorial layout and waits for its button; the click forwards the SELECTED_ITEM extra
 * it received, or 0 when absent, to MainActivity.
 */
package com.beldelin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.beldelin.R;

/**
 * Tells how to use the app, then opens the main screen with the selected item it was given.
 */
public class Max_tutorial extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_tutorial);
        findViewById(R.id.tutorial_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Max_tutorial.this, MainActivity.class);
                intent.putExtra(G.SELECTED_ITEM, getIntent().getIntExtra(G.SELECTED_ITEM, 0));
                startActivity(intent);
                // finish() drops the tutorial from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        });
    }
}
