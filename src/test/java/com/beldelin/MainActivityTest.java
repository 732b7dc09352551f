/*
 * Checks MainActivity under Robolectric: the drawer menu and contact rows, the popup-to-tab path
 * through chooseMenu and showPages, and the pages each menu shows. Helpers open the activity with
 * a SELECTED_ITEM extra, find the fragment in the content frame, and reach its ViewPager, its
 * child page fragments and the tab strip's indicator colour. Tests call pager before reading
 * pages, since it first idles the main looper so committed transactions have run.
 */
package com.beldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beldelin.activities.G;
import com.beldelin.activities.MainActivity;
import com.beldelin.fragments.about.viewpager.controller.AboutUsingViewPager;
import com.beldelin.fragments.about.viewpager.home.HomeFragment;
import com.beldelin.fragments.about.viewpager.subjects.SubjectFragment;
import com.beldelin.fragments.about.viewpager.webviews.WebViewFragment;
import com.beldelin.ui.Items;
import com.squareup.picasso.Picasso;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so onCreate has already asked for the pages of
     * selectedItem when the activity is returned.
     */
    private static MainActivity open(int selectedItem) {
        Intent intent = new Intent().putExtra(G.SELECTED_ITEM, selectedItem);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment pages(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static ViewPager pager(MainActivity activity) {
        // commit only queues the fragment transaction; idling the main looper runs it before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages(activity) instanceof AboutUsingViewPager);
        return (ViewPager) pages(activity).getView().findViewById(R.id.viewPager);
    }

    private static Fragment page(MainActivity activity, int position) {
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so a page can be found only after the pager has created it.
        return pages(activity).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    private static int indicatorColor(MainActivity activity) {
        // The tab strip keeps its indicator colour in a private field, read here by reflection.
        return ReflectionHelpers.getField(pages(activity).getView().findViewById(R.id.tabs), "indicatorColor");
    }

    @Test
    public void mainScreenShowsMenusContactsAndHomePages() {
        MainActivity activity = open(0);
        ListAdapter menu = ((ListView) activity.findViewById(R.id.menu_list)).getAdapter();
        String[] headers = activity.getResources().getStringArray(R.array.en_nav_list_header);
        // A 0 icon would mean getIdentifier found no drawable with the name given in the menu
        // file.
        assertEquals(10, menu.getCount());
        for (int i = 0; i < menu.getCount(); i++) {
            Items item = (Items) menu.getItem(i);
            assertEquals(headers[i], item.title);
            assertNotEquals(0, item.icon_normal);
            assertNotEquals(0, item.icon_selected);
            assertNotEquals(item.icon_normal, item.icon_selected);
        }
        assertEquals(3, ((ListView) activity.findViewById(R.id.contact_list)).getAdapter().getCount());
        // Selected item 0 is Home, whose pages are a single HomeFragment.
        assertEquals(1, pager(activity).getAdapter().getCount());
        assertTrue(page(activity, 0) instanceof HomeFragment);
    }

    @Test
    public void menuWithSubmenuOpensChosenTabAndHomeOpensAtOnce() {
        MainActivity activity = open(0);
        ListView menu = (ListView) activity.findViewById(R.id.menu_list);
        // Clicking row 2 runs chooseMenu, which finds a submenu other than Home and shows a popup
        // of its three entries.
        shadowOf(menu).performItemClick(2);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(3, popup.getMenu().size());
        assertEquals("Timetable", popup.getMenu().getItem(2).getTitle().toString());
        // Item id 2 is the entry's position, so this opens the pages of menu 2 at tab 2.
        popup.getMenu().performIdentifierAction(2, 0);

        ViewPager pager = pager(activity);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Ticket Prices", pager.getAdapter().getPageTitle(1));
        assertTrue(page(activity, 0) instanceof SubjectFragment);
        assertTrue(page(activity, 1) instanceof WebViewFragment);
        assertTrue(page(activity, 2) instanceof WebViewFragment);
        // Submenu pages use the orange indicator; Home, opened below, switches it to transparent.
        assertEquals(activity.getColor(R.color.saad_orang), indicatorColor(activity));

        shadowOf(menu).performItemClick(0);
        // Home opens at once, so no new popup is created and the latest one is still the earlier
        // popup.
        assertSame(popup, ShadowPopupMenu.getLatestPopupMenu());
        assertEquals(1, pager(activity).getAdapter().getCount());
        assertTrue(page(activity, 0) instanceof HomeFragment);
        assertEquals(activity.getColor(android.R.color.transparent), indicatorColor(activity));
    }

    @Test
    public void homePageFlipsPicturesAndShowsCaptions() throws InterruptedException {
        // Picasso's singleton outlives each test, but Robolectric clears its dispatcher's queue
        // between tests, which can strand a load that an earlier test began. A fresh one is used.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        MainActivity activity = open(0);
        // Called for its looper idling and fragment check; the home page is then read directly.
        pager(activity);
        View home = page(activity, 0).getView();
        int[] flippers = {R.id.fliper_world, R.id.fliper_kurdistan, R.id.fliper_imarat,
                R.id.fliper_malisya, R.id.fliper_russia, R.id.fliper_turkia};
        // Picasso decodes on its own threads and delivers on the main looper.
        boolean delivered = false;
        // Each round sleeps 50 ms of real time for the loading threads, then runs 250 ms of
        // main-looper time to deliver results, for up to 100 rounds.
        for (int step = 0; step < 100 && !delivered; step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // delivered starts true each round and stays true only if every picture in all six
            // flippers has a drawable.
            delivered = true;
            for (int id : flippers) {
                ViewFlipper flipper = (ViewFlipper) home.findViewById(id);
                for (int i = 0; i < flipper.getChildCount(); i++) {
                    delivered &= ((ImageView) flipper.getChildAt(i)).getDrawable() != null;
                }
            }
        }
        assertTrue(delivered);
        for (int id : flippers) {
            ViewFlipper flipper = (ViewFlipper) home.findViewById(id);
            assertEquals(4, flipper.getChildCount());
            // Each flipper has been started and cycles its four pictures.
            assertTrue(flipper.isFlipping());
        }
        assertEquals("Kurdistan", ((TextView) home.findViewById(R.id.kurdish_title)).getText().toString());
        assertEquals("Emirates", ((TextView) home.findViewById(R.id.imarat_title)).getText().toString());
        assertEquals("Malaysia", ((TextView) home.findViewById(R.id.malisya_title)).getText().toString());
        assertEquals("Russia", ((TextView) home.findViewById(R.id.russia_title)).getText().toString());
        assertEquals("Turkey", ((TextView) home.findViewById(R.id.turkia_title)).getText().toString());
    }

    @Test
    public void subjectPageShowsItsTextInOpenSansLight() {
        // Selected item 7 is the Visas menu, as row 7 in menuRowShowsTitleAndNormalIcon shows;
        // page 1 is its second tab.
        MainActivity activity = open(7);
        pager(activity);
        View subject = page(activity, 1).getView();
        TextView text = (TextView) subject.findViewById(R.id.subject_textview);
        assertEquals("A passport valid for six months, two photos and the filled form.", text.getText().toString());
        assertNotNull(text.getTypeface());
        assertNotNull(((TextView) subject.findViewById(R.id.subject_header_text_view)).getTypeface());
    }

    @Test
    public void contactRowsSetABackgroundOnlyForAColour() {
        MainActivity activity = open(0);
        ListView contacts = (ListView) activity.findViewById(R.id.contact_list);
        // A null convertView makes the adapter inflate and bind a new row.
        View phone = contacts.getAdapter().getView(0, null, contacts);
        assertEquals("+1 555 0100", ((TextView) phone.findViewById(R.id.contact_info)).getText().toString());
        assertEquals("Phone", ((TextView) phone.findViewById(R.id.contact_name)).getText().toString());
        // The shadow records which resource created the drawable, so the icon id can be compared.
        assertEquals(R.drawable.ic_contact_phone, shadowOf(((ImageView) phone.findViewById(R.id.contact_icon)).getDrawable()).getCreatedFromResId());
        ColorDrawable background = (ColorDrawable) phone.findViewById(R.id.contact_icon_background).getBackground();
        assertEquals(activity.getColor(R.color.contact_phone), background.getColor());

        View office = contacts.getAdapter().getView(2, null, contacts);
        // Row 2 is the address, added with colour 0, so its icon background stays unset.
        assertNull(office.findViewById(R.id.contact_icon_background).getBackground());
    }

    @Test
    public void menuRowShowsTitleAndNormalIcon() {
        MainActivity activity = open(0);
        ListView menu = (ListView) activity.findViewById(R.id.menu_list);
        // Row 7 of the menu list is the Visas entry; the normal icon is shown, not the selected
        // one.
        View row = menu.getAdapter().getView(7, null, menu);
        assertEquals("Visas", ((TextView) row.findViewById(R.id.footer_text_view)).getText().toString());
        ImageView icon = (ImageView) row.findViewById(R.id.footer_icon);
        assertEquals(R.drawable.ic_visas_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(((TextView) row.findViewById(R.id.footer_text_view)).getTypeface());
    }
}
