/*
 * Checks the error results of the menu parsers, the submenu map built from the menu file, and the
 * font factories. The error cases use a context whose asset manager holds only system assets, so
 * every parser reaches its catch; the other tests read english.json from the app's assets.
 */
package com.beldelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.beldelin.activities.Tag;
import com.beldelin.arrays.ReadTextFile;
import com.beldelin.arrays.StringArrays;
import com.beldelin.font.Font;
import com.beldelin.json.MenuJSON;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuDataAndFontsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void missingMenuFileGivesErrorArraysAndAToast() {
        // The system's assets hold no menu file.
        Context withoutMenus = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // StringArrays.English.getMenusFromJSON returns the same two-element sentinel as
        // MenuJSON.getMenus, and also shows its exception text in a toast.
        String[] menus = StringArrays.English.getMenusFromJSON(withoutMenus);
        assertEquals(2, menus.length);
        assertEquals("Azad", menus[0]);
        // The exception text names the absent asset, which is how the error can be traced.
        assertTrue(menus[1], menus[1].contains(ReadTextFile.ENGLISH));
        assertEquals(menus[1], ShadowToast.getTextOfLatestToast());

        // Each parser has its own first sentinel entry, "Azad", "ERROR:" or "ERROR: ", so
        // comparisons must match it exactly.
        assertEquals("Azad", MenuJSON.getMenus(withoutMenus, ReadTextFile.ENGLISH, "title")[0]);
        assertEquals("ERROR:", MenuJSON.getSubMenuTitle(withoutMenus, ReadTextFile.ENGLISH, 1, "popup")[0]);
        assertEquals("ERROR: ", MenuJSON.getSubject(withoutMenus, ReadTextFile.ENGLISH, 1, "popup", "tag")[0]);
    }

    @Test
    public void missingKeyMakesEverySlideTitleTheError() {
        // "slides" is not a key of the first menu entry, so the JSONException, whose text names
        // the key, fills all five captions.
        Map<String, String> titles = MenuJSON.getSlideShowTitle(context, ReadTextFile.ENGLISH, "slides");
        assertEquals(5, titles.size());
        for (String title : titles.values()) {
            assertTrue(title, title.contains("slides"));
        }
    }

    @Test
    public void subMenusFollowTheHeadersAndAnIndexPastThemGivesNone() {
        // With index 9 the map holds all ten headers; with 10 it is empty.
        Map<String, String[]> subMenus = StringArrays.English.getSubMenu(context, 9);
        assertEquals(10, subMenus.size());
        // Home's submenu is just Tag.HOME, the value chooseMenu treats as open-at-once.
        assertArrayEquals(new String[]{Tag.HOME}, subMenus.get("Home"));
        // Each submenu is the popup of its menu in the file, entry for entry.
        String[] headers = context.getResources().getStringArray(R.array.en_nav_list_header);
        // Starts at 1 because Home's entry is the marker, not its popup titles.
        for (int i = 1; i < headers.length; i++) {
            assertArrayEquals(headers[i], MenuJSON.getSubMenuTitle(context, ReadTextFile.ENGLISH, i, "popup"), subMenus.get(headers[i]));
        }
        assertTrue(StringArrays.English.getSubMenu(context, 10).isEmpty());
    }

    @Test
    public void everyFontFactoryGivesATypeface() {
        // Covers every factory in all three families: OpenSans, Kurdi and Other.
        assertNotNull(Font.OpenSans.bold(context));
        assertNotNull(Font.OpenSans.boldItalic(context));
        assertNotNull(Font.OpenSans.extraBold(context));
        assertNotNull(Font.OpenSans.extraBoldItalic(context));
        assertNotNull(Font.OpenSans.italic(context));
        assertNotNull(Font.OpenSans.light(context));
        assertNotNull(Font.OpenSans.lightItalic(context));
        assertNotNull(Font.OpenSans.regular(context));
        assertNotNull(Font.OpenSans.semiBold(context));
        assertNotNull(Font.OpenSans.semiBoldItalic(context));
        assertNotNull(Font.Kurdi.diyako(context));
        assertNotNull(Font.Kurdi.hejar(context));
        assertNotNull(Font.Kurdi.nali(context));
        assertNotNull(Font.Other.nuevaStdCond(context));
        assertNotNull(Font.Other.flexDisplayThin(context));
    }
}
