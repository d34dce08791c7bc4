/*
 * Classifies a conversation as a system, one-to-one or group conversation from its session type,
 * participants and cached group. That classification decides whether input and the detail entry
 * are available. The static check method builds a fresh result that starts as UNSUPPORT and
 * upgrades it only when a rule matches. It also fills in the target entity id and, for enterprise
 * and family groups, the entity type. One-to-one sessions are judged from participant ids against
 * the locally stored uid, and group sessions from the group that GroupCacheSupport returns.
 */
package com.taltevo.android.message.conversation;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.user.UserCurrentEntityType;

public class ConversationAccessControl {

    public static final String TAG = "ConversationAccessControl";

    /**
     * Each value has a numeric code and flags for input and detail access. detailResId is a
     * drawable for the detail entry and is 0 for SYSTEM_MESSAGE and UNSUPPORT.
     */
    public static enum Access {
        SYSTEM_MESSAGE(0, false, true, 0),
        U2U_MESSAGE(1, true, true, R.drawable.ic_single_member_grey),
        U2G_MESSAGE(2, true, true, R.drawable.ic_group_member_grey),
        UNSUPPORT(3, false, false, 0);

        public int code;
        public boolean inputAccess;
        public boolean detailAccess;
        public int detailResId;

        Access(int code, boolean inputAccess, boolean detailAccess, int detailResId) {
            this.code = code;
            this.inputAccess = inputAccess;
            this.detailAccess = detailAccess;
            this.detailResId = detailResId;
        }

        /**
         * Linear search over the four values; an unknown code maps to UNSUPPORT rather than null.
         */
        public static Access fromCode(int code) {
            for (Access access : Access.values()) {
                if (code == access.code) {
                    return access;
                }
            }
            return UNSUPPORT;
        }

        public int getCode() {
            return code;
        }

        public boolean isInputAccess() {
            return inputAccess;
        }

        public boolean isDetailAccess() {
            return detailAccess;
        }

        public int getDetailResId() {
            return detailResId;
        }
    }

    public Access access;
    public long targetEntityId;
    public String targetEntityType;
    /**
     * Set only in the system-message branch, where it is true when the session carries a category
     * id.
     */
    public boolean hasCategoryId = false;

    /**
     * Requires a non-null config.messageSession. A null type, G2G_SESSION and U2U_CONTEXT_SESSION
     * all keep UNSUPPORT.
     */
    public static ConversationAccessControl check(Activity activity, ConversationConfig config) {
        MessageSessionType type = config.messageSession.getSessionType();
        ConversationAccessControl accessControl = new ConversationAccessControl();
        accessControl.access = Access.UNSUPPORT;

        if (type == null) {
            return accessControl;
        }

        ELog.d(TAG, "sessionType = " + type);
        switch (type) {
            case U2U_SESSION:
                long uid = LocalPreferences.getUid(activity);
                // Participants are scanned in order and the first match ends the loop. An id below
                // 4 (UNSUPPORT's code 3 plus 1) makes this a system message; that test runs before
                // the comparison with uid, so ids 0 to 3 win even when equal to uid. The first
                // other id gives U2U. If every participant equals uid, access stays UNSUPPORT.
                for (MessageChannel messageChannel : config.messageSession.getParticipants()) {
                    long theId = Long.valueOf(messageChannel.getChannelToken());
                    // very small ids are treated as system senders
                    if (theId < (Access.UNSUPPORT.getCode() + 1)) {
                        accessControl.access = Access.SYSTEM_MESSAGE;
                        accessControl.hasCategoryId = config.messageSession.getCategoryId() != null;
                        // The category id, when present, is the target instead of the participant
                        // id.
                        accessControl.targetEntityId = accessControl.hasCategoryId
                                ? Long.valueOf(config.messageSession.getCategoryId()) : theId;
                        break;
                    }

                    if (theId != uid) {
                        accessControl.access = Access.U2U_MESSAGE;
                        accessControl.targetEntityId = theId;
                        break;
                    }
                }
                break;
            case G2G_SESSION:
                break;
            case U2U_CONTEXT_SESSION:
                break;
            case GROUP_SESSION:
                // The group id is the first participant's channel token. When the group is not in
                // the cache, the result stays UNSUPPORT with target 0.
                long groupId = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
                GroupDTO groupDTO = GroupCacheSupport.getByGroupId(activity, groupId);
                if (groupDTO != null) {
                    if (groupDTO.getDiscriminator() != null) {
                        // targetEntityId is set whenever a discriminator exists, even when access
                        // later stays UNSUPPORT.
                        accessControl.targetEntityId = groupId;
                        GroupDiscriminator discriminator = GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
                        switch (discriminator) {
                            // Enterprise and family groups grant U2G access only for ACTIVE
                            // members, and also record the matching entity type.
                            case ENTERPRISE:
                                if (groupDTO.getMemberStatus() != null) {
                                    if (groupDTO.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                                        accessControl.access = Access.U2G_MESSAGE;
                                        accessControl.targetEntityType = UserCurrentEntityType.ENTERPRISE.getCode();
                                        break;
                                    }
                                }
                                break;
                            case FAMILY:
                                if (groupDTO.getMemberStatus() != null) {
                                    if (groupDTO.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                                        accessControl.access = Access.U2G_MESSAGE;
                                        accessControl.targetEntityType = UserCurrentEntityType.FAMILY.getCode();
                                        break;
                                    }
                                }
                                break;
                            // Bulletin groups map to SYSTEM_MESSAGE, so input is off and detail
                            // access is on.
                            case COMMUNITY_BULLETIN:
                                accessControl.access = Access.SYSTEM_MESSAGE;
                                break;
                            // Plain groups need both the private flag and ACTIVE membership, and
                            // targetEntityType stays null.
                            case GROUP:
                                if (groupDTO.getPrivateFlag() != null
                                        && GroupPrivacy.PRIVATE == GroupPrivacy.fromCode(groupDTO.getPrivateFlag())) {
                                    if (groupDTO.getMemberStatus() != null) {
                                        if (groupDTO.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                                            accessControl.access = Access.U2G_MESSAGE;
                                        }
                                    }
                                }
                                break;
                            default:
                                accessControl.access = Access.UNSUPPORT;
                                break;
                        }
                    } else {
                        ELog.e(TAG, "discriminator null");
                    }
                }
                break;
        }
        return accessControl;
    }
}
