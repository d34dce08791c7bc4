/*
 * Sends group actions that need a network call, joining a group and inviting a user to be its
 * admin, through the RequestHandler base. Each request is tagged with a REST_ id and routed back
 * through this class, which passes results on to onComplete and onError and shows progress while a
 * request runs. Callers tell the outcomes apart by the request id.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.rest.group.InviteToBeAdminRequest;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.InviteToBeAdminCommand;
import com.taltevo.rest.group.RequestToJoinGroupCommand;
import com.taltevo.rest.user.UserInfo;

public abstract class GroupHandler extends RequestHandler implements RestCallback {

    /**
     * Ids set on requests, so a result can be matched to the action that caused it.
     */
    public static final int REST_SUBSCRIBE = 1;
    public static final int REST_UNSUBSCRIBE = 2;
    public static final int REST_INVITE_TO_BE_ADMIN = 3;

    /**
     * Activity used to build requests and dialogs and to read strings.
     */
    public Activity context;

    public GroupHandler(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * Sends a join request for the group, tagged REST_SUBSCRIBE.
     */
    public void subscribe(GroupDTO dto) {
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(dto.getId());
        RequestToJoinRequest request = new RequestToJoinRequest(context, cmd);
        request.setId(REST_SUBSCRIBE);
        request.setRestCallback(this);
        this.call(request.call());
    }

    /**
     * Asks for confirmation first and sends the invitation only when the user confirms; the
     * current user is read when the dialog opens, not on confirm.
     */
    public void invite(final GroupDTO dto, final long userId) {
        final UserInfo mCurrentUserInfo = UserCacheSupport.get(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_title_hint);
        builder.setMessage(R.string.dialog_invite_group_manager);
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.setPositiveButton(
            R.string.button_confirm,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    InviteToBeAdminCommand cmd = new InviteToBeAdminCommand();
                    // A null group sends id 0 and uses the default group name in the text.
                    cmd.setGroupId(null == dto ? 0 : dto.getId());
                    cmd.setUserId(userId);
                    String groupName = null == dto ? context.getString(R.string.ng_name_default) : dto.getName();
                    String invitationText;
                    // Without a current user or account name the text leaves out the inviter;
                    // otherwise it names the inviter along with the group.
                    if (null == mCurrentUserInfo || Utils.isNullString(mCurrentUserInfo.getAccountName())) {
                        groupName = context.getString(R.string.ng_manager_invited_content, groupName);
                        invitationText = groupName;
                    } else {
                        groupName = context.getString(R.string.ng_manager_invite_content, mCurrentUserInfo.getAccountName(), groupName);
                        invitationText = groupName;
                    }
                    cmd.setInvitationText(invitationText);

                    InviteToBeAdminRequest request = new InviteToBeAdminRequest(context, cmd);
                    request.setId(REST_INVITE_TO_BE_ADMIN);
                    request.setRestCallback(GroupHandler.this);
                    GroupHandler.this.call(request.call());
                }
            }
        );
        builder.create().show();

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return onError(request, errorCode, message);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                progressShow();
                break;

            case QUIT:
            case DONE:
                progressHide();
                break;

        }
    }
}
