package antibiotics.medicminded.com;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Shows one spectrum list, chosen by the "title" extra, with dosage and side-effect text for the
 * selected drug, and returns to a new MainActivity.
 */
public class ant extends AppCompatActivity {
    TextView pageTitle;
    Spinner broadSpinner;
    Spinner narrowSpinner;
    private String title;
    /**
     * Stays null until setup runs; both banner views and the interstitial load with this one
     * request.
     */
    AdRequest adRequest;
    Spinner broadList;
    Spinner narrowList;
    public AdView AdView1, AdView2;
    private InterstitialAd interstitialAd;
    private TextView drugName;
    private TextView dosageText;
    private TextView sideEffectText;
    private String mydrug;
    /**
     * Order is binding: the listener pairs broad[i] with a fixed pair of string resources, so
     * reordering names without moving the branches shows another drug's text.
     */
    private final String[] broad = {"Amoxicillin", "Cephalexin", "Ciprofloxacin", "Levofloxacin", "Penicillin","Streptomycin"
            ,"Tetracycline","Zosyn(Piperacillin)"};
    /**
     * Same rule as broad: indices 0 to 4 pair with the azit, clar, clin, eryt and vanc strings.
     */
    private String[] narrow = {"Azithromycin", "Clarithromycin", "Clindamycin", "Erythromycin","Vancomycin"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ant);
        Tracker t = ((MyApp) getApplication()).getTracker(MyApp.TrackerName.APP_TRACKER);

        // Set screen name.
        t.setScreenName("antib");
        t.enableAdvertisingIdCollection(true);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
        //to receive variable from main activity
        Bundle extras = getIntent().getExtras();
        // Precondition: the starting Intent must carry a "title" extra, since setup calls
        // title.equals and would fail on null.
        title =  extras.getString("title");

        // Must run before requestNewInterstitial, because setup builds the adRequest that the
        // interstitial load uses.
        setup();

        //admob interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        //to preload content for admob interstitial
        requestNewInterstitial();
        //defining ad-listener for interstitial
        interstitialAd.setAdListener(new AdListener() {

            //method when ad will be closed starts here:
            @Override
            public void onAdClosed() {
                // Reloads so a later show has content, then navigates; after a shown ad, this
                // listener is what returns to main.
                requestNewInterstitial();//calling below predefined method
                Intent intent = new Intent(ant.this, MainActivity.class);
                startActivity(intent);//to navigate to main activity
                finish();//to close current activity
            } //closing interstitial ad method here
        }); //ad listener ends here
    }

    //set up info for page
    public void setup() {
        //textview for display dosage
        dosageText = (TextView) findViewById(R.id.dt);
        //textview for display side-effects
        sideEffectText = (TextView) findViewById(R.id.dse);
        //to connect banner ads
        AdView1 = (AdView) findViewById(R.id.ad1);
        // Banners are bound here but first loaded when a spinner reports a selection.
        AdView2 = (AdView) findViewById(R.id.ad2);
        //connect variable with layout
        pageTitle = (TextView) findViewById(R.id.title);
        //set the title in TextView label
        pageTitle.setText(title);
        //to display drug name
        drugName = (TextView) findViewById(R.id.drug);
        //set up spinner view for broad antibiotics
        broadSpinner = (Spinner) findViewById(R.id.bro);
        //set up spinner view for narrow antibiotics
        narrowSpinner = (Spinner) findViewById(R.id.nar);
        //if class of antibiotic is broad spectrum
        if (title.equals("Broad Spectrum")) {
            //to make broad antibiotic spinner list visible
            broadSpinner.setVisibility(View.VISIBLE);
            //method to create broad list
            br();
        } else {//class is not broad it is narrow spectrum
            //to make narrow antibiotic spinner list visible
            narrowSpinner.setVisibility(View.VISIBLE);
            //method to create narrow list
            nr();
        }

        //request for admob ad
        adRequest = new AdRequest.Builder().build();
    }

    /**
     * Reads the adRequest field, so setup must have run first.
     */
    private void requestNewInterstitial() {
        //to preload admob ad interstitial
        interstitialAd.loadAd(adRequest);
    }

    //called when button is clicked to show ad, then
    // open main activity once the ad is closed
    public void mn(View view) {
        // When no ad is ready yet, navigate at once; otherwise onAdClosed navigates after the ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {//if ad is not ready then
            Intent intent = new Intent(this, MainActivity.class);
            //open main activity
            startActivity(intent);
            //close current activity
            finish();
        }
    }

    //close the current activity
    public void xit(View view) {
        // Does not start MainActivity, which finished when this screen opened, so it is not
        // returned to.
        finish();
    }

    //broad antibiotics list
    public void br() {
        //set up spinner view
        broadList = (Spinner) findViewById(R.id.bro);
        //new adapter
        ArrayAdapter<String> drug = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, broad);
        //set up adapter
        broadList.setAdapter(drug);
        //listener to select a specific drug
        broadList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner also reports its initial selection after the adapter is set, so position
            // 0 shows and banners load on open.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //to find selected item
                mydrug = broad[position];
                //display selected item in label
                drugName.setText(mydrug);
                //display side-effects and dosage of selected drug
                if (mydrug.equals(broad[0])) {
                    // Names are distinct, so exactly one branch matches; a name with no branch
                    // keeps the previous texts.
                    sideEffectText.setText(getString(R.string.amoxs));
                    dosageText.setText(getString(R.string.amoxt));
                }
                if (mydrug.equals(broad[1])) {
                    sideEffectText.setText(getString(R.string.cephs));
                    dosageText.setText(getString(R.string.cepht));
                }
                if (mydrug.equals(broad[2])) {
                    sideEffectText.setText(getString(R.string.ciprs));
                    dosageText.setText(getString(R.string.ciprt));
                }
                if (mydrug.equals(broad[3])) {
                    sideEffectText.setText(getString(R.string.levos));
                    dosageText.setText(getString(R.string.levot));
                }
                if (mydrug.equals(broad[4])) {
                    sideEffectText.setText(getString(R.string.penis));
                    dosageText.setText(getString(R.string.penit));
                }
                if (mydrug.equals(broad[5])) {
                    sideEffectText.setText(getString(R.string.stres));
                    dosageText.setText(getString(R.string.stret));
                }
                if (mydrug.equals(broad[6])) {
                    sideEffectText.setText(getString(R.string.tetrs));
                    dosageText.setText(getString(R.string.tetrt));
                }
                if (mydrug.equals(broad[7])) {
                    sideEffectText.setText(getString(R.string.zosys));
                    dosageText.setText(getString(R.string.zosyt));
                }

                //load two ads in the view
                AdView1.loadAd(adRequest);
                // Each selection reloads both banners with the same shared request.
                AdView2.loadAd(adRequest);
            }

            // Leaves the last drug's texts in place.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    //narrow antibiotics list
    public void nr() {
        //set up spinner view
        narrowList = (Spinner) findViewById(R.id.nar);
        //new adapter
        ArrayAdapter<String> drug = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, narrow);
        //set up adapter
        narrowList.setAdapter(drug);
        //listener to select a specific drug
        narrowList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Same as the broad listener, including the call for the initial position 0.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //to find selected item
                mydrug = narrow[position];
                //display selected item in label
                drugName.setText(mydrug);
                //display side-effects and dosage of selected drug
                if (mydrug.equals(narrow[0])) {
                    sideEffectText.setText(getString(R.string.azits));
                    dosageText.setText(getString(R.string.azitt));
                }
                if (mydrug.equals(narrow[1])) {
                    sideEffectText.setText(getString(R.string.clars));
                    dosageText.setText(getString(R.string.clart));
                }
                if (mydrug.equals(narrow[2])) {
                    sideEffectText.setText(getString(R.string.clins));
                    dosageText.setText(getString(R.string.clint));
                }
                if (mydrug.equals(narrow[3])) {
                    sideEffectText.setText(getString(R.string.eryts));
                    dosageText.setText(getString(R.string.erytt));
                }
                if (mydrug.equals(narrow[4])) {
                    sideEffectText.setText(getString(R.string.vancs));
                    dosageText.setText(getString(R.string.vanct));
                }

                //to display two ads on the view
                AdView1.loadAd(adRequest);
                AdView2.loadAd(adRequest);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
