// Stand-in for the Audience Network ads SDK: an ad, as handed to the ad listeners.
package com.facebook.ads;

public interface Ad {
}
