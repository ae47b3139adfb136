/*
 * Shows the splash layout and starts loading the interstitial and native ads that AdManager serves
 * later, then opens MainActivity after one second and finishes itself.
 */
package com.sytedex.superheronew.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.sytedex.superheronew.Utils.AdManager;
import com.superhero.wallpaper.live.marvel.pubg.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Kept as a field so onDestroy can remove the pending start of MainActivity.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdManager.loadInterstitialAd(this);
        AdManager.loadNativeAd(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
