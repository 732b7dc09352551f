/*
 * Holds the name prefixes and image counts for each slide-show region. Each count tells
 * HomeFragment how many numbered drawables to load for that region.
 */
package com.beldelin.fragments.about.viewpager.home;

public class Home {
 public static final String KURDISTAN_KEY ="kurdistan";
 public static final String IMARAT_KEY ="imarat";
 public static final String MALISYA_KEY ="malisya";
 public static final String RUSSIA_KEY ="russia";
 public static final String TURKIA_KEY ="turkia";
 public static final int WORLD =4;
 public static final int KURDISTAN =4;
 public static final int IMARAT =4;
 public static final int MALISYA =4;
 public static final int RUSSIA =4;
 public static final int TURKIA =4;
}
