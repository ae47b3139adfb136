/*
 * Shows the ad-free upgrade screen and runs a subscription purchase through a BillingProcessor.
 * onCreate binds the layout, then creates and initializes the processor with a handler for
 * purchase and error callbacks. It also wires the upgrade button and schedules an interstitial ad
 * three seconds later. The purchase flow returns through onActivityResult, which must reach the
 * processor before the framework does, and onDestroy releases the processor. Pressing back always
 * reports RESULT_OK to the caller.
 */
package com.sytedex.superheronew.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.sytedex.superheronew.Utils.AdManager;
import com.sytedex.superheronew.Utils.BillingConstants;
import com.sytedex.superheronew.Utils.PreferenceManager;
import com.sytedex.superheronew.databinding.UpgradeToolbarBinding;
import com.superhero.wallpaper.live.marvel.pubg.R;

public class AdFreeActivity extends AppCompatActivity {

    UpgradeToolbarBinding binding;
    /**
     * Created in onCreate. onActivityResult and the purchase listener assume it is set, while
     * onDestroy checks it for null.
     */
    BillingProcessor billingProcessor;
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
    View.OnClickListener purchaseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A purchase is attempted only when the device supports subscription updates;
            // otherwise the click does nothing.
            if(billingProcessor.isSubscriptionUpdateSupported()) {
                billingProcessor.purchase(AdFreeActivity.this, BillingConstants.adFreeProductId, "subs");
            }
        }
    };



    @Override
    public void onDestroy() {
        // Copied to a local so the null check and the release use the same reference.
        BillingProcessor billingProcessor = this.billingProcessor;
        if (billingProcessor != null) {
            billingProcessor.release();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Set before super so the result reaches the caller when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ad_free);
        binding.ivBack.setOnClickListener(backClickListener);
        binding.tvToolbarTitle.setText("Ad Free");
        // The handler is registered at construction; onBillingInitialized and
        // onPurchaseHistoryRestored do nothing here.
        billingProcessor = new BillingProcessor(this, BillingConstants.licenseKey, new BillingProcessor.IBillingHandler() {
            @Override
            public void onBillingInitialized() {

            }

            @Override
            public void onPurchaseHistoryRestored() {

            }

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                new StringBuilder().append(details);
                new StringBuilder().append(details.purchaseInfo.purchaseData.purchaseToken);
                Toast.makeText(AdFreeActivity.this,"Purchase Successfully",Toast.LENGTH_SHORT).show();
                PreferenceManager.setAdsDisabled(false);

            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                // 7: item already owned, 1: user cancelled
                if (errorCode == 7) {
                    // User already owns the item
                    Toast.makeText(AdFreeActivity.this,"Already Purchase",Toast.LENGTH_SHORT).show();
                }else if(errorCode != 1){
                    PreferenceManager.setAdsDisabled(true);
                }

                // The error may be null, so the stack trace is printed only when one is given.
                if (error != null) {
                    error.printStackTrace();
                }
            }
        });

        billingProcessor.initialize();

        binding.upgradeBtn.setOnClickListener(purchaseClickListener);

        // show interstitial ad on screen 3 sec later
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.showInterstitialAd();
            }
        }, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to the purchase flow, and only
        // other results are passed to super.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
