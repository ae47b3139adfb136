/*
 * Shared UI helpers: a typeface read from assets, null-tolerant dialog dismissal, a connectivity
 * check and a blocking progress dialog. The connectivity check tries ConnectivityManager answers
 * first, then an HTTP probe, then a scan of every network. That probe can block the calling thread
 * while it connects.
 */
package com.sytedex.superheronew.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;

import com.superhero.wallpaper.live.marvel.pubg.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class AppUtils {
    public static boolean showProgress = true;
    public static boolean mobileConnected;
    public static boolean wifiConnected;

    /**
     * Builds a new Typeface from the asset on every call, so callers that reuse it should keep the
     * result.
     */
    public static final Typeface loadMuseoTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "MuseoSans-500.otf");
    }

    /**
     * Accepts null and dialogs that are already hidden; cancel() also fires any cancel listener
     * set on the dialog.
     */
    public static final void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }

    /**
     * Returns true at the first check that passes: the active network is connected or connecting;
     * it is connected and available; an HTTP probe answers 200; or any WIFI or MOBILE entry is
     * connected and available. Example: with no active network the first three checks are skipped,
     * and a connected, available WIFI entry in the scan yields true.
     */
    public static final Boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean connected = false;

        // Every break out of this block jumps to the final lines that return true; falling through
        // to the end of the block returns false.
        networkFound:
        {

            if (activeNetwork != null) {
                if (activeNetwork.isConnectedOrConnecting()) {
                    break networkFound;
                }
            }


            if (activeNetwork != null) {

                if (activeNetwork.isConnected() && connectivityManager.getActiveNetworkInfo().isAvailable()) {
                    break networkFound;
                }
            }

            // Connected but not available: confirm with a real request
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {
                    // The probe's result is returned at once, so when it fails the network scan
                    // below is not reached; any exception leaves the result false.
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL("http://www.google.com").openConnection();
                        connection.setConnectTimeout(3000);
                        connection.connect();

                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            connected = true;
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return connected;
                }
            }

            if (connectivityManager != null) {
                NetworkInfo[] allNetworks = connectivityManager.getAllNetworkInfo();
                int count = allNetworks.length;
                int index = 0;

                while (index < count) {
                    NetworkInfo network = allNetworks[index];
                    System.out.println("get network type :::" + network.getTypeName());

                    String typeName = network.getTypeName();

                    if (typeName.equalsIgnoreCase("WIFI") && network.isConnected() && network.isAvailable()) {
                        break networkFound;
                    }

                    if (typeName.equalsIgnoreCase("MOBILE") && network.isConnected() && network.isAvailable()) {

                        break networkFound;
                    }
                    ++index;
                }
            }
            return connected;
        }

        connected = true;
        return connected;
    }


    /**
     * Shows a borderless, transparent, non-cancelable dialog with the progress layout and returns
     * it already visible; the caller must close it, for example with dismissDialog.
     */
    public static final Dialog createProgressDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(R.layout.progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        // The size is applied after show, once the window exists.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
}
