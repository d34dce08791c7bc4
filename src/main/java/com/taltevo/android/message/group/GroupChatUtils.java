/*
 * Turns a group's discriminator, and for a plain group its discussion-group type, into a category
 * label; unknown or unmatched cases all return an empty string.
 */
package com.taltevo.android.message.group;

import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;

/**
 * Labels of group chats.
 */
public class GroupChatUtils {

    /** The category label of a group chat ("家庭", "企业"), or "" for a plain group chat. */
    public static String getGroupCategory(GroupDTO dto) {
        GroupDiscriminator discriminator = GroupDiscriminator.fromCode(dto.getDiscriminator());
        // An unrecognised discriminator code gives the empty label instead of failing in the
        // switch.
        if (discriminator == null) {
            return "";
        }
        switch (discriminator) {
            case FAMILY:
                return "家庭";
            case ENTERPRISE:
                return "企业";
            case GROUP:
                // A null discussion type stays null and is not passed to fromCode, so it falls
                // through to the empty label. For example, GROUP with FAMILY_DISCUSSION_GROUP
                // returns the family label.
                DiscussionGroupType type = dto.getDiscussionGroupType() == null ? null : DiscussionGroupType.fromCode(dto.getDiscussionGroupType());
                if (type == DiscussionGroupType.FAMILY_DISCUSSION_GROUP) {
                    return "家庭";
                }
                if (type == DiscussionGroupType.ORGANIZATION_DISCUSSION_GROUP) {
                    return "企业";
                }
                return "";
            default:
                return "";
        }
    }
}
