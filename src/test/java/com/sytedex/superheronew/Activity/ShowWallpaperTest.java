/*
 * Exercises the full-screen wallpaper viewer on a three-entry list: a wallpaper, an ad page and a
 * wallpaper named per test, opened on the last. The tests cover the action menu toggle, hiding the
 * actions on ad pages, the yes/no dialog that sets the system wallpaper, the storage permission
 * request, failures when the fetched file is not an image, downloading once into the app's folder
 * under Downloads, refusing a name that leaves that folder, and sharing. Results are read from
 * toasts, the WallpaperManager shadow, started intents and files on disk.
 */
package com.sytedex.superheronew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.superhero.wallpaper.live.marvel.pubg.R;
import com.sytedex.superheronew.Host;
import com.sytedex.superheronew.Service.RestClient;
import com.sytedex.superheronew.Model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShowWallpaperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Builds one list entry; the ad entry is given an empty image name.
     */
    private static Category entry(String images, boolean ad) {
        Category category = new Category();
        category.images = images;
        category.isAd = ad;
        return category;
    }

    /** The viewer on a list of a wallpaper, an ad page and a second wallpaper, opened at last. */
    private ShowWallpaper open(String last, boolean permitted) {
        // Granted before the activity is built, so the viewer sees the permission from the start;
        // without it, the actions ask instead.
        if (permitted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ArrayList<Category> wallpapers = new ArrayList<>();
        wallpapers.add(entry("heroes01.png", false));
        wallpapers.add(entry("", true));
        wallpapers.add(entry(last, false));
        // POS 2 opens the last entry; base_url comes from the same RestClient call the app uses.
        Intent intent = new Intent(app, ShowWallpaper.class).putExtra("POS", 2)
                .putExtra("AllWallpaper", wallpapers).putExtra("base_url", RestClient.getBaseAPIJNI());
        return Robolectric.buildActivity(ShowWallpaper.class, intent).setup().get();
    }

    /**
     * Where a download of name is expected: a folder named after the app inside the public
     * Downloads directory.
     */
    private File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.app_name) + "/" + name);
    }

    @Test
    public void opensAtTheTappedPageAndAdPagesHideTheActions() {
        ShowWallpaper viewer = open("heroes02.png", true);
        assertEquals(2, viewer.viewPager.getCurrentItem());
        // fabMain toggles the action menu: the first click shows fabLayout and makes its actions
        // clickable, and the second makes them unclickable again.
        viewer.fabMain.performClick();
        assertEquals(View.VISIBLE, viewer.fabLayout.getVisibility());
        assertTrue(viewer.setWallpaperLayout.isClickable());
        viewer.fabMain.performClick();
        assertFalse(viewer.setWallpaperLayout.isClickable());

        // Page 1 is the ad entry, which hides mainLayout; moving back to page 0 shows it again and
        // updates currentPosition.
        viewer.viewPager.setCurrentItem(1);
        assertEquals(View.GONE, viewer.mainLayout.getVisibility());
        viewer.viewPager.setCurrentItem(0);
        assertEquals(View.VISIBLE, viewer.mainLayout.getVisibility());
        assertEquals(0, viewer.currentPosition);
    }

    @Test
    public void yesSetsTheFetchedWallpaperAndNoCloses() {
        ShowWallpaper viewer = open("heroes02.png", true);
        // Each click opens a confirm dialog: no dismisses it and leaves the system wallpaper
        // unset, while yes sets the fetched image and shows the toast checked below.
        viewer.fabSetWallpaper.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        viewer.fabSetWallpaper.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertEquals("Wallpaper set succesfully", ShadowToast.getTextOfLatestToast());
        assertEquals(64, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void withoutStoragePermissionTheActionsAskForIt() {
        ShowWallpaper viewer = open("heroes02.png", false);
        // Without the grant, the download asks for WRITE_EXTERNAL_STORAGE and writes nothing.
        viewer.fabDownload.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(viewer).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(saved("heroes02.png").exists());

        // Below API 23 the permission is granted at install.
        int sdk = Build.VERSION.SDK_INT;
        // finally restores the real SDK_INT even if the click throws, so the faked value does not
        // reach later code.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            viewer.fabDownload.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFetchThatGivesNoImageSetsSavesAndSharesNothing() {
        // The server answers api.php with JSON, which does not decode as an image.
        ShowWallpaper viewer = open("api.php", true);
        // Every action fails quietly: setting shows a retry toast and leaves the wallpaper unset,
        // download shows a failure toast and hides progressView again, share starts nothing, and
        // no file is saved.
        viewer.fabSetWallpaper.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertEquals("Oops...! Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        viewer.fabDownload.performClick();
        assertEquals("Oops... Download Fail ! Try Again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, viewer.progressView.getVisibility());
        viewer.fabShare.performClick();
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertFalse(saved("api.php").exists());
    }

    @Test
    public void downloadSavesOnceAndRefusesANameOutsideTheFolder() {
        ShowWallpaper viewer = open("heroes02.png", true);
        // The first download writes a non-empty file; the second finds it and only shows a toast.
        viewer.fabDownload.performClick();
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
        assertTrue(saved("heroes02.png").length() > 0);
        viewer.fabDownload.performClick();
        assertEquals("Wallpaper Already Downloaded", ShadowToast.getTextOfLatestToast());

        // The name ../escape.png would resolve to Downloads/escape.png, one level above the app's
        // folder; the download fails, and that file does not appear.
        viewer = open("../escape.png", true);
        viewer.fabDownload.performClick();
        assertEquals("Oops... Download Fail ! Try Again", ShadowToast.getTextOfLatestToast());
        assertFalse(saved("../escape.png").exists());
    }

    @Test
    public void shareSavesTheWallpaperAndOffersItWithTheText() {
        ShowWallpaper viewer = open("heroes03.png", true);
        // Sharing saves the file first, then starts a chooser wrapping a send intent whose
        // EXTRA_STREAM is the saved file's Uri and whose text contains the package name.
        viewer.fabShare.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved("heroes03.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        assertTrue(saved("heroes03.png").exists());
    }
}
