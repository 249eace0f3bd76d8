/*
 * Launches MainActivity under Robolectric against WallpaperServer and waits until the grid has
 * tiles whose thumbnails have all loaded. It then prints one line for each visible tile and writes
 * a PNG of the window. A tile's title comes from matching the id in its thumbnail's transition
 * name against a direct fetch of the random list, while the views, the new badge and the heart
 * resource are read from the tile itself. Native graphics mode is set so that drawing the decor
 * view produces real pixels.
 */
package com.hd.wallpapergallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.hd.wallpapergallery.activity.MainActivity;
import com.hd.wallpapergallery.b.ApiUrls;
import com.hd.wallpapergallery.model.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import wallpaperapi.WallpaperServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app under Robolectric against the wallpaper API stand-in, prints what the
 * screen shows and saves it as target/screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        WallpaperServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_images);
        // Having tiles is not enough: it also waits until every visible thumbnail holds a
        // TransitionDrawable, the sign of a loaded image.
        MainActivityTest.waitFor(() -> grid.getChildCount() > 0 && thumbnailsLoaded(grid));
        // A synchronous fetch of the same list, used only to turn tile ids back into titles.
        List<ImageItem> catalogue = MainActivityTest.fetch(ApiUrls.randomUrl);

        System.out.println("Category: " + ((Spinner) activity.findViewById(R.id.sp_category)).getSelectedItem()
                + " (" + grid.getAdapter().getItemCount() + " wallpapers)");
        // Covers only the children, that is the tiles currently laid out, not every item in the
        // adapter.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            ImageView thumb = tile.findViewById(R.id.iv_thumb);
            // The heart is told apart by the resource its drawable was created from,
            // ic_favorite_full meaning favourite.
            int heart = shadowOf(((ImageView) tile.findViewById(R.id.iv_fav)).getDrawable()).getCreatedFromResId();
            System.out.println("  " + MainActivityTest.byId(catalogue, Integer.parseInt(thumb.getTransitionName())).getTitle()
                    + ": " + ((TextView) tile.findViewById(R.id.tv_popularity)).getText() + " views"
                    + (tile.findViewById(R.id.badge).getVisibility() == View.VISIBLE ? ", new" : "")
                    + (heart == R.drawable.ic_favorite_full ? ", favourite" : ", not favourite"));
        }

        View screen = activity.getWindow().getDecorView();
        // Sized to the decor view after layout; ARGB_8888 keeps full colour for the PNG.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot)); // the first draw starts the thumbnails' fade-in
        // One second on the looper lets the fade-in finish, so the second draw captures the final
        // frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.draw(new Canvas(shot));
        // The path is relative to the JVM's working directory; if target does not exist there,
        // opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static boolean thumbnailsLoaded(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Any tile still showing something other than a TransitionDrawable, such as a
            // placeholder, makes the whole check false.
            if (!(((ImageView) grid.getChildAt(i).findViewById(R.id.iv_thumb)).getDrawable() instanceof TransitionDrawable)) return false;
        }
        return true;
    }
}
