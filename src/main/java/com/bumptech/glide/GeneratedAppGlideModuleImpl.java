/*
 * Connects Glide to the app's GlideCacheModule. It forwards the option, component-registration and
 * manifest-parsing calls to one module instance that lives as long as this object. It excludes no
 * module class, and its request-manager factory builds a GlideRequests for every lifecycle that
 * Glide asks about.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.hd.wallpapergallery.b.GlideCacheModule;
import com.hd.wallpapergallery.b.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor would write: Glide loads this class by name, so the app's
 * GlideCacheModule applies and Glide.with hands out GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Built once with this object, so applyOptions and registerComponents both act on the same
     * module instance.
     */
    private final GlideCacheModule appGlideModule = new GlideCacheModule();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no module class is excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode) {
                // A new GlideRequests is built for each call, which is why Glide.with results can
                // be cast to GlideRequests.
                return new GlideRequests(glide, lifecycle, treeNode);
            }
        };
    }
}
