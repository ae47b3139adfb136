// Stand-in for the Audience Network ads SDK: a full-screen ad. Showing it only reports
// onInterstitialDisplayed; nothing is drawn and it is never dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private LoadAdConfig<InterstitialAdListener> config = new LoadAdConfig<InterstitialAdListener>(this);

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<InterstitialAdListener>(this);
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        this.config = config;
        config.load();
    }

    public boolean isAdLoaded() {
        return config.loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        if (config.listener != null) {
            config.listener.onInterstitialDisplayed(this);
        }
    }
}
