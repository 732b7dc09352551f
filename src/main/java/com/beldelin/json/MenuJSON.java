/*
 * Parses the menu asset, a JSON array of menu objects, into string arrays and a caption map. The
 * nested readers pick a top-level object by position, and every method returns a placeholder
 * carrying the exception text on any exception instead of throwing, so callers always get a
 * non-null value. getMenus reads one field per menu, getSubMenuTitle and getSubject one field per
 * element of a nested array, and getSlideShowTitle five fields of one nested object.
 */
package com.beldelin.json;

import android.content.Context;

import com.beldelin.arrays.ReadTextFile;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each call rereads and reparses the whole file; nothing is cached.
 */
public class MenuJSON {

    /**
     * Returns the key field of every top-level entry, in file order. Any failure (unreadable file,
     * non-object element, missing key) returns a two-element array whose second entry is the
     * exception text, so a failure still looks like a two-item menu.
     */
    public static String[] getMenus(Context context, String filename, String key){

        String[] menus;
        try {
            // The top-level value must be a JSON array; an object or malformed text throws
            // JSONException and ends in the catch.
            JSONArray jsonArray = new JSONArray(ReadTextFile.getStringFromFile(filename,context));
               menus = new String[jsonArray.length()];
            for(int i = 0; i< menus.length; i++){
                JSONObject temp = jsonArray.getJSONObject(i);
                menus[i] = temp.getString(key);
            }

        }catch (Exception ex){
            menus = new String[]{"Azad", ex.toString()};
        }
        return menus;
    }
    /**
     * this is to get sub menu of item
     * @param key you should put menu item key
     * @return popup menu
     * */

    public static String [] getSubMenuTitle(Context context, String filename,int index, String key){

        String[] popup;

        try{
            JSONArray jsonArray = new JSONArray(ReadTextFile.getStringFromFile(filename,context));
            // An index outside the array throws, so an unknown menu position also yields the error
            // pair rather than an empty array.
            JSONObject jsonObject = jsonArray.getJSONObject(index);
            JSONArray popupArray = jsonObject.getJSONArray(key);
            popup = new String[popupArray.length()];
            for(int i = 0; i< popupArray.length(); i++){
                JSONObject temp = popupArray.getJSONObject(i);
                // Each popup element contributes its HandleJSON.MENU_POPUP.VALUE field; a popup of
                // three objects gives three titles, in file order.
                popup[i] = temp.getString(HandleJSON.MENU_POPUP.VALUE);

            }

        }catch (Exception ex){
            // This sentinel is "ERROR:" with no trailing space, unlike getSubject's;
            // MenuDataAndFontsTest checks each exactly.
            popup = new String[]{"ERROR:",ex.toString()};

        }
         return popup;
    }
    /**
     * this is to get subject
     * @param key_tag is to discover sub meny or contents
     * @param popup_key is to identify which pop-up is on.
     * @return subject
     * */

    public static String [] getSubject(Context context, String filename , int main_index, String key_tag, String popup_key){

        String popups[];

        try{
            //---construct relative json array
            JSONArray jsonArray = new JSONArray(ReadTextFile.getStringFromFile(filename,context));
            //---search in array for main index
            JSONObject jsonObject = jsonArray.getJSONObject(main_index);
            //---search in found object for pop_up meny tour key or content tag
            JSONArray popupArray = jsonObject.getJSONArray(key_tag);
            // popup_key picks which field of each nested element is returned, so calls with TAG,
            // CONTENT and LINK give arrays aligned element by element.
            popups = new String[popupArray.length()];
            for(int i = 0; i< popups.length; i++){
                JSONObject popupItem = popupArray.getJSONObject(i);
                popups[i] = popupItem.getString(popup_key);
            }

        }catch (Exception ex){
             // Here the sentinel is "ERROR: " with a trailing space.
             popups = new String[]{"ERROR: ",ex.toString()};
        }
        return popups;
    }


    /**
     * Reads only the first top-level entry, and only the first object of its content array. The
     * map always holds the five HOME keys. If any one is missing, all five values become the
     * exception text, not just the missing one.
     */
    public static Map<String, String> getSlideShowTitle(Context context, String filename, String content){
       Map<String,String> caption;
       try{
           JSONArray array = new JSONArray(ReadTextFile.getStringFromFile(filename, context));
           JSONObject object = array.getJSONObject(0);
           // The content argument names the array to read; a key absent from the first entry
           // throws here.
           JSONArray contentArray = object.getJSONArray(content);
           JSONObject captionObject = contentArray.getJSONObject(0);

           //--construct map caption
           caption = new HashMap<>();
           caption.put(HandleJSON.MENU_POPUP.HOME.KURDISTAN, captionObject.getString(HandleJSON.MENU_POPUP.HOME.KURDISTAN));
           caption.put(HandleJSON.MENU_POPUP.HOME.IMARAT, captionObject.getString(HandleJSON.MENU_POPUP.HOME.IMARAT));
           caption.put(HandleJSON.MENU_POPUP.HOME.MALISYA, captionObject.getString(HandleJSON.MENU_POPUP.HOME.MALISYA));
           caption.put(HandleJSON.MENU_POPUP.HOME.RUSSIA, captionObject.getString(HandleJSON.MENU_POPUP.HOME.RUSSIA));
           caption.put(HandleJSON.MENU_POPUP.HOME.TURKIA, captionObject.getString(HandleJSON.MENU_POPUP.HOME.TURKIA));
       }catch (Exception ex){
           // A fresh map replaces any partly filled one, which is why every key gets the same
           // text.
           caption = new HashMap<>();
           caption.put(HandleJSON.MENU_POPUP.HOME.KURDISTAN, ex.toString());
           caption.put(HandleJSON.MENU_POPUP.HOME.IMARAT, ex.toString());
           caption.put(HandleJSON.MENU_POPUP.HOME.MALISYA, ex.toString());
           caption.put(HandleJSON.MENU_POPUP.HOME.RUSSIA, ex.toString());
           caption.put(HandleJSON.MENU_POPUP.HOME.TURKIA, ex.toString());
       }

        return caption;
    }
}
