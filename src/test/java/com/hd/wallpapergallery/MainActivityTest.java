/*
 * Launches MainActivity under Robolectric against a local WallpaperServer and checks the screen
 * end to end: filling the grid, choosing a category, keeping favourites across a restart,
 * reporting views, searching and handling a failed fetch. Network calls run on real threads, so
 * waitFor alternates between checking a condition and advancing the main looper until the
 * condition holds or ten seconds pass. Expected data comes from fetch, which calls the same API
 * synchronously, and each tile is identified by the wallpaper id that the adapter puts in its
 * thumbnail's transition name.
 */
package com.hd.wallpapergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hd.wallpapergallery.activity.MainActivity;
import com.hd.wallpapergallery.api.ApiClient;
import com.hd.wallpapergallery.api.ApiService;
import com.hd.wallpapergallery.app.Application;
import com.hd.wallpapergallery.b.ApiUrls;
import com.hd.wallpapergallery.model.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import wallpaperapi.WallpaperServer;

/**
 * The start screen as Robolectric launches it, against the wallpaper API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Favorites entry's spinner position; it equals the number of category URLs in
     * MainActivity.
     */
    static final int FAVORITES = 12;

    MainActivity activity;
    RecyclerView grid;

    @Before
    public void launch() throws Exception {
        // Started before the activity, because setup leads to the first category fetch.
        WallpaperServer.start();
        // Resets Glide so that each test's application builds it afresh.
        Glide.tearDown();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.rv_images);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails the test instead of looping forever when the condition never holds.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives the HTTP threads time to deliver; idling the looper alone runs
            // only what is already queued.
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // lays out what changed
    }

    static List<ImageItem> fetch(String url) throws Exception {
        // Runs the call synchronously on the test thread, so the expected list is known before the
        // screen is checked.
        return ApiClient.getRetrofit().create(ApiService.class).fetchData(url).execute().body().getWallpapers();
    }

    static ImageItem byId(List<ImageItem> items, int id) {
        // The Integer is unboxed for ==, so ids are compared by value.
        for (ImageItem item : items) if (item.getId() == id) return item;
        throw new AssertionError("no wallpaper " + id);
    }

    void show(int category) throws InterruptedException {
        ((Spinner) activity.findViewById(R.id.sp_category)).setSelection(category);
        // An already-true condition still idles the looper once, which delivers the selection and
        // starts its fetch.
        waitFor(() -> true);
    }

    int shown() {
        return grid.getAdapter().getItemCount();
    }

    View tile(int position, int view) {
        // Works only for a position that has a bound view holder, so callers wait for the grid
        // first.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    /** The wallpaper id that a tile shows: the adapter makes it the thumbnail's transition name. */
    int idAt(int position) {
        return Integer.parseInt(tile(position, R.id.iv_thumb).getTransitionName());
    }

    int heartAt(int position) {
        // Identifies the heart by the resource id its drawable was created from, as Robolectric's
        // shadow records it.
        return shadowOf(((ImageView) tile(position, R.id.iv_fav)).getDrawable()).getCreatedFromResId();
    }

    /** Random shows every wallpaper, with views, a badge, an empty heart and its thumbnail. */
    @Test
    public void randomFillsTheGridFromTheApi() throws Exception {
        List<ImageItem> all = fetch(ApiUrls.randomUrl);
        // The initial selection is entry 0, randomUrl, so the grid should match the full list.
        waitFor(() -> shown() == all.size());
        assertEquals(byId(all, idAt(0)).getViews(), ((TextView) tile(0, R.id.tv_popularity)).getText().toString());
        assertEquals(View.VISIBLE, tile(0, R.id.badge).getVisibility());
        assertEquals(R.drawable.ic_favorite_border, heartAt(0));
        ImageView thumb = (ImageView) tile(0, R.id.iv_thumb);
        waitFor(() -> thumb.getDrawable() instanceof TransitionDrawable);
        BitmapDrawable loaded = (BitmapDrawable) ((TransitionDrawable) thumb.getDrawable()).getDrawable(1);
        assertNotEquals(0xFF90A4AE, loaded.getBitmap().getPixel(0, 0)); // not the placeholder's grey
    }

    /** A category shows only its wallpapers, in the API's order, and logs the page. */
    @Test
    public void categoryShowsItsWallpapersAndLogsThePage() throws Exception {
        List<ImageItem> nature = fetch(ApiUrls.natureUrl);
        show(2);
        waitFor(() -> shown() == nature.size());
        for (int i = 0; i < nature.size(); i++) assertEquals((int) nature.get(i).getId(), idAt(i));
        // Index 1, because the startup selection logged the first page view at index 0.
        assertEquals("PAGE_VIEW item_name=Nature", ShadowLog.getLogsForTag("FirebaseAnalytics").get(1).msg);
    }

    /** A heart tap fills the heart and saves the favourite; a restart restores it. */
    @Test
    public void heartTapSavesFavouriteAcrossRestart() throws Exception {
        waitFor(() -> shown() > 0);
        int id = idAt(0);
        tile(0, R.id.iv_fav).performClick();
        assertEquals(R.drawable.ic_favorite_full, heartAt(0));

        ((Application) RuntimeEnvironment.getApplication()).onCreate();
        // Calling onCreate above reloaded the collections from saved preferences, so these checks
        // read what was persisted.
        assertEquals(Boolean.TRUE, Application.getFavoriteIds().get(id));
        assertEquals(id, (int) Application.getFavoriteItems().get(0).getId());

        // A second tap on the same tile unmarks it, which removes it from the favourites list.
        tile(0, R.id.iv_fav).performClick();
        assertEquals(R.drawable.ic_favorite_border, heartAt(0));
        assertTrue(Application.getFavoriteItems().isEmpty());
    }

    /** A tile tap hides its badge, saves the view and counts it on the server. */
    @Test
    public void tileTapMarksViewedAndReportsIt() throws Exception {
        waitFor(() -> shown() > 0);
        int id = idAt(0);
        // The server's count before the tap; views is text, so it is parsed.
        int before = Integer.parseInt(byId(fetch(ApiUrls.randomUrl), id).getViews());
        tile(0, R.id.layout).performClick();
        // The badge hides once notifyItemChanged rebinds the tile.
        waitFor(() -> tile(0, R.id.badge).getVisibility() == View.GONE);
        // The saved views are JSON with ids as quoted keys, for example {"3":true}, so the test
        // looks for "id":true.
        assertTrue(Application.getPref(activity, "views-id", "").contains("\"" + id + "\":true"));
        // The count is polled because the report is sent asynchronously and its result is ignored.
        waitFor(() -> {
            try {
                return Integer.parseInt(byId(fetch(ApiUrls.randomUrl), id).getViews()) == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Search text narrows the grid to matching titles; empty text shows all again. */
    @Test
    public void searchNarrowsTheGrid() throws Exception {
        List<ImageItem> all = fetch(ApiUrls.randomUrl);
        waitFor(() -> shown() == all.size());
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("rose");
        int roses = 0;
        for (ImageItem item : all) if (item.getTitle().toLowerCase().contains("rose")) roses++;
        // Makes sure the data has some but not all titles containing rose; otherwise the narrowing
        // check below would prove nothing.
        assertTrue(roses > 0 && roses < all.size());
        // No wait is needed: the filter runs inside afterTextChanged, during setText.
        assertEquals(roses, shown());
        search.setText("");
        assertEquals(all.size(), shown());
    }

    /** The Favorites entry shows the favourites. */
    @Test
    public void favoritesShowsTheFavourites() throws Exception {
        waitFor(() -> shown() > 1);
        int id = idAt(1);
        tile(1, R.id.iv_fav).performClick();
        show(FAVORITES);
        // Only the tile tapped above was marked in this test, so exactly one favourite is
        // expected.
        waitFor(() -> shown() == 1);
        assertEquals(id, idAt(0));
        assertEquals(R.drawable.ic_favorite_full, heartAt(0));
    }

    /** A fetch that fails tells the user and leaves the grid as it was. */
    @Test
    public void failedFetchTellsTheUserAndKeepsTheGrid() throws Exception {
        waitFor(() -> shown() > 0);
        int before = shown();
        String natureUrl = ApiUrls.natureUrl;
        // Port 0 gets a free port, and closing it straight away leaves a port that nothing listens
        // on, so the fetch is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiUrls.natureUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/wallpaper/api/wallpapers?category=Nature";
        }
        try {
            show(2);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Restored even if the wait fails, since the ApiUrls fields are static and would
            // otherwise carry over into later tests.
            ApiUrls.natureUrl = natureUrl;
        }
        assertEquals(activity.getString(R.string.fetch_failed), ShadowToast.getTextOfLatestToast());
        // The failure path never touches the adapter, so the count is unchanged.
        assertEquals(before, shown());
    }
}
