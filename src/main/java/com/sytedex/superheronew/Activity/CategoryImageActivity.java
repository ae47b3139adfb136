/*
 * Shows the wallpapers of one category in a two-column grid. onCreate loads a banner ad, reads the
 * category name and id from the launching intent, shows the name as the title and passes the id to
 * getCatListItem. That method fetches the wallpaper list asynchronously. On a usable response it
 * builds a new row list, adding ad placeholders when the network is available, attaches a fresh
 * adapter and schedules an interstitial three seconds later. The items field holds the raw
 * response list, and jsonCategoryItemList holds the built rows.
 */
package com.sytedex.superheronew.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.sytedex.superheronew.Adapter.RecyclerViewAdapter;
import com.sytedex.superheronew.Service.RestClient;
import com.sytedex.superheronew.Utils.AdManager;
import com.sytedex.superheronew.Utils.AppUtils;
import com.sytedex.superheronew.Utils.PreferenceManager;
import com.sytedex.superheronew.Model.Category;
import com.sytedex.superheronew.Model.WallpaperListResponse;
import com.superhero.wallpaper.live.marvel.pubg.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryImageActivity extends AppCompatActivity  {
    public List<Category> items = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    public List<Category> jsonCategoryItemList = new ArrayList<>();
    ImageView backButton;
    Context context;
    ProgressBar progressBar;
    public static final String TAG = CategoryImageActivity.class.getSimpleName();
    /**
     * Read from the intent extras Cat_Name, Cat_img_string and cat_id; any of them is null if its
     * extra is absent.
     */
    String catName, catImageUrl, catId;
    TextView titleView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_image);
        context = CategoryImageActivity.this;

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.linear_banner);
        AdManager.loadBannerAd(context,adLayout);

        // Builds a VM policy with no checks enabled, replacing any VM policy set earlier in the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(builder.build());
        backButton = (ImageView)findViewById(R.id.image_back);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        titleView = (TextView) findViewById(R.id.tv_title_cat);
        titleView.setTypeface(AppUtils.loadMuseoTypeface(context));

        Intent intent = getIntent();
        catName = intent.getStringExtra("Cat_Name");
        catImageUrl = intent.getStringExtra("Cat_img_string");
        catId = intent.getStringExtra("cat_id");

        titleView.setText(catName);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        items = new ArrayList<>();
        // The request runs asynchronously, so the grid stays empty until the callback fills it.
        getCatListItem(catId);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result.
                finish();
            }
        });

    }

    private void getCatListItem(String catHomeSlug) {
        // The new instance is not kept; it is constructed just before the static getApiService
        // call.
        new RestClient(this);

        RestClient.getApiService().getWallpapers(catHomeSlug).enqueue(new Callback<WallpaperListResponse>() {

            @Override
            public void onResponse(Call<WallpaperListResponse> call, Response<WallpaperListResponse> response) {
                new Gson().toJson(response.body());
                // If the body or its list is null, nothing is built and the progress bar keeps its
                // current state.
                if (response.body() != null && response.body().materialWallpapers != null) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // The lookup reads the adapter field, which is assigned below before
                            // the adapter is attached, so it is set when layout asks for span
                            // sizes. Type 0 takes one of the two columns and type 2 spans the
                            // whole row.
                            switch (adapter.getItemViewType(position)) {
                                case 0:
                                    return 1;
                                case 1:
                                    return -1;
                                case 2:
                                    return 2;
                                default:
                                    return -1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(gridLayoutManager);

                    items = response.body().materialWallpapers;

                    List<Category> gridItems = new ArrayList<>();

                    // Ad placeholders are added only when the network is reachable; offline, the
                    // rows copy the response one to one.
                    if (AppUtils.isNetworkAvailable(context)) {
                        for (int i = 0; i < items.size(); i++) {
                            // Each row is a new Category holding only images, catName and isAd,
                            // not the response object itself.
                            Category category = new Category();

                            // every 8th position gets an extra ad item
                            if (PreferenceManager.isAdsDisabled() && i%8 == 0 && i!=0){
                                Category adItem = new Category();
                                adItem.images = "";
                                adItem.catName = "";
                                adItem.isAd = true;
                                gridItems.add(adItem);
                            }

                            category.images = items.get(i).images;
                            category.catName = items.get(i).catName;
                            category.isAd = false;
                            gridItems.add(category);
                        }
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            Category category = new Category();
                            category.images = items.get(i).images;
                            category.catName = items.get(i).catName;
                            category.isAd = false;
                            gridItems.add(category);
                        }
                    }

                    jsonCategoryItemList = gridItems;

                    adapter = new RecyclerViewAdapter(jsonCategoryItemList, context);
                    recyclerView.setAdapter(adapter);


                    // gridItems is never null here, so this checks for emptiness: an empty
                    // response keeps the progress bar visible.
                    if (jsonCategoryItemList == null || jsonCategoryItemList.size() == 0) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }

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

            @Override
            public void onFailure(Call<WallpaperListResponse> call, Throwable t) {
                t.getLocalizedMessage();
                // Hides the progress bar and shows a toast, leaving the grid as it was.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, "Oops...! Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }



}
