// Stand-in for Firebase Analytics (analytics service, not served by a registry): it logs each
// event with its parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public static class Param {
        public static final String ITEM_NAME = "item_name";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        // A null Bundle throws here, while Firebase Analytics accepts null; only item_name is
        // logged.
        Log.i("FirebaseAnalytics", name + " " + Param.ITEM_NAME + "=" + params.getString(Param.ITEM_NAME));
    }
}
