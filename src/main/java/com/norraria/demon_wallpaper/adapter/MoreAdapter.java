/*
 * Lists items with a title and an image in a RecyclerView. On a tap it hands the item's url to the
 * system in a VIEW intent, so whichever app handles that link opens it. The item list lives in a
 * static field set by the constructor, so the list passed last is the one every instance counts
 * and binds. View holders are chosen by view type, and only MoreViewHolder rows are filled with
 * data.
 */
package com.norraria.demon_wallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.model.MoreItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class MoreAdapter extends RecyclerView.Adapter {

    public static List<MoreItem> items;
    public Context context;

    public MoreAdapter(Context context, List<MoreItem> items) {
        // this.items writes the static field, so constructing another adapter replaces the list
        // for all instances.
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        List<MoreItem> items = MoreAdapter.items;
        // A null list counts as empty, so the view shows no rows instead of throwing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // With no getItemViewType override every row reports type 0 and gets list_more. Any other
        // type gets the progress layout.
        if (viewType == 0) {
            viewHolder = new MoreViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_more, parent, false)
            );
        } else {
            viewHolder = new MoreProgressViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false)
            );
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MoreViewHolder rows receive a title, an image and a click listener.
        if (holder instanceof MoreViewHolder) {
            final MoreItem item = MoreAdapter.items.get(position);
            MoreViewHolder viewHolder = (MoreViewHolder) holder;
            viewHolder.title.setText(item.title);
            Picasso.get().load(
                    item.imageUrl
            ).into(viewHolder.image, null);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // The url is read at tap time from the item captured during binding. Uri.parse
                    // does not validate it, and startActivity throws ActivityNotFoundException if
                    // nothing on the device handles the resulting intent.
                    String url = item.url;
                    Context context = MoreAdapter.this.context;
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            });

        }
    }

    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public RelativeLayout container;

        public MoreViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txtApp);
            image = (ImageView) itemView.findViewById(R.id.imgApp);
            container = (RelativeLayout) itemView.findViewById(R.id.linearLayout);
        }
    }

    public static final class MoreProgressViewHolder extends RecyclerView.ViewHolder {
        public MoreProgressViewHolder(View view) {
            super(view);
            ProgressBar progressView = view.findViewById(R.id.progressBar);
        }
    }
}
