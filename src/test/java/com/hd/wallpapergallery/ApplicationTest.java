/*
 * Checks Application under Robolectric. Calling onCreate restores favourites, views and favourite
 * items from saved preferences, and each page view is sent to two analytics loggers, as read back
 * from Robolectric's captured log.
 */
package com.hd.wallpapergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.hd.wallpapergallery.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /** A restart restores the three collections; a malformed one is left empty. */
    @Test
    public void startRestoresSavedCollections() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        Application.savePref(app, "favorites-id", "{\"3\":true}");
        // Text that is not JSON: it leaves only the view collection empty, while the other two
        // still load.
        Application.savePref(app, "views-id", "not json");
        Application.savePref(app, "favorites-item", "[{\"id\":3,\"title\":\"Lake\",\"favorite\":true}]");

        // Called again by hand so that startup reads the values saved above.
        app.onCreate();

        assertEquals(Boolean.TRUE, Application.getFavoriteIds().get(3));
        assertTrue(Application.getViewIds().isEmpty());
        assertEquals("Lake", Application.getFavoriteItems().get(0).getTitle());
        // Only the first word of the first line logged under com.a.a is checked.
        assertEquals("registered", ShadowLog.getLogsForTag("com.a.a").get(0).msg.split(" ")[0]);
    }

    /** A page view reaches both analytics services. */
    @Test
    public void pageViewIsLoggedToBothAnalytics() {
        Application.logPageView("Nature");

        assertEquals("PAGE_VIEW item_name=Nature", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        assertEquals("custom event Nature", ShadowLog.getLogsForTag("Answers").get(0).msg);
    }
}
