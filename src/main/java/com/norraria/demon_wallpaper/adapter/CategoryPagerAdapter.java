/*
 * Keeps fragments and their tab titles in two parallel lists for a FragmentPagerAdapter.
 * addFragment appends to both, so index i of each list always belongs to the same page, and
 * getCount, getItem and getPageTitle read them by that index.
 */
package com.norraria.demon_wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class CategoryPagerAdapter extends FragmentPagerAdapter {

    public ArrayList fragments = new ArrayList<>();
    public ArrayList titles = new ArrayList<>();
    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override public final int getCount() {
        return fragments.size();
    }
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
    @Override public final Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
    @Override public final CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
