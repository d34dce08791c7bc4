/*
 * Maps each embed view code, which Post chooses from the embedded app id, to the PostView class
 * shown in a list and in the detail screen. The codes equal the ordinals, 0 to 9, and fromCode
 * finds them by a linear scan.
 */
package com.taltevo.android.forum;

import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.embed.Activity;
import com.taltevo.android.forum.display.embed.FreeStuff;
import com.taltevo.android.forum.display.embed.GroupCard;
import com.taltevo.android.forum.display.embed.Link;
import com.taltevo.android.forum.display.embed.LinkInDetail;
import com.taltevo.android.forum.display.embed.LostAndFound;
import com.taltevo.android.forum.display.embed.PollInDetail;
import com.taltevo.android.forum.display.embed.PostSummary;
import com.taltevo.android.forum.display.embed.UsedAndRental;

/**
 * The embedded part of a post, chosen from its embedded app id; each code maps to the view used in
 * a list and the one used in the detail screen. NONE has neither.
 */
public enum PostEmbedViewType {
    /**
     * NONE and UNSUPPORT both have no view, but Post gives NONE only when there is no embed or it
     * is a default or repair app.
     */
    NONE((byte) 0, null, null),
    /**
     * A poll uses its detail view in lists too.
     */
    POLL((byte) 1, PollInDetail.class, PollInDetail.class),
    /** 2, 活动：列表中显示报名人数 */
    ACTIVITY((byte) 2, Activity.class, Activity.class),
    /**
     * Links are the only embed with a separate detail view.
     */
    LINK((byte) 3, Link.class, LinkInDetail.class),
    LOST_AND_FOUND((byte) 4, LostAndFound.class, LostAndFound.class),
    USED_AND_RENTAL((byte) 5, UsedAndRental.class, UsedAndRental.class),
    FREE_STUFF((byte) 6, FreeStuff.class, FreeStuff.class),
    GROUP_CARD((byte) 7, GroupCard.class, GroupCard.class),
    FORWARD_TOPIC((byte) 8, PostSummary.class, PostSummary.class),
    /** 当前版本暂不支持的类型 */
    UNSUPPORT((byte) 9, null, null);

    public byte code;
    public Class<? extends PostView> clazz;
    public Class<? extends PostView> clazzInDetail;

    PostEmbedViewType(byte code, Class<? extends PostView> clazz, Class<? extends PostView> clazzInDetail) {
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }

    /**
     * An unknown code maps to UNSUPPORT, null to null.
     */
    public static PostEmbedViewType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        for (PostEmbedViewType type : PostEmbedViewType.values()) {
            if (type.code == code.byteValue()) {
                return type;
            }
        }
        // For example, fromCode((byte) 42) and fromCode((byte) 9) both give UNSUPPORT.
        return UNSUPPORT;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns 10 with the constants shown.
     */
    public static int getSize() {
        return PostEmbedViewType.values().length;
    }

    /**
     * Returns null for NONE and UNSUPPORT whatever isDetail is, so callers must skip the embed
     * view in those cases.
     */
    public Class<? extends PostView> getClazz(boolean isDetail) {
        return isDetail ? clazzInDetail : clazz;
    }
}
