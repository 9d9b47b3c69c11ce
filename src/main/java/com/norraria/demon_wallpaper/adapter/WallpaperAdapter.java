/*
 * Shows wallpapers as cards with a title and a Picasso-loaded image, and opens
 * DetailWallpaperActivity when a card is tapped. The list and the last launch intent are static,
 * so the constructor's list replaces any earlier one and the intent stays readable after the tap.
 * Before launching, a tap sets MainActivity.detailListSource to 2. WallpaperAdsAdapter writes 1 to
 * that same field, so it records which adapter last opened the detail screen. The intent carries
 * the tapped row's index into wallpapers as its "position" extra.
 */
package com.norraria.demon_wallpaper.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norraria.demon_wallpaper.DetailWallpaperActivity;
import com.norraria.demon_wallpaper.MainActivity;
import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.model.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public static ArrayList<Category> wallpapers;
    /**
     * Rebuilt on every tap, so it holds only the most recent launch intent.
     */
    public static Intent detailIntent;

    public Context context;

    public WallpaperAdapter(Activity activity, ArrayList<Category> wallpapers) {
        // Static assignment, so every instance binds from whichever list was passed last.
        WallpaperAdapter.wallpapers = wallpapers;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        ArrayList<Category> arrayList = wallpapers;
        // A null list counts as empty.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Type 0 is the default view type, so rows inflate list_wallpaper. Other types inflate the
        // progress layout.
        if (viewType == 0) {
            viewHolder = new WallpaperViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false)
            );
        } else {
            viewHolder = new WallpaperProgressViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false)
            );
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Progress holders are left as inflated and get no data or listener.
        if (holder instanceof WallpaperViewHolder) {
            final Category item = wallpapers.get(position);
            WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
            viewHolder.title.setText(item.title);
            Picasso.get().load(item.imageUrl).into(viewHolder.image, null);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // Written before startActivity, so the value is already set by the time the
                    // new activity runs.
                    MainActivity.detailListSource = 2;
                    WallpaperAdapter.detailIntent = new Intent(
                            context,
                            DetailWallpaperActivity.class
                    );
                    // position was captured when this card was bound and indexes the static
                    // wallpapers list.
                    detailIntent.putExtra("position", position);
                    context.startActivity(WallpaperAdapter.detailIntent);
                }
            });

        }
    }

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public CardView container;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txtWall);
            image = (ImageView) itemView.findViewById(R.id.imgWall);
            container = (CardView) itemView.findViewById(R.id.cdWall);
        }
    }

    public static final class WallpaperProgressViewHolder extends RecyclerView.ViewHolder {
        public WallpaperProgressViewHolder(View view) {
            super(view);
            ProgressBar progressView = view.findViewById(R.id.progressBar);
        }
    }
}
