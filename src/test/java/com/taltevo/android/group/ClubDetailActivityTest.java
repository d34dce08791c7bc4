/*
 * Tests the club detail route for a signed-in user. The first test loads club 5, checks its name
 * and description, opens the more sheet and follows its QR code cell to QRCodePreviewActivity. The
 * second makes group/get fail and checks that the sheet's report cell does nothing. The click
 * helper finds a cell by its text inside the sheet's dialog window.
 */
package com.taltevo.android.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.support.qrcode.QRCodePreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A club, as "group/d" opens it: its name and description from the server; its "more" sheet
 * offers the club's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubDetailActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheClubAndItsQrCode() throws Exception {
        // Signs user 7 in before the club opens.
        server.signIn(7);
        server.answer("group/get", "{\"errorCode\":200,\"response\":{\"id\":5,\"name\":\"羽毛球俱乐部\",\"description\":\"每周六打球\","
                + "\"memberCount\":12,\"clubType\":1,\"privateFlag\":0}}");
        Activity screen = server.open("zl://group/d?groupId=5");

        assertTrue(server.requested("/group/get"));
        server.assertShows(screen, "羽毛球俱乐部");
        server.assertShows(screen, "每周六打球");

        shadowOf(screen).clickMenuItem(R.id.menu_more);
        // The more sheet is the latest dialog; searching its decor view reaches every cell.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        server.assertShows(sheet, "二维码");
        click(sheet, "二维码");
        // server.next must yield the QR code preview started by the cell.
        assertEquals(QRCodePreviewActivity.class, server.next(screen).getClass());
    }

    @Test
    public void reportingBeforeTheClubLoadsDoesNothing() throws Exception {
        server.signIn(7);
        // An error code means no club ever loads, so the sheet opens with nothing to report.
        server.answer("group/get", "{\"errorCode\":500}");
        Activity screen = server.open("zl://group/d?groupId=5");
        assertTrue(server.requested("/group/get"));

        // the more sheet is there before the club is; its report cell has no club to report yet
        shadowOf(screen).clickMenuItem(R.id.menu_more);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        server.assertShows(sheet, "举报");
        // click returning true means the report cell was found and clicked; the next check shows
        // it started no activity.
        assertTrue(click(sheet, "举报"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Clicks the cell around the view that shows the text. */
    private static boolean click(View view, String text) {
        // Matches a TextView whose text equals the given text exactly, using contentEquals so any
        // CharSequence compares.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Walks from the matching text view up through its parents and clicks the first one
            // with a click listener, returning what performClick returns.
            for (View cell = view; ; cell = (View) cell.getParent()) {
                if (cell.hasOnClickListeners()) {
                    return cell.performClick();
                }
            }
        }
        // Searches children depth first and stops at the first one that matched and clicked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
