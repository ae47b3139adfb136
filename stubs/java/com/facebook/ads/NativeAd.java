// Stand-in for the Audience Network ads SDK: a native ad, drawn by NativeAdView.render.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    private final LoadAdConfig<NativeAdListener> config = new LoadAdConfig<NativeAdListener>(this);

    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return config;
    }

    public void loadAd() {
        config.load();
    }

    public boolean isAdLoaded() {
        return config.loaded;
    }
}
