// Stand-in for the Audience Network ads SDK: a banner ad, shown as a plain "Ad" placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        showAsPlaceholder(this, adSize.height);
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<AdListener>(this);
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        config.load();
    }

    /** Styles a view as an ad placeholder: the word "Ad", centred, on an amber background. */
    static void showAsPlaceholder(TextView view, int heightDp) {
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFD54F);
        view.setMinHeight(Math.round(heightDp * view.getResources().getDisplayMetrics().density));
    }
}
