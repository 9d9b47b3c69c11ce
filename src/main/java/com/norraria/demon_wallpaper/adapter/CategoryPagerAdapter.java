package com.norraria.demon_wallpaper.adapter;

import androidx.fragment.app.a0;
import androidx.fragment.app.n;
import androidx.fragment.app.v;

import java.util.ArrayList;

public final class CategoryPagerAdapter extends a0 {

    public ArrayList fragments = new ArrayList<>();
    public ArrayList titles = new ArrayList<>();
    public CategoryPagerAdapter(v fm) {
        super(fm);
    }
    @Override public final int b() {
        return fragments.size();
    }
    public final void addFragment(n fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
