// Stand-in for the Audience Network ads SDK: global ad settings.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    /** Does nothing: the stand-in ads are placeholders on every device. */
    public static void addTestDevice(String deviceHash) {
    }
}
