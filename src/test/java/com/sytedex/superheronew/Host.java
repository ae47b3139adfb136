package com.sytedex.superheronew;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.sytedex.superheronew.Service.RestClient;

import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * The host's part, for the tests and the launcher: the wallpaper server stand-in on the
 * base URL, the billing stand-in bound as the Play Store is, and a main looper run until the app's
 * answers land.
 */
public final class Host {

    public static void start() throws Exception {
        // As on a device: Retrofit then answers on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        // The server listens on the port of the app's base URL, so the app's calls reach it.
        int port = new URL(RestClient.getBaseAPIJNI()).getPort();
        // A server that is already listening, for example from an earlier test in this JVM, is
        // reused.
        if (!listening(port)) {
            // The server is launched as a single-file Java program. The relative path needs the
            // project root as the working directory.
            final Process server = new ProcessBuilder("java", "stubs/server/WallpaperServer.java", String.valueOf(port))
                    .inheritIO().start();
            // The server process is killed when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // This waits up to 200 times 100 ms, which is 20 seconds. If the port never opens,
            // start returns anyway and the tests fail later.
            for (int i = 0; i < 200 && !listening(port); i++) {
                Thread.sleep(100);
            }
        }
        // The binding is registered on every start, since Robolectric gives each test a fresh
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", InAppBillingService.class.getName()),
                new InAppBillingService());
    }

    /** Takes every network away, as with no connection at all. */
    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both are cleared because AppUtils also counts a connected network found outside the
        // active one.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper until done answers true, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // 200 times 50 ms gives the ten seconds. On timeout this returns without failing, and the
        // test's own asserts report it.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more run picks up work posted after the last check, including when done is true at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
