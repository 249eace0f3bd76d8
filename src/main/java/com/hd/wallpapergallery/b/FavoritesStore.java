/*
 * Writes the shared favourite and view collections held by Application back to shared preferences
 * as JSON. It uses the same keys that Application.onCreate reads at start-up. saveFavorites always
 * writes ids and items together so that the two stay consistent.
 */
package com.hd.wallpapergallery.b;

import android.content.Context;

import com.google.gson.Gson;
import com.hd.wallpapergallery.app.Application;

public class FavoritesStore {

    public static void saveFavorites(Context context) {
        Application.savePref(context, "favorites-id", new Gson().toJson(Application.getFavoriteIds()));
        Application.savePref(context, "favorites-item", new Gson().toJson(Application.getFavoriteItems()));
    }

    public static void saveViews(Context context) {
        Application.savePref(context, "views-id", new Gson().toJson(Application.getViewIds()));
    }
}
