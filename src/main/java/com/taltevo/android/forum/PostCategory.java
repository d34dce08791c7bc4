/*
 * A fixed table of post kinds. Each kind has a byte code, the content category id a post of that
 * kind is sent with, and a string resource for its display name. Linear lookups by code and by
 * content category are provided, and both return null when nothing matches.
 */
package com.taltevo.android.forum;

import com.taltevo.android.R;

/**
 * What a new post is: the editor it opens and the content category it is sent with. getCategory()
 * is the string resource of its display name.
 */
public enum PostCategory {
    /**
     * TOPIC and GENERAL share 1001, so fromContentCategory(1001) always returns TOPIC, the earlier
     * constant.
     */
    TOPIC((byte) 1, 1001L, R.string.forum_post_category_topic),
    GENERAL((byte) 2, 1001L, R.string.forum_post_category_general),
    ACTIVITY((byte) 3, 1010L, R.string.forum_post_category_activity),
    VOTE((byte) 4, 1011L, R.string.forum_post_category_vote),
    USED_AND_RENTAL((byte) 5, 1004L, R.string.forum_post_category_used_and_rental),
    FREE_STUFF((byte) 6, 1005L, R.string.forum_post_category_free_stuff),
    LOST_AND_FOUND((byte) 7, 1006L, R.string.forum_post_category_lost_and_found),
    URGENT_NOTICE((byte) 8, 1007L, R.string.forum_post_category_urgent_notice),
    BULLETIN((byte) 9, 1003L, R.string.forum_post_category_bulletin);

    /**
     * The fields are public and not final, so a write changes the value for every user of the
     * constant.
     */
    public byte code;
    public long contentCategory;
    public int category;

    PostCategory(byte code, long contentCategory, int category) {
        this.code = code;
        this.contentCategory = contentCategory;
        this.category = category;
    }

    public byte getCode() {
        return code;
    }

    public long getContentCategory() {
        return contentCategory;
    }

    public int getCategory() {
        return category;
    }

    /**
     * Unlike the view type enums, an unknown code gives null rather than a fallback.
     */
    public static PostCategory fromCode(byte code) {
        for (PostCategory c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return null;
    }

    /** The first category sent with this content category, or null. */
    public static PostCategory fromContentCategory(long contentCategory) {
        for (PostCategory c : values()) {
            if (c.contentCategory == contentCategory) {
                return c;
            }
        }
        return null;
    }
}
