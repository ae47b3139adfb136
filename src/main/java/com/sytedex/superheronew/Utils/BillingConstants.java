/*
 * Static values for the ad-free in-app product: its product id, a license key and a billing
 * version.
 */
package com.sytedex.superheronew.Utils;

public final class BillingConstants {
    public static String licenseKey = "YOUR_BASE64_LICENSE_KEY";
    public static String adFreeProductId = "com.superhero.wallpaper.live.marvel.ad.free";
    public static int billingVersion = 1;
}
