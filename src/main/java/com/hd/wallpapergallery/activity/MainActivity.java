/*
 * Runs the start screen. onCreate builds one API service and an empty two-column grid, then wires
 * the category spinner to showCategory and the search field to the adapter's filter. showCategory
 * either fetches one category asynchronously and swaps the result into the adapter, or shows a
 * copy of the favourites held in Application. As the adapter's listener, the activity also handles
 * taps. A heart tap updates the favourite map and list and persists them through FavoritesStore. A
 * tile tap marks the item viewed, persists that, rebinds the tile and reports the view to the
 * server.
 */
package com.hd.wallpapergallery.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.hd.wallpapergallery.R;
import com.hd.wallpapergallery.adapter.ImageGridAdapter;
import com.hd.wallpapergallery.api.ApiClient;
import com.hd.wallpapergallery.api.ApiService;
import com.hd.wallpapergallery.app.Application;
import com.hd.wallpapergallery.b.ApiUrls;
import com.hd.wallpapergallery.b.FavoritesStore;
import com.hd.wallpapergallery.b.GridSpacingDecoration;
import com.hd.wallpapergallery.model.Data;
import com.hd.wallpapergallery.model.ImageItem;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The start screen: a category chooser, a search field and the wallpaper grid. The chooser's
 * entries are R.array.categories; every entry but the last (Favorites) has its URL at the same
 * index in categoryUrls.
 */
public class MainActivity extends FragmentActivity implements ImageGridAdapter.ImageActionListener {
    private ImageGridAdapter adapter;
    private ApiService api;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped so that Calligraphy can apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // One service for the activity's life; every category fetch and every view report go
        // through it.
        api = ApiClient.getRetrofit().create(ApiService.class);
        // The grid stays empty until the spinner reports its initial selection, entry 0, which
        // loads randomUrl.
        adapter = new ImageGridAdapter(this, new ArrayList<ImageItem>(), this);

        RecyclerView grid = findViewById(R.id.rv_images);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.addItemDecoration(new GridSpacingDecoration(4));
        grid.setAdapter(adapter);

        ((Spinner) findViewById(R.id.sp_category)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position picks the URL; the entry's text is used only to name the page for
                // analytics.
                showCategory(position, (String) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit; an empty string brings back the whole list.
                adapter.filter(s.toString());
            }
        });
    }

    private void showCategory(int position, String name) {
        Application.logPageView(name);
        // The order must match R.array.categories entry for entry: index 2 is Nature, and with
        // twelve URLs, position 12 is the Favorites entry.
        String[] categoryUrls = {ApiUrls.randomUrl, ApiUrls.mostViewedUrl, ApiUrls.natureUrl,
                ApiUrls.flowerUrl, ApiUrls.mountainsUrl, ApiUrls.animalsUrl, ApiUrls.fitnessUrl,
                ApiUrls.rainUrl, ApiUrls.sportsUrl, ApiUrls.foodUrl, ApiUrls.loveUrl, ApiUrls.carUrl};
        // Only a position equal to the URL count means Favorites; any larger position would make
        // categoryUrls[position] throw.
        if (position == categoryUrls.length) {
            // A copy, so that unmarking a favourite here doesn't change the shown list under the grid.
            adapter.setItems(new ArrayList<>(Application.getFavoriteItems()));
            return;
        }
        // The call is asynchronous, so until a callback runs the grid keeps showing the previous
        // list.
        api.fetchData(categoryUrls[position]).enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                // A non-2xx status or an empty body takes the same path as a network error: a
                // toast appears and the grid keeps its old items.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.setItems(response.body().getWallpapers());
                } else {
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                Toast.makeText(MainActivity.this, R.string.fetch_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onFavoriteToggle(ImageItem item) {
        // The new state is stored whether it is true or false, so unmarking leaves a false entry
        // rather than removing the id.
        Application.getFavoriteIds().put(item.getId(), item.getFavorite());
        // Every item with this id is removed first, so the list never holds duplicates; the item
        // is added back below only if it is now a favourite.
        for (Iterator<ImageItem> it = Application.getFavoriteItems().iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(item.getId())) it.remove();
        }
        if (item.getFavorite()) Application.getFavoriteItems().add(item);
        // Saved after both the map and the list have changed, so the stored copies agree.
        FavoritesStore.saveFavorites(this);
    }

    @Override
    public void onImageClick(View view, ImageItem item, int pos) {
        // A view is only ever set to true; nothing here clears it.
        Application.getViewIds().put(item.getId(), true);
        FavoritesStore.saveViews(this);
        // Rebinds just this tile so that its badge reflects the new view state.
        adapter.notifyItemChanged(pos);
        // The report's outcome is ignored: both callbacks are empty, so a failed report is neither
        // retried nor shown.
        api.fetchRaw(ApiUrls.viewUrl + item.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
