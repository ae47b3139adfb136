/*
 * Covers the first screens: the splash timer that opens MainActivity, the category list loaded
 * from the server and its tap into the grid, the error shown when offline, the drawer's menu items
 * and their targets, and the disclaimer screen. The list arrives asynchronously, so the test waits
 * with Host.waitFor before reading it.
 */
package com.sytedex.superheronew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.superhero.wallpaper.live.marvel.pubg.R;
import com.sytedex.superheronew.Adapter.CategoryAdapter;
import com.sytedex.superheronew.Host;
import com.sytedex.superheronew.Utils.CustomTypefaceSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void splashOpensMainAfterOneSecond() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Nothing is started during setup; only after the looper advances one second does the
        // splash start MainActivity and finish itself.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void categoriesFromTheServerFillTheListAndOpenTheirGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        // The list fills from an asynchronous response, so the test waits for a laid-out child
        // before reading it: three categories, Heroes first, with the error hidden.
        Host.waitFor(() -> list.getChildCount() > 0);
        CategoryAdapter adapter = (CategoryAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("Heroes", ((TextView) list.getChildAt(0).findViewById(R.id.tv_cat)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tvError).getVisibility());
        assertTrue(adapter.imageBaseUrl.startsWith("http://localhost:"));

        // Tapping the first row starts the grid with its name and id as the Cat_Name and cat_id
        // extras, the same extras CategoryImageActivityTest passes.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Heroes", started.getStringExtra("Cat_Name"));
        assertEquals("1", started.getStringExtra("cat_id"));
    }

    @Test
    public void noNetworkShowsTheError() {
        // Set before the activity is built, so onCreate finds no network, makes no request and
        // shows tvError.
        Host.offline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvError).getVisibility());
    }

    @Test
    public void drawerItemsOpenDisclaimerAndAdFree() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the anonymous listener record the latest drawer state.
        final int[] drawerState = {DrawerLayout.STATE_IDLE};
        main.binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        main.findViewById(R.id.img_menu).performClick();
        // The drawer is sliding open; the slide itself only advances as frames are drawn.
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);

        NavigationView nav = main.binding.navView;
        // onCreate rewrote every menu title as a Spanned with one CustomTypefaceSpan over its
        // whole length.
        Spanned title = (Spanned) nav.getMenu().findItem(R.id.nav_disclaimer).getTitle();
        assertEquals(1, title.getSpans(0, title.length(), CustomTypefaceSpan.class).length);
        // performIdentifierAction goes through the navigation listener, as a tap would.
        nav.getMenu().performIdentifierAction(R.id.nav_disclaimer, 0);
        assertEquals(DisclaimerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_ad_free, 0);
        // The disclaimer is a plain start, read with getNextStartedActivity; ad-free is started
        // for a result, so it is read from the for-result queue together with its request code.
        ShadowActivity.IntentForResult adFree = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AdFreeActivity.class.getName(), adFree.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_AD_FREE, adFree.requestCode);
    }

    @Test
    public void disclaimerShowsTitleTextAndGoesBack() {
        // Checks the title, the body text from R.string.Disclaimer_disc, and that back finishes
        // the activity.
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        assertEquals("Disclaimer", ((TextView) disclaimer.findViewById(R.id.tv_title_cat)).getText().toString());
        assertEquals(disclaimer.getString(R.string.Disclaimer_disc),
                ((TextView) disclaimer.findViewById(R.id.textview_disclam)).getText().toString());
        disclaimer.findViewById(R.id.image_back).performClick();
        assertTrue(disclaimer.isFinishing());
    }
}
