/*
 * Turns routes into screens. Each public static method takes a Context and the route's parameter
 * Bundle, reads the keys it needs, and then opens an activity, launches a fragment through
 * FragmentLaunch, or hands the parameters to the action dispatcher. Missing keys fall back to
 * Bundle defaults, which are 0 for longs and null for strings. dispatch and start both cope with a
 * Context that is not an Activity. start also turns a target activity that cannot be found into
 * the error screen instead of a crash.
 */
package com.taltevo.android.dispatcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.dispatcher.actiondispatcher.ActionDispatcherActivity;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.fragment.PostShotsInCategoryFragment;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.AppManagementActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeMainActivity;
import com.taltevo.android.oa.filemanager.activity.FileManagerActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingMainActivity;
import com.taltevo.android.oa.remind.activity.OARemindMainActivity;
import com.taltevo.android.oa.salary.activity.SalaryDetailActivity;
import com.taltevo.android.oa.salary.activity.SalaryMainActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.fragment.WorkReportReciverListFragment;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceTransferPageFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.visibility.VisibleRegionType;

import org.json.JSONObject;

/**
 * The invokers of the routes in {@code RouterMapping_base} that have no target class of their own:
 * each opens its screen with the route's typed parameters. Routes served by an action of the
 * action dispatcher are run as that action, with the parameters as its action data. A route whose
 * screen this app does not have shows the route error screen.
 */
public class RouterByAction {

    /**
     * Key of the title that several target screens show; it is read from the parameters and passed
     * on under the same name.
     */
    public static final String KEY_DISPLAY_NAME = "displayName";

    // ---- routes run as actions of the action dispatcher ----

    public static void actionOfflineWebApp(Context context, Bundle parameters) {
        // Sent as the OFFLINE_WEBAPP action code, with every parameter copied into the JSON action
        // data.
        dispatch(context, ActionType.OFFLINE_WEBAPP.getCode(), parameters);
    }

    public static void actionVehicleRelease(Context context, Bundle parameters) {
        // Goes straight to the screen instead of through the dispatcher, passing the whole Bundle.
        VehicleReleaseActivity.actionActivity(context, parameters);
    }

    public static void actionSendMessage(Context context, Bundle parameters) {
        dispatch(context, ActionType.SEND_MSG.getCode(), parameters);
    }

    public static void actionAccessRemote(Context context, Bundle parameters) {
        dispatch(context, ActionType.ACLINK_REMOTE_OPEN.getCode(), parameters);
    }

    public static void actionPostIndex(Context context, Bundle parameters) {
        Bundle args = new Bundle();
        // Builds a fresh Bundle with the fragment's own key names: forumEntryId becomes
        // key_forum_entry_id (0 when absent), and key_index is always true.
        args.putBoolean("key_index", true);
        args.putString(KEY_DISPLAY_NAME, parameters.getString(KEY_DISPLAY_NAME));
        args.putLong("key_forum_entry_id", parameters.getLong("forumEntryId"));
        FragmentLaunch.launch(context, InfoFlowFragment.class.getName(), args);
    }

    // ---- routes that open a screen ----

    public static void actionNone(Context context, Bundle parameters) {
        // "action/none": the action that does nothing.
    }

    public static void actionUnsupport(Context context, Bundle parameters) {
        // The message comes from resources, so it follows the device language; the parameters are
        // ignored.
        RouterErrorActivity.actionActivity(context, context.getString(R.string.browser_router_unsupported));
    }

    public static void actionUserDetail(Context context, Bundle parameters) {
        // A missing userId opens the profile of user 0.
        UserInfoActivity.actionActivity(context, parameters.getLong("userId"));
    }

    public static void actionFamilyDetails(Context context, Bundle parameters) {
        FamilyMemberFragment.actionActivity(context, parameters.getLong("familyId"));
    }

    public static void actionGroupDetails(Context context, Bundle parameters) {
        ClubDetailActivity.actionActivity(context, parameters.getLong("groupId"));
    }

    public static void actionGroups(Context context, Bundle parameters) {
        // Passes false and 0 as fixed arguments plus displayName; all other parameters are
        // dropped.
        FragmentLaunch.launch(context, ClubTabFragment.class.getName(),
                ClubTabFragment.newBundle(false, 0, parameters.getString(KEY_DISPLAY_NAME)));
    }

    public static void actionListPublicGroups(Context context, Bundle parameters) {
        // Opens the same screen as actionGroups; only displayName is used.
        actionGroups(context, parameters);
    }

    public static void actionActivityCheckIn(Context context, Bundle parameters) {
        ActivityEnrollDetailFragment.actionActivity(context, parameters.getLong("activityId"));
    }

    public static void actionOfficialActivity(Context context, Bundle parameters) {
        // categoryId is passed as null when the key is absent, so 0 and a missing key stay
        // distinct.
        OfficialActivitesFragment.actionActivity(context, parameters.getString(KEY_DISPLAY_NAME),
                parameters.containsKey("categoryId") ? parameters.getLong("categoryId") : null);
    }

    public static void actionActivities(Context context, Bundle parameters) {
        actionActivityIndex(context, parameters);
    }

    public static void actionActivityIndex(Context context, Bundle parameters) {
        // actionActivities and actionActivityByTags share this screen, which gets the parameter
        // Bundle unchanged.
        FragmentLaunch.launch(context, ActivitiesScrollableTabFragment.class.getName(), parameters);
    }

    public static void actionActivityByTags(Context context, Bundle parameters) {
        actionActivityIndex(context, parameters);
    }

    public static void actionServiceAllianceIndex(Context context, Bundle parameters) {
        // Receives every parameter; actionServiceAlliance forwards here.
        FragmentLaunch.launch(context, NewServiceAllianceFragment.class.getName(), parameters);
    }

    public static void actionServiceAlliance(Context context, Bundle parameters) {
        actionServiceAllianceIndex(context, parameters);
    }

    public static void actionResourceReservation(Context context, Bundle parameters) {
        FragmentLaunch.launch(context, ResourceTransferPageFragment.class.getName(), parameters);
    }

    public static void actionHotLine(Context context, Bundle parameters) {
        // All parameters are copied into the intent extras.
        start(context, new Intent(context, HotlinesActivity.class).putExtras(parameters));
    }

    public static void actionAddressSwitch(Context context, Bundle parameters) {
        // displayName is passed both on its own and inside the full Bundle.
        AddressOpenHelper.actionActivity(context, parameters.getString(KEY_DISPLAY_NAME), parameters);
    }

    public static void actionApprovalList(Context context, Bundle parameters) {
        // This route and the OA routes below hand the whole Bundle to the screen's own
        // actionActivity, which reads the keys it needs.
        ApprovalMainActivity.actionActivity(context, parameters);
    }

    public static void actionWorkReportDetail(Context context, Bundle parameters) {
        WorkReportDetailActivity.actionActivity(context, parameters);
    }

    public static void actionWorkReport(Context context, Bundle parameters) {
        FragmentLaunch.launch(context, WorkReportReciverListFragment.class.getName(), parameters);
    }

    public static void actionEnterpriseNoticeMain(Context context, Bundle parameters) {
        EnterpriseNoticeMainActivity.actionActivity(context, parameters);
    }

    public static void actionSalaryMain(Context context, Bundle parameters) {
        SalaryMainActivity.actionActivity(context, parameters);
    }

    public static void actionMeetingMain(Context context, Bundle parameters) {
        OAMeetingMainActivity.actionActivity(context, parameters);
    }

    public static void actionDownloadApp(Context context, Bundle parameters) {
        // Opened as a URL through UrlHandler; a missing url key passes null.
        UrlHandler.open(context, parameters.getString("url"));
    }

    public static void actionPhoneCall(Context context, Bundle parameters) {
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed. A missing phone key gives a bare tel: uri.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parameters.getString("phone", ""))));
    }

    public static void actionLaunchIntent(Context context, Bundle parameters) {
        String packageName = parameters.getString("packageName");
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. Both that case and a missing packageName show the unsupported screen.
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            actionUnsupport(context, parameters);
        } else {
            start(context, intent);
        }
    }

    public static void actionNeedAuth(Context context, Bundle parameters) {
        Router.open(context, "zl://address/index");
    }

    public static void actionNavigation(Context context, Bundle parameters) {
        // Writes layoutName into the caller's Bundle under the fragment's key, so the Bundle
        // passed in is itself changed before it is forwarded.
        parameters.putString(LucencyNavigatorLaunchpadFragment.KEY_LAYOUT_NAME,
                parameters.getString("layoutName"));
        FragmentLaunch.launch(context, LucencyNavigatorLaunchpadFragment.class.getName(), parameters);
    }

    public static void actionOpenSession(Context context, Bundle parameters) {
        // A categoryId of 0, which is also what a missing key gives, is sent as null.
        long categoryId = parameters.getLong("categoryId");
        ConversationActivity.actionActivity(context,
                parameters.getString("dstChannel"), parameters.getLong("dstChannelId"),
                parameters.getString("srcChannel"), parameters.getLong("srcChannelId"),
                parameters.getLong("senderUid"), categoryId == 0 ? null : categoryId);
    }

    public static void actionPostByCategory(Context context, Bundle parameters) {
        // forumId falls back to ForumHelper's default forum when absent. displayName fills two
        // slots, and the visibility is always COMMUNITY.
        PostShotsInCategoryFragment.actionActivity(context, parameters.getString(KEY_DISPLAY_NAME), null,
                parameters.getLong("forumId", ForumHelper.getDefaultForumId()),
                VisibleRegionType.COMMUNITY.getCode(), parameters.getLong("communityId"),
                parameters.getLong("contentCategory"), parameters.getLong("actionCategory"), parameters.getString(KEY_DISPLAY_NAME));
    }

    public static void actionFileManager(Context context, Bundle parameters) {
        FileManagerActivity.actionActivity(context, parameters);
    }

    public static void actionOARemindMain(Context context, Bundle parameters) {
        OARemindMainActivity.actionActivity(context, parameters);
    }

    public static void actionSalaryDetail(Context context, Bundle parameters) {
        SalaryDetailActivity.actionActivity(context, parameters);
    }

    public static void actionAppManagementAll(Context context, Bundle parameters) {
        // Both app management routes open the same screen with the same Bundle.
        AppManagementActivity.actionActivity(context, parameters);
    }

    public static void actionAppManagementMore(Context context, Bundle parameters) {
        AppManagementActivity.actionActivity(context, parameters);
    }

    // ---- routes whose screens this app does not have ----

    public static void actionVideoConference(Context context, Bundle parameters) {
        // This route and the next one only show the unsupported message.
        actionUnsupport(context, parameters);
    }

    public static void actionOpenWeChatMiniProgram(Context context, Bundle parameters) {
        actionUnsupport(context, parameters);
    }

    /**
     * Runs the action with the route's parameters as its JSON action data; a
     * Context that is no Activity goes through the dispatcher's trampoline activity.
     */
    private static void dispatch(Context context, byte actionType, Bundle parameters) {
        // Values are copied with Bundle.get, so numbers and booleans keep their JSON types; e.g. a
        // long id of 5 appears as "id":5, not "id":"5".
        JSONObject data = new JSONObject();
        for (String key : parameters.keySet()) {
            try {
                data.put(key, parameters.get(key));
            } catch (org.json.JSONException e) {
                // a key JSON cannot hold is left out
            }
        }
        if (context instanceof Activity) {
            // From an Activity the dispatcher is called directly, with displayName (empty when
            // absent) passed separately and the JSON text as data.
            DispatchingController.forward((Activity) context, actionType, parameters.getString(KEY_DISPLAY_NAME, ""), data.toString());
        } else {
            // Without an Activity, the action is started through ActionDispatcherActivity, with
            // start adding FLAG_ACTIVITY_NEW_TASK; displayName then travels only inside the JSON.
            start(context, ActionDispatcherActivity.getIntent(context, actionType, data.toString()));
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a Context that is not an Activity, such as the application
            // context, requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // An intent with no matching activity ends on the error screen, showing the intent's
            // text, instead of throwing the exception to the caller.
            RouterErrorActivity.actionActivity(context, intent.toString());
        }
    }
}
