/*
 * For a signed-in member, stubs the club parameters and the two clubs joined, one without a
 * picture and one pointing at a 1 by 1 red PNG in the rule's data folder. The test opens the clubs
 * page and checks the joined count, that the row has two laid-out cells, the placeholder and
 * picture icons, that the picture survives a layout pass, and that the join prompt is absent.
 */
package com.taltevo.android.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The clubs page of a member of clubs ("group/index", signed in): the clubs joined, in their row
 * (a placeholder where a club has no picture, its picture, kept through a layout pass, where it has
 * one) instead of the prompt to join one, and their posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheClubsJoined() throws Exception {
        // Signs user 9 in, which makes the page show this user's clubs.
        server.signIn(9);
        try (FileOutputStream out = new FileOutputStream(new File(server.data, "club.png.json"))) {
            // A single red pixel makes the loaded picture easy to tell apart from any placeholder.
            Bitmap.createBitmap(new int[] {Color.RED}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.answer("group/getGroupParameters", "{\"errorCode\":200,\"response\":{\"createFlag\":1}}");
        // Both clubs have memberStatus 2; only club 6 has an avatarUrl.
        server.answer("group/listPublicGroups", "{\"errorCode\":200,\"response\":[{\"id\":5,\"name\":\"羽毛球俱乐部\",\"memberStatus\":2,\"clubType\":1},"
                + "{\"id\":6,\"name\":\"摄影社\",\"memberStatus\":2,\"clubType\":1,\"avatarUrl\":\"" + server.server.getBaseUrl() + "/club.png?id=6\"}]}");
        Activity screen = server.open("zl://group/index");

        // The posts request is checked to have been sent; it has no stubbed answer here.
        assertTrue(server.requested("/group/listUserGroupPost"));
        // Two joined clubs give the count （2）, written in full-width brackets.
        server.assertShows(screen, "（2）");
        RecyclerView clubs = screen.findViewById(R.id.recycler_view_my_club);
        assertTrue(server.await(() -> clubs.getHeight() > 0 && clubs.getChildCount() == 2));
        ImageView icon = clubs.getChildAt(0).findViewById(R.id.icon);
        // The club without a picture still gets a drawable with an intrinsic width.
        assertTrue(server.await(() -> icon.getDrawable() != null && icon.getDrawable().getIntrinsicWidth() > 0));
        ImageView pictured = clubs.getChildAt(1).findViewById(R.id.icon);
        // The pictured club's icon must hold a bitmap whose pixel is the red written above.
        assertTrue(server.await(() -> pictured.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) pictured.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED));
        // Forces a layout pass and waits for it to finish, then checks again that the red bitmap
        // is still set.
        pictured.requestLayout();
        assertTrue(server.await(() -> !pictured.isLayoutRequested()));
        assertTrue(((BitmapDrawable) pictured.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        // No text anywhere in the window may contain the prompt to join a club.
        assertFalse(ScreenRule.texts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("尚未加入")));
    }
}
