/*
 * Shows the list returned by FavoritesStore.loadFavorites in a two-column grid through a
 * WallpaperAdapter. Nothing is fetched or parsed here. The list is loaded again in onCreateView
 * each time the view is built, and handed directly to a new adapter.
 */
package com.norraria.demon_wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.adapter.WallpaperAdapter;
import com.norraria.demon_wallpaper.config.FavoritesStore;
import com.norraria.demon_wallpaper.model.Category;

import java.util.ArrayList;

public class WallpaperListFragment extends Fragment {

    public androidx.recyclerview.widget.RecyclerView recyclerView;

    public ArrayList<Category> wallpapers;

    public FragmentActivity activity;

    public WallpaperListFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recent, container, false);

        activity = getActivity();
        // loadFavorites is given the activity fetched on the line above, so the fragment must
        // already be attached when its view is created.
        wallpapers = FavoritesStore.loadFavorites(activity);

        recyclerView = (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recWall);
        recyclerView.setHasFixedSize(true);

        // Two cells per row, so three favorites lay out as rows of 2 and 1.
        androidx.recyclerview.widget.GridLayoutManager gridLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 2);//columnCount
        recyclerView.setLayoutManager(gridLayoutManager);

        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(activity, wallpapers);
        recyclerView.setAdapter(wallpaperAdapter);

        return view;
    }

}
