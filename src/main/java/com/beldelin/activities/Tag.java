/*
 * Tab tag strings, compared ignoring case to choose each tab's fragment.
 */
package com.beldelin.activities;

public class Tag {

    public static final String HOME = "HOME";
    public static final String WEB = "WEB";
    public static final String SUBJECT = "SUBJECT";
}
