/*
 * Checks the UC/USD calculator screen under Robolectric in two ways. Through its views, each check
 * types an amount, clicks a button, and reads back the toast or the result dialog. Through its
 * static pack routines, each helper sets the static input, clears the static result, calls the
 * routine and returns that result. The static fields outlive any one activity, so each helper
 * resets the result before every call.
 */
package com.quarira.pubg2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalCulatorActivityTest {
    /**
     * JUnit makes a new instance of the class for every test method, so each test gets a freshly
     * set-up activity.
     */
    private final CalCulatorActivity calculator = Robolectric.buildActivity(CalCulatorActivity.class).setup().get();

    /**
     * The field is filled before the click so that the activity reads the typed amount when the
     * button handler runs.
     */
    private void enter(int field, String amount, int button) {
        ((EditText) calculator.findViewById(field)).setText(amount);
        calculator.findViewById(button).performClick();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void ucToUsdShowsThePriceAndAnswersWrongToEmptyDecimalOrTooLarge() {
        // An empty amount, a decimal and an eleven-digit number must each be refused with the
        // toast and must not open a dialog.
        for (String amount : new String[]{"", "1.5", "12345678901"}) {
            enter(R.id.edt_diamond, amount, R.id.btn1);
            assertEquals("wrong", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
        enter(R.id.edt_diamond, "120", R.id.btn1);
        // 120 UC is exactly two 60 UC packs at 0.99 each, giving 1.98.
        assertEquals("USD need to buy 120UC :1.98", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void usdToUcShowsTheUcWithoutRateAndCancelCloses() {
        for (String amount : new String[]{"2.", "12345678901"}) {
            enter(R.id.edt_usd, amount, R.id.btn2);
            assertEquals("wrong", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }

        enter(R.id.edt_usd, "2", R.id.btn2);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("UC get to buy 2 USD :120.0", message(result));
        // The USD-to-UC result hides its rate button, so cancel is the only way out of this
        // dialog.
        assertEquals(View.GONE, result.findViewById(R.id.btnRate).getVisibility());
        result.findViewById(R.id.btnrateCancel).performClick();
        assertFalse(result.isShowing());
    }

    private static float priceOfUc(int uc) {
        CalCulatorActivity.soTien = uc;
        CalCulatorActivity.soTienChiuThue = 0;
        CalCulatorActivity.tinhTienMuc6000();
        return CalCulatorActivity.soTienChiuThue;
    }

    private static float ucForUsd(int usd) {
        CalCulatorActivity.soTien1 = usd;
        CalCulatorActivity.soTienChiuThue1 = 0;
        CalCulatorActivity.tinhTienMuc6();
        return CalCulatorActivity.soTienChiuThue1;
    }

    /**
     * 7861 UC uses 6000, then 1500, then two 180 packs, which leaves 1 UC; that single UC still
     * costs a whole 60 UC pack.
     */
    @Test
    public void ucPriceTakesTheLargestPacksFirstAndARemainderCostsOneSmallestPack() {
        // 6000 + 1500 + 2 x 180, and 1 UC left: one 60 UC pack
        assertEquals(99.99f + 24.99f + 2 * 2.99f + 0.99f, priceOfUc(7861), 0.001f);
        // 2 x 60, and 10 UC left: one more 60 UC pack
        assertEquals(3 * 0.99f, priceOfUc(130), 0.001f);
    }

    /**
     * The 1000 tolerance in the last case allows for float precision near 2.4 billion, where
     * adjacent float values lie 256 apart.
     */
    @Test
    public void usdBuysTheLargestPacksFirstAndWhatIsLeftIn60UcPacks() {
        // 99.99 + 49.99 + 24.99, with 0.03 left
        assertEquals(6000 + 3000 + 1500, ucForUsd(175), 0.001f);
        // 9.99 + 2.99, then 1.02 left: one 0.99 pack
        assertEquals(600 + 180 + 60, ucForUsd(14), 0.001f);
        // 400040 x 99.99, more UC than an int holds
        assertEquals(6000f * 400040, ucForUsd(40000000), 1000f);
    }
}
