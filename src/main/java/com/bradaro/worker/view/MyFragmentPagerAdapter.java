/*
 * A pager adapter that serves fragments from a caller-supplied list, with optional per-page
 * titles. Each element is cast to Fragment only when its page is requested. The list alone sets
 * page order and count, while FragmentStatePagerAdapter adds and removes the fragments as pages
 * enter and leave range.
 */
package com.bradaro.worker.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public List<?> fragments;
    public List<String> titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // An element that is not a Fragment fails with ClassCastException only when its page is
        // first requested.
        return (Fragment) fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles list gives every page an empty title instead of failing.
        return titles != null && titles.size() > 0 ? titles.get(position) : "";
    }
}
