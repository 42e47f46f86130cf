/*
 * Drives the main screen under Robolectric and reads back three things: what it stores through
 * PreferenceUtils, what it shows in tv_status, and which dialogs it opens. request fills the form
 * and clicks the hack button, which saves the name, the three amounts, an ok flag and a time.
 * Opening the screen again reads those values back to choose between the in-progress status and
 * the error dialog. Each test relies on Robolectric's fresh application state, so it starts with
 * nothing stored.
 */
package com.quarira.pubg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the same application context the activity uses, so the preferences and the
     * connectivity shadow set here are what the screen sees.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The three amounts are fixed and only the name varies between calls; the name is what decides
     * whether the request gets stored.
     */
    private MainActivity request(String name) {
        MainActivity main = open();
        main.edt_name.setText(name);
        main.edt_kc.setText("100");
        main.edt_vang.setText("200");
        main.edt_theluc.setText("300");
        main.btn_hack.performClick();
        return main;
    }

    @Test
    public void offlineAtStartShowsTheNetworkMessageInRedAndHackDoesNothing() {
        // The active network is cleared before the activity is built, so the screen is offline
        // from the moment it is created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = open();
        assertEquals("Please turn on the network connection", main.tv_status.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.red), main.tv_status.getCurrentTextColor());
        main.edt_name.setText("player1");
        main.btn_hack.performClick();
        assertFalse(PreferenceUtils.getBoolean(app, "ok"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void requestStoresTheNameAndAmountsOnlyWithANameTyped() {
        request("");
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtils.getBoolean(app, "ok"));
        // The time still reads the default 0, which shows that the empty name stopped the request
        // before any value was written.
        assertEquals(0L, PreferenceUtils.getLong(app, "time"));

        MainActivity main = request("player1");
        assertTrue(PreferenceUtils.getBoolean(app, "ok"));
        assertEquals("player1", PreferenceUtils.getString(app, "hack"));
        // The stored time is a wall-clock millisecond stamp, and the reopen tests depend on its
        // age.
        assertTrue(PreferenceUtils.getLong(app, "time") > 0);
        assertEquals("100", PreferenceUtils.getString(app, "kc"));
        assertEquals("200", PreferenceUtils.getString(app, "vang"));
        assertEquals("300", PreferenceUtils.getString(app, "theluc"));
        assertEquals("Please wait for results after 24 hours", text(ShadowDialog.getLatestDialog(), R.id.txtMessage));
        assertEquals("Calculating", main.tv_status.getText().toString());
    }

    @Test
    public void rateDialogRateOpensTheStoreAndCancelCloses() {
        MainActivity main = request("player1");
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btnRate).performClick();
        assertFalse(rate.isShowing());
        // Robolectric records the started intent instead of launching it: an ACTION_VIEW pointing
        // at the store page for this package.
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.quarira.pubg2020", market.getDataString());

        // A second request opens a new rate dialog, so the cancel button can be tested on a dialog
        // that is still showing.
        request("player1");
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnrateCancel).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void reopenedWithin32HoursShowsHackingAndTheRequest() {
        request("player1");
        // The request stored a moment ago is only seconds old, so the reopened screen shows it as
        // in progress and refills the form.
        MainActivity reopened = open();
        assertEquals("Hacking", reopened.tv_status.getText().toString());
        assertEquals("player1", reopened.edt_name.getText().toString());
        assertEquals("100", reopened.edt_kc.getText().toString());
        assertEquals("200", reopened.edt_vang.getText().toString());
        assertEquals("300", reopened.edt_theluc.getText().toString());
    }

    @Test
    public void reopenedAfter32HoursShowsTheErrorWhoseOkAndCancelClearTheRequest() {
        // The stored state is rebuilt before each button because both OK and cancel clear it. A
        // time 33 hours back puts the request past the 32-hour limit.
        for (int button : new int[]{R.id.btnOk, R.id.btnhuy}) {
            PreferenceUtils.putBoolean(app, "ok", true);
            PreferenceUtils.putString(app, "hack", "player1");
            PreferenceUtils.putLong(app, "time", System.currentTimeMillis() - 33 * 3600 * 1000L);
            open();
            Dialog error = ShadowDialog.getLatestDialog();
            assertEquals("Error. There are too many connections to the server. Please retry!", text(error, R.id.hacktv));
            error.findViewById(button).performClick();
            assertFalse(error.isShowing());
            assertFalse(PreferenceUtils.getBoolean(app, "ok"));
            // After clearing, hack reads back as empty rather than as the earlier name.
            assertEquals("", PreferenceUtils.getString(app, "hack"));
        }
    }
}
