/*
 * Shows a static disclaimer screen. The title and body use the Museo typeface from AppUtils, and
 * the body text comes from a string resource. A banner ad loads into its layout, and an
 * interstitial is scheduled three seconds after creation.
 */
package com.sytedex.superheronew.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytedex.superheronew.Utils.AdManager;
import com.sytedex.superheronew.Utils.AppUtils;
import com.superhero.wallpaper.live.marvel.pubg.R;

public class DisclaimerActivity extends AppCompatActivity {

    Context context;
    ImageView backButton;
    TextView disclaimerText, titleText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclamer_frag);
        context = DisclaimerActivity.this;

        disclaimerText = (TextView) findViewById(R.id.textview_disclam);
        disclaimerText.setTypeface(AppUtils.loadMuseoTypeface(context));
        titleText = (TextView) findViewById(R.id.tv_title_cat);
        titleText.setTypeface(AppUtils.loadMuseoTypeface(context));
        titleText.setText("Disclaimer");

        // The banner goes into linear_banner_desc, a different container id from the one the
        // category screen uses.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.linear_banner_desc);
        AdManager.loadBannerAd(context, adLayout);
        backButton = (ImageView)findViewById(R.id.image_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the toolbar back button and the system back key
                // behave the same.
                onBackPressed();
            }
        });
        String disc_text = getString(R.string.Disclaimer_disc);
        disclaimerText.setText(disc_text);

        // show interstitial ad on screen 3 sec later
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.showInterstitialAd();
            }
        }, 3000);
    }

}
