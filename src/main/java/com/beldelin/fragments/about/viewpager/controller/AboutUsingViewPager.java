/*
 * Fragment that shows a set of tabs described entirely by its arguments. It reads parallel arrays
 * of titles, contents, tags and links, plus a file name and a start tab. It hands these to a
 * ViewPagerAdapter built on the child fragment manager, then binds a tab strip to the pager.
 */
package com.beldelin.fragments.about.viewpager.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.astuetz.PagerSlidingTabStrip;
import com.beldelin.R;

public class AboutUsingViewPager extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_using_view_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        // getArguments() must be set before this fragment is shown. The four arrays are read by
        // the same tab index, so the other three must be at least as long as tabTitles.
        String[] tabTitles = getArguments().getStringArray("TAB_TITLES");
        String[] tabContent = getArguments().getStringArray("TAB_CONTENT");
        String[] tabTags = getArguments().getStringArray("TAB_TAG");
        String[] tabLinks = getArguments().getStringArray("TAB_LINK");
        String fileName = getArguments().getString("FILE_NAME");
        int tabPosition = getArguments().getInt("TAB_POSITION");


        viewPager.setPageTransformer(true, new RotateUpTransformer());

        // A limit equal to the tab count keeps every page alive once created, so swiping back does
        // not rebuild it.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabTitles, tabContent, tabTags, tabLinks, fileName, tabPosition));
        // Called after setAdapter, because the pager needs a count to select a page.
        viewPager.setCurrentItem(tabPosition);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        tabStrip.setViewPager(viewPager);
        // With one tab, a transparent indicator hides the underline that would otherwise mark the
        // only tab.
        if (tabTitles.length == 1) {
            tabStrip.setIndicatorColorResource(android.R.color.transparent);
        } else {
            tabStrip.setIndicatorColorResource(R.color.saad_orang);
        }
    }
}
