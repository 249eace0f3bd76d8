// Stand-in for Answers (analytics service, not served by a registry): it logs each custom event.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        // Only the name is logged, where Answers sends the event to its service.
        Log.i("Answers", "custom event " + event.name);
    }
}
