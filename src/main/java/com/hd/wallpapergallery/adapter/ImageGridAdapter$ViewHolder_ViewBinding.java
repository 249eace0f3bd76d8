package com.hd.wallpapergallery.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.hd.wallpapergallery.R;

/**
 * Assigns each ViewHolder field from the row view by id and expected class. The quoted strings
 * name the field being bound for each id.
 */
public class ImageGridAdapter$ViewHolder_ViewBinding implements
        Unbinder {
    private ImageGridAdapter.ViewHolder holder;

    @UiThread
    public ImageGridAdapter$ViewHolder_ViewBinding(ImageGridAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.ivThumb = a_2.a(view,
                R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        holder.tvPopularity =
                a_2.a(view, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        holder.ivFavorite = a_2.a(view,
                R.id.iv_fav, "field 'ivFavorite'", ImageView.class);
        holder.badge = a_2.a(view,
                R.id.badge, "field 'badge'", TextView.class);
        holder.layout = a_2.a(view,
                R.id.layout, "field 'layout'", FrameLayout.class);
    }
}
