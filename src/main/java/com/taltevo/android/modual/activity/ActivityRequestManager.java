/*
 * Sends every activity-screen network call through one object bound to a BaseFragmentActivity.
 * Each method builds a command from its arguments and wraps it in the matching request type
 * together with mActivity. It then tags the request with a fixed id, attaches the caller's
 * RestCallback, and hands request.call() to mActivity.executeRequest. Each request kind has its
 * own id value in the constant block, so the id tells which operation a response belongs to.
 */
package com.taltevo.android.modual.activity;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.activity.CancelSignUpRequest;
import com.taltevo.android.rest.activity.CheckInRequest;
import com.taltevo.android.rest.activity.CheckPayeeIsUsefulRequest;
import com.taltevo.android.rest.activity.CreateSignUpOrderRequest;
import com.taltevo.android.rest.activity.CreateSignUpOrderV2Request;
import com.taltevo.android.rest.activity.CreateSignUpOrderV3Request;
import com.taltevo.android.rest.activity.ListActivityAttachmentsRequest;
import com.taltevo.android.rest.activity.SignUpRequest;
import com.taltevo.android.rest.forum.DeleteTopicRequest;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.rest.qrcode.GetQRCodeInfoRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityCancelSignupCommand;
import com.taltevo.rest.activity.ActivityCheckinCommand;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivitySignupCommand;
import com.taltevo.rest.activity.CheckPayeeIsUsefulCommand;
import com.taltevo.rest.activity.CreateSignupOrderCommand;
import com.taltevo.rest.activity.CreateSignupOrderV2Command;
import com.taltevo.rest.activity.CreateSignupOrderV3Command;
import com.taltevo.rest.activity.ListActivityAttachmentsCommand;
import com.taltevo.rest.forum.DeleteTopicCommand;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.qrcode.GetQRCodeInfoCommand;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import java.math.BigDecimal;

public class ActivityRequestManager implements IActivityRequestManager {

    /**
     * The host screen is used both to build each request and to run it, so it must be set before
     * any method is called.
     */
    public BaseFragmentActivity mActivity;
    public ActivityRequestManager(BaseFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void getTopic(Long forumId, Long topicId, RestCallback restCallback) {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(topicId);
        RestRequestBase request = new GetTopicRequest(mActivity, cmd);
        // The id and callback are set on the request before call() is invoked, so the executed
        // request already carries them.
        request.setId(REQUEST_TOPIC);
        request.setRestCallback(restCallback);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void addUserFavorite(Long topicId, ActivityDTO activityDTO, RestCallback restCallback) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(topicId);
        // Favorites added here are always typed as activities, whatever the topic id refers to.
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        // The activity DTO travels with the request so that the request object has it when the
        // response comes back.
        RestRequestBase request = new AddUserFavoriteRequest(mActivity, cmd, activityDTO);
        request.setId(REQUEST_FAVORITE_ADD);
        request.setRestCallback(restCallback);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void cancelUserFavorite(Long topicId, ActivityDTO activityDTO, RestCallback restCallback) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(topicId);
        // Uses the same target id and activity type as addUserFavorite, so a cancel matches the
        // favorite that was added.
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        RestRequestBase request = new CancelFavoriteRequest(mActivity, cmd, activityDTO);
        request.setId(REQUEST_FAVORITE_CANCEL);
        request.setRestCallback(restCallback);
        mActivity.executeRequest(request.call());
    }


    @Override
    public void enrollCancel(ActivityDTO activityDTO, PostDTO postDTO, RestCallback restCallback) {
        ActivityCancelSignupCommand cmd = new ActivityCancelSignupCommand();
        // A null activity DTO still sends the request, with a null activity id.
        cmd.setActivityId(activityDTO == null ? null : activityDTO.getActivityId());
        RestRequestBase request = new CancelSignUpRequest(mActivity, cmd, activityDTO, postDTO);
        request.setId(REQUEST_ACTIVITY_CANCEL);
        request.setRestCallback(restCallback);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void enroll(ActivityDTO activityDTO, ActivitySignupCommand cmd, PostDTO postDTO, RestCallback restCallback) {
        RestRequestBase request = new SignUpRequest(mActivity, cmd, activityDTO, postDTO);
        request.setId(REQUEST_ACTIVITY_ENROLL);
        request.setRestCallback(restCallback);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void checkIn(ActivityDTO activityDTO, Long flowCaseId, PostDTO postDTO, RestCallback restCallback) {
        ActivityCheckinCommand cmd = new ActivityCheckinCommand();
        // The command's activity id is filled from flowCaseId, not read from activityDTO.
        cmd.setActivityId(flowCaseId);
        CheckInRequest request = new CheckInRequest(mActivity, cmd, activityDTO);
        // The post DTO is given through a setter here, while the other requests take it in their
        // constructor.
        request.setPostDTO(postDTO);
        request.setId(REQUEST_ACTIVITY_CHECKIN);
        request.setRestCallback(restCallback);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void getQRCodeInfo(String qrString, RestCallback restCallback) {
        GetQRCodeInfoCommand cmd = new GetQRCodeInfoCommand();
        // The scanned QR text is sent as the qrid unchanged.
        cmd.setQrid(qrString);
        RestRequestBase request = new GetQRCodeInfoRequest(mActivity, cmd);
        request.setId(REQUEST_ACTIVITY_QRCODE_GET);
        request.setRestCallback(restCallback);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void deleteTopic(Long forumId, Long topicId, Long id, RestCallback restCallback) {
        DeleteTopicCommand cmd = new DeleteTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(topicId);
        // id is unboxed here, so a null id throws before any request is made.
        RestRequestBase request = new DeleteTopicRequest(mActivity, cmd, id.longValue());
        request.setRestCallback(restCallback);
        request.setId(REQUEST_TOPIC_DELETE);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void listActivityAttachments(Long id, Long anchor, RestCallback restCallback) {
        ListActivityAttachmentsCommand cmd = new ListActivityAttachmentsCommand();
        cmd.setActivityId(id);
        // anchor picks the page to fetch; the caller passes the anchor of the previous page to
        // load the next one.
        cmd.setPageAnchor(anchor);

        RestRequestBase request = new ListActivityAttachmentsRequest(mActivity, cmd);
        request.setRestCallback(restCallback);
        request.setId(REQUEST_ACTIVITY_ATTACHMENT);
        mActivity.executeRequest(request.call());
    }

    @Override
    public void checkPayeeIsUseful(Long payeeId, RestCallback restCallback) {
        CheckPayeeIsUsefulCommand cmd = new CheckPayeeIsUsefulCommand();
        // The payee id is sent in the command's category id field.
        cmd.setCategoryId(payeeId);

        RestRequestBase request = new CheckPayeeIsUsefulRequest(mActivity, cmd);
        request.setRestCallback(restCallback);
        request.setId(REQUEST_ACTIVITY_CHECK_PAYEE);
        mActivity.executeRequest(request.call());
    }

    /**
     * Ids are unique within this class; a new request kind needs a value not used in this block.
     */
    private final static int REQUEST_TOPIC = 1001;
    private final static int REQUEST_FAVORITE_ADD = 1002;
    private final static int REQUEST_FAVORITE_CANCEL = 1003;
    private final static int REQUEST_ACTIVITY_ENROLL = 1004;
    private final static int REQUEST_ACTIVITY_CANCEL = 1005;
    private final static int REQUEST_ACTIVITY_CHECKIN = 1006;
    private final static int REQUEST_ACTIVITY_QRCODE_GET = 1007;
    private final static int REQUEST_TOPIC_DELETE = 1009;
    private final static int REQUEST_ACTIVITY_ATTACHMENT = 1011;
    private final static int REQUEST_ACTIVITY_CREATE_SIGNUPORDER_V1 = 1012;
    private final static int REQUEST_ACTIVITY_CREATE_SIGNUPORDER_V2 = 1013;
    private final static int REQUEST_ACTIVITY_CHECK_PAYEE = 1014;
    private final static int REQUEST_ACTIVITY_CREATE_SIGNUPORDER_V3 = 1015;

    /**
     * Order creation goes through the V3 request, which is the only version that carries the pay
     * price and the community owner id.
     */
    @Override
    public void createSignUpOrder(Long activityId, BigDecimal payPrice, RestCallback restCallback) {
        createSignUpOrderV3(activityId, payPrice, restCallback);
    }

    private void createSignUpOrderV1(Long activityId, RestCallback restCallback) {
        CreateSignupOrderCommand cmd = new CreateSignupOrderCommand();
        cmd.setActivityId(activityId);

        RestRequestBase request = new CreateSignUpOrderRequest(mActivity, cmd);
        request.setRestCallback(restCallback);
        request.setId(REQUEST_ACTIVITY_CREATE_SIGNUPORDER_V1);
        mActivity.executeRequest(request.call());
    }

    private void createSignUpOrderV2(Long activityId, RestCallback restCallback) {
        CreateSignupOrderV2Command cmd = new CreateSignupOrderV2Command();
        cmd.setActivityId(activityId);
        cmd.setClientAppName(TaltevoApp.getBaseConfig().getRealm());

        RestRequestBase request = new CreateSignUpOrderV2Request(mActivity, cmd);
        request.setRestCallback(restCallback);
        request.setId(REQUEST_ACTIVITY_CREATE_SIGNUPORDER_V2);
        mActivity.executeRequest(request.call());
    }

    private void createSignUpOrderV3(Long activityId, BigDecimal payPrice, RestCallback restCallback) {
        CreateSignupOrderV3Command cmd = new CreateSignupOrderV3Command();
        cmd.setActivityId(activityId);
        // The owner is the community currently selected in CommunityHelper when the call is made,
        // not a value passed in by the caller.
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setPayPrice(payPrice);
        // The client app name comes from the app's base config realm, so orders are tagged per app
        // build.
        cmd.setClientAppName(TaltevoApp.getBaseConfig().getRealm());

        RestRequestBase request = new CreateSignUpOrderV3Request(mActivity, cmd);
        request.setRestCallback(restCallback);
        request.setId(REQUEST_ACTIVITY_CREATE_SIGNUPORDER_V3);
        mActivity.executeRequest(request.call());
    }

}
