/*
 * Static helpers that load and show Audience Network interstitial, banner and native ads, gated on
 * PreferenceManager.isAdsDisabled() returning true. Loaded ads live in the static fields
 * interstitialAd and nativeAd, so a load call must come before the matching show call, which does
 * nothing while its field is null. The interstitial reloads itself each time one is dismissed, and
 * showInterstitialAd spaces out attempts through lastAdShownTime. Ad unit ids come from string
 * resources, and every load registers testDeviceId as a test device first.
 */
package com.sytedex.superheronew.Utils;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.superhero.wallpaper.live.marvel.pubg.R;

public final class AdManager {

    /**
     * Latest native ad; each loadNativeAd call replaces it, and showNativeAd renders it once it
     * has loaded.
     */
    public static NativeAd nativeAd;
    public static String testDeviceHash = "YOUR_TEST_DEVICE_HASH";
    public static String testDeviceId = "YOUR_TEST_DEVICE_ID";
    public static InterstitialAd interstitialAd;
    /**
     * elapsedRealtime of the last interstitial attempt; with 0 meaning none yet, a call in the
     * first 90 seconds after boot is also skipped.
     */
    public static long lastAdShownTime = 0L;

    // At most one interstitial attempt every 90 seconds
    public static final void showInterstitialAd() {
        long now = SystemClock.elapsedRealtime();
        long minInterval = 90000;
        // Example: last attempt at 100000 ms and a call at 150000 gives 50000 < 90000, so it is
        // skipped; a call at 190000 gives exactly 90000 and goes on.
        if (now - lastAdShownTime < minInterval) {
            Log.d("Ads", "return");
        } else {
            // The timestamp moves before any load check, so an attempt that finds no loaded ad
            // still starts a new 90 second wait.
            AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
            if (PreferenceManager.isAdsDisabled() && interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    // An invalidated ad is not shown, and nothing here replaces it; a fresh one
                    // needs another loadInterstitialAd call.
                    if (interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    Log.d("Ads", "show");
                    interstitialAd.show();

                }
            }
        }
    }

    /**
     * Does nothing without a network; otherwise it replaces interstitialAd with a new instance and
     * starts loading it, and an error is only logged, with no retry.
     */
    public static final void loadInterstitialAd(final Context context) {
        if (PreferenceManager.isAdsDisabled()) {

            String fullId = context.getResources().getString(R.string.f_full);
            if (AppUtils.isNetworkAvailable(context)) {

                interstitialAd = new InterstitialAd(context, fullId);
                AdSettings.addTestDevice(testDeviceId);
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Loading the next ad on dismissal keeps one ready for the following
                        // showInterstitialAd call.
                        AdManager.loadInterstitialAd(context);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("Full ad", "error");
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d("Full ad", "load");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
            }
        }
    }

    /**
     * Adds a 50 dp banner to layout and shows the layout while it loads; the layout is hidden when
     * ads are gated off, when no network is found or when the load fails.
     */
    public static final void loadBannerAd(final Context context, final LinearLayout layout) {
        if (PreferenceManager.isAdsDisabled()) {
            String id = context.getResources().getString(R.string.f_banner);
            // An empty banner id returns without touching the layout, so its visibility stays as
            // it was.
            if (!id.equalsIgnoreCase("") && id != "") {
                AdView adView = new AdView(context, id, AdSize.BANNER_HEIGHT_50);
                AdSettings.addTestDevice(testDeviceId);
                if (AppUtils.isNetworkAvailable(context)) {
                    layout.setVisibility(View.VISIBLE);
                    // Each call adds one more AdView; children already in the layout are not
                    // removed.
                    layout.addView(adView);
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.d("Failed", "" + adError.getErrorMessage());
                            layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            layout.setVisibility(View.VISIBLE);
                            Log.d("Load", "Load");

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    }).build());
                } else {
                    layout.setVisibility(View.GONE);
                }
            }
        } else layout.setVisibility(View.GONE);
    }

    /**
     * Replaces nativeAd with a new instance and starts loading it; unlike the other loaders it
     * does not check the network first, and errors are only logged.
     */
    public static void loadNativeAd(final Context context) {

        if (PreferenceManager.isAdsDisabled()) {
            String nativeId = context.getResources().getString(R.string.f_native);
            nativeAd = new NativeAd(context, nativeId);
            AdSettings.addTestDevice(testDeviceId);
            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("Native ad", "error");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("Native ad", "load");
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        }
    }

    /**
     * Renders the loaded native ad into layout, replacing its children. If the ad has not loaded
     * yet, it starts a fresh load and hides the layout so a later call can show it; if
     * loadNativeAd was never called, nativeAd is null and the layout is left unchanged.
     */
    public static final void showNativeAd(final Context context, LinearLayout layout) {
        if (PreferenceManager.isAdsDisabled()) {
            final NativeAd currentAd = nativeAd;
            if (currentAd != null) {
                if (currentAd.isAdLoaded()) {
                    View adView = NativeAdView.render(context, nativeAd);
                    layout.removeAllViews();
                    layout.addView(adView);
                    layout.setVisibility(View.VISIBLE);
                } else {
                    AdManager.loadNativeAd(context);
                    layout.setVisibility(View.GONE);
                }
            }
        }
    }
}
