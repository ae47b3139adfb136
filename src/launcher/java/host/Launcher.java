/*
 * Drives the app the way a device would, then reports what it shows. The run method builds
 * SplashActivity, and settle repeatedly advances the main looper and acts on what the top activity
 * asked for: it grants permissions, builds and pushes explicitly started activities, and pops a
 * finishing activity, handing its result to the one below. stack and starts are parallel deques
 * that are pushed and popped together, so the top of starts always describes how the top activity
 * was launched. After each step, show prints the visible texts and writes a numbered PNG.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytedex.superheronew.Host;
import com.sytedex.superheronew.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app in Robolectric, its host here, the way a device would: binds the billing
 * stand-in as the Play Store, starts SplashActivity, runs the main looper so timers and network
 * answers land, starts each activity that the app asks for, grants the permissions it asks for,
 * and performs the taps given as arguments (a view's visible text or id name, in order, separated by
 * commas). After
 * each step it prints the activity on top with the texts it shows and writes target/screens/N.png.
 * Not a test: `main` runs it once through JUnit, which Robolectric needs to set up its sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        // Arguments are joined with spaces and later split only on commas, so a tap text that
        // contains spaces may arrive as several shell words: the arguments Set and Wallpaper,Yes
        // give the taps "Set Wallpaper" and "Yes".
        System.setProperty("launcher.taps", String.join(" ", args));
        // JUnitCore runs the single test method, run, inside Robolectric's sandbox; each failure's
        // stack trace goes to stderr, and the exit status is 0 only when it passed.
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Running activities, top first, each with what started it (a request code of -1: no result). */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Parallel to stack: push and every pop touch both deques together, so their sizes stay equal.
     */
    private final Deque<ShadowActivity.IntentForResult> starts = new ArrayDeque<>();
    /**
     * The last permission request already answered; the shadow keeps returning the same object,
     * and the identity check stops it being granted again in every round.
     */
    private ShadowActivity.PermissionsRequest lastPermissionRequest;
    /**
     * Number of the next screenshot, advanced once by each show that reaches the drawing step.
     */
    private int step;
    /**
     * Toast count already reported, so each toast is printed once.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        // Host.start runs before any activity is built, as in every test in this code.
        Host.start();
        // A null start is recorded with request code -1, so finishing the splash hands back no
        // result.
        push(Robolectric.buildActivity(SplashActivity.class), null);
        settle();
        show("start");
        String taps = System.getProperty("launcher.taps", "");
        // An empty property gives no taps; splitting "" would instead yield one empty tap.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            View view = find(tap);
            if (view == null) {
                System.out.println("!! nothing to tap for \"" + tap + "\"");
            } else {
                // Climbs from the matched view, often a label, to the nearest ancestor with a
                // click listener, such as the row holding it; the climb stops at the root, whose
                // parent is not a View, and that view is clicked even without a listener.
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            // Every tap, found or not, is followed by a settle and a report, so screenshots follow
            // tap order: the start writes 00.png and tap k writes k.png.
            settle();
            show("tap " + tap);
        }
    }

    /**
     * The activity being covered is paused and stopped, unless it is already finishing, as
     * SplashActivity is right after starting MainActivity; in that case it is destroyed and its
     * start record dropped without passing any result on. setup then takes the new controller
     * through create, start and resume.
     */
    private void push(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult start) {
        if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            starts.pop();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(controller);
        starts.push(start == null ? new ShadowActivity.IntentForResult(null, -1, null) : start);
        controller.setup();
    }

    /** Runs the main looper for a while and does what the app asked of the host meanwhile. */
    private void settle() throws Exception {
        // Twenty rounds: each sleeps 100 ms of real time so background work such as network
        // replies can post back, then advances the looper clock by 250 ms, giving about 2 s real
        // time and 5 s of looper time in all.
        for (int round = 0; round < 20; round++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Activity top = stack.peek().get();
            ShadowActivity shadow = shadowOf(top);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != lastPermissionRequest) {
                lastPermissionRequest = request;
                // Grants in the application shadow so later permission checks pass, then answers
                // the activity directly with an array of zeros, which is
                // PackageManager.PERMISSION_GRANTED for every entry.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                System.out.println("-- allowed " + String.join(", ", request.requestedPermissions));
            }
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) {
                ComponentName component = started.intent.getComponent();
                // requestPermissions itself shows up as a start for result with this action; it
                // was already answered by the permission branch.
                if (started.intent.getAction() != null && started.intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
                    // the permission request itself, answered above
                } else if (component == null) {
                    System.out.println("-- asked to start " + started.intent + " " + started.intent.getExtras());
                } else {
                    // The component's class must be an Activity on the classpath; asSubclass
                    // throws otherwise.
                    Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
                    push(Robolectric.buildActivity(type, started.intent), started);
                }
            } else if (top.isFinishing()) {
                ActivityController<? extends Activity> finished = stack.pop();
                ShadowActivity.IntentForResult start = starts.pop();
                finished.pause().stop().destroy();
                // Finishing the last activity ends the settle; show then reports that the app has
                // closed.
                if (stack.isEmpty()) {
                    return;
                }
                // Only activities started for a result (request code 0 or more) report back; top
                // still refers to the finished activity, whose result code and data go to the one
                // now on top, e.g. AdFreeActivity's RESULT_OK reaching MainActivity.
                if (start.requestCode >= 0) {
                    shadowOf(stack.peek().get()).receiveResult(start.intent,
                            shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                // Resumed only after the result is delivered, so onActivityResult runs before
                // onResume.
                stack.peek().restart().start().resume();
            }
        }
    }

    private View find(String tap) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, since it covers the activity; the activity's views
        // are searched only when the dialog has no match.
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), tap) : null;
        return found != null ? found : find(stack.peek().get().getWindow().getDecorView(), tap);
    }

    private static View find(View view, String tap) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares against the CharSequence, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && tap.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Only ids above 0x7f000000, the app package's resource range, are looked up by name, so
        // framework ids are skipped; a tap such as fab_share matches the view with that entry
        // name.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000
                && tap.equals(view.getResources().getResourceEntryName(view.getId()))) {
            return view;
        }
        // Depth first, in child order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tap);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String what) throws Exception {
        // Once settle has popped the last activity, there is nothing to print or draw.
        if (stack.isEmpty()) {
            System.out.println("== " + what + ": the app has closed");
            return;
        }
        Activity top = stack.peek().get();
        StringBuilder texts = new StringBuilder();
        View screen = top.getWindow().getDecorView();
        collect(screen, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append(" | dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        // Reports only when the total count has risen since the last report, and then only the
        // latest toast's text.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            texts.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        System.out.println("== " + what + ": " + top.getClass().getSimpleName() + texts);

        File dir = new File("target/screens");
        dir.mkdirs();
        // Two-digit names keep the files in step order when listed: 00.png, 01.png, and so on.
        File png = new File(dir, String.format("%02d.png", step++));
        // The bitmap matches the decor view's size; the dialog lives in its own window, so it is
        // drawn over the screen afterwards.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Centres the dialog: on a 480×800 screen, a 400×300 dialog is drawn offset by (40,
            // 250).
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getPath());
    }

    /**
     * Same traversal as find: hidden subtrees are skipped, texts come in depth-first order, and
     * empty texts are left out.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
