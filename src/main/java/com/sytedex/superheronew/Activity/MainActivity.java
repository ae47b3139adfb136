/*
 * Builds the main screen: a title and drawer menu in the Museo typeface, a banner ad, and a
 * category list fetched from the server through Retrofit when a network is available. One drawer
 * item starts the ad-free screen for a result, and the other items open the disclaimer. A
 * RESULT_OK from the ad-free screen reloads the banner. No network, an empty answer and a failed
 * call each show a message in tvError, and in those cases no adapter is set.
 */
package com.sytedex.superheronew.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.sytedex.superheronew.Adapter.CategoryAdapter;
import com.sytedex.superheronew.Service.RestClient;
import com.sytedex.superheronew.Utils.AdManager;
import com.sytedex.superheronew.Utils.AppUtils;
import com.sytedex.superheronew.Utils.CustomTypefaceSpan;
import com.sytedex.superheronew.Model.Category;
import com.sytedex.superheronew.Model.WallpaperResponse;
import com.sytedex.superheronew.databinding.ActivityMainBinding;
import com.sytedex.superheronew.databinding.ContentMainBinding;
import com.superhero.wallpaper.live.marvel.pubg.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Category list with a drawer that opens the disclaimer and the ad-free screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult; MainActivityTest asserts that the ad-free start uses this code.
     */
    static final int REQUEST_AD_FREE = 1;

    ActivityMainBinding binding;
    /**
     * The nested binding inside contentMain, holding the banner container, the list and tvError.
     */
    ContentMainBinding content;
    Context context;
    /**
     * Created in getCategories and dismissed in both callbacks, so it closes on success and on
     * failure.
     */
    Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        context = MainActivity.this;
        content = binding.contentMain.contentMain;

        Typeface museo = AppUtils.loadMuseoTypeface(context);
        binding.contentMain.tvTitle.setTypeface(museo);
        binding.contentMain.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Each menu title is wrapped in a SpannableString carrying a CustomTypefaceSpan over its
        // whole length, so the items draw in Museo; MainActivityTest checks for exactly one such
        // span.
        Menu menu = binding.navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            SpannableString title = new SpannableString(menu.getItem(i).getTitle());
            title.setSpan(new CustomTypefaceSpan("", museo), 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            menu.getItem(i).setTitle(title);
        }
        binding.navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer is closed before any screen is launched, so it is not left open on
                // return.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // Any item other than nav_ad_free opens the disclaimer.
                if (item.getItemId() == R.id.nav_ad_free) {
                    startActivityForResult(new Intent(context, AdFreeActivity.class), REQUEST_AD_FREE);
                } else {
                    startActivity(new Intent(context, DisclaimerActivity.class));
                }
                return true;
            }
        });

        // Loaded before the list request; onActivityResult clears and reloads it.
        AdManager.loadBannerAd(context, content.linearBanner);
        content.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Offline, no request is made and no progress dialog is created.
        if (AppUtils.isNetworkAvailable(context)) {
            getCategories();
        } else {
            showError("No internet connection");
        }
    }

    private void getCategories() {
        progressDialog = AppUtils.createProgressDialog(context);
        new RestClient(this);
        // The call is asynchronous; Retrofit on Android delivers these callbacks on the main
        // thread, so they may touch views.
        RestClient.getApiService().getCategories().enqueue(new Callback<WallpaperResponse>() {
            @Override
            public void onResponse(Call<WallpaperResponse> call, Response<WallpaperResponse> response) {
                AppUtils.dismissDialog(progressDialog);
                // A null body, as on a non-2xx answer, is treated like an empty list.
                List<Category> items = response.body() == null ? null : response.body().materialWallpapers;
                if (items == null || items.isEmpty()) {
                    showError("No categories found");
                    return;
                }
                content.tvError.setVisibility(View.GONE);
                // The error is hidden before the list is shown; the adapter receives the same base
                // URL the client uses, as its image base URL.
                content.recyclerView.setAdapter(new CategoryAdapter(items, context, RestClient.getBaseAPIJNI()));
            }

            @Override
            public void onFailure(Call<WallpaperResponse> call, Throwable t) {
                AppUtils.dismissDialog(progressDialog);
                showError("Something went wrong.. Please try again later");
            }
        });
    }

    private void showError(String message) {
        content.tvError.setText(message);
        content.tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled result are ignored; the old banner views are removed
        // first so the reload does not stack a second banner.
        if (requestCode == REQUEST_AD_FREE && resultCode == RESULT_OK) {
            content.linearBanner.removeAllViews();
            AdManager.loadBannerAd(context, content.linearBanner);
        }
    }
}
