/*
 * Walks the bill-proof screen from picking a picture to sending it. The upload and family update
 * replies are set up, and the bill image opens a chooser dialog whose album entry is clicked by
 * its text. The album's pending intent is then answered with a real PNG file. Submitting must
 * request both the upload and the family update. The private click helper searches a view tree
 * depth-first for the TextView with the matching text and clicks it.
 */
package com.taltevo.android.modual.address.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.gallery.module.Image;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Proving one's apartment with a bill ("family/identify"): the bill's picture chosen from the
 * album is uploaded, and the uploaded picture is sent as the family's proof.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressIdentifyAccFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void uploadsTheBillAsProof() throws Exception {
        server.answer("upload", "{\"errorCode\":200,\"response\":{\"uri\":\"cs://1/bill.png\",\"url\":\"http://127.0.0.1/bill.png\"}}");
        server.answer("family/updateFamilyInfo", "{\"errorCode\":200}");
        Activity identify = server.open("zl://family/identify?familyId=6");
        assertTrue(server.shows(identify, identify.getString(R.string.address_identify_acc)));

        identify.findViewById(R.id.img_bill).performClick();
        // The chooser is a dialog, so its entry is found by searching the dialog window's decor
        // view rather than the activity's views.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), identify.getString(R.string.picture_album));
        Intent album = shadowOf(identify).getNextStartedActivity();
        // A real 4×4 PNG is written into the rule's folder so that the path handed back points at
        // an image that can be decoded.
        File bill = server.folder.newFile("bill.png");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Image> files = new ArrayList<>();
        files.add(new Image(bill.getPath()));
        // The album intent captured above is answered with one Image for that file, under the
        // "files" extra.
        shadowOf(identify).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("files", files));
        shadowOf(identify).clickMenuItem(R.id.menu_action_submit);

        assertTrue(server.requested("/upload"));
        assertTrue(server.requested("/family/updateFamilyInfo"));
    }

    /**
     * Returns true only when a click was performed. The match is on the whole text through
     * contentEquals, so a TextView whose text merely contains the target is skipped.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // performClick's own result is returned. A matching view with no click listener
            // therefore yields false, and the search goes on to later siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Reached for a non-matching leaf or for a group with no clickable match. The caller
        // ignores this result.
        return false;
    }
}
