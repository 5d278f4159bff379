/*
 * Drives taps on channel rows of a running MainActivity and checks which activity each tap starts,
 * after the test has used Robolectric's package manager to declare player packages and link
 * viewers. startApp builds a fresh activity per test and turns on activity checking, so a start
 * only succeeds if some registered filter matches the intent. install, handle and addActivity
 * register components before any tap. tap selects a tab through MainActivityTest.page, clicks a
 * row, runs the main looper and then collects the started intent. pressOk does the same for the
 * positive button of the latest dialog.
 */
package biz.selrero.selrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Taps on channel rows, with Robolectric's package manager standing in for the player apps. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTapTest {
    /**
     * The two player package names; install registers launcher and screen activities under them.
     */
    private static final String FREE = "com.mxtech.videoplayer.ad";
    private static final String PRO = "com.mxtech.videoplayer.pro";
    /**
     * Pager positions of the Malayalam and Telugu tabs, matching the title order checked in
     * MainActivityTest (index 2 and index 7).
     */
    private static final int MALAYALAM = 2, TELUGU = 7;

    private ShadowPackageManager packages;
    private FragmentActivity activity;

    @Before
    public void startApp() {
        // Only activities that some installed package declares can be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Registers a launcher activity named pkg + ".Launcher" and, for each screen, an activity that
     * takes the launch intent with an http HLS playlist; with no screens only the launcher exists.
     */
    private void install(String pkg, String... screens) throws Exception {
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        addActivity(new ComponentName(pkg, pkg + ".Launcher"), main);
        for (String screen : screens) {
            // The player's screen takes the launch intent with an HLS playlist in it.
            IntentFilter stream = new IntentFilter(main);
            stream.addDataScheme("http");
            stream.addDataType("application/x-mpegURL");
            addActivity(new ComponentName(pkg, screen), stream);
        }
    }

    /**
     * Registers a VIEW handler for one URI scheme in a package named after that scheme, so an http
     * viewer and a market viewer are separate components.
     */
    private void handle(String scheme) throws Exception {
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme(scheme);
        addActivity(new ComponentName("org.example." + scheme, "org.example.Viewer"), view);
    }

    /**
     * addActivityIfNotPresent lets the same component be registered again without duplicating it,
     * while each call still adds its filter.
     */
    private void addActivity(ComponentName activity, IntentFilter filter) throws Exception {
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    /**
     * Returns null when the tap started nothing; getNextStartedActivity consumes the intent, so
     * each call only sees starts since the previous poll.
     */
    private Intent tap(int tab, int row) {
        ListView list = (ListView) MainActivityTest.page(activity, tab).getView().findViewById(R.id.listView);
        // getView builds a row for the click; both position and id are the row index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Needs a dialog from an earlier tap, since it reads the latest alert dialog without a null
     * check.
     */
    private Intent pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A play launch must name the exact screen, carry the stream as data with the HLS type, and
     * set secure_uri to true and decode_mode to byte 2.
     */
    private void assertPlays(Intent started, String pkg, String screen, String url) {
        assertEquals(new ComponentName(pkg, screen), started.getComponent());
        assertEquals(url, started.getDataString());
        assertEquals("application/x-mpegURL", started.getType());
        assertTrue(started.getBooleanExtra("secure_uri", false));
        assertEquals((byte) 2, started.getByteExtra("decode_mode", (byte) 0));
    }

    @Test
    public void freePlayerPlaysTheTappedRowsStream() throws Exception {
        install(FREE, FREE + ".ActivityScreen");
        String[] urls = activity.getResources().getStringArray(R.array.MalayalamChannelsURL);

        assertPlays(tap(MALAYALAM, 0), FREE, FREE + ".ActivityScreen", urls[0]);
        assertPlays(tap(MALAYALAM, 5), FREE, FREE + ".ActivityScreen", urls[5]);
        // Confirms rows 0 and 5 really checked different streams, not one address twice.
        assertNotEquals(urls[0], urls[5]);
    }

    @Test
    public void proPlayerServesListsThatCheckItButTeluguAsksForTheFreeOne() throws Exception {
        // The pro package's screen lives under the base package name, not under the pro package.
        install(PRO, "com.mxtech.videoplayer.ActivityScreen");
        String[] urls = activity.getResources().getStringArray(R.array.MalayalamChannelsURL);

        assertPlays(tap(MALAYALAM, 3), PRO, "com.mxtech.videoplayer.ActivityScreen", urls[3]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With only the pro player present, a Telugu tap starts nothing and shows the install
        // dialog instead.
        assertNull(tap(TELUGU, 0));
        assertEquals("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withNoPlayerOkOpensTheStoreAppElseItsWebPage() throws Exception {
        // Only an http viewer exists, so OK opens the store's web page.
        handle("http");
        assertNull(tap(MALAYALAM, 0));
        assertEquals("http://play.google.com/store/apps/details?id=" + FREE, pressOk().getDataString());

        // The http viewer is still registered, yet once a market viewer exists OK opens the market
        // link.
        handle("market");
        assertNull(tap(MALAYALAM, 0));
        Intent store = pressOk();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + FREE, store.getDataString());
    }

    @Test
    public void playerWithoutALaunchEntryStartsNothingOnAnyTab() throws Exception {
        // Each player is known to the package manager but has no launcher activity.
        packages.addActivityIfNotPresent(new ComponentName(PRO, "com.mxtech.videoplayer.ActivityScreen"));
        // Positions 2 to 14 cover every channel tab.
        for (int tab = MALAYALAM; tab < 15; tab++) {
            assertNull(tap(tab, 0));
        }
        // Declaring the free player's screen as well, still without a launcher, changes nothing.
        packages.addActivityIfNotPresent(new ComponentName(FREE, FREE + ".ActivityScreen"));
        for (int tab = MALAYALAM; tab < 15; tab++) {
            assertNull(tap(tab, 0));
        }
        // None of these taps showed the failure toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void playerWhoseScreenCannotStartGivesTheToast() throws Exception {
        // Launcher only, no screen, so the play intent matches no activity.
        install(FREE);

        assertNull(tap(MALAYALAM, 0));
        assertEquals(" stream not working ", ShadowToast.getTextOfLatestToast());
    }
}
