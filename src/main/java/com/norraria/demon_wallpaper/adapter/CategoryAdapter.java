/*
 * Shows category rows in a RecyclerView, each with a title and a Picasso-loaded image, and opens
 * CategoryActivity when a row is tapped. The constructor stores the list in a static field, so
 * every instance and any other class reads the list that was passed last. getItemCount and
 * onBindViewHolder both index into that list. onCreateViewHolder picks a holder by view type, and
 * onBindViewHolder fills only category holders, leaving progress holders as inflated. A tap
 * records the row's title in the static selectedCategory, then starts the activity with the row
 * position as an extra.
 */
package com.norraria.demon_wallpaper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norraria.demon_wallpaper.CategoryActivity;
import com.norraria.demon_wallpaper.R;
import com.norraria.demon_wallpaper.model.CategoryItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Written on each tap just before CategoryActivity starts. Because it is static, it keeps the
     * last tapped title across adapter instances.
     */
    public static String selectedCategory;
    public static List<CategoryItem> categories;

    public Context context;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories) {
        // Assigning the static list means a second adapter replaces the list that an earlier
        // adapter still counts and binds from.
        CategoryAdapter.categories = categories;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        List<CategoryItem> list = categories;
        // A null list yields an empty view instead of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // RecyclerView.Adapter reports type 0 unless getItemViewType is overridden, and this class
        // does not override it, so rows use list_category. Any other type gets the progress
        // layout.
        if (viewType == 0) {
            viewHolder = new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category, parent, false));
        } else {
            viewHolder = new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false));
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Progress holders carry no data, so only category holders are bound.
        if (holder instanceof CategoryViewHolder) {
            final CategoryItem item = categories.get(position);
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            viewHolder.title.setText(item.title);
            Picasso.get().load(item.imageUrl).into(viewHolder.image, null);

            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    CategoryAdapter.selectedCategory = item.title;
                    Intent intent = new Intent(context, CategoryActivity.class);
                    // position is the value captured when this row was bound, an index into
                    // categories.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public RelativeLayout container;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txtApp);
            image = (ImageView) itemView.findViewById(R.id.imgApp);
            container = (RelativeLayout) itemView.findViewById(R.id.linearLayout);
        }
    }

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressView = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
