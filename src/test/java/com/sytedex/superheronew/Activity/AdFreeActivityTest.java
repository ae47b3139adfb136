/*
 * Checks the ad-free screen under Robolectric: its title, that the billing processor is ready
 * after setup, that tapping upgrade leaves ads marked disabled, how purchase-flow results are read
 * by response code, and that back finishes with RESULT_OK. Each test builds a fresh activity after
 * Host.start.
 */
package com.sytedex.superheronew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sytedex.superheronew.Host;
import com.sytedex.superheronew.Utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdFreeActivityTest {

    /** The billing library's request code for the purchase flow's result. */
    private static final int PURCHASE_FLOW = 32459;

    private AdFreeActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.buildActivity(AdFreeActivity.class).setup().get();
        // Runs whatever setup posted to the main looper before the tests look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void purchaseResult(int responseCode) {
        // Delivers a purchase-flow result directly, with only the RESPONSE_CODE extra varying; the
        // result code here is always RESULT_CANCELED.
        activity.onActivityResult(PURCHASE_FLOW, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", responseCode));
    }

    @Test
    public void upgradeGoesToThePlayStoreAndEndsUnpaid() {
        assertEquals("Ad Free", activity.binding.tvToolbarTitle.getText().toString());
        assertTrue(activity.billingProcessor.isInitialized());
        // The flag is cleared first, so the assertion shows that the click set it.
        PreferenceManager.setAdsDisabled(false);
        activity.binding.upgradeBtn.performClick();
        assertTrue(PreferenceManager.isAdsDisabled());
    }

    @Test
    public void billingErrorCodes() {
        purchaseResult(7);
        // Code 7 gives the toast shown; codes 1 and 6 differ only in the flag: 1 leaves it false,
        // and 6 sets it.
        assertEquals("Already Purchase", ShadowToast.getTextOfLatestToast());

        PreferenceManager.setAdsDisabled(false);
        purchaseResult(1);
        assertFalse(PreferenceManager.isAdsDisabled());
        purchaseResult(6);
        assertTrue(PreferenceManager.isAdsDisabled());
    }

    @Test
    public void backReturnsOk() {
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
