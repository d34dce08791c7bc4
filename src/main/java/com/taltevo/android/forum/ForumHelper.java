/*
 * Reads forum ids from the current community's stored JSON and opens a post's detail screen. It
 * returns 0, or does nothing, when data is missing.
 */
package com.taltevo.android.forum;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.rest.forum.PostDTO;

/**
 * The forums of the current community and the way into a post.
 */
public class ForumHelper {

    /** The current community's forum, read from its stored JSON; 0 when there is none. */
    public static long getDefaultForumId() {
        return communityLong("defaultForumId");
    }

    /** The current community's feedback forum; 0 when there is none. */
    public static long getFeedbackForumId() {
        return communityLong("feedbackForumId");
    }

    private static long communityLong(String key) {
        CommunityModel model = CommunityHelper.getCurrent();
        if (model == null || model.getCommunityJson() == null) {
            return 0L;
        }
        try {
            JsonObject object = JsonParser.parseString(model.getCommunityJson()).getAsJsonObject();
            JsonElement element = object.get(key);
            // For example, {"defaultForumId": 12} gives 12, while a missing key or a JSON null
            // gives 0.
            return element == null || element.isJsonNull() ? 0L : element.getAsLong();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** Opens the detail screen of the post. */
    public static void gotoDetail(Context context, PostDTO dto) {
        // A missing context, post or post id makes this a silent no-op.
        if (context == null || dto == null || dto.getId() == null) {
            return;
        }
        PostDetailActivity.actionActivity(context, dto.getForumId(), dto.getId());
    }
}
