/*
 * Builds the navigation drawer from the English menu asset and swaps tabbed page fragments into
 * the content frame. onCreate fills the menu list with titles and icon resources and the contact
 * list with three fixed rows. On a fresh start it shows the pages of the menu given by the
 * SELECTED_ITEM extra. A menu click goes through chooseMenu, which either opens pages at once or
 * offers a popup, and both paths end in showPages, which replaces the content fragment and closes
 * the drawer.
 */
package com.beldelin.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.beldelin.R;
import com.beldelin.arrays.ReadTextFile;
import com.beldelin.arrays.StringArrays;
import com.beldelin.fragments.about.viewpager.controller.AboutUsingViewPager;
import com.beldelin.json.HandleJSON;
import com.beldelin.json.MenuJSON;
import com.beldelin.ui.Items;
import com.beldelin.ui.contact.ContactItem;
import com.beldelin.ui.contact.CustomContactUs;
import com.beldelin.ui.footer.CustomFooterListView;

import java.util.ArrayList;

/**
 * The main screen: the drawer holds the menu and the contact rows, and the content frame holds the
 * tabbed pages of the chosen menu.
 */
public class MainActivity extends ActionBarActivity {

    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Titles and icon names come from the English menu file; icons are drawables found by name.
        String[] titles = StringArrays.English.getMenusFromJSON(this);
        String[] iconsNormal = MenuJSON.getMenus(this, ReadTextFile.ENGLISH, HandleJSON.MENU_ICON_NORMAL);
        String[] iconsSelected = MenuJSON.getMenus(this, ReadTextFile.ENGLISH, HandleJSON.MENU_ICON_SELECTED);
        ArrayList<Items> menuItems = new ArrayList<>();
        // The three arrays are read separately but indexed together, so they must have equal
        // lengths; a title i with no icon i throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            menuItems.add(new Items(titles[i], drawable(iconsNormal[i]), drawable(iconsSelected[i])));
        }
        ListView menuList = (ListView) findViewById(R.id.menu_list);
        menuList.setAdapter(new CustomFooterListView(this, menuItems));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseMenu(view, position);
            }
        });

        // A colour of 0 leaves the row without a background.
        ArrayList<ContactItem> contacts = new ArrayList<>();
        contacts.add(new ContactItem(getString(R.string.contact_phone), getString(R.string.contact_phone_name), R.drawable.ic_contact_phone, R.color.contact_phone));
        contacts.add(new ContactItem(getString(R.string.contact_email), getString(R.string.contact_email_name), R.drawable.ic_contact_email, R.color.contact_email));
        contacts.add(new ContactItem(getString(R.string.contact_address), getString(R.string.contact_address_name), R.drawable.ic_contact_address, 0));
        ((ListView) findViewById(R.id.contact_list)).setAdapter(new CustomContactUs(this, contacts));

        // On recreation the fragment manager restores the content fragment itself, so pages are
        // shown here only when there is no saved state.
        if (savedInstanceState == null) {
            showPages(getIntent().getIntExtra(G.SELECTED_ITEM, 0), 0);
        }
    }

    /**
     * Resolves a drawable by its resource name; getIdentifier returns 0 when no drawable has that
     * name.
     */
    private int drawable(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /**
     * Home opens at once; any other menu lists its submenu in a popup, whose entry j opens tab j.
     */
    private void chooseMenu(View row, final int index) {
        // The header string at the same position is the key under which this row's submenu is
        // stored in the returned map.
        String header = getResources().getStringArray(R.array.en_nav_list_header)[index];
        String[] subMenu = StringArrays.English.getSubMenu(this, index).get(header);
        if (subMenu.length == 1 && subMenu[0].equals(Tag.HOME)) {
            showPages(index, 0);
            return;
        }
        PopupMenu popupMenu = new PopupMenu(this, row);
        // Item id and order are both j, so the clicked item's id is the tab to open: choosing
        // entry 2 of menu 2 calls showPages(2, 2).
        for (int j = 0; j < subMenu.length; j++) {
            popupMenu.getMenu().add(Menu.NONE, j, j, subMenu[j]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showPages(index, item.getItemId());
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Each array is read from the popup list of entry index, one element per tab, so all four line
     * up by tab position; the file is reread for every array.
     */
    private void showPages(int index, int tabPosition) {
        Bundle arguments = new Bundle();
        arguments.putStringArray("TAB_TITLES", MenuJSON.getSubMenuTitle(this, ReadTextFile.ENGLISH, index, "popup"));
        arguments.putStringArray("TAB_TAG", MenuJSON.getSubject(this, ReadTextFile.ENGLISH, index, "popup", HandleJSON.MENU_POPUP.TAG));
        arguments.putStringArray("TAB_CONTENT", MenuJSON.getSubject(this, ReadTextFile.ENGLISH, index, "popup", HandleJSON.MENU_POPUP.CONTENT));
        arguments.putStringArray("TAB_LINK", MenuJSON.getSubject(this, ReadTextFile.ENGLISH, index, "popup", HandleJSON.MENU_POPUP.LINK));
        arguments.putString("FILE_NAME", ReadTextFile.ENGLISH);
        arguments.putInt("TAB_POSITION", tabPosition);
        Fragment pages = new AboutUsingViewPager();
        pages.setArguments(arguments);
        // replace drops whatever pages were shown before; commit queues the transaction to run
        // later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, pages).commit();
        drawerLayout.closeDrawer(Gravity.START);
    }
}
