/*
 * Builds a floating new-post button and adds it to the given FrameLayout in the constructor;
 * nothing here removes it. A tap starts the post editor from the fragment's activity for a topic
 * in forum forumEntryId.
 */
package com.taltevo.android.forum.utils;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.forum.ForumModuleType;

import android.view.View;

/**
 * The "new post" button of an info flow: it floats at the bottom end of the given root and opens
 * the post editor for a topic in the flow's forum. categoryResourceId holds the icons of the
 * flow's post kinds (all, topic, activity, vote, repair, advice), in the flow's order.
 */
public class ActionsMenuHelper {

    /**
     * Indexed by a post kind's position in the flow, so index 3 is the vote icon.
     */
    public static final int[] categoryResourceId = {
            R.drawable.forum_category_all,
            R.drawable.forum_category_topic,
            R.drawable.forum_category_activity,
            R.drawable.forum_category_vote,
            R.drawable.forum_category_repair,
            R.drawable.forum_category_advice
    };

    public final Fragment fragment;
    public final FrameLayout root;
    public final long forumEntryId;
    public final ImageView button;

    public ActionsMenuHelper(final Fragment fragment, FrameLayout root, final long forumEntryId) {
        this.fragment = fragment;
        this.root = root;
        this.forumEntryId = forumEntryId;
        // Button size and margin come from dimension resources in pixels; the same margin on all
        // four sides keeps the button off the bottom and end edges.
        int size = root.getResources().getDimensionPixelSize(R.dimen.forum_action_button_size);
        int margin = root.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        button = new ImageView(root.getContext());
        // A fixed view id lets other code find the button in root; building two helpers on one
        // root adds two buttons with the same id.
        button.setId(R.id.forum_action_new_post);
        button.setImageResource(R.drawable.forum_menu_new);
        button.setContentDescription(root.getContext().getString(R.string.forum_menu_new));
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // fragment.getActivity() is read at tap time, not when the button is built.
                PostEditorActivity.actionActivity(fragment.getActivity(), PostCategory.TOPIC, forumEntryId, 0L,
                        ForumModuleType.FORUM.getCode());
            }
        });
        root.addView(button, params);
    }
}
