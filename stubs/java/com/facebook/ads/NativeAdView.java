// Stand-in for the Audience Network ads SDK: renders a native ad as a plain "Ad" placeholder.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class NativeAdView {

    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        AdView.showAsPlaceholder(view, 120);
        return view;
    }
}
