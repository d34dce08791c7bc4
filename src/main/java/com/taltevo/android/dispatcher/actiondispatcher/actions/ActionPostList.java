/*
 * Opens InfoFlowFragment with a Bundle that always sets key_index to true and carries the action
 * name as displayName. When actionData parses, its tag and forum entry id are added as well.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.access.Access;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.PostListActionData;

import java.util.ArrayList;

public class ActionPostList extends ActionBase {
    public ActionPostList(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        Bundle args = new Bundle();
        args.putBoolean("key_index", true);
        args.putString("displayName", actionName);
        // Empty data skips parsing, so key_tag and key_forum_entry_id are left out of the bundle.
        if (!TextUtils.isEmpty(actionData)) {
            PostListActionData postListActionData = GsonHelper.fromJson(actionData, PostListActionData.class);
            if (postListActionData != null) {
                args.putString("key_tag", postListActionData.getTag());
                // A null forum entry id is stored as 0, so putLong never unboxes null.
                args.putLong("key_forum_entry_id", postListActionData.getForumEntryId() == null ? 0 : postListActionData.getForumEntryId());
            }
        }
        FragmentLaunch.launch(context, InfoFlowFragment.class.getName(), args);
    }

}
