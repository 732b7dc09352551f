package com.beldelin.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typeface factories for font files in the app's assets, grouped by family into three nested
 * classes. Each method passes a fixed relative asset path to Typeface.createFromAsset and returns
 * the result. The class keeps no cache, so every call goes back to createFromAsset, and callers
 * that reuse a face should hold on to it.
 */
public class Font {

    /**
     * Paths are relative to the assets root. The trailing slash is needed because file names are
     * appended directly.
     */
    private static final String PATH = "fonts/";
    /**
     * Kurdish faces live in a subfolder under PATH.
     */
    private static final String KURDI_PATH = PATH + "kurdi/";

    /**
     * Each name must match the asset file exactly as spelled, or the lookup fails at run time.
     */
    private static final String OPEN_SANS_BOLD = PATH + "OpenSans-Bold.ttf";
    private static final String OPEN_SANS_BOLD_ITALIC = PATH + "OpenSans-BoldItalic.ttf";
    private static final String OPEN_SANS_EXTRA_BOLD = PATH + "OpenSans-ExtraBold.ttf";
    private static final String OPEN_SANS_EXTRA_BOLD_ITALIC = PATH + "OpenSans-ExtraBoldItalic.ttf";
    private static final String OPEN_SANS_ITALIC = PATH + "OpenSans-Italic.ttf";
    private static final String OPEN_SANS_LIGHT = PATH + "OpenSans-Light.ttf";
    private static final String OPEN_SANS_LIGHT_ITALIC = PATH + "OpenSans-LightItalic.ttf";
    private static final String OPEN_SANS_REGULAR = PATH + "OpenSans-Regular.ttf";
    private static final String OPEN_SANS_SEMI_BOLD = PATH + "OpenSans-Semibold.ttf";
    private static final String OPEN_SANS_SEMI_BOLD_ITALIC = PATH + "OpenSans-SemiboldItalic.ttf";

    private static final String KURDI_DIYAKO = KURDI_PATH + "KDiyako.ttf";
    private static final String KURDI_HEJAR = KURDI_PATH + "KHejar.ttf";
    private static final String KURDI_NALI = KURDI_PATH + "KNali.ttf";

    /**
     * These two are OpenType files, unlike the TrueType files above. Both sit directly in PATH.
     */
    private static final String FLEX_DISPLAY_THIN = PATH + "FlexDisplay-Thin.otf";
    private static final String NUEVA_STD_COND = PATH + "NuevaStd-Cond.otf";

    public static class OpenSans {

        /**
         * createFromAsset throws a RuntimeException when the font cannot be made from the asset,
         * so a missing file fails at the call site, not at startup.
         */
        public static Typeface bold(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_BOLD);
        }

        public static Typeface boldItalic(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_BOLD_ITALIC);
        }

        public static Typeface extraBold(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_EXTRA_BOLD);
        }

        public static Typeface extraBoldItalic(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_EXTRA_BOLD_ITALIC);
        }

        public static Typeface italic(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_ITALIC);
        }

        public static Typeface light(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_LIGHT);
        }

        public static Typeface lightItalic(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_LIGHT_ITALIC);
        }

        public static Typeface regular(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_REGULAR);
        }

        public static Typeface semiBold(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_SEMI_BOLD);
        }

        public static Typeface semiBoldItalic(Context context) {
            return Typeface.createFromAsset(context.getAssets(), OPEN_SANS_SEMI_BOLD_ITALIC);
        }
    }

    /**
     * Faces loaded from the Kurdish subfolder.
     */
    public static class Kurdi {

        public static Typeface diyako(Context context) {
            return Typeface.createFromAsset(context.getAssets(), KURDI_DIYAKO);
        }

        public static Typeface hejar(Context context) {
            return Typeface.createFromAsset(context.getAssets(), KURDI_HEJAR);
        }

        public static Typeface nali(Context context) {
            return Typeface.createFromAsset(context.getAssets(), KURDI_NALI);
        }
    }

    /**
     * Faces that belong to neither family above.
     */
    public static class Other {

        public static Typeface nuevaStdCond(Context context) {
            return Typeface.createFromAsset(context.getAssets(), NUEVA_STD_COND);
        }

        public static Typeface flexDisplayThin(Context context) {
            return Typeface.createFromAsset(context.getAssets(), FLEX_DISPLAY_THIN);
        }
    }
}
