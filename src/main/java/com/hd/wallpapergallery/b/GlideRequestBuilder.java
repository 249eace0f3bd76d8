/*
 * RequestBuilder subclass whose chained calls return GlideRequestBuilder. It follows the same
 * pattern as AppRequestOptions: each overridden base method forwards to a typed method that calls
 * super and casts the result. GlideRequests creates these builders. setPlaceholderRes makes sure
 * the builder's options are an AppRequestOptions before it sets a placeholder resource on them.
 */
package com.hd.wallpapergallery.b;

import android.support.annotation.CheckResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestBuilder <TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    @Override
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return thumbnailScale(sizeMultiplier);
    }

    @Override
    public RequestBuilder listener(RequestListener requestListener) {
        return withListener(requestListener);
    }

    @Override
    public RequestBuilder apply(RequestOptions options) {
        return applyRequestOptions(options);
    }

    @Override
    public RequestBuilder transition(TransitionOptions transitionOptions) {
        return withTransition(transitionOptions);
    }

    @Override
    public RequestBuilder load(Object model) {
        return fromObject(model);
    }

    @Override
    @CheckResult
    public RequestBuilder clone() {
        return copy();
    }

    /**
     * Package-private. GlideRequests.newRequest creates instances, passing the Glide instance,
     * itself as the manager and the class the request produces.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    //set the drawable as a placeholder to display here.
    public GlideRequestBuilder<TranscodeType> setPlaceholderRes(int resource) {
        // if there are already custom options, make sure we don't lose the old options
        if (getMutableOptions() instanceof AppRequestOptions) {
            // getMutableOptions supplies the options this builder may change, and withPlaceholder
            // adds the placeholder to them.
            requestOptions = ((AppRequestOptions) getMutableOptions()).withPlaceholder(resource);
        } else {
            // Plain options are first merged into a new AppRequestOptions, so settings already on
            // requestOptions survive the placeholder change.
            requestOptions = new AppRequestOptions().applyOptions(requestOptions)
                    .withPlaceholder(resource);
        }
        return this;
    }

    /**
     * These methods call super to reach RequestBuilder's own behaviour. Routing back through the
     * overrides above would make each pair call itself forever.
     */
    public GlideRequestBuilder<TranscodeType> applyRequestOptions(RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> withTransition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> withListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    public GlideRequestBuilder<TranscodeType> thumbnailScale(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The cast assumes RequestBuilder.load returns this builder. That holds because instances are
     * only created as GlideRequestBuilder.
     */
    public GlideRequestBuilder<TranscodeType> fromObject(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> copy() {
        // super.clone() is the base-class copy.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

}
