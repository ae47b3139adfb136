// Stand-in for the Audience Network ads SDK: a native ad, drawn by NativeAdView.render.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    private LoadAdConfig<NativeAdListener> config = new LoadAdConfig<NativeAdListener>(this);

    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<NativeAdListener>(this);
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        this.config = config;
        config.load();
    }

    public boolean isAdLoaded() {
        return config.loaded;
    }
}
