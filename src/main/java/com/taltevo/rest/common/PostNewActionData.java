/*
 * A mostly write-only bean. Every field has a setter, but only displayName has a getter, so other
 * readers use the public fields directly. The ids and codes are boxed, so any value left unset
 * stays null.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data of the "new post" action: where the post goes and what it is; the router passes it to the post editor as extras.
 */
public class PostNewActionData {

    public Long forumId;
    public String creatorEntityTag;
    public Byte visibleRegionType;
    public Long visibleRegionId;
    /**
     * A Long, the same type as the ids in CategoryConstants, for example
     * CATEGORY_ID_PM_TASK_REPAIR, which is 6.
     */
    public Long contentCategory;
    public Long embedAppId;
    public String displayName;

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setCreatorEntityTag(String creatorEntityTag) {
        this.creatorEntityTag = creatorEntityTag;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public void setEmbedAppId(Long embedAppId) {
        this.embedAppId = embedAppId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Renders every field through StringHelper, including the ones that have no getter.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
