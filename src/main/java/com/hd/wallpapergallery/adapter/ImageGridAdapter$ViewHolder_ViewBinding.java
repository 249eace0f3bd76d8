/*
 * Binds the five views of one image grid row into an ImageGridAdapter.ViewHolder and clears them
 * again. ButterKnife.bind in that holder's constructor reaches this class by its name.
 */
package com.hd.wallpapergallery.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.wallpapergallery.R;

public class ImageGridAdapter$ViewHolder_ViewBinding implements
        Unbinder {
    private ImageGridAdapter.ViewHolder holder;

    @UiThread
    public ImageGridAdapter$ViewHolder_ViewBinding(ImageGridAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType throws when an id is missing or its view is not of the given
        // class, and the quoted text names the field in that error.
        holder.ivThumb = Utils.findRequiredViewAsType(view,
                R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        holder.tvPopularity =
                Utils.findRequiredViewAsType(view, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        holder.ivFavorite = Utils.findRequiredViewAsType(view,
                R.id.iv_fav, "field 'ivFavorite'", ImageView.class);
        holder.badge = Utils.findRequiredViewAsType(view,
                R.id.badge, "field 'badge'", TextView.class);
        holder.layout = Utils.findRequiredViewAsType(view,
                R.id.layout, "field 'layout'", FrameLayout.class);
    }

    /**
     * Drops the view references so the holder no longer keeps them; call it at most once, since a
     * second call reads fields through the already-null holder.
     */
    @Override
    public void unbind() {
        holder.ivThumb = null;
        holder.tvPopularity = null;
        holder.ivFavorite = null;
        holder.badge = null;
        holder.layout = null;
        holder = null;
    }
}
