/*
 * A pager adapter backed by a fragment list and a parallel titles list that keeps every page it
 * has shown. destroyItem does nothing, so fragments are never removed. saveState returns null, so
 * no fragment state bundle is written.
 */
package com.bradaro.worker.view;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyLazyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public List<?> fragments;
    public List<String> titles;

    public MyLazyFragmentPagerAdapter(FragmentManager fm, List<?> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    /**
     * Skipping the base removal keeps fragments that leave the offscreen range added to the
     * FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be non-null and at least as long as fragments, because it is indexed
        // directly with no fallback.
        return titles.get(position);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }

}
