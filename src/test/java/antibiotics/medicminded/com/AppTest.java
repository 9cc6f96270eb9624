/*
 * Robolectric tests that walk the app's screens through their layouts' buttons. Helpers build an
 * activity, click a labelled view, read the intent Robolectric recorded instead of launching it,
 * and replay that intent into a new activity. Assertions check spinner contents, drug texts, which
 * screens finish, and what the AdView and Tracker stubs recorded. They therefore depend on those
 * stubs' getLoadedRequest and getSentHits.
 */
package antibiotics.medicminded.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so the returned activity is
     * resumed with its layout inflated.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    //clicks the button showing this label, through the layout's android:onClick
    private static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // The whole window is searched for views whose text contains the label, ignoring case, and
        // the first match is clicked; with no match, get(0) throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    //the next activity that this one started, which must be of the given type
    private static Intent next(Activity activity, Class<?> type) {
        // Robolectric records started activities rather than launching them; if nothing was
        // started this is null and getComponent throws, failing the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    //opens the drug screen from the main screen's button
    private static ant open(String button) {
        // The recorded intent is replayed into a fresh ant, so any extras the main screen set
        // reach it as they would on a device.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, button);
        return start(ant.class, next(main, ant.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling the main looper runs the queued item-selected callback, so the drug texts have
        // changed before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every adapter item is compared in order, so an extra, missing or reordered drug fails.
     */
    private static void assertList(Spinner spinner, String... names) {
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            shown.add(spinner.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList(names), shown);
    }

    /**
     * dosage and sideEffects are string resource ids, and the R.id.dt and R.id.dse texts must
     * equal those strings exactly.
     */
    private static void assertDrug(ant screen, String name, int dosage, int sideEffects) {
        assertEquals(name, text(screen, R.id.drug));
        assertEquals(screen.getString(dosage), text(screen, R.id.dt));
        assertEquals(screen.getString(sideEffects), text(screen, R.id.dse));
    }

    @Test
    public void launchIntentStartsMainActivityInMyApp() throws Exception {
        // The launcher activity is resolved from the manifest rather than named, so this fails if
        // the launcher intent filter points elsewhere.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(activity.isResumed());
        // The later cast of the application to MyApp relies on the manifest naming MyApp.
        assertTrue(activity.getApplication() instanceof MyApp);
    }

    @Test
    public void eachScreenSendsItsScreenViewThroughTheAppTracker() {
        // Robolectric gives each test a fresh MyApp and therefore an empty tracker map, so only
        // these three setups' hits are read back. Their screen names come in creation order, and
        // ant reports "antib" whatever its title.
        Robolectric.setupActivity(MainActivity.class);
        Robolectric.setupActivity(Disclaimer.class);
        start(ant.class, new Intent().putExtra("title", "Broad Spectrum"));
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        List<String> screens = new ArrayList<>();
        for (Map<String, String> hit : app.getTracker(MyApp.TrackerName.APP_TRACKER).getSentHits()) {
            assertEquals("screenview", hit.get("hitType"));
            screens.add(hit.get("screenName"));
        }
        assertEquals(Arrays.asList("Main", "Disclaimer", "antib"), screens);
    }

    @Test
    public void drugScreenLoadsBothBannersWithSetupsRequestOnEachSelection() {
        ant screen = open("Broad Spectrum");
        AdView ad1 = (AdView) screen.findViewById(R.id.ad1);
        AdView ad2 = (AdView) screen.findViewById(R.id.ad2);
        // The banner must hold the screen's own adRequest after setup. Both banners are then
        // cleared with null, so the check after selecting position 2 (Ciprofloxacin) proves that
        // the selection reloaded both.
        assertSame(screen.adRequest, ad1.getLoadedRequest());
        ad1.loadAd(null);
        ad2.loadAd(null);
        select(screen.broadSpinner, 2);
        assertSame(screen.adRequest, ad1.getLoadedRequest());
        assertSame(screen.adRequest, ad2.getLoadedRequest());
    }

    /**
     * The stub InterstitialAd calls onAdClosed synchronously inside show, so anything started when
     * the ad closes is already recorded when next runs.
     */
    @Test
    public void mainButtonShowsTheInterstitialThenReturnsToMain() {
        ant screen = open("Narrow Spectrum");
        click(screen, "Main Menu");
        next(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void broadButtonListsBroadDrugsWithTheirOwnTexts() {
        ant screen = open("Broad Spectrum");
        assertEquals("Broad Spectrum", text(screen, R.id.title));
        assertEquals(View.VISIBLE, screen.broadSpinner.getVisibility());
        assertEquals(View.GONE, screen.narrowSpinner.getVisibility());
        assertList(screen.broadSpinner, "Amoxicillin", "Cephalexin", "Ciprofloxacin", "Levofloxacin",
                "Penicillin", "Streptomycin", "Tetracycline", "Zosyn(Piperacillin)");
        // The first entry is selected on creation, so Amoxicillin's texts show before any select
        // call.
        assertDrug(screen, "Amoxicillin", R.string.amoxt, R.string.amoxs);
        select(screen.broadSpinner, 3);
        assertDrug(screen, "Levofloxacin", R.string.levot, R.string.levos);
        // Position 7 is the last of the eight broad entries, so this covers the end of the list.
        select(screen.broadSpinner, 7);
        assertDrug(screen, "Zosyn(Piperacillin)", R.string.zosyt, R.string.zosys);
    }

    @Test
    public void narrowButtonAndAnyOtherTitleListNarrowDrugs() {
        ant screen = open("Narrow Spectrum");
        assertEquals("Narrow Spectrum", text(screen, R.id.title));
        assertEquals(View.VISIBLE, screen.narrowSpinner.getVisibility());
        assertEquals(View.GONE, screen.broadSpinner.getVisibility());
        assertList(screen.narrowSpinner, "Azithromycin", "Clarithromycin", "Clindamycin", "Erythromycin", "Vancomycin");
        select(screen.narrowSpinner, 4);
        assertDrug(screen, "Vancomycin", R.string.vanct, R.string.vancs);

        // A lowercase "broad spectrum" title gets the narrow list, so only the exact title "Broad
        // Spectrum" selects broad drugs.
        ant other = start(ant.class, new Intent().putExtra("title", "broad spectrum"));
        assertEquals(View.VISIBLE, other.narrowSpinner.getVisibility());
        assertEquals(View.GONE, other.broadSpinner.getVisibility());
    }

    @Test
    public void disclaimerOpensFromMainAndReturnsToANewMain() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, "Disclaimer");
        // Main finishes as it opens the disclaimer, so Main Menu must start a new MainActivity
        // rather than return to this one.
        assertTrue(main.isFinishing());
        Disclaimer disclaimer = start(Disclaimer.class, next(main, Disclaimer.class));
        click(disclaimer, "Main Menu");
        next(disclaimer, MainActivity.class);
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void closeAndExitFinishWithoutStartingAnything() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, "Close");
        assertTrue(main.isFinishing());
        ant screen = open("Broad Spectrum");
        click(screen, "Exit");
        assertTrue(screen.isFinishing());
        // open() already took the drug screen's intent through next, so null here means Exit
        // started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
