/*
 * Serves a solid red 160x100 PNG as the family's portrait and opens the join route for family 6.
 * It checks the community name, the member count text, and a square avatar drawn to its full
 * height, then taps confirm and checks that joinFamily was asked. Native graphics mode lets the
 * bitmap be encoded and drawn for real, so its pixels can be read back.
 */
package com.taltevo.android.modual.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Joining an apartment ("family/join"): it shows the family the server gives, with its portrait, and joins it. */
@RunWith(RobolectricTestRunner.class)
public class IntoFamilyActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheFamilyAndJoins() throws Exception {
        // The PNG is written into the rule's data folder as family.png.json before any request;
        // the avatar url below points at /family.png on the same server.
        try (FileOutputStream out = new FileOutputStream(new File(server.data, "family.png.json"))) {
            // The image is wider than it is high, so it reaches the square view's top and bottom
            // only if it is scaled to fill the view rather than to fit inside it.
            Bitmap portrait = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
            portrait.eraseColor(Color.RED);
            portrait.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.answer("family/get", "{\"errorCode\":200,\"response\":{\"communityName\":\"阳光花园\",\"memberCount\":3,\"name\":\"1栋101\","
                + "\"avatarUrl\":\"" + server.server.getBaseUrl() + "/family.png?id=6\"}}");
        server.answer("family/joinFamily", "{\"errorCode\":200}");
        Activity family = server.open("zl://family/join?familyId=6");

        assertTrue(server.requested("/family/get"));
        assertTrue(server.shows(family, "阳光花园"));
        assertTrue(server.shows(family, "3人"));
        ImageView avatar = family.findViewById(R.id.iv_avatar);
        assertTrue("the portrait shows, as high as wide", server.await(() -> avatar.isShown() && avatar.getHeight() > 0
                && avatar.getHeight() == avatar.getWidth() && avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap() != null));
        // the 160x100 portrait fills the circle, up to its top and bottom
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(drawn));
        // The pixels at mid width, two rows in from the top and the bottom, must be red. Were the
        // image fitted instead, a view 100 pixels wide would hold it only about 62 rows high, from
        // row 19 to row 81, and both tested rows would be empty.
        assertEquals(Color.RED, drawn.getPixel(avatar.getWidth() / 2, 2));
        assertEquals(Color.RED, drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() - 3));
        family.findViewById(R.id.btn_confirm).performClick();
        assertTrue(server.requested("/family/joinFamily"));
    }
}
