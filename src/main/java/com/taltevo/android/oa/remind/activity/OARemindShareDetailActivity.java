/*
 * Shows one shared reminder's details and lets the current user add it to their own reminders or
 * remove it again. The router passes the reminder id, reminder user id and organization id as
 * extras, and parseArgument copies them into fields. initViews puts the screen into a loading
 * state, and 300 ms later the click listener is attached and the detail request is sent. All three
 * REST requests report back to this activity's callbacks, which tell them apart by request id. The
 * subscribe state, set from the detail response and after each successful add or remove, decides
 * both the visible buttons and which request the next click sends.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.remind.rest.GetRemindDetailRequest;
import com.taltevo.android.oa.remind.rest.SubscribeShareRemindRequest;
import com.taltevo.android.oa.remind.rest.UnSubscribeShareRemindRequest;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindStatus;
import com.taltevo.rest.remind.SubscribeShareRemindCommand;
import com.taltevo.rest.remind.SubscribeStatus;
import com.taltevo.rest.remind.UnSubscribeShareRemindCommand;

public class OARemindShareDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String KEY_REMIND_DTO = "remind_dto";
    public static final int REQUEST_SUBSCRIBE_REMIND = 1;
    public static final int REQUEST_GET_REMIND_DETAIL = 2;
    public static final int REQUEST_UNSUBSCIBE_SHARE_REMIND = 3;
    /**
     * Defaults to the workbench organization and is replaced only by a positive organizationId
     * extra.
     */
    public long mOwnerId = WorkbenchHelper.getOrgId();
    /**
     * Stays null when the extra is missing or not positive, and null is then passed into every
     * command built below.
     */
    public Long mRemindId;
    public Long mRemindUserId;
    /**
     * Null, or any value at or below the UN_SUBSCRIBE code, means not subscribed; any greater
     * value means subscribed.
     */
    public Byte mRemindSubscribeStatus;
    public Handler mHandler;
    public FrameLayout mOARemindContainer;
    public LinearLayout mOARemindContentContainer;
    public RelativeLayout mRlOARemindDone;
    public TextView mTvOARemindTitle;
    public TextView mTvOARemindDate;
    public TextView mTvOARemindAuthor;
    public TextView mTvOARemindHint;
    public RelativeLayout mRlOARemindAdd;
    public TextView mTvOARemindAdd;
    public TextView mTvOARemindRemove;

    public UiProgress mOARemindProgress;

    /**
     * The router declares the three long extras that parseArgument reads; actionActivity copies
     * the caller's bundle into the intent unchanged.
     */
    @Router(value = "remind/share-detail", longParams = {"remindId", "remindUserId", "organizationId"})
    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, OARemindShareDetailActivity.class);
        intent.putExtras(params);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_share_detail);

        initialize();
    }

    @Override
    public void onDestroy() {
        // Cancels every request queued under this activity's tag, so no callback touches the views
        // after the activity is gone.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
    }

    private void initialize() {
        mHandler = new Handler();

        parseArgument();

        initViews();

        // The Handler is created on the main thread, so this runs on the UI thread. Until it runs,
        // clicks on the add area do nothing and the progress view keeps showing loading.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initListener();
                initData();
            }
        }, 300);
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing or non-positive id is ignored and leaves the field null rather than
            // storing 0.
            long remindId = bundle.getLong("remindId", 0);
            if (remindId > 0)
                mRemindId = remindId;

            long remindUserId = bundle.getLong("remindUserId", 0);
            if (remindUserId > 0)
                mRemindUserId = remindUserId;

            long organizationId = bundle.getLong("organizationId", 0);
            // For example, an organizationId of 0 or no extra at all keeps the workbench
            // organization id.
            mOwnerId = organizationId > 0 ? organizationId : mOwnerId;
        }
    }

    private void initViews() {
        mOARemindContainer = findViewById(R.id.container);
        mOARemindContentContainer = findViewById(R.id.content_container);
        mRlOARemindDone = findViewById(R.id.relative_oa_remind_done);
        mTvOARemindTitle = findViewById(R.id.tv_oa_remind_title);
        mTvOARemindDate = findViewById(R.id.tv_oa_remind_date);
        mTvOARemindAuthor = findViewById(R.id.tv_oa_remind_author);
        mTvOARemindHint = findViewById(R.id.tv_oa_remind_hint);
        mRlOARemindAdd = findViewById(R.id.relative_oa_remind_add);
        mTvOARemindAdd = findViewById(R.id.tv_oa_remind_add);
        mTvOARemindRemove = findViewById(R.id.tv_oa_remind_remove);

        // The progress view swaps between the container and the content; loading() shows until the
        // detail response calls loadingSuccess or error.
        mOARemindProgress = new UiProgress(this, this);
        mOARemindProgress.attach(mOARemindContainer, mOARemindContentContainer);
        mOARemindProgress.loading();
    }

    private void initListener() {
        mRlOARemindAdd.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A click toggles the state. A subscribed reminder sends the remove request, and
                // anything else, including a null status, sends the add request. The same
                // threshold is used in updateSubscribeStatus, so the visible label matches the
                // action.
                if (mRemindSubscribeStatus != null && mRemindSubscribeStatus > SubscribeStatus.UN_SUBSCRIBE.getCode()) {
                    unSubscribeShareRemind();
                } else {
                    subscribeShareRemind();
                }
            }
        });
    }

    private void initData() {
        getRemindDetail();
    }

    /**
     * These progress callbacks are empty, so this activity does nothing after the progress view
     * reports empty, error or a blocked network.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detaches the callback so the finished request no longer holds this activity.
        request.setRestCallback(null);

        switch (request.getId()) {
            case REQUEST_GET_REMIND_DETAIL:
                RemindDTO remindDTO = ((GetRemindDetailRestResponse) response).getResponse();
                // A null payload gets the same icon and message as error code 10001 in
                // onRestError.
                if (remindDTO == null) {
                    mOARemindProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "\u6b64\u65e5\u7a0b\u5df2\u88ab\u5220\u9664", null);
                } else {
                    parseRemind(remindDTO);
                    mOARemindProgress.loadingSuccess();
                }
                break;
            case REQUEST_SUBSCRIBE_REMIND:
                ToastManager.show(this, "\u6dfb\u52a0\u6210\u529f");
                // The state changes only after the server succeeds, so the buttons never show a
                // change that failed.
                mRemindSubscribeStatus = SubscribeStatus.SUBSCRIBE.getCode();
                updateSubscribeStatus();
                break;
            case REQUEST_UNSUBSCIBE_SHARE_REMIND:
                ToastManager.show(this, "\u79fb\u9664\u6210\u529f");
                mRemindSubscribeStatus = SubscribeStatus.UN_SUBSCRIBE.getCode();
                updateSubscribeStatus();
                break;
            default:
                break;
        }
        // Returns false for every request id.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        request.setRestCallback(null);

        switch (request.getId()) {
            case REQUEST_GET_REMIND_DETAIL:
                // Codes 10001 and 10002 each get their own icon and message, while other codes
                // show the default error. Codes 10000 to 10003 return true; any other code falls
                // through and returns false.
                switch (errorCode) {
                    case 10000:
                        mOARemindProgress.error();
                        return true;
                    case 10001:
                        mOARemindProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "\u6b64\u65e5\u7a0b\u5df2\u88ab\u5220\u9664", null);
                        return true;
                    case 10002:
                        mOARemindProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "\u6b64\u65e5\u7a0b\u5df2\u53d6\u6d88\u5171\u4eab", null);
                        return true;
                    case 10003:
                        mOARemindProgress.error();
                        return true;
                    default:
                        mOARemindProgress.error();
                        break;
                }
                break;
            case REQUEST_SUBSCRIBE_REMIND:
                // A failed add or remove only shows a toast and leaves mRemindSubscribeStatus and
                // the buttons unchanged.
                ToastManager.show(this, "\u6dfb\u52a0\u5931\u8d25");
                break;
            case REQUEST_UNSUBSCIBE_SHARE_REMIND:
                ToastManager.show(this, "\u79fb\u9664\u5931\u8d25");
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // On QUIT the add and remove requests show the same failure toasts as onRestError. The
            // detail request leaves the progress view as it is.
            case QUIT:
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_GET_REMIND_DETAIL:
                        break;
                    case REQUEST_SUBSCRIBE_REMIND:
                        ToastManager.show(this, "\u6dfb\u52a0\u5931\u8d25");
                        break;
                    case REQUEST_UNSUBSCIBE_SHARE_REMIND:
                        ToastManager.show(this, "\u79fb\u9664\u5931\u8d25");
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    private void parseRemind(RemindDTO remindDTO) {
        mTvOARemindTitle.setText(remindDTO.getPlanDescription());

        // A null date or time becomes 0, so later arithmetic never unboxes null.
        Long planDate = remindDTO.getPlanDate() == null ? 0L : remindDTO.getPlanDate();
        Long planTime = remindDTO.getPlanTime() == null ? 0L : remindDTO.getPlanTime();
        // A plan date of 0, whether missing or real, hides the date line completely.
        if (planDate != null && planDate > 0) {
            mTvOARemindDate.setVisibility(View.VISIBLE);
            mTvOARemindDate.setText(OARemindDateUtil.formatShareDate(planDate, planTime));
            // Overdue means planDate plus planTime, as milliseconds, is at or before now. For
            // example, a sum one minute in the past turns red unless the status is DONE; a null
            // status counts as not done.
            if ((planDate + planTime) <= System.currentTimeMillis()
                    && (remindDTO.getStatus() == null || remindDTO.getStatus().byteValue() != RemindStatus.DONE.getCode())) {
                mTvOARemindDate.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_red));
            } else {
                mTvOARemindDate.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_gray_dark));
            }
        } else {
            mTvOARemindDate.setVisibility(View.GONE);
        }

        String contactName = remindDTO.getContactName();
        mTvOARemindAuthor.setText(contactName);

        Byte status = remindDTO.getStatus();
        // Any non-null status other than UNDO shows the done banner, not only DONE; a null status
        // hides it.
        if (status != null && status.byteValue() != RemindStatus.UNDO.getCode()) {
            mRlOARemindDone.setVisibility(View.VISIBLE);
        } else {
            mRlOARemindDone.setVisibility(View.GONE);
        }

        // The server's track status sets the first state of the add and remove buttons.
        mRemindSubscribeStatus = remindDTO.getTrackStatus();
        updateSubscribeStatus();
    }

    private void updateSubscribeStatus() {
        // Subscribed hides the hint and add label and shows remove; otherwise the reverse.
        if (mRemindSubscribeStatus != null && mRemindSubscribeStatus > SubscribeStatus.UN_SUBSCRIBE.getCode()) {
            mTvOARemindHint.setVisibility(View.GONE);
            mTvOARemindAdd.setVisibility(View.GONE);
            mTvOARemindRemove.setVisibility(View.VISIBLE);
        } else {
            mTvOARemindHint.setVisibility(View.VISIBLE);
            mTvOARemindAdd.setVisibility(View.VISIBLE);
            mTvOARemindRemove.setVisibility(View.GONE);
        }
    }

    //获取日程详情
    private void getRemindDetail() {
        // The id, owner and user are sent exactly as parseArgument left them, null included.
        GetRemindCommand cmd = new GetRemindCommand();
        cmd.setId(mRemindId);
        cmd.setOwnerId(mOwnerId);
        cmd.setUserId(mRemindUserId);

        GetRemindDetailRequest request = new GetRemindDetailRequest(ModuleApplication.getContext(), cmd);
        request.setId(REQUEST_GET_REMIND_DETAIL);
        request.setRestCallback(this);
        // The request is queued under this activity's toString tag, the same tag onDestroy
        // cancels.
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    //添加日程
    private void subscribeShareRemind() {
        SubscribeShareRemindCommand cmd = new SubscribeShareRemindCommand();
        cmd.setRemindId(mRemindId);
        cmd.setRemindUserId(mRemindUserId);
        cmd.setOwnerId(mOwnerId);

        SubscribeShareRemindRequest request = new SubscribeShareRemindRequest(ModuleApplication.getContext(), cmd);
        request.setId(REQUEST_SUBSCRIBE_REMIND);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    //移除日程
    private void unSubscribeShareRemind() {
        UnSubscribeShareRemindCommand cmd = new UnSubscribeShareRemindCommand();
        cmd.setRemindId(mRemindId);
        // Unlike the add command, the remove command carries only the reminder id and the owner
        // id.
        cmd.setOwnerId(mOwnerId);

        UnSubscribeShareRemindRequest request = new UnSubscribeShareRemindRequest(ModuleApplication.getContext(), cmd);
        request.setId(REQUEST_UNSUBSCIBE_SHARE_REMIND);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }
}
