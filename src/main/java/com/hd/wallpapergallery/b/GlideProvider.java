package com.hd.wallpapergallery.b;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Typed entry points that cast Glide's RequestManager to GlideRequests.
 */
public final class GlideProvider {

    /**
     * Method to obtain Activity specific Glide Request object.
     */
    public static GlideRequests with(FragmentActivity activity) {
        // The cast only succeeds when Glide was set up to produce GlideRequests instances,
        // otherwise it throws ClassCastException.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Method to obtain View specific Glide Request object.
     */
    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

}
