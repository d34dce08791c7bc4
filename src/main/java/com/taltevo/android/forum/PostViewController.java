/*
 * Builds the two display views of a post, content and embed, by reflection from classes looked up
 * by the post's type codes, and keeps them across binds so that each view is rebuilt only when its
 * own code changes. bindData is the one entry point. It compares a combined number from
 * getViewType with the last one seen, recreates whatever differs, binds both views, and reports
 * whether the caller must re-attach the View objects returned by getContentView and getEmbedView.
 * The inDetail flag selects the class variant and is passed on to every bind.
 */
package com.taltevo.android.forum;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.forum.display.PostView;

import java.lang.reflect.Constructor;

/**
 * Builds and reuses a content view and an optional embed view for a post. The pair is chosen by
 * type codes, and views are recreated only when a type changes.
 */
public class PostViewController {

    public final Activity context;
    public final PostHandler handler;
    public final boolean inDetail;
    public PostView contentView;
    public PostView embedView;
    /**
     * Combined type of the last bound post; -1 differs from every result getViewType gives for
     * non-negative codes, so the first bindData always takes the creation path.
     */
    public int targetViewType = -1;

    public PostViewController(Activity context, PostHandler handler) {
        this(context, handler, false);
    }

    public PostViewController(Activity context, PostHandler handler, boolean inDetail) {
        this.context = context;
        this.handler = handler;
        this.inDetail = inDetail;
    }

    /** Returns null when the class is missing or cannot be built with (Activity, PostHandler, byte). */
    private PostView create(Class<? extends PostView> cls, byte type) {
        if (cls == null) {
            return null;
        }
        try {
            // Reflection needs a public constructor taking exactly (Activity, PostHandler, byte);
            // any failure, including a missing constructor, is printed and turned into null.
            Constructor<? extends PostView> c = cls.getConstructor(Activity.class, PostHandler.class, byte.class);
            return c.newInstance(this.context, this.handler, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Content code times the embed count, plus embed code. A null post maps to 0.
     */
    public static int getViewType(Post post) {
        if (post == null) {
            return 0;
        }
        // Example: with 3 embed types, content code 2 and embed code 1 give 2*3+1 = 7, and pairs
        // stay distinct while the embed code is below getSize().
        return post.getContentViewType() * PostEmbedViewType.getSize() + post.getEmbedViewType();
    }

    public static int getViewTypeCount() {
        return PostContentViewType.getSize() * PostEmbedViewType.getSize();
    }

    /**
     * Returns true when new views may have been created, meaning the caller should re-attach them.
     */
    public boolean bindData(Post post) {
        // Views can be replaced only when the combined number changed; with the same number the
        // existing views are kept and only rebound below.
        boolean isCreated = targetViewType != getViewType(post);
        if (isCreated) {
            // Each half is checked on its own, so when only the embed code changes the content
            // view instance survives.
            if (null != contentView && contentView.getType() != post.getContentViewType()) {
                contentView = null;
            }
            if (null == contentView) {
                // create returns null on failure, leaving contentView null; the binds below then
                // skip it and getContentView returns null.
                contentView = create(PostContentViewType.fromCode(post.getContentViewType()).getClazz(inDetail), post.getContentViewType());
            }
            if (null != embedView && embedView.getType() != post.getEmbedViewType()) {
                embedView = null;
            }
            if (null == embedView) {
                embedView = create(PostEmbedViewType.fromCode(post.getEmbedViewType()).getClazz(inDetail), post.getEmbedViewType());
            }
        }
        if (null != contentView) {
            contentView.bindData(post, inDetail);
        }
        if (null != embedView) {
            embedView.bindData(post, inDetail);
        }
        // Stored after binding, so the next call compares against this post.
        targetViewType = getViewType(post);
        return isCreated;
    }

    public View getContentView() {
        return null != contentView ? contentView.getView() : null;
    }

    public View getEmbedView() {
        return null != embedView ? embedView.getView() : null;
    }
}
