/*
 * Subclass of Glide's RequestOptions whose chained calls keep returning this subclass type. Each
 * overridden base method forwards to a matching typed method, and that method calls the base
 * implementation and casts the result back to AppRequestOptions. The casts rely on the base
 * methods returning this object or a copy of it. For that reason GlideRequests and
 * GlideRequestBuilder turn plain RequestOptions into this class before storing them.
 */
package com.hd.wallpapergallery.b;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    public RequestOptions clone() {
        // clone() on the base class is the copy operation.
        return copy();
    }

    /**
     * Like every override in this block, this one only redirects to the typed method below it.
     * Callers using the base RequestOptions API and callers using the subclass API therefore run
     * through one code path.
     */
    @Override
    @CheckResult
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public RequestOptions placeholder(int resourceId) {
        return withPlaceholder(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions override(int width, int height) {
        return withOverride(width, height);
    }

    /**
     * Merges the settings of options into this object through applyOptions. The caller gets the
     * result back typed as AppRequestOptions.
     */
    @Override
    @CheckResult
    public RequestOptions apply(RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    @CheckResult
    public RequestOptions priority(Priority priority) {
        return withPriority(priority);
    }

    @Override
    @CheckResult
    public RequestOptions set(Option option, Object value) {
        return withOption(option, value);
    }

    @Override
    @CheckResult
    public RequestOptions transform(Transformation transformation) {
        return withTransformation(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    @Override
    @CheckResult
    public RequestOptions transform(Class resourceClass, Transformation transformation) {
        return withTransformation(resourceClass, transformation);
    }

    @Override
    @CheckResult
    public RequestOptions skipMemoryCache(boolean flag) {
        return withSkipMemoryCache(flag);
    }

    @Override
    @CheckResult
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return withDiskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public RequestOptions signature(Key signature) {
        return withSignature(signature);
    }

    @Override
    @CheckResult
    public RequestOptions optionalTransform(Transformation transformation) {
        return withOptionalTransformation(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions decode(Class resourceClass) {
        return withResourceClass(resourceClass);
    }

    @Override
    @CheckResult
    public RequestOptions optionalCenterCrop() {
        return withOptionalCenterCrop();
    }

    @Override
    @CheckResult
    public RequestOptions optionalFitCenter() {
        return withOptionalFitCenter();
    }

    @Override
    @CheckResult
    public RequestOptions optionalCenterInside() {
        return withOptionalCenterInside();
    }

    @Override
    public RequestOptions autoClone() {
        return autoCloned();
    }

    @Override
    public RequestOptions lock() {
        return locked();
    }

    /**
     * Every typed method calls super so that it reaches the RequestOptions implementation and not
     * the redirecting override in this class. Calling the override instead would bounce between
     * the two methods forever.
     */
    @CheckResult
    public final AppRequestOptions withSizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    public final AppRequestOptions withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    public final AppRequestOptions withPriority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @CheckResult
    public final AppRequestOptions withPlaceholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    public final AppRequestOptions withSkipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @CheckResult
    public final AppRequestOptions withOverride(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @CheckResult
    public final AppRequestOptions withSignature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @CheckResult
    public final AppRequestOptions copy() {
        // super.clone() must return an AppRequestOptions. A copy of any other class would fail
        // this cast.
        return (AppRequestOptions) super.clone();
    }

    /**
     * The generic signature ties the value's type to the Option's type parameter. The raw override
     * of set passes its arguments through without that check.
     */
    @CheckResult
    public final <T> AppRequestOptions withOption(Option<T> option, T value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @CheckResult
    public final AppRequestOptions withResourceClass(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    public final AppRequestOptions withDownsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    public final AppRequestOptions withOptionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    public final AppRequestOptions withOptionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    public final AppRequestOptions withOptionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    /**
     * This overload and withOptionalTransformation accept only Bitmap transformations. The
     * two-argument withTransformation applies a transformation to the resource class given by the
     * caller.
     */
    @CheckResult
    public final AppRequestOptions withTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @CheckResult
    public final AppRequestOptions withOptionalTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @CheckResult
    public final <T> AppRequestOptions withTransformation(Class<T> resourceClass, Transformation<T> transformation) {
        return (AppRequestOptions) super.transform(resourceClass, transformation);
    }

    /**
     * Copies the settings of options onto this object. GlideRequests and GlideRequestBuilder call
     * it on a new instance to convert plain RequestOptions into this class without losing any
     * settings.
     */
    @CheckResult
    public final AppRequestOptions applyOptions(RequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * In Glide, lock freezes the options against further changes, and autoClone lets changes made
     * after locking go to a copy instead. Both results are cast back to this class.
     */
    public final AppRequestOptions autoCloned() {
        return (AppRequestOptions) super.autoClone();
    }

    public final AppRequestOptions locked() {
        return (AppRequestOptions) super.lock();
    }
}
