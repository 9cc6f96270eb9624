/*
 * Hands out one analytics tracker per TrackerName: getTracker builds it on first request from the
 * shared GoogleAnalytics instance and the fixed tracking id, then keeps returning that stored
 * object.
 */
package antibiotics.medicminded.com;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The app's Application: hands each screen the one analytics tracker of its name.
 */
public class MyApp extends Application {
    //placeholder tracking id, like the ad unit id in ant
    private static final String TRACKING_ID = "UA-00000000-0";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    //made once per name, then the same tracker for the app's life
    public synchronized Tracker getTracker(TrackerName trackerName) {
        // Synchronized, so two callers at the same moment cannot each create and store a different
        // tracker for one name.
        if (!trackers.containsKey(trackerName)) {
            trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID));
        }
        return trackers.get(trackerName);
    }
}
