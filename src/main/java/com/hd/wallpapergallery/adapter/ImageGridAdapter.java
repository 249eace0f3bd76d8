/*
 * Feeds a RecyclerView grid of image tiles and keeps the full list apart from the shown list.
 * filter builds the shown list from the full one, while the count and binding read only the shown
 * list. Binding sizes each tile from the screen, loads its thumbnail, reflects favorite and seen
 * state from maps on Application, and sends taps to the ImageActionListener. lastPosition, shared
 * across binds, picks each tile's entry animation direction, and the animation is cleared once the
 * tile detaches.
 */
package com.hd.wallpapergallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hd.wallpapergallery.R;
import com.hd.wallpapergallery.app.Application;
import com.hd.wallpapergallery.b.ApiUrls;
import com.hd.wallpapergallery.b.GlideProvider;
import com.hd.wallpapergallery.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter {

    /**
     * filteredItems is the very same list object as items until filter runs, after which it is a
     * separate list.
     */
    List<ImageItem> items, filteredItems;
    LayoutInflater inflater;
    ImageActionListener listener;
    Context context;
    /**
     * Starts at NO_POSITION, which is -1, so the first bound tile always counts as moving down the
     * list.
     */
    int lastPosition = RecyclerView.NO_POSITION;

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        clearHolderAnimation((ViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface ImageActionListener {
        void onImageClick(View view, ImageItem item, int pos);

        void onFavoriteToggle(ImageItem item);
    }

    /**
     * context must be an Activity, since bindHolder casts it to read the screen size, and items
     * must be non-null.
     */
    public ImageGridAdapter(Context context, List<ImageItem> items, ImageActionListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        Log.d("ImageGridAdapter", "ImageGridAdapter: " + items.size());
        filteredItems = items;
    }

    /**
     * A non-null list replaces both lists, which drops any active filter; a null one keeps both,
     * yet the grid is still redrawn.
     */
    public void setItems(List<ImageItem> items) {
        if (items != null) {
            this.items = items;
            this.filteredItems = items;
        }
        this.notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Made once from the first parent's context and reused for every later row.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.row_image_gallery, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, int position) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Each tile takes half the screen width and a third of its height; on a 1080 by 1920
        // screen that is 540 by 640 pixels.
        int dw = width / 2;
        int dh = height / 3;

        holder.layout.getLayoutParams().width = dw;
        holder.layout.getLayoutParams().height = dh;
        final ImageItem item = filteredItems.get(position);

        // click event
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than taken from the bind, since rows can
                // move after binding; it can be NO_POSITION while a change is pending.
                listener.onImageClick(holder.layout, item, holder.getAdapterPosition());
            }
        });

        // set views
        holder.tvPopularity.setText(item.getViews());

        // Favorite state is read from Application's id map on every bind, overwriting the item's
        // own flag; an id missing from the map yields null.
        item.setFavorite(Application.getFavoriteIds().get(item.getId()));
        updateFavoriteIcon(holder, item.getFavorite());
        holder.ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setFavorite(!item.getFavorite());
                listener.onFavoriteToggle(item);
                updateFavoriteIcon(holder, item.getFavorite());
            }
        });
        // The badge hides only when the seen map holds true for the id; a missing entry or false
        // shows it, and the null check comes first so null is never unboxed.
        if (Application.getViewIds().get(item.getId()) != null &&
                Application.getViewIds().get(item.getId())) {
            holder.badge.setVisibility(View.GONE);
        } else {
            holder.badge.setVisibility(View.VISIBLE);
        }


        // load thumbnails
        GlideProvider.with(holder.layout)
                .loadModel(ApiUrls.mirrorHost + item.getThumb())
                .setPlaceholderRes(R.drawable.ic_image)
                .thumbnailScale(0.1f)
                .applyRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .withTransition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivThumb);

        // The item id becomes the transition name that pairs this thumbnail with a view of the
        // same name in a shared-element transition, so ids must be unique among shown items.
        ViewCompat.setTransitionName(holder.ivThumb, item.getId().toString());

        // set animation
        Animation anim = AnimationUtils.loadAnimation(context, position > lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
        // A position higher than the last bind plays up_from_bottom, else down_from_top: after
        // position 5, binding 6 slides up and binding 4 slides down; lastPosition then records
        // this bind.
        holder.itemView.startAnimation(anim);
        lastPosition = position;
    }

    /**
     * Only titles are lowercased, not text, so a query with capitals never matches: "sky" finds a
     * title "Blue Sky" but "Sky" finds nothing. An empty query copies every item, and text and
     * each title must be non-null.
     */
    public void filter(String text) {
        filteredItems = new ArrayList<>();
        if (text.length() < 1) {
            filteredItems.addAll(items);
        } else {
            for (ImageItem d : items) {
                if (d.getTitle().toLowerCase().contains(text))
                    filteredItems.add(d);
            }
        }
        this.notifyDataSetChanged();
    }

    private void updateFavoriteIcon(ViewHolder holder, Boolean favorite) {
        // A null flag leaves the icon as it was, which can happen when the id is missing from the
        // favorites map.
        if (favorite == null)
            return;
        if (favorite) {
            holder.ivFavorite.setImageResource(R.drawable.ic_favorite_full);
        } else {
            holder.ivFavorite.setImageResource(R.drawable.ic_favorite_border);
        }
    }

    public void clearHolderAnimation(ViewHolder holder) {
        // Clearing the animation stops an entry animation still running on a row that has left the
        // screen.
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so filtering shrinks the grid.
        return filteredItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_popularity)
        TextView tvPopularity;
        @BindView(R.id.iv_fav)
        ImageView ivFavorite;
        @BindView(R.id.badge)
        TextView badge;
        @BindView(R.id.layout)
        FrameLayout layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
