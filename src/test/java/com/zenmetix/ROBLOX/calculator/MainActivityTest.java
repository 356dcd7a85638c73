/*
 * Robolectric tests of MainActivity: restoring saved input, the connect check, and the calculate
 * button in its two modes, chosen by whether the client package is installed. Without the client,
 * each press shows an interstitial and then a result dialog. With it, a press saves the name,
 * amount, a flag and the time, then shows a wait dialog, and a later start restores or expires
 * that request by its age. The tests read the package-named preference file directly and drive
 * dialogs through their view IDs.
 */
package com.zenmetix.ROBLOX.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file that PreferenceUtils uses: named after the package, private mode.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    /**
     * Installs the client package first, when asked, so MainActivity sees it when created; setup
     * runs the activity through to resumed.
     */
    private MainActivity open(boolean clientInstalled) {
        if (clientInstalled) {
            PackageInfo client = new PackageInfo();
            client.packageName = "com.roblox.client";
            shadowOf(app.getPackageManager()).installPackage(client);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling after the click lets posted work, such as the interstitial's load, show and
     * dismissal, finish before the caller asserts.
     */
    private static void calculate(MainActivity activity, String name, String amount) {
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.kc)).setText(amount);
        activity.findViewById(R.id.hack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Window window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand slot; this gives the resource that
     * drawable was made from.
     */
    private static int nameIcon(MainActivity activity) {
        return shadowOf(((EditText) activity.findViewById(R.id.edt_name)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /**
     * With a null active network, ConnectionUlti.isOnline returns false.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void openingShowsTheSavedNameAndLoadsTheBanner() {
        // hack is the key the saved name is read from.
        prefs.edit().putString("hack", "bob").apply();
        MainActivity activity = open(false);

        assertEquals("bob", text(activity.getWindow(), R.id.edt_name));
        assertEquals(R.drawable.x, nameIcon(activity));
        assertTrue(AppStartTest.logged("A banner ad was loaded"));
    }

    @Test
    public void connectConfirmsATypedNameAndAsksForAMissingOne() {
        MainActivity activity = open(false);
        activity.findViewById(R.id.connect).performClick();
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_name)).setText("bob");
        activity.findViewById(R.id.connect).performClick();

        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.app_name), dialog.getTitle().toString());
        assertEquals("Successful connection", dialog.getMessage().toString());
        // A confirmed name also swaps the field's right-hand icon.
        assertEquals(R.drawable.logo, nameIcon(activity));
    }

    @Test
    public void withoutTheClientEachPressShowsAnInterstitialThenTheResult() {
        MainActivity activity = open(false);
        assertEquals("Calculator", text(activity.getWindow(), R.id.hack));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_i).getVisibility());

        calculate(activity, "", "100");
        assertTrue(AppStartTest.logged("InterstitialAd was shown over MainActivity"));
        Dialog result = ShadowDialog.getLatestDialog();
        // A match looks like "USD need buy  100 :12.0 USD": the amount after two spaces, then any
        // whole number ending in .0. The test does not fix the figure.
        assertTrue(text(result.getWindow(), R.id.txtMessage).matches("USD need buy  100 :\\d+\\.0 USD"));
        // In this mode the rate button is hidden, so cancel is the only way to close the dialog.
        assertEquals(View.GONE, result.findViewById(R.id.btnRate).getVisibility());
        result.findViewById(R.id.btnrateCancel).performClick();
        assertFalse(result.isShowing());

        calculate(activity, "", "");
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());

        goOffline();
        calculate(activity, "", "100");
        assertEquals("Please turn on the network connection", ShadowToast.getTextOfLatestToast());
        // The offline check comes before any dialog: the toast appears, and the dismissed earlier
        // dialog is still the latest one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPressBeforeTheInterstitialHasLoadedStillShowsTheResult() {
        // Uses create, start and resume instead of setup; the test relies on this leaving the
        // interstitial unloaded at the first press.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        calculate(activity, "", "100");
        assertFalse(AppStartTest.logged("InterstitialAd was shown over MainActivity"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        calculate(activity, "", "100");
        // A missing ad must not block the result, and by the second press an interstitial has to
        // be ready.
        assertTrue(AppStartTest.logged("InterstitialAd was shown over MainActivity"));
    }

    @Test
    public void withTheClientAPressSavesTheRequestAndShowsTheRateDialog() {
        MainActivity activity = open(true);
        assertEquals("Start", text(activity.getWindow(), R.id.hack));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_i).getVisibility());

        calculate(activity, "", "100");
        // In client mode the name is checked before the amount.
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        calculate(activity, "bob", "");
        assertEquals("Enter Robux", ShadowToast.getTextOfLatestToast());

        calculate(activity, "bob", "100");
        assertEquals("Calculating", text(activity.getWindow(), R.id.tv_status));
        // A valid press saves ok, the name under hack, the amount under kc and the time in
        // milliseconds. The 60000 bound only checks that the time was stamped within the last
        // minute.
        assertTrue(prefs.getBoolean("ok", false));
        assertEquals("bob", prefs.getString("hack", ""));
        assertEquals("100", prefs.getString("kc", ""));
        assertTrue(System.currentTimeMillis() - prefs.getLong("time", 0) < 60000);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Please wait for results after 24 hours", text(rate.getWindow(), R.id.txtMessage));
        assertEquals(View.GONE, rate.findViewById(R.id.re5).getVisibility());
        // The wait dialog hides re5 but keeps btnRate, which closes the dialog and opens the app's
        // Play Store page through a market URI.
        rate.findViewById(R.id.btnRate).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=com.zenmetix.ROBLOX.calculator", shadowOf(activity).getNextStartedActivity().getDataString());

        calculate(activity, "bob", "100");
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btnrateCancel).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void withTheClientOfflineAPressSavesNothing() {
        MainActivity activity = open(true);
        goOffline();
        calculate(activity, "bob", "100");
        assertEquals("Please turn on the network connection", ShadowToast.getTextOfLatestToast());
        // Uses contains rather than getBoolean, so even a stored false would fail the test.
        assertFalse(prefs.contains("ok"));
    }

    @Test
    public void reopeningWithin32HoursRestoresTheRequest() {
        // 3600000 ms is one hour old, inside the 32-hour window, so the request is restored rather
        // than expired.
        prefs.edit().putBoolean("ok", true).putString("hack", "bob").putString("kc", "100")
                .putLong("time", System.currentTimeMillis() - 3600000).apply();
        MainActivity activity = open(true);

        assertEquals("Calculating", text(activity.getWindow(), R.id.tv_status));
        assertEquals("bob", text(activity.getWindow(), R.id.edt_name));
        assertEquals("100", text(activity.getWindow(), R.id.kc));
        assertEquals(R.drawable.logo, nameIcon(activity));
    }

    @Test
    public void reopeningAfter32HoursShowsAnErrorThatEitherButtonClears() {
        // Reseeds and expires the request once per button, because both OK and cancel must clear
        // it.
        for (int button : new int[] {R.id.btnOk, R.id.btnhuy}) {
            prefs.edit().putBoolean("ok", true).putString("hack", "bob")
                    .putLong("time", System.currentTimeMillis() - 33 * 3600000L).apply();
            open(true);
            Dialog error = ShadowDialog.getLatestDialog();
            assertEquals("Error. There are too many connections to the server. Please retry!", text(error.getWindow(), R.id.hacktv));
            error.findViewById(button).performClick();
            assertFalse(error.isShowing());
            // The defaults true and null would make these asserts fail on a missing key, so expiry
            // must store ok as false and hack as "" rather than remove them.
            assertFalse(prefs.getBoolean("ok", true));
            assertEquals("", prefs.getString("hack", null));
        }
    }

    @Test
    public void backMovesTheAppToTheBackground() {
        MainActivity activity = open(false);
        activity.onBackPressed();
        // isFinishing stays false, so back is handled without finishing the activity.
        assertFalse(activity.isFinishing());
    }
}
