/*
 * Reaches the settings screen through the main screen's "我" tab. openSettings stores a logon
 * state, scripts a personal-centre reply whose only entry is the settings row, taps that row and
 * returns the screen it starts. Every test starts from that shared path. Sharing must request the
 * app info and show an opaque bottom grid sheet. Signing out must show an opaque confirmation
 * dialog, after checking that the last rows keep their full height and can be scrolled into the
 * window. The account and notice rows must open screens that host their fragments. needs measures
 * a view's natural height, and hosts searches an activity's fragment manager.
 */
package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.vendor.main.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Settings, from the "我" tab's settings entry, its account and notice pages, its opaque share sheet and its sign-out dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    private Activity openSettings() throws Exception {
        // Logon state 3 is stored before the main screen is built, so the screen reads it when it
        // is created.
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        // The reply's only entry supplies the 设置 label that the next steps wait for and then tap.
        server.answer("personal_center/listActivePersonalCenterSettings", "{\"errorCode\":200,\"response\":{\"basicDtos\":[],\"blockDtos\":[],"
                + "\"listDtos\":[{\"name\":\"设置\",\"showable\":1,\"type\":12,\"groupType\":3}]}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tap(main, "我");
        Taps.assertShows(server, main, "设置");
        Taps.tap(main, "设置");
        // Callers get the screen that the tap started, not the main screen.
        return server.next(main);
    }

    /**
     * Runs under native graphics so views are actually drawn, which the opacity check at the end
     * works on.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingAsksForTheAppInfo() throws Exception {
        server.answer("appurl/getAppInfo", "{\"errorCode\":200,\"response\":{\"name\":\"Taltevo\",\"linkUrl\":\"http://app\"}}");
        Activity settings = openSettings();
        Taps.assertShows(server, settings, "退出");
        // The share row has no label to tap by, so it is clicked directly by its id.
        settings.findViewById(R.id.layout_app_share).performClick();
        Taps.assertRequested(server, "/appurl/getAppInfo");
        // The sheet appears only after the app-info reply is handled, so the test polls until the
        // latest dialog is a BottomGridDialog.
        assertTrue(server.await(() -> ShadowDialog.getLatestDialog() instanceof BottomGridDialog));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        server.assertShows(sheet, "复制链接");
        // Zero see-through pixels means the sheet is opaque, as the class comment requires.
        assertEquals(0, Taps.seeThrough(sheet));
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signingOutAsksToSignOut() throws Exception {
        Activity settings = openSettings();
        Taps.assertShows(server, settings, "退出登录");
        View exit = settings.findViewById(R.id.tv_exit);
        // the rows scroll, so the last ones keep their height in the 320x470 window and a finger reaches them
        assertEquals(needs(exit), exit.getHeight());
        // The same full-height check for the version text, which sits among the last rows.
        assertEquals(needs(settings.findViewById(R.id.text_version)), settings.findViewById(R.id.text_version).getHeight());
        // Dragging the about-us row up by 300 pixels scrolls the rows so the sign-out row moves
        // into the window.
        Taps.drag(settings.findViewById(R.id.layout_about_us), -300);
        int[] at = new int[2];
        exit.getLocationInWindow(at);
        // After the drag, the row's top and bottom, in window coordinates, must both lie inside
        // the root view, so the whole row can be tapped.
        assertTrue(at[1] >= 0 && at[1] + exit.getHeight() <= exit.getRootView().getHeight());
        Taps.tap(exit);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        server.assertShows(dialog, "确定退出登录吗？");
        // The confirm button reuses the row's 退出登录 label, so the dialog's texts must include it as
        // well as the question.
        assertTrue(ScreenRule.texts(dialog).contains("退出登录"));
        assertEquals(0, Taps.seeThrough(dialog));
    }

    @Test public void accountPageAsksForTheWechatBinding() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.layout_account_settings).performClick();
        Activity account = server.next(settings);
        // Each page is identified by the fragment it hosts, not by its activity type.
        assertTrue(hosts(account, SettingsAccountFragment.class));
        // No binding reply is scripted, so only the outgoing request is checked.
        Taps.assertRequested(server, "/user/checkUserWechatBindingStatus");
    }

    @Test public void noticePageOpens() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.layout_notice_settings).performClick();
        Activity notice = server.next(settings);
        assertTrue(hosts(notice, SettingsNoticeFragment.class));
    }

    /** The height the view takes when nothing squeezes it. */
    private static int needs(View view) {
        // Width is fixed to the laid-out width and height is left unspecified, so the measured
        // height is what the content asks for. measure changes only the measured size, not the
        // laid-out height that getHeight returns. For example, a row laid out at 40 pixels that
        // needs 56 fails the caller's assertEquals.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private static boolean hosts(Activity activity, Class<?> fragment) {
        // The cast throws for an activity that is not a FragmentActivity. isInstance also matches
        // subclasses of the given fragment class.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream().anyMatch(fragment::isInstance);
    }
}
