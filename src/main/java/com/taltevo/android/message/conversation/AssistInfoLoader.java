/*
 * Fetches user, group-member, group, message-session and organization contact details over REST
 * and saves them as key/value pairs through AssistInfoProvider, scoped to one sessionIdentifier.
 * Each refresh method sends a command with a request id and requestTag. onRestComplete uses that
 * id to choose a save method, which writes keys such as "user/name/<id>" and calls the listener
 * once if any write changed stored data. Saving an enterprise group starts a follow-up fetch of
 * the current user's organization contact info. destroy() cancels pending tagged requests and
 * silences further notifications.
 */
package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotRestResponse;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.user.GetMessageSessionInfoCommand;
import com.taltevo.rest.user.GetMessageSessionInfoRestResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoRestResponse;
import com.taltevo.rest.user.MessageSessionInfoDTO;
import com.taltevo.rest.user.UserInfo;

/**
 * 获取辅助数据
 */
public class AssistInfoLoader implements RestCallback {
    /**
     * Request ids passed to executeCommand and read back through request.getId() in onRestComplete
     * and onRestError to pick the handler for a response.
     */
    public static final int USER = 1;
    public static final int USER_IN_GROUP = 2;
    public static final int GROUP = 3;
    public static final int MESSAGE_SESSION = 4;
    public static final int ORGANIZATION_USER_INFO = 5;//group/organization/userinfo
    public static final int SYSTEM = 2;

    /**
     * Passed as the tag of every request sent here, so destroy() can cancel them all with one
     * cancelAll call; its contents are never read.
     */
    public Byte[] requestTag = new Byte[1];
    /**
     * Set only by destroy(); checked by notifyChanged, refreshGroupInfo, refreshGroupUserInfo and
     * refreshUserInfo.
     */
    public boolean isDestroy;
    public Context context;
    /**
     * Written into every AssistInfo saved here, so the provider's short key ties each stored value
     * to this session.
     */
    public String sessionIdentifier;

    public AssistInfoProvider assistInfoProvider;

    public AssistInfoLoader(Context context, String sessionIdentifier) {
        this.context = context;
        this.sessionIdentifier = sessionIdentifier;
        // The provider comes from the app-level user message module rather than being created per
        // loader.
        this.assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
    }

    //数据发生改变
    private void notifyChanged() {
        // Suppresses listener callbacks once destroy() has run.
        if (isDestroy) {
            return;
        }
        if (listener != null) {
            listener.onChanged();
        }
    }

    //保存群数据的辅助信息
    private void saveGroup(GetRestResponse response) {

        // Every key below is built from the group id, so nothing is saved without one.
        final GroupDTO dto = response.getResponse();
        if (dto == null || dto.getId() == null)
            return;

        // 更新GroupCache辅助表
        GroupCacheSupport.update(ModuleApplication.getContext(), dto);


        boolean needNotify = false;
        // One AssistInfo is reused for every write; each saveInfo call reads its current tagKey
        // and tagValue before the next assignment overwrites them.
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        assistInfo.tagKey = "group/name/" + dto.getId();
        assistInfo.tagValue = dto.getName();
        // The |= accumulation means one new or changed key is enough to trigger a single
        // notification after all writes finish.
        needNotify |= assistInfoProvider.saveInfo(assistInfo);

        assistInfo.tagKey = "group/alias/" + dto.getId();
        assistInfo.tagValue = dto.getAlias();
        needNotify |= assistInfoProvider.saveInfo(assistInfo);

        assistInfo.tagKey = "group/nameempty/" + dto.getId();
        // A null flag is stored as the NO_EMPTY code, so this key always gets a non-null string.
        assistInfo.tagValue = String.valueOf(dto.getIsNameEmptyBefore() == null ? GroupNameEmptyFlag.NO_EMPTY.getCode() : dto.getIsNameEmptyBefore());
        needNotify |= assistInfoProvider.saveInfo(assistInfo);

        assistInfo.tagKey = "group/avatar/" + dto.getId();
        assistInfo.tagValue = dto.getAvatarUrl();
        needNotify |= assistInfoProvider.saveInfo(assistInfo);
        if (needNotify) {
            notifyChanged();
        }
        // 群变更，更新userinfo
        if (null != dto.getOrgId() && null != dto.getDiscriminator()) {
            if (dto.getDiscriminator().equals(GroupDiscriminator.ENTERPRISE.getCode())) {
                refreshGroupUserInfo(LocalPreferences.getUid(ModuleApplication.getContext()), dto.getOrgId());
            }
        }
    }

    private void saveMessageSessionInfo(RestRequestBase request, GetMessageSessionInfoRestResponse response) {
        // Target id and type come from the sent command, not the response, so the keys match
        // exactly what was requested.
        GetMessageSessionInfoCommand command = (GetMessageSessionInfoCommand) request.getCommand();
        MessageSessionInfoDTO dto = response.getResponse();
        if (dto == null)
            return;

        boolean needNotify = false;
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;

        String targetType = command.getTargetType();
        // Without a target type no branch could apply, so it returns before writing anything.
        if (Utils.isNullString(targetType))
            return;
        // User and message-category targets both write user/ keys; any type other than these and
        // GROUP writes nothing and never notifies.
        if (targetType.equals(EntityType.USER.getCode()) || targetType.equals(EntityType.MESSAGE_CATEGORY.getCode())) {//适配系统公告
            assistInfo.tagKey = "user/name/" + command.getTargetId();
            assistInfo.tagValue = dto.getName();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = "user/avatar/" + command.getTargetId();
            assistInfo.tagValue = dto.getAvatar();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = "user/message/mute/" + command.getTargetId();
            assistInfo.tagValue = dto.getMuteFlag().toString();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);

            // The blacklist key is written only when the flag is present; otherwise any previously
            // stored value is left as it was.
            if (null != dto.getBlackFlag()) {
                assistInfo.tagKey = "user/inblacklist/" + command.getTargetId();
                assistInfo.tagValue = dto.getBlackFlag().toString();
                needNotify |= assistInfoProvider.saveInfo(assistInfo);
            }

            assistInfo.tagKey = "user/message/type/" + command.getTargetId();
            assistInfo.tagValue = dto.getMessageType();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);
        } else if (targetType.equals(EntityType.GROUP.getCode())) {
            assistInfo.tagKey = "group/name/" + command.getTargetId();
            assistInfo.tagValue = dto.getName();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = "group/alias/" + command.getTargetId();
            assistInfo.tagValue = dto.getAlias();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = "group/nameempty/" + command.getTargetId();
            assistInfo.tagValue = String.valueOf(dto.getIsNameEmptyBefore() == null ? GroupNameEmptyFlag.NO_EMPTY.getCode() : dto.getIsNameEmptyBefore());
            needNotify |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = "group/avatar/" + command.getTargetId();
            assistInfo.tagValue = dto.getAvatar();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = "group/message/mute/" + command.getTargetId();
            assistInfo.tagValue = dto.getMuteFlag().toString();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);

            assistInfo.tagKey = "group/message/type/" + command.getTargetId();
            assistInfo.tagValue = dto.getMessageType();
            needNotify |= assistInfoProvider.saveInfo(assistInfo);
        }

        if (needNotify) {
            notifyChanged();
        }
    }

    private void saveOrganizationUserInfo(GetContactInfoByUserIdCommand command, UserGetContactInfoByUserIdRestResponse response){
        if (null == response.getResponse()) {
            return;
        }
        SceneContactV2DTO dto =response.getResponse();
        boolean needNotify = false;
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        // The whole contact DTO is stored as a single JSON string under a per-user key.
        assistInfo.tagKey = "group/organization/userinfo/" + command.getUserId();
        assistInfo.tagValue = GsonHelper.toJson(dto);
        needNotify |= assistInfoProvider.saveInfo(assistInfo);
        if (needNotify) {
            notifyChanged();
        }
    }

    private void saveUser(GetUserSnapshotInfoRestResponse response) {
        UserInfo user = response.getResponse();
        if (user == null) return;

        boolean needNotify = false;
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        // The id comes from the response, so keys follow the returned user rather than the
        // requested uid.
        assistInfo.tagKey = "user/name/" + user.getId();
        assistInfo.tagValue = user.getNickName();
        needNotify |= assistInfoProvider.saveInfo(assistInfo);

        assistInfo.tagKey = "user/avatar/" + user.getId();
        assistInfo.tagValue = user.getAvatarUrl();
        needNotify |= assistInfoProvider.saveInfo(assistInfo);

        if (needNotify) {
            notifyChanged();
        }
    }

    private void saveUserInGroup(GetGroupMemberSnapshotRestResponse response) {
        if (null == response.getResponse()) {
            return;
        }
        // Writes the same user/name and user/avatar keys as saveUser, so a group member snapshot
        // overwrites a global snapshot's values for this session.
        Long uid = response.getResponse().getMemberId();
        boolean needNotify = false;
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        assistInfo.tagKey = "user/name/" + uid;
        assistInfo.tagValue = response.getResponse().getMemberNickName();
        needNotify |= assistInfoProvider.saveInfo(assistInfo);

        assistInfo.tagKey = "user/avatar/" + uid;
        assistInfo.tagValue = response.getResponse().getMemberAvatarUrl();
        needNotify |= assistInfoProvider.saveInfo(assistInfo);

        if (needNotify) {
            notifyChanged();
        }
    }

    /**
     * After this, notifications stop and most refresh methods return at once.
     */
    public void destroy() {
        isDestroy = true;
        RestRequestManager.cancelAll(requestTag);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null response returns false without saving; any other response returns true, including
        // ids with no matching case.
        if (response == null) return false;

        switch (request.getId()) {
            case USER: {
                saveUser((GetUserSnapshotInfoRestResponse) response);
            }
            break;
            case USER_IN_GROUP: {
                saveUserInGroup((GetGroupMemberSnapshotRestResponse) response);
            }
            break;
            case GROUP: {
                saveGroup((GetRestResponse) response);
            }
            break;
            case MESSAGE_SESSION: {
                saveMessageSessionInfo(request, (GetMessageSessionInfoRestResponse) response);
            }
            break;
            // Last case, so no break is needed before leaving the switch.
            case ORGANIZATION_USER_INFO:{
                saveOrganizationUserInfo((GetContactInfoByUserIdCommand)request.getCommand(),(UserGetContactInfoByUserIdRestResponse)response);
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case GROUP: {
                // For a group request failing with code 10001, the group is removed from
                // GroupCacheSupport, and the listener is notified only if deleteByGroupId reports
                // a removal.
                if(errorCode == 10001){

                    GetGroupCommand command = (GetGroupCommand) request.getCommand();
                    if(command != null && command.getGroupId() != null && GroupCacheSupport.deleteByGroupId(ModuleApplication.getContext(), command.getGroupId())){
                        notifyChanged();
                    }
                }

            }
        }
        // Every error, handled or not, returns true.
        return true;
    }

    public void refreshGroupInfo(Long groupId) {
        if (isDestroy) {
            return;
        }
        if (groupId == null)
            return;

        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        // The current user's id from local preferences is sent with the group request.
        cmd.setUserId(LocalPreferences.getUid(ModuleApplication.getContext()));
        RestConfigs.executeCommand(context, cmd, this, GROUP, requestTag);
    }

    public void refreshGroupUserInfo(Long userId, Long organizationId) {
        if (isDestroy) {
            return;
        }
        if (userId == null || organizationId == null)
            return;

        GetContactInfoByUserIdCommand cmd = new GetContactInfoByUserIdCommand();
        cmd.setUserId(userId);
        cmd.setOrganizationId(organizationId);
        RestConfigs.executeCommand(context, cmd, this, ORGANIZATION_USER_INFO, requestTag);
    }
    /**
     * The target type is passed through as given; saveMessageSessionInfo later ignores a response
     * whose command has an empty type.
     */
    public void refreshMessageSessionInfo(Long targetId, String targetType) {
        if (targetId == null)
            return;

        GetMessageSessionInfoCommand cmd = new GetMessageSessionInfoCommand();
        cmd.setTargetId(targetId);
        cmd.setTargetType(targetType);
        RestConfigs.executeCommand(context, cmd, this, MESSAGE_SESSION, requestTag);
    }

    public void refreshUserInfo(Long uid, Long groupId) {
        if (isDestroy) {
            return;
        }
        if (uid == null)
            return;

        // A null groupId fetches the global user snapshot (USER); otherwise the member snapshot
        // inside that group (USER_IN_GROUP). Both end in the user/name and user/avatar keys.
        if (groupId == null) {
            GetUserSnapshotInfoCommand cmd = new GetUserSnapshotInfoCommand();
            cmd.setUid(uid);
            RestConfigs.executeCommand(context, cmd, this, AssistInfoLoader.USER, requestTag);
        } else {
            GetGroupMemberSnapshotCommand cmd = new GetGroupMemberSnapshotCommand();
            cmd.setGroupId(groupId);
            cmd.setMemberId(uid);
            RestConfigs.executeCommand(context, cmd, this, AssistInfoLoader.USER_IN_GROUP, requestTag);
        }
    }

    /**
     * Single listener, replaced by setListener; while it is null, changes are saved but nobody is
     * told.
     */
    public OnAssistInfoListener listener;

    public void setListener(OnAssistInfoListener listener) {
        this.listener = listener;
    }

    public interface OnAssistInfoListener {
        void onChanged();
    }
}
