// Stand-in for the Audience Network ads SDK: an ad's load configuration, shared by the ad classes.
// Built by the ad and handed back to its loadAd, it holds the listener and loads the ad at once,
// reporting onAdLoaded on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdConfig<L extends AdListener> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Ad ad;
    L listener;
    boolean loaded;

    LoadAdConfig(Ad ad) {
        this.ad = ad;
    }

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    void load() {
        loaded = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
