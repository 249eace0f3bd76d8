/*
 * Starts app-wide services when the process is created and keeps three static collections:
 * favourite ids, viewed ids and favourite items. onCreate sets up Crashlytics, the Calligraphy
 * default font from the fonts folder, Firebase Analytics and OneSignal. It then decodes each
 * collection from JSON stored in shared preferences and uses an empty collection when decoding
 * throws. The static getters also create an empty collection when the field is null, so callers
 * get a non-null collection even if onCreate has not filled it. savePref and getPref use the same
 * preference file, named after the package, so a value written by one is read back by the other.
 */
package com.hd.wallpapergallery.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.f;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hd.wallpapergallery.R;
import com.hd.wallpapergallery.model.ImageItem;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Application extends android.app.Application{
    public static FirebaseAnalytics analytics;
    private static Map<Integer, Boolean> favoriteIds;
    private static Map<Integer, Boolean> viewIds;
    private static List<ImageItem> favoriteItems;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/" + getString(R.string.font_name))
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        f.a(new a_2() {
        });

        analytics = FirebaseAnalytics.getInstance(this);
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).a(true).init();

        try {
            // A malformed stored value throws and is replaced by an empty map. The key read here
            // is the one FavoritesStore.saveFavorites writes, and the two must stay the same for
            // favourites to survive a restart.
            favoriteIds = new Gson().fromJson(getPref(this, "favorites-id", ""), new TypeToken<HashMap<Integer, Boolean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            favoriteIds = new HashMap<>();
        }

        try {
            viewIds = new Gson().fromJson(getPref(this, "views-id", ""), new TypeToken<HashMap<Integer, Boolean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            viewIds = new HashMap<>();
        }

        try {
            favoriteItems = new Gson().fromJson(getPref(this, "favorites-item", ""), new TypeToken<ArrayList<ImageItem>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            favoriteItems = new ArrayList<>();
        }
    }

    /**
     * The returned map is the shared static instance, so changes made through it are what
     * FavoritesStore later serialises. It is recreated only when the field is null.
     */
    public static Map<Integer, Boolean> getFavoriteIds(){
        if (favoriteIds == null) favoriteIds = new HashMap<>();
        return favoriteIds;
    }

    public static Map<Integer, Boolean> getViewIds(){
        if (viewIds == null) viewIds = new HashMap<>();
        return viewIds;
    }

    public static List<ImageItem> getFavoriteItems(){
        if (favoriteItems == null) favoriteItems = new ArrayList<>();
        return favoriteItems;
    }

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so a
     * getPref call right after it sees the new value.
     */
    public static void savePref(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getPref(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    /**
     * Requires onCreate to have run first, because analytics is only assigned there. The same name
     * becomes a Firebase PAGE_VIEW item-name parameter and the name of an Answers custom event.
     */
    public static void logPageView(String name){
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analytics.logEvent("PAGE_VIEW", params);
        Answers.getInstance().logCustom(new CustomEvent(name));
    }
}
