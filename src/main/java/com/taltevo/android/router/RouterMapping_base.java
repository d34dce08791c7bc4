/*
 * Builds the base module's routing table, turning route paths into screens or callbacks. map()
 * passes each path string to Router.map with either a target class or a MethodInvoker callback,
 * never both, plus an ExtraTypes record naming which incoming parameters count as int, long,
 * boolean or byte. Most callbacks hand their Context and Bundle straight to a static launcher
 * elsewhere; the last group reads single values out of the Bundle or casts the Context to an
 * Activity. Many ExtraTypes objects serve two or three paths, and several paths are registered
 * twice, once with a callback and once with a fragment or activity class.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.ads.AdsPreloadService;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.ads.VideoAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment;
import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.family.FamilyMemberApplyHandleFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.group.BroadcastDetailActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.JoinOrganizationActivity;
import com.taltevo.android.modual.address.ApplyCertifyActivity;
import com.taltevo.android.modual.address.IntoFamilyActivity;
import com.taltevo.android.modual.address.LocateActivity;
import com.taltevo.android.modual.address.fragment.AddressIdentifyAccFragment;
import com.taltevo.android.modual.address.fragment.EnterpriseDetailFragment;
import com.taltevo.android.modual.address4service.ServiceInfoListActivity;
import com.taltevo.android.user.account.SignUpSuccessFragment;
import com.taltevo.android.modual.form.FromRouter;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.hotlines.UpdateEvaluationActivity;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.goodsreceive.activity.GoodsReceiveActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.plugin.wifi.WifiConnectActivity;
import com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity;
import com.taltevo.android.sdk.widget.dialog.ShareUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivity;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.attachment.AttachmentListActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.vendor.modual.card.SmartCardActivity;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeRouterActivity;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeResultActivity;
import com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment;
import com.taltevo.android.vendor.modual.propertyrepair.GoodsInfoFragment;
import com.taltevo.android.vendor.modual.propertyrepair.PaySuccessFragment;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceTransferPageFragment;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceEventDetailActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseResultActivity;

/**
 * Registers the routes of the base module together with the typed extras each route accepts.
 */
public class RouterMapping_base extends BaseRouterMapping {

    /**
     * Registers every base route in one pass, and nothing is stored on this instance. Each
     * ExtraTypes record is built just before the map calls that use it, and its setters take a
     * String[] made by splitting a comma-separated name list. For example,
     * "familyId,inviterId".split(",") gives the two names familyId and inviterId, and
     * "timeout".split(",") gives a one-element array. A route takes either a class with a null
     * invoker, or a null class with an invoker.
     */
    @Override
    public void map() {
        // The preload record lists no typed names, so it carries only the null transfer setting.
        // Every record except the access-control index one calls setTransfer(null) right after it
        // is built.
        ExtraTypes appActionAdsPreload = new ExtraTypes();
        appActionAdsPreload.setTransfer(null);
        // A callback route: the class argument is null and the invoker passes the Context and the
        // untouched Bundle to AdsPreloadService.preload, so all parsing of the preload values
        // happens there.
        Router.map("internal/ads/preload", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                AdsPreloadService.preload(context, parameters);
            }
        }, appActionAdsPreload);

        ExtraTypes appActionAdsPoster = new ExtraTypes();
        appActionAdsPoster.setTransfer(null);
        // The poster record declares timeout as int, supportSkip as boolean and action as byte.
        // Any caller building a Bundle for these paths should use those types.
        appActionAdsPoster.setIntExtra("timeout".split(","));
        appActionAdsPoster.setBooleanExtra("supportSkip".split(","));
        appActionAdsPoster.setByteExtra("action".split(","));
        // The poster route and its default variant below share this one ExtraTypes object. A
        // change to appActionAdsPoster therefore alters what both paths accept.
        Router.map("internal/ads/poster", PosterAdsActivity.class, null, appActionAdsPoster);

        Router.map("internal/ads/poster/default", PosterAdsActivity.class, null, appActionAdsPoster);

        // The video record is a separate object with the same three typed names as the poster
        // record. Editing one of them leaves the other unchanged, so a new ad extra must be added
        // to both.
        ExtraTypes appActionAdsVideo = new ExtraTypes();
        appActionAdsVideo.setTransfer(null);
        appActionAdsVideo.setIntExtra("timeout".split(","));
        appActionAdsVideo.setBooleanExtra("supportSkip".split(","));
        appActionAdsVideo.setByteExtra("action".split(","));
        Router.map("internal/ads/video", VideoAdsActivity.class, null, appActionAdsVideo);

        // As with the poster pair, both video paths share one record and both open
        // VideoAdsActivity.
        Router.map("internal/ads/video/default", VideoAdsActivity.class, null, appActionAdsVideo);

        // FragmentLaunch is registered as a plain class target with no typed extras, so any values
        // it reads arrive untyped.
        ExtraTypes appActionFragmentLaunch = new ExtraTypes();
        appActionFragmentLaunch.setTransfer(null);
        Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, appActionFragmentLaunch);

        // declareFlag is typed as byte here. This record is used only by the browser/i callback
        // just below, not by the WebViewFragment registration of the same path.
        ExtraTypes browserActionParseUrl = new ExtraTypes();
        browserActionParseUrl.setTransfer(null);
        browserActionParseUrl.setByteExtra("declareFlag".split(","));

        // browser/i is registered twice: here with a callback to UrlHandler.redirect, and further
        // down with WebViewFragment as its class. The second record also types key_index as
        // boolean, and Router.map decides how the two registrations for one path are used.
        Router.map("browser/i", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                UrlHandler.redirect(context, extras);
            }
        }, browserActionParseUrl);

        ExtraTypes browserActionOpenUrl = new ExtraTypes();
        browserActionOpenUrl.setTransfer(null);

        // browser/e goes to UrlHandler.open with no typed names, so the opener gets whatever raw
        // values the Bundle holds.
        Router.map("browser/e", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                UrlHandler.open(context, parameters);
            }
        }, browserActionOpenUrl);

        ExtraTypes browserActionWeb = new ExtraTypes();
        browserActionWeb.setTransfer(null);
        browserActionWeb.setBooleanExtra("key_index".split(","));
        browserActionWeb.setByteExtra("declareFlag".split(","));
        // The fragment registration of browser/i repeats declareFlag as byte and adds key_index as
        // boolean. A new browser/i extra needs adding to both records to be typed on both routes.
        Router.map("browser/i", WebViewFragment.class, null, browserActionWeb);

        // The member-apply screen is reached through the fragment's static actionActivity helper,
        // with the Bundle passed on whole, rather than by handing the fragment class to Router.
        ExtraTypes enterpriseActionMemberApply = new ExtraTypes();
        enterpriseActionMemberApply.setTransfer(null);
        Router.map("enterprise/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                EnterpriseMemberApplyHandleFragment.actionActivity(context, extras);
            }
        }, enterpriseActionMemberApply);

        // action/none and the next two paths send the call to RouterByAction helpers and declare
        // no typed names.
        ExtraTypes globalActionActionNone = new ExtraTypes();
        globalActionActionNone.setTransfer(null);
        Router.map("action/none", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionNone(context, parameters);
            }
        }, globalActionActionNone);

        ExtraTypes globalActionActionUnknown = new ExtraTypes();
        globalActionActionUnknown.setTransfer(null);
        Router.map("action/un-support", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionUnsupport(context, parameters);
            }
        }, globalActionActionUnknown);

        ExtraTypes globalActionActionNavigation = new ExtraTypes();
        globalActionActionNavigation.setTransfer(null);
        Router.map("launcher/navigation", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionNavigation(context, parameters);
            }
        }, globalActionActionNavigation);

        // userId is the only typed name and is a long. actionUserDetail receives it inside the
        // Bundle and does not get a separate argument.
        ExtraTypes globalActionUserDetail = new ExtraTypes();
        globalActionUserDetail.setTransfer(null);
        globalActionUserDetail.setLongExtra("userId".split(","));
        Router.map("user/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionUserDetail(context, parameters);
            }
        }, globalActionUserDetail);

        ExtraTypes globalActionFamilyDetails = new ExtraTypes();
        globalActionFamilyDetails.setTransfer(null);
        // The split gives familyId and inviterId, and both are declared as long for
        // actionFamilyDetails.
        globalActionFamilyDetails.setLongExtra("familyId,inviterId".split(","));
        Router.map("family/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionFamilyDetails(context, parameters);
            }
        }, globalActionFamilyDetails);

        ExtraTypes globalActionGroupDetails = new ExtraTypes();
        globalActionGroupDetails.setTransfer(null);
        globalActionGroupDetails.setLongExtra("groupId,inviterId".split(","));
        // group/d types privateFlag as byte, while group/list further down types a parameter of
        // the same name as int. Each path uses only the record registered with it.
        globalActionGroupDetails.setByteExtra("privateFlag".split(","));
        Router.map("group/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionGroupDetails(context, parameters);
            }
        }, globalActionGroupDetails);

        ExtraTypes globalActionDownload = new ExtraTypes();
        globalActionDownload.setTransfer(null);
        Router.map("action/download", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionDownloadApp(context, parameters);
            }
        }, globalActionDownload);

        ExtraTypes globalActionActivityCheckIn = new ExtraTypes();
        globalActionActivityCheckIn.setTransfer(null);
        // All three ids for an activity check-in are long. The same three-name list is declared
        // again for activity/d and activity/detail.
        globalActionActivityCheckIn.setLongExtra("forumId,topicId,activityId".split(","));
        Router.map("activity/check-in", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionActivityCheckIn(context, parameters);
            }
        }, globalActionActivityCheckIn);

        ExtraTypes messageActionOpenSession = new ExtraTypes();
        messageActionOpenSession.setTransfer(null);
        // The four channel and sender ids here are the same list that message/notice-list
        // declares. Both records must change together if a new id type is added to messaging
        // routes.
        messageActionOpenSession.setLongExtra("dstChannelId,srcChannelId,senderUid,categoryId".split(","));
        Router.map("message/open-session", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionOpenSession(context, parameters);
            }
        }, messageActionOpenSession);

        ExtraTypes messageActionSendMessage = new ExtraTypes();
        messageActionSendMessage.setTransfer(null);
        // message/send declares only dstChannelId, as long.
        messageActionSendMessage.setLongExtra("dstChannelId".split(","));
        Router.map("message/send", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionSendMessage(context, parameters);
            }
        }, messageActionSendMessage);

        ExtraTypes forumActionPostIndex = new ExtraTypes();
        forumActionPostIndex.setTransfer(null);
        // post/index is registered twice. This callback record has forumEntryId, appId and
        // moduleId as long plus indexFlag as boolean. The InfoFlowFragment record further down has
        // the same three longs in another order, but key_index as its boolean instead of
        // indexFlag.
        forumActionPostIndex.setLongExtra("forumEntryId,appId,moduleId".split(","));
        forumActionPostIndex.setBooleanExtra("indexFlag".split(","));
        Router.map("post/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionPostIndex(context, parameters);
            }
        }, forumActionPostIndex);

        ExtraTypes forumActionPost = new ExtraTypes();
        forumActionPost.setTransfer(null);
        // The seven-name list is split over two source lines before split(",") runs on the whole
        // string. All seven names, excludeCategories among them, are typed long.
        forumActionPost.setLongExtra("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories"
                .split(","));

        Router.map("post/list-by-category", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionPostByCategory(context, parameters);
            }
        }, forumActionPost);

        // Dialing takes no typed extras, so actionPhoneCall reads whatever the Bundle holds.
        ExtraTypes mobileActionPhoneCall = new ExtraTypes();
        mobileActionPhoneCall.setTransfer(null);
        Router.map("action/dial", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionPhoneCall(context, parameters);
            }
        }, mobileActionPhoneCall);

        // action/launch-intent hands the raw Bundle to actionLaunchIntent with no typed names.
        ExtraTypes appActionLaunchIntent = new ExtraTypes();
        appActionLaunchIntent.setTransfer(null);
        Router.map("action/launch-intent", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionLaunchIntent(context, parameters);
            }
        }, appActionLaunchIntent);

        // service-alliance/index is also registered further down with NewServiceAllianceFragment.
        // That record has the same type and parentId longs and adds key_index as boolean.
        ExtraTypes serviceAllianceActionServiceAllianceIndex = new ExtraTypes();
        serviceAllianceActionServiceAllianceIndex.setTransfer(null);
        serviceAllianceActionServiceAllianceIndex.setLongExtra("type,parentId".split(","));
        Router.map("service-alliance/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionServiceAllianceIndex(context, parameters);
            }
        }, serviceAllianceActionServiceAllianceIndex);

        ExtraTypes serviceAllianceActionServiceAlliance = new ExtraTypes();
        serviceAllianceActionServiceAlliance.setTransfer(null);
        // service-alliance/main declares no typed names and goes to actionServiceAlliance.
        Router.map("service-alliance/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionServiceAlliance(context, parameters);
            }
        }, serviceAllianceActionServiceAlliance);

        ExtraTypes groupActionGroups = new ExtraTypes();
        groupActionGroups.setTransfer(null);
        // privateFlag is typed int on this route, unlike the byte used by group/d.
        groupActionGroups.setIntExtra("privateFlag".split(","));
        Router.map("group/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionGroups(context, parameters);
            }
        }, groupActionGroups);

        ExtraTypes groupActionListPublicGroups = new ExtraTypes();
        groupActionListPublicGroups.setTransfer(null);
        // Listing public groups needs no typed parameters.
        Router.map("group/list-all-public", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionListPublicGroups(context, parameters);
            }
        }, groupActionListPublicGroups);

        ExtraTypes activityActionActivities = new ExtraTypes();
        activityActionActivities.setTransfer(null);
        // scope is int and categoryId long. activity/index below types scope the same way, but
        // activity/list-by-tags types it as byte.
        activityActionActivities.setIntExtra("scope".split(","));
        activityActionActivities.setLongExtra("categoryId".split(","));
        Router.map("activity/list-nearby", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionActivities(context, parameters);
            }
        }, activityActionActivities);

        ExtraTypes activityActionActivityIndex = new ExtraTypes();
        activityActionActivityIndex.setTransfer(null);
        // One split gives five int names: scope, publishPrivilege, livePrivilege, listStyle and
        // style. activity/index is registered again near the end with
        // ActivitiesScrollableTabFragment, using a separate record with identical lists.
        activityActionActivityIndex.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        activityActionActivityIndex.setLongExtra("categoryId".split(","));
        Router.map("activity/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionActivityIndex(context, parameters);
            }
        }, activityActionActivityIndex);

        ExtraTypes appOfflineWeb = new ExtraTypes();
        appOfflineWeb.setTransfer(null);
        // browser/nar sends the raw Bundle to actionOfflineWebApp with no typed names.
        Router.map("browser/nar", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionOfflineWebApp(context, parameters);
            }
        }, appOfflineWeb);

        // This one record serves both resource-reservation/list and resource-reservation/index,
        // which call the same helper. Both paths are registered again later with
        // ResourceTransferPageFragment, using a separate record with identical long and byte
        // lists.
        ExtraTypes resourceActionResourceReservation = new ExtraTypes();
        resourceActionResourceReservation.setTransfer(null);
        resourceActionResourceReservation.setLongExtra("appId,resourceTypeId,communityId".split(","));
        // Five names are typed byte: pageType, communityFilterFlag, payMode, limitCommunityFlag
        // and invoiceEntryFlag. The long list holds appId, resourceTypeId and communityId.
        resourceActionResourceReservation.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
        Router.map("resource-reservation/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionResourceReservation(context, parameters);
            }
        }, resourceActionResourceReservation);
        // The index path reuses the list path's callback target and record, so the two stay
        // identical unless one is edited apart.
        Router.map("resource-reservation/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionResourceReservation(context, parameters);
            }
        }, resourceActionResourceReservation);

        ExtraTypes activityActionActivityOfficial = new ExtraTypes();
        activityActionActivityOfficial.setTransfer(null);
        // categoryId is the only typed name for the official activity list.
        activityActionActivityOfficial.setLongExtra("categoryId".split(","));
        Router.map("activity/list-official", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionOfficialActivity(context, parameters);
            }
        }, activityActionActivityOfficial);

        ExtraTypes accessActionNeedAuth = new ExtraTypes();
        accessActionNeedAuth.setTransfer(null);
        // access/auth sends the raw Bundle to actionNeedAuth.
        Router.map("access/auth", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionNeedAuth(context, parameters);
            }
        }, accessActionNeedAuth);

        // park-service/vehicle-release and vehicle-release/index share this record.
        // vehicle-release/index is also registered further down with VehicleReleaseActivity, using
        // an identical organizationId and appId list.
        ExtraTypes parkServiceActionVehicle = new ExtraTypes();
        parkServiceActionVehicle.setTransfer(null);
        parkServiceActionVehicle.setLongExtra("organizationId,appId".split(","));
        Router.map("park-service/vehicle-release", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionVehicleRelease(context, parameters);
            }
        }, parkServiceActionVehicle);
        Router.map("vehicle-release/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionVehicleRelease(context, parameters);
            }
        }, parkServiceActionVehicle);

        ExtraTypes activityActionActivityByTags = new ExtraTypes();
        activityActionActivityByTags.setTransfer(null);
        activityActionActivityByTags.setLongExtra("categoryId".split(","));
        // On this route the five layout and privilege names are declared as byte, while
        // activity/index and activity/list-nearby declare the names they share with it as int. A
        // caller must match the type registered for the path it uses.
        activityActionActivityByTags.setByteExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        Router.map("activity/list-by-tags", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionActivityByTags(context, parameters);
            }
        }, activityActionActivityByTags);

        // This record never calls setTransfer, so its transfer setting stays as ExtraTypes was
        // constructed. intentSource and curShowType are typed int, and the route opens
        // AclinkHomeActivity directly as a class.
        ExtraTypes accessActionAccessIndex = new ExtraTypes();
        accessActionAccessIndex.setIntExtra("intentSource,curShowType".split(","));
        Router.map("access-control/index", AclinkHomeActivity.class, null, accessActionAccessIndex);

        ExtraTypes accessActionAccessRemote = new ExtraTypes();
        accessActionAccessRemote.setTransfer(null);
        // The remote-open path declares no typed names and sends the raw Bundle to
        // actionAccessRemote.
        Router.map("access-control/remote", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionAccessRemote(context, parameters);
            }
        }, accessActionAccessRemote);

        ExtraTypes workflowActionApprovalList = new ExtraTypes();
        workflowActionApprovalList.setTransfer(null);
        // approval/list and approval/index share this record and the same actionApprovalList
        // target.
        workflowActionApprovalList.setLongExtra("organizationId".split(","));
        Router.map("approval/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionApprovalList(context, parameters);
            }
        }, workflowActionApprovalList);
        Router.map("approval/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionApprovalList(context, parameters);
            }
        }, workflowActionApprovalList);

        ExtraTypes workReportUrlHandlerActionList = new ExtraTypes();
        workReportUrlHandlerActionList.setTransfer(null);
        // tabIndex is int while organizationId and appId are long. Both work-report paths share
        // this record.
        workReportUrlHandlerActionList.setIntExtra("tabIndex".split(","));
        workReportUrlHandlerActionList.setLongExtra("organizationId,appId".split(","));
        Router.map("work-report/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionWorkReport(context, parameters);
            }
        }, workReportUrlHandlerActionList);
        Router.map("work-report/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionWorkReport(context, parameters);
            }
        }, workReportUrlHandlerActionList);

        ExtraTypes workReportUrlHandlerActionDetail = new ExtraTypes();
        workReportUrlHandlerActionDetail.setTransfer(null);
        // Work-report detail takes three long ids: reportId, reportValId and organizationId.
        workReportUrlHandlerActionDetail.setLongExtra("reportId,reportValId,organizationId".split(","));
        Router.map("work-report/details", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionWorkReportDetail(context, parameters);
            }
        }, workReportUrlHandlerActionDetail);

        // file-management/main and file-management/index share this record and both call
        // actionFileManager.
        ExtraTypes FileManagerUrlHandlerActionMain = new ExtraTypes();
        FileManagerUrlHandlerActionMain.setTransfer(null);
        FileManagerUrlHandlerActionMain.setLongExtra("organizationId".split(","));
        Router.map("file-management/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionFileManager(context, parameters);
            }
        }, FileManagerUrlHandlerActionMain);
        Router.map("file-management/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionFileManager(context, parameters);
            }
        }, FileManagerUrlHandlerActionMain);

        // Both enterprise-bulletin paths share one record declaring organizationId as long.
        ExtraTypes enterpriseNoticeActionMain = new ExtraTypes();
        enterpriseNoticeActionMain.setTransfer(null);
        enterpriseNoticeActionMain.setLongExtra("organizationId".split(","));
        Router.map("enterprise-bulletin/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionEnterpriseNoticeMain(context, parameters);
            }
        }, enterpriseNoticeActionMain);
        Router.map("enterprise-bulletin/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionEnterpriseNoticeMain(context, parameters);
            }
        }, enterpriseNoticeActionMain);

        // remind/main and remind/index share this record and both reach actionOARemindMain.
        ExtraTypes enterpriseNoticeActionRemindList = new ExtraTypes();
        enterpriseNoticeActionRemindList.setTransfer(null);
        enterpriseNoticeActionRemindList.setLongExtra("organizationId".split(","));
        Router.map("remind/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionOARemindMain(context, parameters);
            }
        }, enterpriseNoticeActionRemindList);
        Router.map("remind/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionOARemindMain(context, parameters);
            }
        }, enterpriseNoticeActionRemindList);

        // The payslip list and salary index share one record and the actionSalaryMain target.
        ExtraTypes salaryActionPayslipList = new ExtraTypes();
        salaryActionPayslipList.setTransfer(null);
        salaryActionPayslipList.setLongExtra("organizationId".split(","));
        Router.map("salary/payslip-list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionSalaryMain(context, parameters);
            }
        }, salaryActionPayslipList);
        Router.map("salary/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionSalaryMain(context, parameters);
            }
        }, salaryActionPayslipList);

        ExtraTypes salaryActionPayslipDetail = new ExtraTypes();
        salaryActionPayslipDetail.setTransfer(null);
        // payslipDetailId and organizationId are long for the payslip detail helper.
        salaryActionPayslipDetail.setLongExtra("payslipDetailId,organizationId".split(","));
        Router.map("salary/payslip-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionSalaryDetail(context, parameters);
            }
        }, salaryActionPayslipDetail);

        // Both meeting-reservation entry paths share this record with organizationId as long.
        ExtraTypes meetingReservationActionMeetingMain = new ExtraTypes();
        meetingReservationActionMeetingMain.setTransfer(null);
        meetingReservationActionMeetingMain.setLongExtra("organizationId".split(","));
        Router.map("meeting-reservation/meeting-main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionMeetingMain(context, parameters);
            }
        }, meetingReservationActionMeetingMain);
        Router.map("meeting-reservation/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionMeetingMain(context, parameters);
            }
        }, meetingReservationActionMeetingMain);

        ExtraTypes videoConferenceActionIndex = new ExtraTypes();
        videoConferenceActionIndex.setTransfer(null);
        // video-conference/index declares only organizationId, as long.
        videoConferenceActionIndex.setLongExtra("organizationId".split(","));
        Router.map("video-conference/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionVideoConference(context, parameters);
            }
        }, videoConferenceActionIndex);

        ExtraTypes appManagementActionAll = new ExtraTypes();
        appManagementActionAll.setTransfer(null);
        // itemShowNum is int, and layoutId and groupId are long. The app-management/more record
        // below repeats itemShowNum but drops layoutId.
        appManagementActionAll.setIntExtra("itemShowNum".split(","));
        appManagementActionAll.setLongExtra("layoutId,groupId".split(","));
        Router.map("app-management/all", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionAppManagementAll(context, parameters);
            }
        }, appManagementActionAll);

        ExtraTypes appManagementActionMore = new ExtraTypes();
        appManagementActionMore.setTransfer(null);
        appManagementActionMore.setIntExtra("itemShowNum".split(","));
        appManagementActionMore.setLongExtra("groupId".split(","));
        Router.map("app-management/more", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionAppManagementMore(context, parameters);
            }
        }, appManagementActionMore);

        ExtraTypes thirdPartyActionOpenWeChatMiniProgram = new ExtraTypes();
        thirdPartyActionOpenWeChatMiniProgram.setTransfer(null);
        // type is the only typed name here, as int. The Bundle goes on to
        // actionOpenWeChatMiniProgram.
        thirdPartyActionOpenWeChatMiniProgram.setIntExtra("type".split(","));
        Router.map("third-party/openWXMiniApp", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionOpenWeChatMiniProgram(context, parameters);
            }
        }, thirdPartyActionOpenWeChatMiniProgram);

        ExtraTypes addressActionOpenHelper = new ExtraTypes();
        addressActionOpenHelper.setTransfer(null);
        // targetCommunityId is typed long for the address-switch helper.
        addressActionOpenHelper.setLongExtra("targetCommunityId".split(","));
        Router.map("address-switch/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionAddressSwitch(context, parameters);
            }
        }, addressActionOpenHelper);

        ExtraTypes parkServiceActionHotLine = new ExtraTypes();
        parkServiceActionHotLine.setTransfer(null);
        parkServiceActionHotLine.setLongExtra("appId".split(","));
        // sceneType is byte and appId long for the hot-line index.
        parkServiceActionHotLine.setByteExtra("sceneType".split(","));
        Router.map("hot-line/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                RouterByAction.actionHotLine(context, parameters);
            }
        }, parkServiceActionHotLine);

        ExtraTypes enterpriseActionFamilyMemberApply = new ExtraTypes();
        enterpriseActionFamilyMemberApply.setTransfer(null);
        // The family member-apply screen opens through the fragment's static helper with the full
        // Bundle.
        Router.map("family/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                FamilyMemberApplyHandleFragment.actionActivity(context, extras);
            }
        }, enterpriseActionFamilyMemberApply);

        ExtraTypes forumActionPostDetail = new ExtraTypes();
        forumActionPostDetail.setTransfer(null);
        // post/d and post/detail share this record and both open PostDetailActivity with forumId
        // and topicId as long.
        forumActionPostDetail.setLongExtra("forumId,topicId".split(","));
        Router.map("post/d", PostDetailActivity.class, null, forumActionPostDetail);
        Router.map("post/detail", PostDetailActivity.class, null, forumActionPostDetail);

        ExtraTypes forumActionPostEditor = new ExtraTypes();
        forumActionPostEditor.setTransfer(null);
        // post/new types five ids as long and visibleRegionType as byte before PostEditorActivity
        // opens.
        forumActionPostEditor.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));
        forumActionPostEditor.setByteExtra("visibleRegionType".split(","));
        Router.map("post/new", PostEditorActivity.class, null, forumActionPostEditor);

        ExtraTypes forumActionBulletinList = new ExtraTypes();
        forumActionBulletinList.setTransfer(null);
        // bulletin/index and bulletin/history use separate records with the same communityId and
        // appId longs, so a change to one list does not reach the other.
        forumActionBulletinList.setLongExtra("communityId,appId".split(","));
        Router.map("bulletin/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                BulletinFragment.actionActivity(context, extras);
            }
        }, forumActionBulletinList);

        ExtraTypes forumActionBulletinHistory = new ExtraTypes();
        forumActionBulletinHistory.setTransfer(null);
        forumActionBulletinHistory.setLongExtra("communityId,appId".split(","));
        Router.map("bulletin/history", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                BulletinHistoryFragment.actionActivity(context, extras);
            }
        }, forumActionBulletinHistory);

        ExtraTypes forumActionBulletinDetail = new ExtraTypes();
        forumActionBulletinDetail.setTransfer(null);
        // bulletinId and communityId are long for the bulletin detail activity's helper.
        forumActionBulletinDetail.setLongExtra("bulletinId,communityId".split(","));
        Router.map("bulletin/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                BulletinDetailActivity.actionActivity(context, extras);
            }
        }, forumActionBulletinDetail);

        ExtraTypes groupActionOaManagerApplyHandle = new ExtraTypes();
        groupActionOaManagerApplyHandle.setTransfer(null);
        // The three group apply paths each have an empty record and each go to a different
        // fragment's static actionActivity.
        Router.map("group/manager-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                GroupManagerApplyHandleFragment.actionActivity(context, extras);
            }
        }, groupActionOaManagerApplyHandle);

        ExtraTypes groupActionOaInviteApplyHandle = new ExtraTypes();
        groupActionOaInviteApplyHandle.setTransfer(null);
        Router.map("group/invite-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                GroupMemberApplyHandleFragment.actionActivity(context, extras);
            }
        }, groupActionOaInviteApplyHandle);

        ExtraTypes groupActionGroupApplyFragment = new ExtraTypes();
        groupActionGroupApplyFragment.setTransfer(null);
        Router.map("group/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                GroupMemberApplyApproveFragment.actionActivity(context, extras);
            }
        }, groupActionGroupApplyFragment);

        ExtraTypes groupActionGroupDetail = new ExtraTypes();
        groupActionGroupDetail.setTransfer(null);
        // memberRole is typed long for the broadcast detail activity.
        groupActionGroupDetail.setLongExtra("memberRole".split(","));
        Router.map("group/broadcast", BroadcastDetailActivity.class, null, groupActionGroupDetail);

        ExtraTypes clubActionIndex = new ExtraTypes();
        clubActionIndex.setTransfer(null);
        // group/index is registered twice. This class record has isGuild as int plus key_index as
        // boolean, while the callback record just below has only isGuild.
        clubActionIndex.setIntExtra("isGuild".split(","));
        clubActionIndex.setBooleanExtra("key_index".split(","));
        Router.map("group/index", ClubTabFragment.class, null, clubActionIndex);

        ExtraTypes groupActionIndex = new ExtraTypes();
        groupActionIndex.setTransfer(null);
        groupActionIndex.setIntExtra("isGuild".split(","));
        // The callback form of group/index opens ClubTabFragment through its static helper instead
        // of as a class target.
        Router.map("group/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                ClubTabFragment.actionActivity(context, extras);
            }
        }, groupActionIndex);

        ExtraTypes messageActionConversation = new ExtraTypes();
        messageActionConversation.setTransfer(null);
        // type and intentFlag are int, id is long and back2main is boolean. The whole Bundle goes
        // to ConversationActivity.conversation.
        messageActionConversation.setIntExtra("type,intentFlag".split(","));
        messageActionConversation.setLongExtra("id".split(","));
        messageActionConversation.setBooleanExtra("back2main".split(","));
        Router.map("conversation/open", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                ConversationActivity.conversation(context, extras);
            }
        }, messageActionConversation);

        ExtraTypes messageActionNoticeList = new ExtraTypes();
        messageActionNoticeList.setTransfer(null);
        // The notice list declares the same four long channel and sender ids as
        // message/open-session.
        messageActionNoticeList.setLongExtra("dstChannelId,srcChannelId,senderUid,categoryId".split(","));
        Router.map("message/notice-list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                NoticeListActivity.actionActivity(context, extras);
            }
        }, messageActionNoticeList);

        ExtraTypes messageActionSessionList = new ExtraTypes();
        messageActionSessionList.setTransfer(null);
        // message/index opens the session list through SessionFragment's static helper, with no
        // typed names.
        Router.map("message/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                SessionFragment.actionActivity(context, extras);
            }
        }, messageActionSessionList);

        ExtraTypes activityActionActivityAttachments = new ExtraTypes();
        activityActionActivityAttachments.setTransfer(null);
        // activityId is the only typed name for the attachments screen.
        activityActionActivityAttachments.setLongExtra("activityId".split(","));
        Router.map("activity/attachment", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                ActivityAttachmentsActivity.actionActivity(context, extras);
            }
        }, activityActionActivityAttachments);

        ExtraTypes activityUrlHandlerActionAc = new ExtraTypes();
        activityUrlHandlerActionAc.setTransfer(null);
        // activity/d and activity/detail share this record and both open ActivityDetailActivity.
        activityUrlHandlerActionAc.setLongExtra("forumId,topicId,activityId".split(","));
        Router.map("activity/d", ActivityDetailActivity.class, null, activityUrlHandlerActionAc);
        Router.map("activity/detail", ActivityDetailActivity.class, null, activityUrlHandlerActionAc);

        ExtraTypes activityActionUrlHandlerActionAcApply = new ExtraTypes();
        activityActionUrlHandlerActionAcApply.setTransfer(null);
        // The enrollment detail fragment opens through its static helper, with activityId as long.
        activityActionUrlHandlerActionAcApply.setLongExtra("activityId".split(","));
        Router.map("activity/enroll-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                ActivityEnrollDetailFragment.actionActivity(context, extras);
            }
        }, activityActionUrlHandlerActionAcApply);

        ExtraTypes addressActionUrlHandlerActionOrgJoin = new ExtraTypes();
        addressActionUrlHandlerActionOrgJoin.setTransfer(null);
        // organizationId is long for JoinOrganizationActivity, opened directly as a class.
        addressActionUrlHandlerActionOrgJoin.setLongExtra("organizationId".split(","));
        Router.map("address/join-organization", JoinOrganizationActivity.class, null, addressActionUrlHandlerActionOrgJoin);

        ExtraTypes addressUrlHandlerActionAddressList = new ExtraTypes();
        addressUrlHandlerActionAddressList.setTransfer(null);
        // address/list and address/index share an empty record and both call
        // AddressOpenHelper.actionActivity.
        Router.map("address/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                AddressOpenHelper.actionActivity(context, extras);
            }
        }, addressUrlHandlerActionAddressList);
        Router.map("address/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                AddressOpenHelper.actionActivity(context, extras);
            }
        }, addressUrlHandlerActionAddressList);

        ExtraTypes formActionSubmitActivity = new ExtraTypes();
        formActionSubmitActivity.setTransfer(null);
        // The form-submit record mixes all three numeric types: layoutType int, formId,
        // formValueId and flowCaseId long, flowFormFlag and formRouteType byte. FromRouter.route
        // receives them in one Bundle.
        formActionSubmitActivity.setIntExtra("layoutType".split(","));
        formActionSubmitActivity.setLongExtra("formId,formValueId,flowCaseId".split(","));
        formActionSubmitActivity.setByteExtra("flowFormFlag,formRouteType".split(","));
        Router.map("form/second/submit", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                FromRouter.route(context, extras);
            }
        }, formActionSubmitActivity);

        ExtraTypes parkServiceActionUrlHandlerActionHotLineEvaluation = new ExtraTypes();
        parkServiceActionUrlHandlerActionHotLineEvaluation.setTransfer(null);
        // park-service/hot-line opens HotlinesActivity as a class with no typed names.
        Router.map("park-service/hot-line", HotlinesActivity.class, null, parkServiceActionUrlHandlerActionHotLineEvaluation);

        ExtraTypes parkServiceActionUrlHandlerActionUpdateEvaluation = new ExtraTypes();
        parkServiceActionUrlHandlerActionUpdateEvaluation.setTransfer(null);
        // id, endTime and status are all typed long for the evaluation update screen.
        parkServiceActionUrlHandlerActionUpdateEvaluation.setLongExtra("id,endTime,status".split(","));
        Router.map("hot-line/evaluation", UpdateEvaluationActivity.class, null, parkServiceActionUrlHandlerActionUpdateEvaluation);

        ExtraTypes userUrlHandlerActionUserApply = new ExtraTypes();
        userUrlHandlerActionUserApply.setTransfer(null);
        // user-apply/index opens EnrollOfMineActivity as a plain class target.
        Router.map("user-apply/index", EnrollOfMineActivity.class, null, userUrlHandlerActionUserApply);

        ExtraTypes userUrlHandlerActionUserCollection = new ExtraTypes();
        userUrlHandlerActionUserCollection.setTransfer(null);
        // user-collection/index calls PostAndActivityOfMineFragment.actionActivity, while
        // user-publish/index below calls actionFavActivity on the same class. Each path runs only
        // the helper written in its own invoker.
        Router.map("user-collection/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                PostAndActivityOfMineFragment.actionActivity(context, extras);
            }
        }, userUrlHandlerActionUserCollection);

        ExtraTypes userUrlHandlerActionUserfav = new ExtraTypes();
        userUrlHandlerActionUserfav.setTransfer(null);
        Router.map("user-publish/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                PostAndActivityOfMineFragment.actionFavActivity(context, extras);
            }
        }, userUrlHandlerActionUserfav);

        ExtraTypes userUrlHandlerActionUserReport = new ExtraTypes();
        userUrlHandlerActionUserReport.setTransfer(null);
        // target_id is long while feedback_type and target_type are byte. These snake_case names
        // must match the keys the report screen reads.
        userUrlHandlerActionUserReport.setLongExtra("target_id".split(","));
        userUrlHandlerActionUserReport.setByteExtra("feedback_type,target_type".split(","));
        Router.map("report/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                ReportActivity.actionActivity(context, extras);
            }
        }, userUrlHandlerActionUserReport);

        ExtraTypes zlstepActionThirdPartyOpenApp = new ExtraTypes();
        zlstepActionThirdPartyOpenApp.setTransfer(null);
        // third-party/openApp opens ThirdPartyOpenAppActivity with no typed names.
        Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, zlstepActionThirdPartyOpenApp);

        ExtraTypes workflowActionApprovalCreate = new ExtraTypes();
        workflowActionApprovalCreate.setTransfer(null);
        // approval/create opens ApprovalActivity as a class with approvalId and sourceId as long.
        // form/create below reaches the same activity through its static helper with sourceId and
        // ownerId.
        workflowActionApprovalCreate.setLongExtra("approvalId,sourceId".split(","));
        Router.map("approval/create", ApprovalActivity.class, null, workflowActionApprovalCreate);

        ExtraTypes workflowActionFormSelectFormActivity = new ExtraTypes();
        workflowActionFormSelectFormActivity.setTransfer(null);
        workflowActionFormSelectFormActivity.setLongExtra("sourceId,ownerId".split(","));
        Router.map("form/create", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                ApprovalActivity.actionActivity(context, extras);
            }
        }, workflowActionFormSelectFormActivity);

        ExtraTypes zlstepActionAssociatesMainActivity = new ExtraTypes();
        zlstepActionAssociatesMainActivity.setTransfer(null);
        // appId and organizationId are long for the moments index activity.
        zlstepActionAssociatesMainActivity.setLongExtra("appId,organizationId".split(","));
        Router.map("moments/index", OAAssociatesMainActivity.class, null, zlstepActionAssociatesMainActivity);

        ExtraTypes oaContactsContactsActivity = new ExtraTypes();
        oaContactsContactsActivity.setTransfer(null);
        // enterprise/contact and enterprise-contact/index share this record and both open
        // OAContactsActivity.
        oaContactsContactsActivity.setLongExtra("organizationId,appId".split(","));
        Router.map("enterprise/contact", OAContactsActivity.class, null, oaContactsContactsActivity);
        Router.map("enterprise-contact/index", OAContactsActivity.class, null, oaContactsContactsActivity);

        ExtraTypes enterpriseNoticeActionNoticeDetail = new ExtraTypes();
        enterpriseNoticeActionNoticeDetail.setTransfer(null);
        // showListEntry is in the long list and showType is byte for the enterprise bulletin
        // detail.
        enterpriseNoticeActionNoticeDetail.setLongExtra("bulletinId,organizationId,showListEntry".split(","));
        enterpriseNoticeActionNoticeDetail.setByteExtra("showType".split(","));
        Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                EnterpriseNoticeDetailActivity.actionActivity(context, extras);
            }
        }, enterpriseNoticeActionNoticeDetail);

        ExtraTypes fileManagerActionPreview = new ExtraTypes();
        fileManagerActionPreview.setTransfer(null);
        // fileSize is long and operationType byte. The Bundle goes to
        // FileManagerViewerFragment.launcherFragment rather than an actionActivity helper.
        fileManagerActionPreview.setLongExtra("fileSize".split(","));
        fileManagerActionPreview.setByteExtra("operationType".split(","));
        Router.map("file-management/preview-details", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                FileManagerViewerFragment.launcherFragment(context, parameters);
            }
        }, fileManagerActionPreview);

        ExtraTypes warehouseActionIndex = new ExtraTypes();
        warehouseActionIndex.setTransfer(null);
        // warehouse/index opens GoodsReceiveActivity with appId and organizationId as long.
        warehouseActionIndex.setLongExtra("appId,organizationId".split(","));
        Router.map("warehouse/index", GoodsReceiveActivity.class, null, warehouseActionIndex);

        ExtraTypes meetingActionMeetingDetail = new ExtraTypes();
        meetingActionMeetingDetail.setTransfer(null);
        // organizationId and meetingReservationId are long for the meeting detail helper.
        meetingActionMeetingDetail.setLongExtra("organizationId,meetingReservationId".split(","));
        Router.map("meeting-reservation/meeting-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                OAMeetingDetailActivity.actionActivity(context, parameters);
            }
        }, meetingActionMeetingDetail);

        ExtraTypes meetingActionMeetingRecordDetail = new ExtraTypes();
        meetingActionMeetingRecordDetail.setTransfer(null);
        // The minutes record swaps meetingReservationId for meetingRecordId and otherwise matches
        // the meeting detail record.
        meetingActionMeetingRecordDetail.setLongExtra("organizationId,meetingRecordId".split(","));
        Router.map("meeting-reservation/meeting-recordDetail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                OAMinutesDetailActivity.actionActivity(context, parameters);
            }
        }, meetingActionMeetingRecordDetail);

        ExtraTypes punchActionZuolinPunch = new ExtraTypes();
        punchActionZuolinPunch.setTransfer(null);
        // attendance/punch and attendance/index share this record and both open PunchActivity.
        punchActionZuolinPunch.setLongExtra("organizationId,appId".split(","));
        Router.map("attendance/punch", PunchActivity.class, null, punchActionZuolinPunch);
        Router.map("attendance/index", PunchActivity.class, null, punchActionZuolinPunch);

        ExtraTypes punchActionZuolinPunchResult = new ExtraTypes();
        punchActionZuolinPunchResult.setTransfer(null);
        // date is typed long alongside organizationId and userId for the punch record screen.
        punchActionZuolinPunchResult.setLongExtra("organizationId,userId,date".split(","));
        Router.map("attendance/punchClockRecord", PunchRecordActivity.class, null, punchActionZuolinPunchResult);

        ExtraTypes punchActionPunchTools = new ExtraTypes();
        punchActionPunchTools.setTransfer(null);
        // The punch tool declares type as byte and goes to PunchUtils.actionpunchClockTool.
        punchActionPunchTools.setByteExtra("type".split(","));
        Router.map("attendance/punchClockTool", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                PunchUtils.actionpunchClockTool(context, parameters);
            }
        }, punchActionPunchTools);

        ExtraTypes oaRemindActionShareDetail = new ExtraTypes();
        oaRemindActionShareDetail.setTransfer(null);
        // remindId, remindUserId and organizationId are long for the shared-remind detail.
        oaRemindActionShareDetail.setLongExtra("remindId,remindUserId,organizationId".split(","));
        Router.map("remind/share-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                OARemindShareDetailActivity.actionActivity(context, extras);
            }
        }, oaRemindActionShareDetail);

        ExtraTypes oaRemindActionCreate = new ExtraTypes();
        oaRemindActionCreate.setTransfer(null);
        // remind/create declares remindId and organizationId as long.
        oaRemindActionCreate.setLongExtra("remindId,organizationId".split(","));
        Router.map("remind/create", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                OARemindCreateActivity.actionActivity(context, extras);
            }
        }, oaRemindActionCreate);

        ExtraTypes shareActionShare = new ExtraTypes();
        shareActionShare.setTransfer(null);
        // share/default sends the raw Bundle to ShareUtils.action with no typed names.
        Router.map("share/default", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                ShareUtils.action(context, extras);
            }
        }, shareActionShare);

        ExtraTypes nativeActionCapture = new ExtraTypes();
        nativeActionCapture.setTransfer(null);
        // native/scan and scan/index share an empty record and both open CaptureActivity.
        Router.map("native/scan", CaptureActivity.class, null, nativeActionCapture);
        Router.map("scan/index", CaptureActivity.class, null, nativeActionCapture);

        ExtraTypes loginActionloginActivity = new ExtraTypes();
        loginActionloginActivity.setTransfer(null);
        // login/index opens LogonActivity as a class with no typed names.
        Router.map("login/index", LogonActivity.class, null, loginActionloginActivity);

        ExtraTypes activityActivityScrollableTabFragment = new ExtraTypes();
        activityActivityScrollableTabFragment.setTransfer(null);
        // This class registration of activity/index uses a new record whose int and long lists
        // match the activity/index callback record above. The two must be edited together to keep
        // the path's types consistent.
        activityActivityScrollableTabFragment.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        activityActivityScrollableTabFragment.setLongExtra("categoryId".split(","));
        Router.map("activity/index", ActivitiesScrollableTabFragment.class, null, activityActivityScrollableTabFragment);

        // container/index is registered twice, as ContainerFragment here and as a callback to its
        // static helper below. Each registration has its own record with containerType int and
        // toolbarEnable boolean.
        ExtraTypes vendorActionContainer = new ExtraTypes();
        vendorActionContainer.setTransfer(null);
        vendorActionContainer.setIntExtra("containerType".split(","));
        vendorActionContainer.setBooleanExtra("toolbarEnable".split(","));
        Router.map("container/index", ContainerFragment.class, null, vendorActionContainer);

        ExtraTypes vendorActionContainerIndex = new ExtraTypes();
        vendorActionContainerIndex.setTransfer(null);
        vendorActionContainerIndex.setIntExtra("containerType".split(","));
        vendorActionContainerIndex.setBooleanExtra("toolbarEnable".split(","));
        Router.map("container/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                ContainerFragment.actionActivity(context, parameters);
            }
        }, vendorActionContainerIndex);

        ExtraTypes forumActionFinalInfoFlow = new ExtraTypes();
        forumActionFinalInfoFlow.setTransfer(null);
        // This InfoFlowFragment record for post/index types key_index as boolean, whereas the
        // post/index callback record types indexFlag.
        forumActionFinalInfoFlow.setLongExtra("appId,forumEntryId,moduleId".split(","));
        forumActionFinalInfoFlow.setBooleanExtra("key_index".split(","));
        Router.map("post/index", InfoFlowFragment.class, null, forumActionFinalInfoFlow);

        ExtraTypes associationActionAssociationListFragment = new ExtraTypes();
        associationActionAssociationListFragment.setTransfer(null);
        // versionCode is typed long for the association index helper.
        associationActionAssociationListFragment.setLongExtra("versionCode".split(","));
        Router.map("association/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                AssociationIndexFragment.actionActivity(context, parameters);
            }
        }, associationActionAssociationListFragment);

        ExtraTypes attachmentActionAttachmentListActivity = new ExtraTypes();
        attachmentActionAttachmentListActivity.setTransfer(null);
        // ownerId and businessType are both long for the attachment list helper.
        attachmentActionAttachmentListActivity.setLongExtra("ownerId,businessType".split(","));
        Router.map("attachment/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                AttachmentListActivity.actionActivity(context, parameters);
            }
        }, attachmentActionAttachmentListActivity);

        ExtraTypes projectAttendanceActivity = new ExtraTypes();
        projectAttendanceActivity.setTransfer(null);
        // attendance/approval opens MyAttendanceApprovalActivity with no typed names.
        Router.map("attendance/approval", MyAttendanceApprovalActivity.class, null, projectAttendanceActivity);

        ExtraTypes bulletinActionBulletinManageFragment = new ExtraTypes();
        bulletinActionBulletinManageFragment.setTransfer(null);
        // bulletin/own-by-org opens BulletinManageFragment through its static helper.
        Router.map("bulletin/own-by-org", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                BulletinManageFragment.actionActivity(context, parameters);
            }
        }, bulletinActionBulletinManageFragment);

        ExtraTypes parksN1ActionCommunicationHallActivity = new ExtraTypes();
        parksN1ActionCommunicationHallActivity.setTransfer(null);
        // categoryId is long for the exchange-hall activity.
        parksN1ActionCommunicationHallActivity.setLongExtra("categoryId".split(","));
        Router.map("park-service/exchange-hall", CommunicationHallActivity.class, null, parksN1ActionCommunicationHallActivity);

        ExtraTypes parksN1ActionCommunityEnterprisesActivity = new ExtraTypes();
        parksN1ActionCommunityEnterprisesActivity.setTransfer(null);
        // park-service/enterprises and park-enterprises/index share one empty record and one
        // target class.
        Router.map("park-service/enterprises", CommunityEnterprisesActivity.class, null, parksN1ActionCommunityEnterprisesActivity);
        Router.map("park-enterprises/index", CommunityEnterprisesActivity.class, null, parksN1ActionCommunityEnterprisesActivity);

        ExtraTypes communityActionCommunityMapActivity = new ExtraTypes();
        communityActionCommunityMapActivity.setTransfer(null);
        // community-map/main opens CommunityMapActivity as a class, while community-map/index
        // below calls that activity's static actionActivity. Each has its own empty record.
        Router.map("community-map/main", CommunityMapActivity.class, null, communityActionCommunityMapActivity);

        ExtraTypes communityActionCommunityMapActivity2 = new ExtraTypes();
        communityActionCommunityMapActivity2.setTransfer(null);
        Router.map("community-map/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                CommunityMapActivity.actionActivity(context, parameters);
            }
        }, communityActionCommunityMapActivity2);

        ExtraTypes parksN1ActionEnterpriseSettledBaseActivity = new ExtraTypes();
        parksN1ActionEnterpriseSettledBaseActivity.setTransfer(null);
        // categoryId is long and limitCommunityFlag byte. Both settle paths share this record.
        parksN1ActionEnterpriseSettledBaseActivity.setLongExtra("categoryId".split(","));
        parksN1ActionEnterpriseSettledBaseActivity.setByteExtra("limitCommunityFlag".split(","));
        Router.map("park-service/settle", EnterpriseSettledBaseActivity.class, null, parksN1ActionEnterpriseSettledBaseActivity);
        Router.map("park-settle/index", EnterpriseSettledBaseActivity.class, null, parksN1ActionEnterpriseSettledBaseActivity);

        ExtraTypes parksN1ActionBuildingActivity = new ExtraTypes();
        parksN1ActionBuildingActivity.setTransfer(null);
        // The building list declares communityId and categoryId as long.
        parksN1ActionBuildingActivity.setLongExtra("communityId,categoryId".split(","));
        Router.map("park-service/settle-building-list", BuildingActivity.class, null, parksN1ActionBuildingActivity);

        ExtraTypes parksN1ActionMakerZoneActivity = new ExtraTypes();
        parksN1ActionMakerZoneActivity.setTransfer(null);
        // forumId, categoryId and parentId are long and type is byte for HackerSpaceActivity.
        parksN1ActionMakerZoneActivity.setLongExtra("forumId,categoryId,parentId".split(","));
        parksN1ActionMakerZoneActivity.setByteExtra("type".split(","));
        Router.map("park-service/maker-zone", HackerSpaceActivity.class, null, parksN1ActionMakerZoneActivity);

        ExtraTypes newsActionNewsInDetailActivity = new ExtraTypes();
        newsActionNewsInDetailActivity.setTransfer(null);
        // Both news detail paths share an empty record and open NewsInDetailActivity.
        Router.map("community-news/d", NewsInDetailActivity.class, null, newsActionNewsInDetailActivity);
        Router.map("news-feed/detail", NewsInDetailActivity.class, null, newsActionNewsInDetailActivity);

        ExtraTypes newsActionNewsListActivity = new ExtraTypes();
        newsActionNewsListActivity.setTransfer(null);
        // park-service/news-feed has its own record with categoryId as long.
        newsActionNewsListActivity.setLongExtra("categoryId".split(","));
        Router.map("park-service/news-feed", NewsListActivity.class, null, newsActionNewsListActivity);

        ExtraTypes newsActionNewsFlashListActivity = new ExtraTypes();
        newsActionNewsFlashListActivity.setTransfer(null);
        // park-service/newsflash and news-feed/index share this record.
        newsActionNewsFlashListActivity.setLongExtra("categoryId".split(","));
        Router.map("park-service/newsflash", NewsFlashListActivity.class, null, newsActionNewsFlashListActivity);
        Router.map("news-feed/index", NewsFlashListActivity.class, null, newsActionNewsFlashListActivity);

        // Three parking paths share this record, so a new parking extra added here applies to all
        // three.
        ExtraTypes parkingQueryActivity = new ExtraTypes();
        parkingQueryActivity.setTransfer(null);
        parkingQueryActivity.setLongExtra("appId,resourceTypeId".split(","));
        // searchCarFlag is byte while appId and resourceTypeId are long.
        parkingQueryActivity.setByteExtra("searchCarFlag".split(","));
        Router.map("parking/query", ParkActivity.class, null, parkingQueryActivity);
        Router.map("park-service/parking-recharge", ParkActivity.class, null, parkingQueryActivity);
        Router.map("parking/index", ParkActivity.class, null, parkingQueryActivity);

        ExtraTypes parkingCardRechargeStatueActivity = new ExtraTypes();
        parkingCardRechargeStatueActivity.setTransfer(null);
        // orderId is long for the month-card recharge result.
        parkingCardRechargeStatueActivity.setLongExtra("orderId".split(","));
        Router.map("parking/monthCardRechargeStatus", CardRechargeResultActivity.class, null, parkingCardRechargeStatueActivity);


        ExtraTypes parkingCardRechargeActivity = new ExtraTypes();
        parkingCardRechargeActivity.setTransfer(null);
        // namespaceId is long here, while the property-repair records below type namespaceId as
        // int. invoiceTypeFlag is byte.
        parkingCardRechargeActivity.setLongExtra("namespaceId,communityId,parkingLotId,organizationId,familyId".split(","));
        parkingCardRechargeActivity.setByteExtra("invoiceTypeFlag".split(","));
        Router.map("parking/card-recharge", CardRechargeRouterActivity.class, null, parkingCardRechargeActivity);

        ExtraTypes parkingTempCardRechargeResultActivity = new ExtraTypes();
        parkingTempCardRechargeResultActivity.setTransfer(null);
        // The temp-fee result takes orderId as long, like the month-card result.
        parkingTempCardRechargeResultActivity.setLongExtra("orderId".split(","));
        Router.map("parking/tempFeeStatus", TempCardRechargeResultActivity.class, null, parkingTempCardRechargeResultActivity);

        ExtraTypes vendorCostConfirmFragment = new ExtraTypes();
        vendorCostConfirmFragment.setTransfer(null);
        // namespaceId is int, taskId and ownerId long and submitType byte for the cost
        // confirmation helper.
        vendorCostConfirmFragment.setIntExtra("namespaceId".split(","));
        vendorCostConfirmFragment.setLongExtra("taskId,ownerId".split(","));
        vendorCostConfirmFragment.setByteExtra("submitType".split(","));
        Router.map("property-repair/costconfirm", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                CostConfirmFragment.actionActivity(context, parameters);
            }
        }, vendorCostConfirmFragment);

        ExtraTypes vendorGoodsInfoFragment = new ExtraTypes();
        vendorGoodsInfoFragment.setTransfer(null);
        // The goods info record repeats the cost confirmation's int and long names but drops
        // submitType.
        vendorGoodsInfoFragment.setIntExtra("namespaceId".split(","));
        vendorGoodsInfoFragment.setLongExtra("taskId,ownerId".split(","));
        Router.map("property-repair/goodsinfo", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                GoodsInfoFragment.actionActivity(context, parameters);
            }
        }, vendorGoodsInfoFragment);

        ExtraTypes vendorPaySuccessFragment = new ExtraTypes();
        vendorPaySuccessFragment.setTransfer(null);
        // property-repair/paysuccess declares no typed names.
        Router.map("property-repair/paysuccess", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                PaySuccessFragment.actionActivity(context, parameters);
            }
        }, vendorPaySuccessFragment);

        ExtraTypes resourcereservationActivitybooking = new ExtraTypes();
        resourcereservationActivitybooking.setTransfer(null);
        // rentalSiteID keeps its capitalised suffix and must be written exactly so in callers'
        // Bundles. It is typed long.
        resourcereservationActivitybooking.setLongExtra("rentalSiteID".split(","));
        Router.map("resource-reservation/booking", ResourceReserveActivity.class, null, resourcereservationActivitybooking);


        ExtraTypes resourcereservationActivityorderconfirm = new ExtraTypes();
        resourcereservationActivityorderconfirm.setTransfer(null);
        // The confirm-order and order-detail records each declare orderId as long in separate
        // objects.
        resourcereservationActivityorderconfirm.setLongExtra("orderId".split(","));
        Router.map("resource-reservation/confirmorder", OrderConfirmActivity.class, null, resourcereservationActivityorderconfirm);


        ExtraTypes resourcereservationActivityorderdetail = new ExtraTypes();
        resourcereservationActivityorderdetail.setTransfer(null);
        resourcereservationActivityorderdetail.setLongExtra("orderId".split(","));
        Router.map("resource-reservation/detail", OrderDetailActivity.class, null, resourcereservationActivityorderdetail);

        ExtraTypes resourceTransferPage = new ExtraTypes();
        resourceTransferPage.setTransfer(null);
        resourceTransferPage.setLongExtra("appId,resourceTypeId,communityId".split(","));
        resourceTransferPage.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
        // Both resource-reservation paths are registered again here with
        // ResourceTransferPageFragment, using a record identical in content to the earlier
        // callback record.
        Router.map("resource-reservation/list", ResourceTransferPageFragment.class, null, resourceTransferPage);
        Router.map("resource-reservation/index", ResourceTransferPageFragment.class, null, resourceTransferPage);

        ExtraTypes resourcereservationFragmentreserveFragment = new ExtraTypes();
        resourcereservationFragmentreserveFragment.setTransfer(null);
        // booking-v2 reaches ReserveFragment through its static helper with rentalSiteID as long,
        // while resource-reservation/booking opens ResourceReserveActivity as a class.
        resourcereservationFragmentreserveFragment.setLongExtra("rentalSiteID".split(","));
        Router.map("resource-reservation/booking-v2", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                ReserveFragment.actionActivity(context, parameters);
            }
        }, resourcereservationFragmentreserveFragment);

        ExtraTypes mainSearchActivity = new ExtraTypes();
        mainSearchActivity.setTransfer(null);
        // search/main and search/index share an empty record and both open SearchActivity.
        Router.map("search/main", SearchActivity.class, null, mainSearchActivity);
        Router.map("search/index", SearchActivity.class, null, mainSearchActivity);

        ExtraTypes yellPageActivity = new ExtraTypes();
        yellPageActivity.setTransfer(null);
        // service-alliance/comment opens CommentActivity with no typed names.
        Router.map("service-alliance/comment", CommentActivity.class, null, yellPageActivity);

        ExtraTypes yellPageActivity1 = new ExtraTypes();
        yellPageActivity1.setTransfer(null);
        // eventId is the only typed name, as long.
        yellPageActivity1.setLongExtra("eventId".split(","));
        Router.map("yellow-page/eventDetail", ServiceAllianceEventDetailActivity.class, null, yellPageActivity1);

        ExtraTypes yellPageFragment = new ExtraTypes();
        yellPageFragment.setTransfer(null);
        yellPageFragment.setLongExtra("type,parentId".split(","));
        // The fragment form of service-alliance/index adds key_index as boolean to the type and
        // parentId longs.
        yellPageFragment.setBooleanExtra("key_index".split(","));
        Router.map("service-alliance/index", NewServiceAllianceFragment.class, null, yellPageFragment);

        ExtraTypes createvehicleVehicleCreateActivity = new ExtraTypes();
        createvehicleVehicleCreateActivity.setTransfer(null);
        // vehiclerelease/create and vehicle-release/index share this record and open
        // VehicleReleaseActivity.
        createvehicleVehicleCreateActivity.setLongExtra("organizationId,appId".split(","));
        Router.map("vehiclerelease/create", VehicleReleaseActivity.class, null, createvehicleVehicleCreateActivity);
        Router.map("vehicle-release/index", VehicleReleaseActivity.class, null, createvehicleVehicleCreateActivity);

        ExtraTypes searchSearchResultActivity = new ExtraTypes();
        searchSearchResultActivity.setTransfer(null);
        // moduleId is long and flowCaseSearchType byte for the search result helper.
        searchSearchResultActivity.setLongExtra("moduleId".split(","));
        searchSearchResultActivity.setByteExtra("flowCaseSearchType".split(","));
        Router.map("workflow/search-result", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                SearchFlowCaseResultActivity.actionActivity(context, extras);
            }
        }, searchSearchResultActivity);

        ExtraTypes searchSearchfinishedWorkflowCaseDetail = new ExtraTypes();
        searchSearchfinishedWorkflowCaseDetail.setTransfer(null);
        // flowCaseId and moduleId are long for FlowCaseDetailActivity, and workflow/detail below
        // declares the same pair in its own record.
        searchSearchfinishedWorkflowCaseDetail.setLongExtra("flowCaseId,moduleId".split(","));
        Router.map("workflow/toDealDetail", FlowCaseDetailActivity.class, null, searchSearchfinishedWorkflowCaseDetail);

        ExtraTypes workflowDetailSimpleActivity = new ExtraTypes();
        workflowDetailSimpleActivity.setTransfer(null);
        workflowDetailSimpleActivity.setLongExtra("flowCaseId,moduleId".split(","));
        Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, workflowDetailSimpleActivity);

        ExtraTypes workflowSearchFlowCaseActivity = new ExtraTypes();
        workflowSearchFlowCaseActivity.setTransfer(null);
        // sourceType is int and searchType byte, while module_id and organization_id use
        // snake_case keys, unlike the camelCase ids used elsewhere.
        workflowSearchFlowCaseActivity.setIntExtra("sourceType".split(","));
        workflowSearchFlowCaseActivity.setLongExtra("module_id,organization_id".split(","));
        workflowSearchFlowCaseActivity.setByteExtra("searchType".split(","));
        Router.map("workflow/search", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle extras) {
                SearchFlowCaseActivity.actionActivity(context, extras);
            }
        }, workflowSearchFlowCaseActivity);

        ExtraTypes smartcardSmartCardActivity = new ExtraTypes();
        smartcardSmartCardActivity.setTransfer(null);
        // smart-card/index calls SmartCardActivity's static helper with no typed names.
        Router.map("smart-card/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                SmartCardActivity.actionActivity(context, parameters);
            }
        }, smartcardSmartCardActivity);

        ExtraTypes workflowtaskTaskDetail = new ExtraTypes();
        workflowtaskTaskDetail.setTransfer(null);
        // taskId is long for the task detail activity.
        workflowtaskTaskDetail.setLongExtra("taskId".split(","));
        Router.map("workflow/task-detail", TaskDetailActivity.class, null, workflowtaskTaskDetail);

        ExtraTypes workfloetaskTaskManage = new ExtraTypes();
        workfloetaskTaskManage.setTransfer(null);
        // workflow/tasks and workflow/index share this record and both open TaskManageActivity.
        workfloetaskTaskManage.setLongExtra("moduleId".split(","));
        Router.map("workflow/tasks", TaskManageActivity.class, null, workfloetaskTaskManage);
        Router.map("workflow/index", TaskManageActivity.class, null, workfloetaskTaskManage);

        ExtraTypes wifiWifiConnectActivity = new ExtraTypes();
        wifiWifiConnectActivity.setTransfer(null);
        // park-service/wifi and wifi/index share an empty record and one target class.
        Router.map("park-service/wifi", WifiConnectActivity.class, null, wifiWifiConnectActivity);
        Router.map("wifi/index", WifiConnectActivity.class, null, wifiWifiConnectActivity);

        // Seven callback paths below share this one record, which types only familyId and
        // enterpriseId as long. Several of these callbacks read single keys or ignore the Bundle.
        ExtraTypes accountAddressRoutes = new ExtraTypes();
        accountAddressRoutes.setTransfer(null);
        accountAddressRoutes.setLongExtra("familyId,enterpriseId".split(","));
        Router.map("address/apply-certify", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                // Only the Context is passed on; nothing in the Bundle reaches
                // ApplyCertifyActivity.
                ApplyCertifyActivity.actionActivity(context);
            }
        }, accountAddressRoutes);
        Router.map("family/join", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                // Bundle.getLong returns 0 when familyId is absent, so a call without that key
                // still runs with family id 0. The third argument is always null from this route.
                IntoFamilyActivity.actionActivity(context, parameters.getLong("familyId"), null);
            }
        }, accountAddressRoutes);
        Router.map("family/identify", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                // Only familyId is read, again defaulting to 0 when the Bundle lacks it.
                AddressIdentifyAccFragment.action(context, parameters.getLong("familyId"));
            }
        }, accountAddressRoutes);
        Router.map("enterprise/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                // enterpriseId is read with Bundle.getLong, giving 0 if the caller omitted it.
                EnterpriseDetailFragment.actionActivity(context, parameters.getLong("enterpriseId"));
            }
        }, accountAddressRoutes);
        Router.map("address/locate", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                // The Context must be an Activity, or the cast throws ClassCastException. The
                // whole Bundle is passed on with request code 0.
                LocateActivity.actionActivityForResult((android.app.Activity) context, parameters, 0);
            }
        }, accountAddressRoutes);
        Router.map("address/service-list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                // The intent is built from the context cast to Activity and started on that same
                // context, so this route also needs an Activity caller. The Bundle is not used.
                context.startActivity(ServiceInfoListActivity.buildIntent((android.app.Activity) context));
            }
        }, accountAddressRoutes);
        Router.map("user/sign-up-success", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                // The Bundle is ignored. The Context must be an Activity for the cast, and the
                // result request code is fixed at 0.
                SignUpSuccessFragment.actionActivityForResult((android.app.Activity) context, 0);
            }
        }, accountAddressRoutes);
    }
}
