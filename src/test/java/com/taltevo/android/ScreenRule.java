/*
 * Runs each test against a StandInServer that serves JSON files from a temporary data folder, with
 * the app's Volley layer pointed at that server. A test writes answers with answer, opens a screen
 * through Router with open, follows the screens it starts with next, and waits with await and the
 * helpers built on it. As a JUnit rule, before and after bracket every test, so the folder, the
 * server and the request queue belong to one test only. Every wait drives the main looper, because
 * the screens' replies and UI work arrive there.
 */
package com.taltevo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.router.Router;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.stub.server.StandInServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The stand-in server for screen tests: a test gives the answers (API path to JSON) before it
 * opens a screen the way the app does (a route from the launcher), then waits on the main looper
 * for what the screen sent or shows, letting its clock run as the real time does.
 */
public class ScreenRule extends ExternalResource {

    /**
     * Public so that tests can place their own files, such as a poster image, in the same folder
     * that after deletes.
     */
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Root of the answers that the server reads; answer writes its files below it.
     */
    public File data;
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // The folder has to exist before the data and cache folders are made in it, and the server
        // must be running before VolleyTrigger is given its base URL.
        folder.create();
        data = folder.newFolder("data");
        server = new StandInServer(data).start().useAsServerBase();
        VolleyTrigger.initialize(RuntimeEnvironment.getApplication(), server.getBaseUrl(), "/evh",
                folder.newFolder("cache"), new NetStateHelper(RuntimeEnvironment.getApplication()));
    }

    @Override
    protected void after() {
        // The request queue stops first, then the server, and the folder goes last, since the
        // server reads its answers from it.
        RestRequestManager.getRequestQueue().stop();
        server.stop();
        folder.delete();
    }

    public void answer(String api, String json) throws Exception {
        // The API path becomes a relative file path: for "org/listAllTreeOrganizations" the file
        // is data/org/listAllTreeOrganizations.json, and mkdirs creates data/org first. Writing
        // the same path again replaces the earlier answer.
        File file = new File(data, api + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens a route from the launcher as the app does and builds the screen it starts. */
    public Activity open(String route) {
        // A fresh launcher is built on every call, so each route starts from a MainActivity that
        // Robolectric has set up.
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A route that the router does not take fails the test at once, rather than after a wait
        // for a screen.
        if (!Router.open(launcher, route)) {
            throw new AssertionError("no route " + route);
        }
        return next(launcher);
    }

    /** Builds the screen that the given one started last, waiting for it when a reply starts it. */
    public Activity next(Activity from) {
        try {
            // peek leaves the intent in place so that getNextStartedActivity below can take it.
            // When await times out the intent is still null, and the test fails with the name of
            // the screen that started nothing.
            await(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getName() + " started no screen");
        }
        try {
            // The intent's component names the screen class, which Robolectric then builds with
            // that same intent so the screen sees what it was started with.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs what the new screen posted during its setup before the screen is handed to the
            // test.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls the condition for at most 10 s of wall time. Each pass moves the main looper's clock
     * 10 ms and sleeps 10 ms, so delayed tasks such as a countdown fall due at about real speed.
     * Returns the condition's last value, which is false on timeout rather than an exception.
     */
    public boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    public boolean requested(String api) throws InterruptedException {
        // True once the server has recorded a request for the path, within await's 10 s.
        return await(() -> server.lastRequest(api) != null);
    }

    /** Waits until the screen shows the text. */
    public boolean shows(Activity activity, String text) throws InterruptedException {
        // Matches substrings, so "13800000000" is also found inside a longer label.
        return await(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    /** Waits until the screen shows the text; fails with the texts it shows instead. */
    public void assertShows(Activity activity, String text) throws InterruptedException {
        assertShows(activity.getWindow().getDecorView(), text);
    }

    /** The same for a view's texts, such as a dialog's window. */
    public void assertShows(View root, String text) throws InterruptedException {
        if (!await(() -> texts(root).stream().anyMatch(t -> t.contains(text)))) {
            // The message lists every visible text, so a failure shows what the screen showed
            // instead.
            throw new AssertionError("\"" + text + "\" not shown; shown: " + texts(root));
        }
    }

    /**
     * Collects the visible, non-empty texts of the tree in depth-first child order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so its children are not
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
