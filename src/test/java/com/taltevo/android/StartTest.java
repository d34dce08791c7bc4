/*
 * Starts the app once per run against a StandInServer shared by the class. It then either stays on
 * the launcher or follows the route given in the "route" system property to the screen that route
 * starts. Without a route it lets the main looper's clock run until the launchpad has finished its
 * data start. It then draws the decor view into target/screen.png and prints the visible texts.
 * The assertions apply only to the launcher: it must show the launchpad's title, and with the
 * default data it must also show FIRST_ITEM below the toolbar.
 */
package com.taltevo.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.router.Router;
import com.taltevo.android.user.account.DataInitialFragment;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.stub.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as the README's start command runs it: the application, then the launcher, or
 * the screen of the route given as -Droute=zl://…, opened the way the app opens routes; against
 * the stand-in server answering from -Ddata (default stubs/server/data). Saves the screen to
 * target/screen.png and prints its visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Shared by every test in the class; it is started before the first test and stopped after the
     * last.
     */
    private static StandInServer server;

    /** The first launchpad item in the default data's launchpadbase/listLaunchPadApps reply, below its banners. */
    private static final String FIRST_ITEM = "服务热线";

    @BeforeClass
    public static void startServer() throws Exception {
        // The data folder comes from the "data" property and falls back to stubs/server/data,
        // relative to the working directory.
        server = new StandInServer(new File(System.getProperty("data", "stubs/server/data"))).start().useAsServerBase();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startsOnTheMainTabs() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            // The router's result is not checked; when the route starts no screen, the launcher
            // itself is drawn and printed.
            Router.open(activity, route);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The routed screen is built with its own intent, so it sees what the route put
                // into it.
                activity = Robolectric.buildActivity(screen, next).setup().get();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Without a route the clock runs until the data start is done and the launchpad shows its items (at most 10 s).
        boolean defaultData = route.isEmpty() && System.getProperty("data") == null;
        // Runs only when there is no route, since startedWithItems casts to MainActivity. Each
        // pass moves the looper clock 20 ms and sleeps 10 ms, until the items show or 10 s of wall
        // time pass.
        for (long end = System.currentTimeMillis() + 10000; route.isEmpty() && !startedWithItems(activity) && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of zero, so a view that is not yet laid
        // out still yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        // Uses the same visible-only walk as the checks, so what is printed is what is asserted
        // on.
        collectText(root, texts);
        System.out.println("Screen " + activity.getClass().getName() + " (target/screen.png):");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        if (route.isEmpty()) {
            // The launchpad title is read from the app's resources, so the expected text follows
            // the test's locale.
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.combo_launchpad)));
        }
        if (defaultData) {
            assertTrue(texts.toString(), startedWithItems(activity));
        }
    }

    private static boolean startedWithItems(Activity activity) {
        // Done means three things at once: the data start fragment has hidden its progress bar
        // (GONE, not just INVISIBLE), FIRST_ITEM is among the visible texts, and that item sits
        // below the toolbar.
        View progress = ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag(DataInitialFragment.TAG).getView().findViewById(R.id.progressbar);
        List<String> texts = new ArrayList<>();
        collectText(activity.getWindow().getDecorView(), texts);
        return progress.getVisibility() == View.GONE && texts.contains(FIRST_ITEM) && itemBelowBar(activity.getWindow().getDecorView(), activity.findViewById(R.id.tool_bar));
    }

    /** The first item shows below the launchpad's bar, which fades over the first (banner) group. */
    private static boolean itemBelowBar(View view, View bar) {
        if (view instanceof TextView && FIRST_ITEM.contentEquals(((TextView) view).getText())) {
            int[] item = new int[2];
            int[] top = new int[2];
            view.getLocationOnScreen(item);
            bar.getLocationOnScreen(top);
            // Compares screen positions. With the bar at y 0 and 56 px high, an item at y 56 or
            // lower passes, while one at y 40, under the fading bar, does not.
            return item[1] >= top[1] + bar.getHeight();
        }
        // Searches the whole tree depth-first, so any matching view below the bar is enough, even
        // if another copy sits under the bar.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (itemBelowBar(((ViewGroup) view).getChildAt(i), bar)) {
                return true;
            }
        }
        return false;
    }

    private static void collectText(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), texts);
            }
        }
    }
}
