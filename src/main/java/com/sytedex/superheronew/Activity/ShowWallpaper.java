/*
 * Shows a swipeable full-screen gallery of the wallpapers passed in the launching intent, and a
 * floating menu that acts on the page in view: set it as the device wallpaper, share it, or save
 * it under the public Downloads folder. Every action reads currentPosition, which the page-change
 * listener keeps in step with the pager, and builds the remote address as baseUrl plus the entry's
 * images name. The same name is the local file name under Downloads/<app name>. Sharing reuses the
 * save steps: it downloads the file when it is absent and then calls itself again to send it.
 * Network reads and file writes run on the main thread after the thread policy is relaxed, and
 * entries flagged isAd show a native ad instead of an image.
 */
package com.sytedex.superheronew.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jsibbold.zoomage.ZoomageView;
import com.sytedex.superheronew.Utils.AdManager;
import com.sytedex.superheronew.Utils.AppUtils;
import com.sytedex.superheronew.Model.Category;
import com.sytedex.superheronew.lib_progress.GeometricProgressView;
import com.superhero.wallpaper.live.marvel.pubg.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShowWallpaper extends AppCompatActivity {
    /**
     * Index of the page in view; each of the three menu actions reads it, so it must follow every
     * page change.
     */
    int currentPosition;
    Context context;
    /**
     * Prefix from the "base_url" extra; each entry's images name is appended to it to form the
     * image address.
     */
    String baseUrl;
    GeometricProgressView progressView;

    RelativeLayout mainLayout;

    /**
     * Replaced in onCreate by the "AllWallpaper" extra, which may be null; a null or empty list
     * finishes the activity before the pager is built.
     */
    public List<Category> wallpapers = new ArrayList<>();
    int startPosition;
    ViewPager viewPager;
    ShowWallpaper.WallpaperPagerAdapter adapter;
    /**
     * Tracks whether the menu is open; toggleFabMenu and onPageSelected flip it together with the
     * open and close animations.
     */
    private Boolean fabMenuOpen = false;
    RelativeLayout fabSetWallpaper, fabShare, fabDownload;
    ImageView fabMain;
    LinearLayout fabLayout;
    LinearLayout setWallpaperLayout, shareLayout, downloadLayout;
    TextView setWallpaperLabel,shareLabel,downloadLabel;
    private Animation fabOpenAnim, fabCloseAnim, rotateForwardAnim, rotateBackwardAnim;
    /**
     * Placeholder colour resources, picked per page by index modulo the array length.
     */
    private int[] colors = { R.color.color1, R.color.color2,
            R.color.color3,R.color.color4,R.color.color5};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_wallpaper_pager);
        context = this;
        // Unchecked cast: the extra must hold a serialized List of Category, or the cast fails at
        // run time.
        wallpapers = (List<Category>) getIntent().getSerializableExtra("AllWallpaper");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent mIntent = getIntent();
        baseUrl = mIntent.getStringExtra("base_url");
        fabLayout = findViewById(R.id.LLfabb1);
        progressView = findViewById(R.id.progressView);
        mainLayout = findViewById(R.id.rl_main);

        setWallpaperLabel = (TextView) findViewById(R.id.tv13);
        setWallpaperLabel.setTypeface(AppUtils.loadMuseoTypeface(context));
        shareLabel = (TextView) findViewById(R.id.tv12);
        shareLabel.setTypeface(AppUtils.loadMuseoTypeface(context));
        downloadLabel = (TextView) findViewById(R.id.tv11);
        downloadLabel.setTypeface(AppUtils.loadMuseoTypeface(context));
        setWallpaperLayout = (LinearLayout) findViewById(R.id.linear1_set_wallpaper);
        shareLayout = (LinearLayout) findViewById(R.id.linear2_share);
        downloadLayout = (LinearLayout) findViewById(R.id.linear3_download);
        fabMain = (ImageView) findViewById(R.id.fab_main);
        fabSetWallpaper = (RelativeLayout) findViewById(R.id.fab_set_wallpaper);
        fabShare = (RelativeLayout) findViewById(R.id.fab_share);
        fabDownload = (RelativeLayout) findViewById(R.id.fab_download);
        fabOpenAnim = AnimationUtils.loadAnimation(context, R.anim.fab_open);
        fabCloseAnim = AnimationUtils.loadAnimation(context, R.anim.fab_close);
        rotateForwardAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_forward);
        rotateBackwardAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_backward);
        fabMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFabMenu();
            }
        });
        fabSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog; only the yes button starts the wallpaper change, and
                // cancelling leaves everything as it was.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.setContentView(R.layout.dialod_set);
                TextView tvDialogTitle = (TextView)dialog.findViewById(R.id.tv_dtitle_dialog);
                tvDialogTitle.setTypeface(AppUtils.loadMuseoTypeface(context));

                TextView yesButton = (TextView)dialog.findViewById(R.id.iv_yes);
                yesButton.setTypeface(AppUtils.loadMuseoTypeface(context));

                TextView noButton = (TextView)dialog.findViewById(R.id.iv_no);
                noButton.setTypeface(AppUtils.loadMuseoTypeface(context));

                dialog.setCancelable(true);
                dialog.show();
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Without the permission the handler only asks for it, so the user must
                        // tap again once it is granted.
                        Toast.makeText(context, "Please Wait....", Toast.LENGTH_SHORT).show();
                        if (hasStoragePermission()) {
                            // Permits network access on the main thread, since the image is
                            // fetched synchronously inside this click handler.
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);

                            Bitmap bitmap = null;
                            try {
                                // The URL is baseUrl plus the entry's images name, for the page
                                // selected when the dialog was confirmed.
                                URL url = new URL(baseUrl + wallpapers.get(currentPosition).images);
                                InputStream in = url.openConnection().getInputStream();
                                bitmap = BitmapFactory.decodeStream(in);
                                in.close();
                            } catch (MalformedURLException e1) {
                                Toast.makeText(context, "Oops...! Try Again", Toast.LENGTH_SHORT).show();
                                e1.printStackTrace();
                                return;
                            } catch (IOException e1) {
                                Toast.makeText(context, "Oops...! Try Again", Toast.LENGTH_SHORT).show();
                                e1.printStackTrace();
                                return;
                            }
                            // decodeStream returns null on undecodable data.
                            if (bitmap == null) {
                                Toast.makeText(context, "Oops...! Try Again", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // setBitmap replaces the home wallpaper with the decoded image; an
                            // IOException from it is only reported by a toast.
                            WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                            try {
                                wpm.setBitmap(bitmap);
                                Toast.makeText(context, "Wallpaper set succesfully", Toast.LENGTH_SHORT).show();
                            } catch (IOException e1) {
                                Toast.makeText(context, "Oops...! Try Again", Toast.LENGTH_SHORT).show();
                                e1.printStackTrace();
                            }
                        } else {
                            try {
                                requestStoragePermission();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // Runs right after the dialog is shown, so the menu closes while the dialog is
                // still open.
                toggleFabMenu();
            }
        });
        fabShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The share action needs write access because an image not yet saved is first
                // written under Downloads.
                if (hasStoragePermission()) {
                    downloadWallpaper(currentPosition);
                } else {
                    try {
                        requestStoragePermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                toggleFabMenu();
            }
        });
        fabDownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The spinner is shown first and is hidden again on each exit path below,
                // including the permission request.
                progressView.setVisibility(View.VISIBLE);
                toggleFabMenu();
                Toast.makeText(context, "Please Wait....", Toast.LENGTH_SHORT).show();
                if (hasStoragePermission()) {
                    // Target is Downloads/<app name>/<images name>; for example images "hero.jpg"
                    // gives .../Download/<app name>/hero.jpg.
                    File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+"/"+context.getResources().getString(R.string.app_name)+"/" + wallpapers.get(currentPosition).images);
                    // Refuses names that resolve outside the app's folder under Downloads, such as
                    // ones holding "../".
                    if (!isInDownloadFolder(imgFile)) {
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(context, "Oops... Download Fail ! Try Again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An existing file counts as done, so the image is neither fetched nor
                    // overwritten.
                    if (imgFile.exists()) {
                        Toast.makeText(context, "Wallpaper Already Downloaded", Toast.LENGTH_SHORT).show();
                        progressView.setVisibility(View.GONE);
                    } else {
                        Bitmap bmp = null;
                        FileOutputStream out = null;
                        try {
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + context.getResources().getString(R.string.app_name));
                            boolean success = true;
                            // mkdirs creates any missing parent folders; when it returns false the
                            // save is abandoned with a failure toast.
                            if (!dir.exists()) {
                                success = dir.mkdirs();
                            }
                            if (success) {
                                try {
                                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                    StrictMode.setThreadPolicy(policy);
                                    URL url = new URL(baseUrl + wallpapers.get(currentPosition).images);
                                    InputStream in = url.openConnection().getInputStream();
                                    bmp = BitmapFactory.decodeStream(in);
                                    in.close();
                                } catch (IOException e) {
                                    progressView.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                File imgfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+"/"+context.getResources().getString(R.string.app_name)+"/" + wallpapers.get(currentPosition).images);
                                // No file is created when the fetch or the decoding failed.
                                if (bmp == null) {
                                    progressView.setVisibility(View.GONE);
                                    Toast.makeText(context, "Oops... Download Fail ! Try Again", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    out = new FileOutputStream(imgfile);
                                    // Copies the whole bitmap, then writes it as JPEG at quality
                                    // 100, whatever the source format or the file's extension.
                                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                }
                                Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                                Uri uri = Uri.fromFile(imgfile);
                                // The media-scan broadcast makes the new file visible to gallery
                                // apps.
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                progressView.setVisibility(View.GONE);
                            } else {
                                progressView.setVisibility(View.GONE);
                                Toast.makeText(context, "Oops... Download Fail ! Try Again", Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            progressView.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        // The stream is closed after the try block, so it is also closed when
                        // compress or the broadcast threw.
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                progressView.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    progressView.setVisibility(View.GONE);
                    try {
                        requestStoragePermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewPager1);
        // Starting page from the "POS" extra, 0 when absent.
        startPosition = getIntent().getIntExtra("POS", 0);
        // The click listeners above are already registered, but with no wallpapers the activity
        // closes before the pager exists.
        if (wallpapers == null || wallpapers.size() == 0) {
            finish();
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager1);
        adapter = new ShowWallpaper.WallpaperPagerAdapter(context, wallpapers);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startPosition);
        // Reads back the page the pager accepted, since setCurrentItem clamps an index beyond the
        // list to the last page.
        currentPosition = viewPager.getCurrentItem();
        // The interstitial ad is shown 3000 ms after the screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.showInterstitialAd();
            }
        }, 3000);
        // Cube-like turn: a page leaving to the left pivots on its right edge and one entering
        // from the right pivots on its left edge, each rotated by up to 90 degrees. For example
        // position -0.5 gives rotationY -45 and position 0.25 gives 22.5; pages further than one
        // width away are made transparent.
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                try {
                    if (position < -1) { // [-Infinity,-1)
                        // This page is way off-screen to the left.
                        page.setAlpha(0);

                    } else if (position <= 0) { // [-1,0]
                        // Rotate around the right edge
                        page.setAlpha(1);
                        page.setPivotX(page.getWidth());
                        page.setRotationY(-90 * Math.abs(position));

                    } else if (position <= 1) { // (0,1]
                        // Rotate around the left edge
                        page.setAlpha(1);
                        page.setPivotX(0);
                        page.setRotationY(90 * Math.abs(position));

                    } else { // (1,+Infinity]
                        // This page is way off-screen to the right.
                        page.setAlpha(0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Closes an open menu on a swipe, so an action can't be applied to a page other
                // than the one it was opened on.
                if (fabMenuOpen) {
                    fabMain.startAnimation(rotateBackwardAnim);
                    setWallpaperLayout.startAnimation(fabCloseAnim);
                    shareLayout.startAnimation(fabCloseAnim);
                    downloadLayout.startAnimation(fabCloseAnim);

                    setWallpaperLayout.setClickable(false);
                    shareLayout.setClickable(false);
                    downloadLayout.setClickable(false);

                    fabMenuOpen = false;
                }

                // Keeps currentPosition matching the page now shown.
                currentPosition = position;
                // The action bar is hidden on ad pages only while a network is available; offline
                // its visibility stays as it was.
                if (AppUtils.isNetworkAvailable(context)) {
                    if (wallpapers.get(position).isAd) {
                        mainLayout.setVisibility(View.GONE);
                    } else {
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Opening also makes fabLayout visible; closing only plays the close animations and leaves
     * that layout visible.
     */
    public final void toggleFabMenu() {
        if (fabMenuOpen) {
            fabMain.startAnimation(rotateBackwardAnim);
            setWallpaperLayout.startAnimation(fabCloseAnim);
            shareLayout.startAnimation(fabCloseAnim);
            downloadLayout.startAnimation(fabCloseAnim);

            setWallpaperLayout.setClickable(false);
            shareLayout.setClickable(false);
            downloadLayout.setClickable(false);

            fabMenuOpen = false;
        } else {
            fabLayout.setVisibility(View.VISIBLE);
            fabMain.startAnimation(rotateForwardAnim);
            setWallpaperLayout.startAnimation(fabOpenAnim);
            shareLayout.startAnimation(fabOpenAnim);
            downloadLayout.startAnimation(fabOpenAnim);

            setWallpaperLayout.setClickable(true);
            shareLayout.setClickable(true);
            downloadLayout.setClickable(true);

            fabMenuOpen = true;
        }
    }

    /**
     * Builds one page per list entry from pager_item: an image loaded through Glide, or a native
     * ad for entries flagged isAd.
     */
    public final class WallpaperPagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater inflater;
        /**
         * Same list object the activity holds, so getCount and the activity's position lookups
         * agree.
         */
        List<Category> wallpapers;

        public WallpaperPagerAdapter(Context context, List<Category> list
        ) {
            this.context = context;
            this.inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.wallpapers = list;
        }

        @Override
        public int getCount() {
            return wallpapers.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, final int i) {
            // The inflated root must be a RelativeLayout, because destroyItem and isViewFromObject
            // cast the page object to that type.
            View itemView = inflater.inflate(R.layout.pager_item, viewGroup, false);
            ZoomageView imageView = (ZoomageView) itemView.findViewById(R.id.imageview);
            LinearLayout fbNativeAdLayout = (LinearLayout) itemView.findViewById(R.id.ll_fbnative);
            // Flagged entries hold a native ad instead of a wallpaper
            if (wallpapers.get(i).isAd) {

                imageView.setVisibility(View.GONE);
                fbNativeAdLayout.setVisibility(View.VISIBLE);
                AdManager.showNativeAd(ShowWallpaper.this.context, fbNativeAdLayout);

            } else {

                fbNativeAdLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // Loads baseUrl plus the entry's images name into the zoomable view, cached on
                // disk by Glide's automatic strategy. The placeholder colour cycles through five
                // entries: page 7 uses colors[2].
                Glide.with(context)
                        .load(baseUrl + wallpapers.get(i).images)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).placeholder(colors[i % colors.length]))
                        .into(imageView);

            }
            viewGroup.addView(itemView);
            // The page view itself is the key object, so isViewFromObject can compare by identity.
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RelativeLayout) object);
        }
    }

    /**
     * When the file is already saved, it is shared through a chooser at once. Otherwise it is
     * downloaded, written as JPEG and media-scanned, and then this method calls itself: the file
     * now exists, so the second call takes the share branch. A failed fetch, decode or folder
     * creation ends with a toast and no share.
     */
    public final void downloadWallpaper(int adapterPosition) {

        Toast.makeText(context, "Please Wait....", Toast.LENGTH_SHORT).show();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                + "/" + context.getResources()
                .getString(R.string.app_name) + "/" + wallpapers.get(adapterPosition).images);
        // Same guard as the save action: the name must resolve inside Downloads/<app name>.
        if (!isInDownloadFolder(imgFile)) {
            Toast.makeText(context, "Oops... Download Fail ! Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imgFile.exists()) {
            Uri imageOut = Uri.fromFile(imgFile);
            Intent openInChooser = new Intent();
            openInChooser.setAction(Intent.ACTION_SEND);
            // Grants the receiving app read access to the Uri; the share text also carries the
            // app's store page for its package name.
            openInChooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openInChooser.setType("image/*");
            openInChooser.putExtra(Intent.EXTRA_STREAM, imageOut);
            openInChooser.putExtra(Intent.EXTRA_TEXT, "\n" + "Share Wallpaers" + "\n\n" +
                    "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n");
            try {
                // With no app able to receive the send intent, the exception is caught and nothing
                // further happens.
                startActivity(Intent.createChooser(openInChooser, "Share Wallpaper"));
            } catch (ActivityNotFoundException ex) {
            }

        } else {
            File imgFile1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + context.getResources()
                    .getString(R.string.app_name) + "/" + wallpapers.get(adapterPosition).images);
            // Same path as imgFile, already found absent above, so this branch normally goes on to
            // the download.
            if (imgFile1.exists()) {
                Toast.makeText(context, "Wallpaper Already Downloaded", Toast.LENGTH_SHORT).show();
            } else {
                Bitmap bmp = null;
                FileOutputStream out = null;
                try {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + context.getResources()
                            .getString(R.string.app_name));
                    boolean success = true;
                    if (!dir.exists()) {
                        success = dir.mkdirs();
                    }
                    if (success) {
                        try {
                            StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy1);

                            URL url = new URL(baseUrl + wallpapers.get(adapterPosition).images);
                            InputStream in = url.openConnection().getInputStream();
                            bmp = BitmapFactory.decodeStream(in);
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        File imgfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                                + "/" + context.getResources()
                                .getString(R.string.app_name) + "/" + wallpapers.get(adapterPosition).images);

                        if (bmp == null) {
                            Toast.makeText(context, "Oops... Download Fail ! Try Again", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            out = new FileOutputStream(imgfile);
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }

                        Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                        Uri imageOut1 = Uri.fromFile(imgfile);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageOut1));
                        // The file now exists, so this call shares it
                        downloadWallpaper(adapterPosition);
                    } else {
                        Toast.makeText(context, "Oops... Download Fail ! Try Again", Toast.LENGTH_SHORT).show();
                    }
                } catch (
                        IOException e) {
                    e.printStackTrace();
                }
                // Closed only after the recursive share call has returned.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Compares canonical paths, so "." and ".." parts and symbolic links are resolved first; for
     * example "../x.jpg" resolves to .../Download/x.jpg and is refused. The added separator means
     * the folder itself does not count as inside it. Any IOException counts as outside.
     */
    private boolean isInDownloadFolder(File file) {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + context.getResources()
                    .getString(R.string.app_name));
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Below API 23 the permission is granted at install, so it counts as held.
     */
    public final boolean hasStoragePermission() {
        // From API 23 the permission is granted at run time, so the current grant state is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;

            } else {
                return false;
            }
        }
        return true;
    }

    public final void requestStoragePermission() {
        try {
            // Request code 0; the context is cast to Activity, so this only works while the
            // context is this activity. Any exception is logged and thrown again, and each caller
            // catches it.
            android.support.v4.app.ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
