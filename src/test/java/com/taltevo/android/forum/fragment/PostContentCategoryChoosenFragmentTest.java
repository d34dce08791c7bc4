/*
 * Starts the category chooser from a running MainActivity with the intent built by
 * PostContentCategoryChoosenFragment.buildIntent. It then checks the title, clicks one list row,
 * and reads the activity's result. No server answers are needed; the rule only supplies opening
 * and display checks.
 */
package com.taltevo.android.forum.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing a post's content category. No screen of the app starts it; the test starts it from the
 * launcher with the intent its own buildIntent makes.
 */
@RunWith(RobolectricTestRunner.class)
public class PostContentCategoryChoosenFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void returnsTheCategoryChosen() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1001L is passed as the category given to buildIntent.
        launcher.startActivity(PostContentCategoryChoosenFragment.buildIntent(launcher, 1001L));
        // server.next returns the activity the launcher just started.
        Activity screen = server.next(launcher);
        server.assertShows(screen, screen.getString(R.string.forum_choose_content_category));

        ListView list = screen.findViewById(R.id.list_filter);
        // Clicks the row at position 2 with id 2; no row view is passed.
        list.performItemClick(null, 2, 2);
        // The click must finish with RESULT_OK and a result intent carrying FREE_STUFF's code as a
        // byte extra. If the extra is absent, getByteExtra yields the default (byte) 0.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(PostCategory.FREE_STUFF.getCode(),
                shadowOf(screen).getResultIntent().getByteExtra(PostContentCategoryChoosenFragment.KEY_POST_CATEGORY_CODE, (byte) 0));
    }
}
