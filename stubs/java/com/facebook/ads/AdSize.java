// Stand-in for the Audience Network ads SDK: banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    /** Height in dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
