/*
 * Measures the total size of the data partition when Glide builds its configuration. Below 6 GiB
 * it replaces the disk cache with a 50 MiB internal-cache one; larger devices keep Glide's
 * default. The size comes from StatFs: getTotalBytes on API 18 and later, and block size times
 * block count on earlier versions.
 */
package com.hd.wallpapergallery.b;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Locale;

/**
 * The module to override default disk-cache size
 * Based on total internal storage size
 */
public class GlideCacheModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Three divisions by 1024 turn bytes into GiB. For example, 4294967296 bytes gives 4.0 and
        // takes the limited branch, while 8589934592 bytes gives 8.0 and does not.
        double internalStorage = getDataStorageBytes() / 1024d / 1024d / 1024d  ;
        Log.i ("Glide Cache size", String.format(Locale.US, "Internal Storage Size: %.1fGiB", internalStorage));
        if (internalStorage < 6) {
            Log.i ("Limiting image cache ", "52428800MiB");
            // 50 * 1024 * 1024 is 52428800 bytes, which is the cache limit in bytes.
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 50 * 1024 * 1024));
        }

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    private long getDataStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) return totalBytes(stat);
        return blockBytes(stat);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private long totalBytes(StatFs stat) {return stat.getTotalBytes(); }

    /**
     * Both factors are widened to long before multiplying, so large partitions do not overflow int
     * arithmetic.
     */
    private long blockBytes(StatFs stat) { return (long) stat.getBlockSize() * (long) stat.getBlockCount(); }
}
