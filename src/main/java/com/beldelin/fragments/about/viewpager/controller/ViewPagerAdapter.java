package com.beldelin.fragments.about.viewpager.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldelin.activities.Tag;
import com.beldelin.fragments.about.viewpager.home.HomeFragment;
import com.beldelin.fragments.about.viewpager.subjects.SubjectFragment;
import com.beldelin.fragments.about.viewpager.webviews.WebViewFragment;

/**
 * Builds one page per tab, choosing the fragment type from the tab's tag. Fields hold parallel
 * arrays indexed by tab position, and getCount takes its length from the titles array. HOME
 * receives the file name, WEB receives the content and link, and any other tag gets a
 * SubjectFragment with the content as its subject. Each page's arguments are set before the
 * fragment is returned.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    String[] tabTitles;
    String[] tabContent;
    String[] tabTags;
    String[] tabLinks;
    String fileName;
    int startPosition;

    public ViewPagerAdapter(FragmentManager fm, String[] tabtitles, String[] tabContent, String[] tabTags, String[] tabLinks, String fileName, int position) {
        super(fm);
        this.tabTitles = tabtitles;
        this.tabContent = tabContent;
        this.tabTags = tabTags;
        this.tabLinks = tabLinks;
        this.fileName = fileName;
        this.startPosition = position;
    }

    @Override
    public int getCount() {
        // Tab count comes from titles alone, so tabTags, tabContent and tabLinks must cover every
        // title position.
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Ignoring case means "home" or "Home" also matches. For example, a tag of "web" at
        // position 2 creates a WebViewFragment with tabContent[2] and tabLinks[2].
        if (tabTags[position].equalsIgnoreCase(Tag.HOME)) {
            Bundle bundle = new Bundle();
            bundle.putString("FILE_NAME", fileName);
            fragment = new HomeFragment();
            fragment.setArguments(bundle);
        } else if (tabTags[position].equalsIgnoreCase(Tag.WEB)) {
            fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CONTENT_TAG", tabContent[position]);
            bundle.putString("CONTENT_LINK", tabLinks[position]);
            fragment.setArguments(bundle);
        } else {
            fragment = new SubjectFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SUBJECT", tabContent[position]);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Trimmed so surrounding spaces in the resource text do not show in the tab strip.
        return tabTitles[position].trim();
    }
}
