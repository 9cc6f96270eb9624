/*
 * Main menu screen: it loads two banner ads, sends a "Main" screen view, and sends button clicks
 * to other screens. Every navigation handler starts the next activity and then finishes this one.
 * bro and nar both open ant and differ only in the "title" extra, which ant reads to choose which
 * spectrum list to show.
 */
package antibiotics.medicminded.com;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        //for two ads
        AdView AdView1 = (AdView) findViewById(R.id.ad1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdView1.loadAd(adRequest1);
        AdView AdView2 = (AdView) findViewById(R.id.ad2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdView2.loadAd(adRequest2);
        //for analytics
        Tracker t = ((MyApp) getApplication()).getTracker(MyApp.TrackerName.APP_TRACKER);

        // Set screen name.
        t.setScreenName("Main");
        t.enableAdvertisingIdCollection(true);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

    }

    //to open Disclaimer activity from main
    public void dc(View view) {
        Intent intent = new Intent(this, Disclaimer.class);
        startActivity(intent);
        // Disclaimer is started without extras, and finishing here means back from the disclaimer
        // does not return to this menu.
        finish();
    }

    //close app properly by button
    public void close(View view) {
        finish();
    }

    //for broad button
    public void bro(View view) {
        Bundle bundle = new Bundle();
        // ant compares this value with "Broad Spectrum" to show the broad list, and any other
        // string, such as "Narrow Spectrum" below, gets the narrow list instead.
        bundle.putString("title", "Broad Spectrum");
        Intent intent = new Intent(this, ant.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    //for narrow button
    public void nar(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Narrow Spectrum");
        Intent intent = new Intent(this, ant.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

}
