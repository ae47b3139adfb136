// Stand-in for the Audience Network ads SDK: callbacks for a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
