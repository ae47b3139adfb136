/*
 * Drives AdManager's banner, interstitial and native ads and checks what each leaves on screen or
 * in AdManager's static fields. Before each test, setUp calls Host.start, which starts the
 * wallpaper server if its port is closed and binds the billing service. setUp then zeroes the
 * last-shown time, so one test's interstitial cannot hold back the next. The ad classes load at
 * once but post onAdLoaded to the main looper, so tests that depend on listener work idle that
 * looper before asserting.
 */
package com.sytedex.superheronew.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.superhero.wallpaper.live.marvel.pubg.R;
import com.sytedex.superheronew.Activity.AdFreeActivity;
import com.sytedex.superheronew.Activity.MainActivity;
import com.sytedex.superheronew.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.start();
        AdManager.lastAdShownTime = 0L;
    }

    @Test
    public void mainBannerShowsWhileAdsAreOnAndGoesOnceTheyAreOff() {
        // setup drives the activity to resumed, and idling the main looper runs the posted ad
        // callbacks before the banner is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout banner = main.findViewById(R.id.linear_banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        PreferenceManager.setAdsDisabled(false);
        Intent adFree = new Intent(main, AdFreeActivity.class);
        main.startActivityForResult(adFree, 1);
        // Delivers RESULT_OK for the ad-free request, matched by its Intent, as if AdFreeActivity
        // had finished, after which the banner is expected gone.
        shadowOf(main).receiveResult(adFree, Activity.RESULT_OK, null);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerIsHiddenOffline() {
        // With every network cleared, loadBannerAd is expected to hide the banner and add no ad
        // view.
        Host.offline();
        LinearLayout banner = new LinearLayout(context);
        AdManager.loadBannerAd(context, banner);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialIsTriedAtMostOnceIn90Seconds() {
        final int[] shows = {0};
        // The subclass counts show calls instead of reporting onInterstitialDisplayed, so only the
        // time gate in showInterstitialAd is measured.
        AdManager.interstitialAd = new InterstitialAd(context, "full") {
            @Override
            public void show() {
                shows[0]++;
            }
        };
        // Loading first makes isAdLoaded true, because load sets the flag before it posts the
        // callback.
        AdManager.interstitialAd.loadAd(AdManager.interstitialAd.buildLoadAdConfig().build());
        // With the last-shown time at 0, a 90-second advance lets the first call through, and the
        // second call at the same clock is refused; another 90 seconds lets the next one through,
        // giving 1 and then 2 shows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        AdManager.showInterstitialAd();
        AdManager.showInterstitialAd();
        assertEquals(1, shows[0]);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        AdManager.showInterstitialAd();
        assertEquals(2, shows[0]);

        PreferenceManager.setAdsDisabled(false);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        AdManager.showInterstitialAd();
        assertEquals(2, shows[0]);
    }

    @Test
    public void loadedInterstitialReportsToItsListener() {
        AdManager.loadInterstitialAd(context);
        // Runs the posted onAdLoaded, after which the first log under the tag "Full ad" is
        // expected to read "load".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("load", ShadowLog.getLogsForTag("Full ad").get(0).msg);
    }

    @Test
    public void nativeAdShowsOnceLoadedElseReloadsAndHides() {
        LinearLayout layout = new LinearLayout(context);
        NativeAd unloaded = new NativeAd(context, "native");
        AdManager.nativeAd = unloaded;
        // The NativeAd was never loaded, so the call is expected to hide the layout and to put a
        // new, already loaded ad in the static field.
        AdManager.showNativeAd(context, layout);
        assertEquals(View.GONE, layout.getVisibility());
        assertNotSame(unloaded, AdManager.nativeAd);
        assertTrue(AdManager.nativeAd.isAdLoaded());

        // With a loaded ad, two shows in a row must still leave exactly one child in the layout.
        AdManager.showNativeAd(context, layout);
        AdManager.showNativeAd(context, layout);
        assertEquals(1, layout.getChildCount());
    }
}
