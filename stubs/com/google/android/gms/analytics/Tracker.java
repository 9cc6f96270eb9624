// Stand-in for Google Analytics' tracker, a hosted service that is not served: no network.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps each hit it is sent, with the screen name set at the time, so that it can be read back. */
public class Tracker {
    private final String trackingId;
    private final List<Map<String, String>> sent = new ArrayList<>();
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /**
     * Nothing leaves the device, unlike the real Tracker, which dispatches hits to Google
     * Analytics.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> copy = new HashMap<>(hit);
        copy.put("trackingId", trackingId);
        copy.put("screenName", screenName);
        copy.put("advertisingId", String.valueOf(advertisingIdCollection));
        sent.add(copy);
    }

    public List<Map<String, String>> getSentHits() {
        return sent;
    }
}
