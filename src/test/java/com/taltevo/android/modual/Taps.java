/*
 * Static Robolectric helpers for screen tests. Taps by text climb from a matching visible TextView
 * to something clickable. Taps, holds and drags by view build MotionEvents at window coordinates
 * and dispatch them to the view's root, so the touch reaches whatever view stands on top there.
 * Each touch first idles the main looper 20 ms so a frame's layout runs, and idles it fully
 * afterwards so posted work such as clicks completes. The assertion, work and stub helpers wrap a
 * ScreenRule's shows, requested, await and answer, adding what was shown or asked to failure
 * messages.
 */
package com.taltevo.android.modual;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taltevo.android.ScreenRule;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Screen-test helpers: tap what shows a text, and answer with the start command's replies. */
public class Taps {

    /** Clicks the nearest clickable view around the visible text (or its list row). */
    public static void tap(Activity activity, String text) {
        // find looks only at VISIBLE views and matches by substring. The first match in
        // depth-first order wins.
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + ScreenRule.texts(activity.getWindow().getDecorView()));
        }
        // Climbs parent by parent. At each level a click listener comes first, then being a child
        // of an AdapterView, then plain clickability; a view with none of these passes the tap to
        // its parent.
        for (View v = view; v != null; ) {
            ViewParent parent = v.getParent();
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            // A list row gets an item click with its position and id, so the list's item listener
            // runs, not a click on the row view.
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            // The climb stops at the window root, whose parent is no View.
            v = parent instanceof View ? (View) parent : null;
        }
        // Reached when nothing on the way up could take the click.
        throw new AssertionError("nothing to click around " + text);
    }

    /** Taps the view as a finger does: a touch at its centre in its window, which reaches whatever stands there. */
    public static void tap(View view) {
        // dx -1 asks for the centre. held 0 is a plain tap, with the up event 50 ms after down.
        touch(view, -1, 0);
    }

    /** Taps the view as a finger does x px from its left, halfway down: a check box's box, left of its text's links. */
    public static void tapAt(View view, float x) {
        // x is in pixels from the view's left edge; y stays at half the view's height.
        touch(view, x, 0);
    }

    /** Holds a finger on the view's centre past the long-press timeout, then lifts it. */
    public static void hold(View view) {
        // The hold lasts the long-press timeout plus 250 ms of idled main looper, so the
        // long-press callback fires before the finger lifts.
        touch(view, -1, ViewConfiguration.getLongPressTimeout() + 250);
    }

    /** Drags a finger from the view's centre by dy px (negative: up) in ten moves, then lifts it. */
    public static void drag(View view, float dy) {
        // Idles for a frame before reading positions, as touch does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // The centre is clamped to the root's last pixel row. For a root 800 high and a view at y
        // 700 that is 300 high, y is 799 rather than 850.
        float y = Math.min(at[1] + view.getHeight() / 2f, root.getHeight() - 1);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(event);
        // Ten moves 16 ms apart, each a further tenth of dy. For dy -300 the finger sits at y-30,
        // y-60, up to y-300, and the looper idles 16 ms after each so scroll handling sees time
        // pass.
        for (int step = 1; step <= 10; step++) {
            // Each event is recycled before the next is obtained into the same variable.
            event.recycle();
            event = MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0);
            root.dispatchTouchEvent(event);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        event.recycle();
        // The up event lands at the full offset, 400 ms after down, and the final idle runs what
        // the release posted.
        event = MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, y + dy, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window that holds the view (a dialog's or a popup's, native graphics) and counts its see-through pixels. */
    public static int seeThrough(View view) {
        // Idles for layout, then draws the whole root into an ARGB bitmap of the root's size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View root = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] pixels = new int[root.getWidth() * root.getHeight()];
        bitmap.getPixels(pixels, 0, root.getWidth(), 0, 0, root.getWidth(), root.getHeight());
        // Pixels are counted across the whole root window, not only the given view's area.
        int clear = 0;
        for (int pixel : pixels) {
            // Any alpha below 255 counts, so partly see-through pixels count as well as fully
            // clear ones.
            clear += Color.alpha(pixel) < 255 ? 1 : 0;
        }
        return clear;
    }

    /**
     * Shared by tap, tapAt and hold. dx below 0 means the horizontal centre, and held is the time
     * between down and up.
     */
    private static void touch(View view, float dx, long held) {
        // a frame passes (its layout) before a finger sees what to touch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // With dx 12 on a view whose left sits at 40 in the window, x is 52; with dx -1 on a view
        // 100 wide, x is 90.
        float x = at[0] + (dx < 0 ? view.getWidth() / 2f : dx);
        float y = at[1] + view.getHeight() / 2f;
        // A hidden or zero-sized view, or a point outside the root, fails with the coordinates and
        // root size instead of sending a touch.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("no place to tap " + view + " at " + x + "," + y + " in " + root.getWidth() + "x" + root.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time, so the pair forms a single gesture.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        // Only a hold idles the looper between down and up, letting delayed long-press callbacks
        // run.
        if (held > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
        }
        // The up comes at least 50 ms after down, or after the hold when longer: 50 ms for a tap,
        // and with a 400 ms timeout, 650 ms for a hold.
        MotionEvent up = MotionEvent.obtain(now, now + Math.max(50, held), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // The final idle runs work the touch posted, such as a click, before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Each level checks only its own visibility flag; returning null here hides the whole
        // subtree below an INVISIBLE or GONE view.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Substring match, so part of a longer label finds that label.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asserts that the screen comes to show the text; says what it shows and what was asked if not. */
    public static void assertShows(ScreenRule server, Activity activity, String text) throws InterruptedException {
        // On failure the message lists every text in the window and every request made so far.
        if (!server.shows(activity, text)) {
            throw new AssertionError(activity.getClass().getSimpleName() + " does not show " + text + ": "
                    + ScreenRule.texts(activity.getWindow().getDecorView()) + "; asked " + server.server.getRequests());
        }
    }

    /** Asserts that the app asked the server for the API path; lists what it asked if not. */
    public static void assertRequested(ScreenRule server, String api) throws InterruptedException {
        // The failure lists the requests made so far, to compare against the expected path.
        if (!server.requested(api)) {
            throw new AssertionError("not asked " + api + "; asked " + server.server.getRequests());
        }
    }

    /** Runs a service's work on a worker thread, as JobIntentService does, while the main looper turns. */
    public static void work(ScreenRule server, Runnable work) throws InterruptedException {
        // The work runs on a plain thread while await keeps checking, so work that waits on the
        // main looper can still be served.
        Thread worker = new Thread(work);
        worker.start();
        if (!server.await(() -> !worker.isAlive())) {
            // A worker that has not ended is interrupted before the failure; work that ignores
            // interrupts may go on running.
            worker.interrupt();
            throw new AssertionError("the work did not end");
        }
    }

    /** Answers the given API paths with the replies in stubs/server/data. */
    public static void stubs(ScreenRule server, String... apis) throws Exception {
        for (String api : apis) {
            // Each API path maps to stubs/server/data/<api>.json under the working directory, read
            // as UTF-8. A missing file throws before later paths are stubbed.
            server.answer(api, new String(Files.readAllBytes(Paths.get("stubs/server/data", api + ".json")), StandardCharsets.UTF_8));
        }
    }
}
