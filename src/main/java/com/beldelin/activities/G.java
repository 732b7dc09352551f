/*
 * String constants only; the first-run tests open G.DB_NAME and query G.DB_TABLE_NAME, and each
 * screen forwards the SELECTED_ITEM extra under G.SELECTED_ITEM.
 */
package com.beldelin.activities;

/**
 * Names shared by the screens: the first-run database and table, and the intent extra that carries
 * the selected menu item.
 */
public class G {

    public static final String DB_NAME = "max_tour.db";
    public static final String DB_TABLE_NAME = "first_run";
    public static final String SELECTED_ITEM = "SELECTED_ITEM";
}
