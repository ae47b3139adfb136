// Stand-in for the Audience Network ads SDK: SDK start-up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** Does nothing: the stand-in ads need no start-up. */
    public static void initialize(Context context) {
    }
}
