/*
 * Opens the post editor for a topic in the given forum and changes only the screen title; all
 * editing and sending come from PostEditorActivity.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostCategory;

/**
 * 意见反馈：the post editor, sending a topic to the community's feedback forum.
 */
public class FeedbackActivity extends PostEditorActivity {

    public static void actionActivity(Context context, long forumId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(KEY_POST_CATEGORY, PostCategory.TOPIC.getCode());
        intent.putExtra(KEY_CONTENT_CATEGORY, PostCategory.TOPIC.getContentCategory());
        intent.putExtra(KEY_FORUM_ID, forumId);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.forum_feedback));
    }
}
