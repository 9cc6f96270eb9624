/*
 * Shows the disclaimer screen, loads a banner ad into each of two ad views, and sends a screen
 * view named "Disclaimer" through the application's tracker. The ma handler starts MainActivity
 * and finishes this activity, which removes it from the back stack.
 */
package antibiotics.medicminded.com;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Disclaimer extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById lookups below, or they find no ad views.
        setContentView(R.layout.activity_disclaimer);

        //for ads
        AdView AdView1 = (AdView) findViewById(R.id.ad1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdView1.loadAd(adRequest1);
        AdView AdView2 = (AdView) findViewById(R.id.ad2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdView2.loadAd(adRequest2);
        //Analytics code
        Tracker t = ((MyApp) getApplication()).getTracker(MyApp.TrackerName.APP_TRACKER);

        // Set screen name.
        t.setScreenName("Disclaimer");
        t.enableAdvertisingIdCollection(true);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

    }
    //button to open main activity
    public void ma(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing after startActivity means pressing back on the main screen does not return to
        // the disclaimer.
        finish();
    }
}
