/*
 * Checks AppUtils.isNetworkAvailable across Robolectric connectivity states, and checks
 * CustomTypefaceSpan's style faking. The network test moves one ConnectivityManager shadow through
 * four states: the default connection, none at all, an active network that is only connecting, and
 * a connected Wi-Fi with no active network. The span test expects a style to be faked only when
 * the paint asks for it and the new face lacks it.
 */
package com.sytedex.superheronew.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextPaint;

import com.sytedex.superheronew.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void networkIsAvailableThroughTheActiveNetworkOrAConnectedWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with an active, connected network, so this holds before anything is
        // changed.
        assertTrue(AppUtils.isNetworkAvailable(context));

        Host.offline();
        assertFalse(AppUtils.isNetworkAvailable(context));

        // An active network that is still connecting is expected to count as available.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(AppUtils.isNetworkAvailable(context));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so without this write getTypeName on the Wi-Fi info
        // would give null.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        assertTrue(AppUtils.isNetworkAvailable(context));
    }

    @Test
    public void typefaceSpanFakesOnlyTheStylesTheFaceLacks() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
        Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        // The paint asks for BOLD_ITALIC (3) and the face gives BOLD (1); clearing bit 1 from 3
        // leaves ITALIC (2). Only the skew of -0.25 is therefore expected, with no fake bold, and
        // the paint takes the bold face.
        new CustomTypefaceSpan("", bold).updateDrawState(paint);
        assertFalse(paint.isFakeBoldText());
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);
        assertEquals(bold, paint.getTypeface());

        paint = new TextPaint();
        paint.setTypeface(bold);
        // The reverse case, through updateMeasureState: the paint has BOLD (1) and the face is
        // normal (0), so the missing bold is faked and no skew is added.
        new CustomTypefaceSpan("", Typeface.DEFAULT).updateMeasureState(paint);
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0f);
    }
}
