/*
 * RequestManager subclass that hands out GlideRequestBuilder instances instead of plain
 * RequestBuilders and stores its default options as AppRequestOptions. as() goes through
 * newRequest, which builds a GlideRequestBuilder tied to this manager. asBitmap, asDrawable and
 * load call the base versions and cast the result back. Those casts hold only while the base
 * methods create their builders through as(), which here returns GlideRequestBuilder.
 */
package com.hd.wallpapergallery.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    @Override
    public RequestBuilder as(Class resourceClass) {
        return newRequest(resourceClass);
    }

    @Override
    public RequestBuilder load(Object model) {
        return loadModel(model);
    }

    @Override
    public RequestBuilder asBitmap() {
        return bitmapRequest();
    }

    @Override
    public RequestBuilder asDrawable() {
        return drawableRequest();
    }

    /**
     * The Glide instance, the lifecycle and the tree node go to RequestManager unchanged; this
     * class keeps no state of its own.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode) {
        super(glide, lifecycle, treeNode);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> newRequest(
            Class<ResourceType> resourceClass) {
        // glide is the Glide instance held by the base class. It is passed along so the builder shares
        // it.
        return new GlideRequestBuilder<>(glide, this, resourceClass);
    }

    public GlideRequestBuilder<Bitmap> bitmapRequest() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> drawableRequest() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    public GlideRequestBuilder<Drawable> loadModel(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Plain options are wrapped so requests always carry AppRequestOptions
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // A new AppRequestOptions is created and the given settings are merged into it before
            // it is stored.
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

}
