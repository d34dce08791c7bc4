/*
 * Gathers static helpers that forum screens call independently: Glide image loading, sizing a
 * picture view from size hints in its url, opening the image viewer, choosing a default topic
 * filter, and building (not sending) a filtered-topic request.
 */
package com.taltevo.android.forum.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.forum.InformationType;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.rest.forum.ListFilterTopicsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the forum lists: image loading and sizing, the scene token and the topic filter
 * request.
 */
public class ForumUtils {

    public static String getSceneToken() {
        return SceneHelper.getToken();
    }

    public static void loadGlideInto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The same placeholder is shown while loading and when loading fails.
     */
    public static void loadGlideInto(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Opens the app's image viewer on the pictures at these urls, at position. */
    public static void viewImages(Context context, List<?> urls, int position) {
        ArrayList<Image> images = new ArrayList<>();
        // Any element type is accepted, and each is turned into its string form before it becomes
        // an Image.
        for (Object url : urls) {
            images.add(new Image(String.valueOf(url)));
        }
        ImageViewerActivity.activeActivity(context, images, position, 0);
    }

    /**
     * Sizes the view for one big picture: the width is maxWidth, the height follows the "w" and
     * "h" query parameters of the url when it has them, else 3:4.
     */
    public static void measureBigPictureSize(String url, ImageView imageView, int maxWidth) {
        int width = maxWidth;
        // Integer math: with a max of 300, the fallback is 300 by 225.
        int height = maxWidth * 3 / 4;
        // Parsing problems, such as non-numeric hints, fall back to the 3:4 size instead of
        // throwing.
        try {
            Uri uri = Uri.parse(url);
            String w = uri.getQueryParameter("w");
            String h = uri.getQueryParameter("h");
            if (w != null && h != null) {
                int iw = Integer.parseInt(w);
                int ih = Integer.parseInt(h);
                // Zero or negative hints are ignored, which also keeps the divisions below from
                // dividing by zero.
                if (iw > 0 && ih > 0) {
                    // Tall pictures are fitted by height and others by width, so neither side
                    // passes maxWidth: w=600,h=900 with 300 gives 200 by 300, and w=1000,h=500
                    // gives 300 by 150.
                    if (ih > iw) {
                        height = maxWidth;
                        width = maxWidth * iw / ih;
                    } else {
                        height = maxWidth * ih / iw;
                    }
                }
            }
        } catch (RuntimeException e) {
            // not a hierarchical url or no numbers: keep 3:4
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Existing params are changed in place, so the parent's own params type and their other
        // fields are kept; new plain params are made only for a view that has none yet.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        imageView.setLayoutParams(params);
    }

    /** The filter flagged as default, else the first; null for none. */
    public static TopicFilterDTO getDefaultScope(List<TopicFilterDTO> filters) {
        if (filters == null || filters.isEmpty()) {
            return null;
        }
        for (TopicFilterDTO dto : filters) {
            // The first non-null entry whose default flag equals 1 wins. Null entries are skipped
            // here, yet the fallback returns element 0 whatever it is.
            if (dto != null && dto.getDefaultFlag() != null && dto.getDefaultFlag() == 1) {
                return dto;
            }
        }
        return filters.get(0);
    }

    /**
     * The request of one page of the filtered topics: its api is the filter's action url when it
     * has one.
     */
    public static ListFilterTopicsRequest createRequest(Activity activity, String actionUrl, Long projectId,
                                                        InformationType type, long forumEntryId, String tag,
                                                        Long pageAnchor, RestCallback callback) {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setCommunityId(projectId);
        cmd.setForumId(forumEntryId);
        // A null or zero category id leaves the category unset.
        if (type != null && type.getId() != null && type.getId() != 0L) {
            cmd.setContentCategory(type.getId());
        }
        cmd.setTag(tag);
        ListFilterTopicsRequest request = new ListFilterTopicsRequest(activity, cmd);
        // An empty or null action url keeps the request's own api.
        if (actionUrl != null && !actionUrl.isEmpty()) {
            request.setApi(actionUrl);
        }
        // The request is returned with its callback set, and sending it is left to the caller.
        request.setRestCallback(callback);
        return request;
    }
}
