/*
 * Application subclass that opens the "Superhero" shared preferences at startup and exposes them
 * through static fields, then starts OneSignal and Audience Network. The static ad-flag methods
 * need onCreate to have run first; before it, prefs and editor are null.
 */
package com.sytedex.superheronew.Utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

public class PreferenceManager extends Application {

    public static final void setAdsDisabled(final boolean query) {
        editor.putBoolean("is_disable_ad", query);
        // commit() writes the value to disk before returning.
        editor.commit();
    }

    // Defaults to true; the ad helpers only load and show ads while this returns true
    public static final boolean isAdsDisabled() {
        return prefs.getBoolean("is_disable_ad", true);
    }

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    private static PreferenceManager instance;

    public void attachBaseContext(Context base) {
        // MultiDex is installed before the base context is attached, so classes in secondary dex
        // files can load during startup.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }


    public void onCreate() {
        super.onCreate();
        PreferenceManager.prefs = getSharedPreferences("Superhero", MODE_PRIVATE);
        editor = prefs.edit();
        editor.commit();
        PreferenceManager.instance = this;

        OneSignal.Builder notificationBuilder = OneSignal.startInit(this);
        notificationBuilder.i = false;
        notificationBuilder.j = OneSignal.OSInFocusDisplayOption.Notification;
        notificationBuilder.g = true;
        OneSignal.init(notificationBuilder);

        AudienceNetworkAds.initialize(this);
    }

}
