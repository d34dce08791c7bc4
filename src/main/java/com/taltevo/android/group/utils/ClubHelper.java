/*
 * Keeps per-ClubType state in static maps for the life of the process and answers membership
 * questions about a GroupDTO. Setters store a value and then post an EventBus event so that open
 * screens can react: ClubLaunchpadShowEvent for joined counts and UpdateClubParamsEvent for flags.
 * Getters fall back to a default title, zero or false when nothing is stored. recycle empties
 * every map at once. actionJoinClubRequestActivity shows a dialog and sends the join request; on
 * success it posts RefreshClubEvent so that club lists of that type reload.
 */
package com.taltevo.android.group.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.taltevo.android.group.event.ClubLaunchpadShowEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.UpdateClubParamsEvent;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.TouristPostPolicyFlag;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The club state kept per club type while the app runs (title, joined count and the flags from
 * the group parameters) and the tests on a club's membership.
 */
public class ClubHelper {

    /** Member roles in GroupDTO.memberRole / GroupMemberDTO.memberRole. */
    private static final long ROLE_CREATOR = 4L;
    /**
     * Each role test compares a boxed role with one of these constants using ==, which unboxes the
     * role, so every test checks for null first.
     */
    private static final long ROLE_ADMIN = 5L;
    private static final long ROLE_USER = 7L;

    /**
     * Each map is keyed by club type and stays empty until its setter runs or after recycle.
     */
    private static final Map<ClubType, String> sTitles = new HashMap<>();
    private static final Map<ClubType, Integer> sJoinedCounts = new HashMap<>();
    private static final Map<ClubType, Boolean> sCreateFlags = new HashMap<>();
    private static final Map<ClubType, Boolean> sMemberPostFlags = new HashMap<>();
    private static final Map<ClubType, Boolean> sAdminBroadcastFlags = new HashMap<>();
    private static final Map<ClubType, Boolean> sCreateVerifyFlags = new HashMap<>();

    public static void setTilt(ClubType type, String title) {
        sTitles.put(type, title);
    }

    public static String getTitle(ClubType type) {
        // A stored title is used unless Utils.isNullString rejects it; otherwise guilds and all
        // other types each get a fixed default.
        String title = sTitles.get(type);
        if (!Utils.isNullString(title)) {
            return title;
        }
        return type == ClubType.GUILD ? "行业协会" : "俱乐部";
    }

    public static String getPostListTitle(ClubType type) {
        return type == ClubType.GUILD ? "动态" : "帖子";
    }

    public static String getMemberUnit(ClubType type) {
        return type == ClubType.GUILD ? "家" : "人";
    }

    public static ForumModuleType getClubForumModuleType(ClubType type) {
        // Every type, guild or not, maps to FORUM.
        return ForumModuleType.FORUM;
    }

    /** Stores how many clubs of this type the user joined; the club tab then shows its clubs or all clubs. */
    public static void setJoinedCount(ClubType type, int count) {
        sJoinedCounts.put(type, count);
        // A count of zero or below marks the type as empty; for example, 0 posts empty=true and 3
        // posts empty=false. The event goes out on every call, even when the count has not
        // changed.
        EventBus.getDefault().post(new ClubLaunchpadShowEvent(type, count <= 0));
    }

    public static int getJoinedCount(ClubType type) {
        // An unset type reads as 0, the same as a stored zero.
        Integer count = sJoinedCounts.get(type);
        return count == null ? 0 : count;
    }

    public static void setCreateFlag(ClubType type, boolean flag) {
        sCreateFlags.put(type, flag);
        // Every flag setter posts the same empty UpdateClubParamsEvent, so receivers must re-read
        // each flag they use.
        EventBus.getDefault().post(new UpdateClubParamsEvent());
    }

    public static boolean getCreateFlag(ClubType type) {
        // Boolean.TRUE.equals turns a missing entry into false without unboxing null.
        return Boolean.TRUE.equals(sCreateFlags.get(type));
    }

    public static void setMemberPostFlag(ClubType type, boolean flag) {
        sMemberPostFlags.put(type, flag);
        EventBus.getDefault().post(new UpdateClubParamsEvent());
    }

    public static boolean getMemberPostFlag(ClubType type) {
        return Boolean.TRUE.equals(sMemberPostFlags.get(type));
    }

    public static void setAdminBroadcastFlag(ClubType type, boolean flag) {
        sAdminBroadcastFlags.put(type, flag);
        EventBus.getDefault().post(new UpdateClubParamsEvent());
    }

    public static boolean getAdminBroadcastFlag(ClubType type) {
        return Boolean.TRUE.equals(sAdminBroadcastFlags.get(type));
    }

    public static void setCreateVerifyFlag(ClubType type, boolean flag) {
        sCreateVerifyFlags.put(type, flag);
        EventBus.getDefault().post(new UpdateClubParamsEvent());
    }

    public static boolean getCreateVerifyFlag(ClubType type) {
        return Boolean.TRUE.equals(sCreateVerifyFlags.get(type));
    }

    /** Forgets the state of the signed-out user. */
    public static void recycle() {
        // No event is posted here, so open screens keep the values they last read until a setter
        // runs again.
        sTitles.clear();
        sJoinedCounts.clear();
        sCreateFlags.clear();
        sMemberPostFlags.clear();
        sAdminBroadcastFlags.clear();
        sCreateVerifyFlags.clear();
    }

    public static boolean isNeedVerify(GroupDTO dto) {
        // A null DTO or a null join policy counts as not needing approval, and the null check also
        // keeps == from unboxing null.
        return dto != null && dto.getJoinPolicy() != null && dto.getJoinPolicy() == GroupJoinPolicy.NEED_APPROVE.getCode();
    }

    public static boolean isPublicTourist(GroupDTO dto) {
        return dto != null && dto.getTouristPostPolicy() != null && dto.getTouristPostPolicy() == TouristPostPolicyFlag.INTERACT.getCode();
    }

    public static boolean isJoined(GroupDTO dto) {
        // Only ACTIVE counts as joined; a member who is waiting for approval is reported by
        // isWaitForAudit instead, so the two tests never both hold.
        return dto != null && dto.getMemberStatus() != null && dto.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode();
    }

    public static boolean isWaitForAudit(GroupDTO dto) {
        return dto != null && dto.getMemberStatus() != null && dto.getMemberStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode();
    }

    public static boolean isCreator(GroupDTO dto) {
        // One DTO carries one role, so at most one of isCreator, isAdmin and isUser is true.
        return dto != null && dto.getMemberRole() != null && dto.getMemberRole() == ROLE_CREATOR;
    }

    public static boolean isAdmin(GroupDTO dto) {
        return dto != null && dto.getMemberRole() != null && dto.getMemberRole() == ROLE_ADMIN;
    }

    public static boolean isUser(GroupDTO dto) {
        return dto != null && dto.getMemberRole() != null && dto.getMemberRole() == ROLE_USER;
    }

    /**
     * Asks for the text of a join request to a club that needs approval and sends it; the clubs of
     * this type reload once it is sent.
     */
    public static void actionJoinClubRequestActivity(final Context context, final ClubType type, final Long groupId) {
        // Created per dialog and captured by the positive button's lambda, which reads its text
        // only when the button is pressed.
        final EditText editText = new EditText(context);
        editText.setHint("请输入申请理由");
        new AlertDialog.Builder(context)
                .setTitle("申请加入" + getTitle(type))
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> {
                    com.taltevo.rest.group.RequestToJoinGroupCommand cmd = new com.taltevo.rest.group.RequestToJoinGroupCommand();
                    cmd.setGroupId(groupId);
                    String text = editText.getText().toString().trim();
                    // An empty or all-space reason leaves requestText unset instead of sending an
                    // empty string.
                    if (!Utils.isNullString(text)) {
                        cmd.setRequestText(text);
                    }
                    RestRequestBase request = new RequestToJoinRequest(context, cmd);
                    request.setRestCallback(new RestCallback() {
                        @Override
                        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                            ToastManager.show(context, "申请已发送，请等待审核");
                            // The one-argument constructor also asks for the all-clubs list to
                            // reload, and a MyClubActivity of the same type requests its list
                            // again.
                            EventBus.getDefault().post(new RefreshClubEvent(type));
                            return true;
                        }

                        @Override
                        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                            return false;
                        }

                        @Override
                        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                        }
                    });
                    // The context serves as the request's tag, so cancelling by that context also
                    // drops this request.
                    RestRequestManager.addRequest(request.call(), context);
                })
                .show();
    }
}
