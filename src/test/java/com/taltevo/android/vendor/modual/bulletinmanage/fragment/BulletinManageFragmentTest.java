/*
 * Opens the organization bulletin list by its route against scripted replies for communities,
 * bulletins and privileges, then follows one long path. It checks the list requests and the
 * bulletin subject, the filter gaining an all entry plus two communities, the popup's first row
 * being checked and shaded, the create item opening the post editor, and the editor's scope row
 * opening the chooser. The fragment is reached through the support fragment manager to read its
 * filter items, and the popup rows are read from the latest popup window, so the steps must run in
 * the order written.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The organization's bulletins as the route "bulletin/own-by-org" opens them: the community
 * filter comes from the server, then the bulletins of the organization are listed; the filter's
 * popup marks the chosen community beside its name and shades its row; a user with the
 * privilege to publish (10155) gets the create item, which opens the bulletin editor, whose scope
 * row opens the scope chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class BulletinManageFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsBulletinsAndOpensTheEditor() throws Exception {
        server.answer("ui/org/listCommunitiesByScene", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":1,\"name\":\"一期\"},{\"id\":2,\"name\":\"二期\"}]}}");
        server.answer("org/queryOrgTopicsByCategory", "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":11,\"forumId\":1,\"creatorUid\":2,\"likeCount\":0,\"likeFlag\":0,\"viewCount\":0,\"childCount\":0,"
                + "\"stickFlag\":0,\"showCreatorOrgFlag\":0,\"interactFlag\":0,\"embeddedAppId\":0,"
                + "\"subject\":\"停水通知\",\"content\":\"停水通知\",\"createTime\":\"2024-01-01T10:00:00Z\"}]}}");
        // The privilege list includes 10155, which the class comment names as the right to
        // publish, so the create item is expected.
        server.answer("acl/listUserRelatedPrivilegeByModuleId", "{\"errorCode\":200,\"response\":[10154,10155]}");
        Activity screen = server.open("zl://bulletin/own-by-org");

        assertTrue(server.requested("/ui/org/listCommunitiesByScene"));
        assertTrue(server.requested("/org/queryOrgTopicsByCategory"));
        assertTrue(server.shows(screen, "停水通知"));
        // the communities replace the filter's items, and close a popup opened before them
        BulletinManageFragment fragment = (BulletinManageFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        // Three items are the all entry and the two communities. The test polls because the
        // communities reply may be handled after the list shows.
        assertTrue(server.await(() -> fragment.mFilterView.filterItems.size() == 3));
        Taps.tap(screen.findViewById(R.id.img_detail));
        // The popup is the latest one the application shadow knows of, opened by the tap on
        // img_detail just before.
        ListView communities = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_filter);
        assertTrue(server.await(() -> communities.getChildCount() == 3));
        // Row 0 is 全部, chosen by default, so its check image must be shown and have a drawable.
        ImageView checked = communities.getChildAt(0).findViewById(R.id.img_checked);
        assertTrue(checked.isShown() && checked.getDrawable() != null);
        // 全部 comes before the two communities and is chosen: the check stands beside its name, not under it
        TextView name = communities.getChildAt(0).findViewById(R.id.tv_display_name);
        // The check's top lying above the name's bottom means the two share a line. A check
        // wrapped under the name would start at or below that bottom.
        assertTrue(checked.getTop() < name.getBottom());
        // the chosen row's shade tells it from the others and keeps its grey name readable
        int shade = ((ColorDrawable) communities.getChildAt(0).getBackground()).getColor();
        // Row 1 is an unchosen community, so its background colour must differ from the chosen
        // shade. Both backgrounds are cast to ColorDrawable, so both must be plain colours.
        assertNotEquals(((ColorDrawable) communities.getChildAt(1).getBackground()).getColor(), shade);
        // The text colour is composited over the shade first, so translucent text is judged as
        // drawn. Contrast ratios run from 1 for equal colours to 21 for black on white, and 4 is
        // the minimum accepted here.
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(name.getCurrentTextColor(), shade), shade) >= 4);

        // The create item appears only after the privilege reply is handled, so the test waits for
        // it.
        assertTrue(server.await(() -> screen.findViewById(R.id.menu_new) != null));
        screen.findViewById(R.id.menu_new).performClick();
        Activity editor = server.next(screen);
        assertTrue(editor instanceof PostEditorActivity);
        // The labels come from string resources, so the check follows the app's own text.
        Taps.assertShows(server, editor, editor.getString(R.string.forum_editor_scope));
        Taps.tap(editor, editor.getString(R.string.forum_editor_scope));
        // The chooser is whatever the scope row starts; its title string is what identifies it.
        Activity scopes = server.next(editor);
        Taps.assertShows(server, scopes, scopes.getString(R.string.forum_choose_visible_range));
    }
}
