/*
 * String constants only, with no methods or state: top-level keys for a menu entry's icons, link
 * and title, plus nested groups of names for popup fields, home entries and tag types.
 */
package com.beldelin.json;

/**
 * Key names read from the menu JSON files; MenuJSON.getSlideShowTitle and MenuJSON.getSubMenuTitle
 * look fields up by these exact strings.
 */
public class HandleJSON {

    public static final String MENU_ICON_NORMAL = "ic_normal";
    public static final String MENU_ICON_SELECTED = "ic_selected";
    public static final String MENU_LINK = "menu-link";
    public static final String MENU_TITLE = "title";

    /**
     * The nested static classes only group names, so a constant is reached through its full path,
     * for example HandleJSON.MENU_POPUP.TAG_TYPE.WEB.
     */
    public static class MENU_POPUP{
        public static final String CONTENT = "content";
        public static final String LINK = "link";
        public static final String TAG = "tag";
        public static final String VALUE = "value";
        public static class HOME{
            public static final String KURDISTAN = "kurdistan";
            public static final String IMARAT = "imarat";
            public static final String MALISYA = "malisya";
            public static final String RUSSIA = "russia";
            public static final String TURKIA = "turkia";

        }
        public static class TAG_TYPE{
            public static final String HOME = "HOME";
            public static final String WEB = "WEB";
            public static final String SUBJECT = "SUBJECT";
            /**
             * Unlike the three upper-case values beside it, this one is lower-case and hyphenated,
             * so matching it needs this exact spelling.
             */
            public static final String ANDROID_TAG = "android-tag";
        }
    }

}
