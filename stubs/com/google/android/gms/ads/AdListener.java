// Stand-in for Google's mobile ads listener, which is not served.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
