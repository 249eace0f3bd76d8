/*
 * Checks how the app sets up Glide. After a fresh start, Glide.with must return GlideRequests.
 * GlideCacheModule chooses a disk cache from the free space reported for the data directory. The
 * size test fakes that space with ShadowStatFs and reads the builder's and the cache factory's
 * private fields by reflection.
 */
package com.hd.wallpapergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.hd.wallpapergallery.b.GlideCacheModule;
import com.hd.wallpapergallery.b.GlideRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GlideCacheModuleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Glide runs through the app's module and hands out GlideRequests. */
    @Test
    public void glideUsesTheAppModule() {
        Glide.tearDown(); // so that this test's application starts Glide afresh
        assertTrue(Glide.with(new View(context)) instanceof GlideRequests);
        // Exactly one line under this tag, so the app module's logging ran once during this Glide
        // start.
        assertEquals(1, ShadowLog.getLogsForTag("Glide Cache size").size());
    }

    /** Below 6 GiB the disk cache is 50 MiB; above, Glide's default stays. */
    @Test
    public void diskCacheIsLimitedOnlyOnSmallStorage() throws Exception {
        String data = Environment.getDataDirectory().getPath();
        ShadowStatFs.registerStats(data, 5 * 262144, 0, 0); // 5 GiB in 4 KiB blocks
        Object small = diskCacheFactory();
        assertTrue(small instanceof InternalCacheDiskCacheFactory);
        // 50 × 1024 × 1024 = 52428800 bytes, read from the private field that DiskLruCacheFactory
        // declares.
        assertEquals(50 * 1024 * 1024, field(DiskLruCacheFactory.class, "diskCacheSize").get(small));

        ShadowStatFs.registerStats(data, 7 * 262144, 0, 0);
        // 7 GiB is above the line, so no factory is set on the builder and the field stays null.
        assertNull(diskCacheFactory());
    }

    private Object diskCacheFactory() throws Exception {
        // A new builder on each call, so the factory from one check cannot carry over into the
        // next.
        GlideBuilder builder = new GlideBuilder();
        new GlideCacheModule().applyOptions(context, builder);
        return field(GlideBuilder.class, "diskCacheFactory").get(builder);
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on owner itself, so the size field has to be
        // looked up on DiskLruCacheFactory rather than on its subclass.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
