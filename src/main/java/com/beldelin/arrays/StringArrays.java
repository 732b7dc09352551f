/*
 * Supplies English navigation text. Menu titles come from a JSON array file read through
 * ReadTextFile. A map from each navigation header to its submenu entries comes from string-array
 * resources.
 */
package com.beldelin.arrays;

import android.content.Context;
import android.widget.Toast;

import com.beldelin.R;
import com.beldelin.activities.Tag;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class StringArrays {

    public static class English {

        /**
         * Each JSON element's "title" string becomes one menu item, in array order. Any exception
         * while reading or parsing shows a long toast and returns a two-item fallback whose second
         * item is the exception text, so callers always get an array.
         */
        public static String[] getMenusFromJSON(Context context) {
            String[] menuItems;
            try {
                JSONArray menus = new JSONArray(ReadTextFile.getStringFromFile(ReadTextFile.ENGLISH, context));
                menuItems = new String[menus.length()];
                for (int i = 0; i < menuItems.length; i++) {
                    menuItems[i] = menus.getJSONObject(i).getString("title");
                }
            } catch (Exception ex) {
                Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
                menuItems = new String[]{"Azad", ex.toString()};
            }
            return menuItems;
        }

        /**
         * The map is filled only when selectedItem is below the header count; otherwise it comes
         * back empty. selectedItem is not used further. The resource must hold at least ten
         * headers, or the indexing below throws.
         */
        public static Map<String, String[]> getSubMenu(Context context, int selectedItem) {

            String[] groupItems = context.getResources().getStringArray(R.array.en_nav_list_header);
            Map<String, String[]> itemCollection = new HashMap<>();

            if (selectedItem < groupItems.length) {
                int i = 0;

                // Headers are taken in resource order, index 0 through 9. The first header maps to
                // a single HOME tag instead of a resource array. Because this is a HashMap, two
                // headers with the same text keep only the later entries, and iteration order is
                // not the header order.
                itemCollection.put(groupItems[i++], new String[]{
                        Tag.HOME
                });

                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_about_company));
                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_tickets));
                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_for_agencies));
                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_for_individuals));
                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_online_reservation));
                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_booking));
                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_visas));
                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_rent_a_car));
                itemCollection.put(groupItems[i++], context.getResources().getStringArray(R.array.en_excursion));
            }
            return itemCollection;
        }
    }
}
