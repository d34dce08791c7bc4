/*
 * Shows the enrollment roster of one activity, loaded page by page through
 * FindActivityDetailsRequest, with a list header for the creator, the enroll counts and a check-in
 * QR code. Every request reports back to this fragment as its RestCallback, and onRestComplete,
 * onRestError and onRestStateChanged branch on the request id. The LoadingFooter state is the
 * shared gate for paging: RUNNING sets it to Loading, a finished page sets Idle or TheEnd, and
 * findDetail only sends while it is Idle. Confirm and reject edit memberDTOs, the same list the
 * adapter shows, then refresh the header and list in place.
 */
package com.taltevo.android.modual.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.adapter.ActivityMemberAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.activity.ConfirmRequest;
import com.taltevo.android.rest.activity.FindActivityDetailsRequest;
import com.taltevo.android.rest.activity.NewQRCodeForActivityRequest;
import com.taltevo.android.rest.activity.RejectRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityConfirmCommand;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListCommand;
import com.taltevo.rest.activity.ActivityListResponse;
import com.taltevo.rest.activity.ActivityMemberDTO;
import com.taltevo.rest.activity.ActivityRejectCommand;
import com.taltevo.rest.activity.FindActivityDetailsRestResponse;
import com.taltevo.rest.common.CheckInActivityActionData;
import com.taltevo.rest.forum.PostStatus;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;

import java.util.ArrayList;
import java.util.List;

public class ActivityEnrollDetailFragment extends BaseFragment implements RestCallback, AbsListView.OnScrollListener, UiProgress.Callback {

    /**
     * Header views belong to headerView, which onCreateView inflates separately and onViewCreated
     * adds to the list as a non-selectable header.
     */
    public View headerView;
    public TextView tvCreateName;
    public TextView tvEnrollCount;
    public View layoutQr;
    public CircleImageView imgAvatar;
    public TextView tvEnrollDetails;
    public ImageView imgQrcode;

    /**
     * The roster entry whose creatorFlag is 1, pulled out of memberDTOs so it appears in the
     * header instead of as a row.
     */
    public ActivityMemberDTO mCreateMemberDTO;
    public FrameLayout root;
    public ListView mListView;
    public ActivityMemberAdapter mAdapter;
    /**
     * Set true on a touch scroll and false on idle; while false, onScroll does nothing, so
     * layout-driven scroll events do not fetch pages.
     */
    public boolean isUserOperation = false;
    public LoadingFooter mLoadingFooter;
    public UiProgress mProgress;

    /**
     * QR record read from QrCodeCache; qrBitmap holds the image last encoded by showQrCode.
     */
    public QRCodeDTO mQrCodeDTO;
    public Bitmap qrBitmap;

    public static final String KEY_ACTIVITY_ID = "activityId";
    public static final String KEY_RESULT_DATA = "RESULT_DATA";

    /**
     * Request ids; each REST callback tells its requests apart by comparing request.getId() with
     * these.
     */
    public static final int REST_FIND_DETAIL = 1;
    public static final int REST_CONFIRM = 2;
    public static final int REST_REJECT = 3;

    public static final int REST_NEW_QR_CODE = 4; // 获取二维码

    /**
     * Set by parseArgument; 0 when the argument is missing, since Bundle.getLong defaults to 0.
     */
    public Long activityId;

    public ActivityMemberHandler handler;
    public ActivityDTO activityDTO;
    /**
     * 1 means the current user created the activity; it gates the header breakdown, the QR code
     * and the adapter's access, and each detail page replaces it.
     */
    public Integer creatorFlag = 0;
    /**
     * Same list instance handed to the adapter, so edits here show after notifyDataSetChanged; it
     * never keeps the creator entry.
     */
    public List<ActivityMemberDTO> memberDTOs = new ArrayList<>();
    /**
     * Anchor for the next page: null asks for the first page, and after each response it holds the
     * server's next anchor, null once no page follows.
     */
    public Long pageAnchor = null;

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            ActivityMemberDTO memberDTO = (ActivityMemberDTO) mListView.getItemAtPosition(position);
            if (memberDTO != null && memberDTO.getUid() != null) {
                UserInfoActivity.actionActivity(getActivity(), memberDTO.getUid());
            }
        }
    };

    /**
     * Opens this fragment inside FragmentLaunch, which gets the fragment class by name and the
     * activity id as an extra.
     */
    public static void actionActivity(Context context, Long activityId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", ActivityEnrollDetailFragment.class.getName());
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    /**
     * Route entry: reads activityId from the route bundle, giving 0 when the route carried none.
     */
    @Router(value = {"activity/enroll-detail"}, longParams = {"activityId"})
    public static void actionActivity(Context context, Bundle bundle) {
        actionActivity(context, bundle.getLong(KEY_ACTIVITY_ID));
    }

    /**
     * Like actionActivity but started for a result; after a confirm, the result intent carries the
     * new enroll count under KEY_RESULT_DATA.
     */
    public static void actionActivityForResult(Activity activity, Long activityId, int requestCode) {
        Intent intent = new Intent(activity, FragmentLaunch.class);
        intent.putExtra("fragmentName", ActivityEnrollDetailFragment.class.getName());
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Row actions, implemented in prepare and handed to the adapter.
     */
    public interface ActivityMemberHandler {
        void confirm(ActivityMemberDTO memberDTO);

        void reject(ActivityMemberDTO memberDTO);

        void callPhone(ActivityMemberDTO memberDTO);
    }

    /**
     * Inflates the layout and the list header, and attaches UiProgress to root and the list so the
     * loading state shows until the first detail response.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_detail, container, false);
        root = (FrameLayout) view.findViewById(R.id.root);
        mListView = (ListView) view.findViewById(R.id.list_enroll_members);

        headerView = inflater.inflate(R.layout.list_header_activity_detail, null, false);
        tvCreateName = (TextView) headerView.findViewById(R.id.tv_create_name);
        layoutQr = headerView.findViewById(R.id.layout_qr);
        imgAvatar = (CircleImageView) headerView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvEnrollDetails = (TextView) headerView.findViewById(R.id.tv_enroll_details);
        imgQrcode = (ImageView) headerView.findViewById(R.id.img_qr_code);
        tvEnrollCount = (TextView) headerView.findViewById(R.id.tv_enroll_count);

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(root, mListView);
        mProgress.loading();

        setTitle("报名详情");

        return view;
    }

    /**
     * Order matters: parseArgument sets activityId before findDetail uses it, and prepare builds
     * handler before the adapter receives it. Header and footer are added before setAdapter, which
     * older ListView versions require.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArgument();
        prepare();

        mAdapter = new ActivityMemberAdapter(getActivity(), memberDTOs, handler);

        mLoadingFooter = new LoadingFooter(getActivity());

        mListView.addHeaderView(headerView, null, false);
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);

        findDetail();
    }

    /**
     * Needs the fragment to have arguments, since the bundle is read without a null check.
     */
    private void parseArgument() {
        Bundle bundle = getArguments();
        activityId = bundle.getLong(KEY_ACTIVITY_ID);
    }

    /**
     * Builds the handler: confirm calls the server at once, reject first asks for a reason in an
     * input dialog and only its confirm button sends it, and callPhone dials the first listed
     * number, doing nothing when there is none.
     */
    private void prepare() {
        handler = new ActivityMemberHandler() {
            @Override
            public void confirm(ActivityMemberDTO memberDTO) {
                ActivityEnrollDetailFragment.this.confirm(memberDTO);
            }

            @Override
            public void reject(final ActivityMemberDTO memberDTO) {
                new ZlInputDialog(getActivity())
                        .setTitle(R.string.activity_refuse_title)
                        .setHint(R.string.activity_refuse_hint)
                        .setNegativeButton(R.string.button_cancel, null)
                        .setPositiveButton(R.string.button_confirm, new ZlInputDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(ZlInputDialog dialog, int which) {
                                ActivityEnrollDetailFragment.this.reject(memberDTO, dialog.getContent());
                            }
                        })
                        .show();
            }

            @Override
            public void callPhone(ActivityMemberDTO memberDTO) {
                List<String> phone = memberDTO.getPhone();
                if (phone != null && phone.size() > 0) {
                    DeviceUtils.call(getContext(), phone.get(0));
                }
            }
        };
    }

    /**
     * Skips the call while the footer is Loading, TheEnd or Error, so pages are not fetched twice.
     * Retries from the progress callbacks set the footer Idle first.
     */
    private void findDetail() {
        if (mLoadingFooter != null && mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        ActivityListCommand cmd = new ActivityListCommand();
        cmd.setActivityId(activityId);
        // A null pageAnchor asks for the first page, which onRestComplete treats as a refresh and
        // clears the list.
        cmd.setAnchor(pageAnchor);
        RestRequestBase request = new FindActivityDetailsRequest(getActivity(), cmd);
        request.setId(REST_FIND_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Confirms one roster entry by its id and family id; on success onRestComplete marks it
     * confirmed locally and raises the counts.
     */
    private void confirm(ActivityMemberDTO memberDTO) {
        ActivityConfirmCommand cmd = new ActivityConfirmCommand();
        cmd.setRosterId(memberDTO.getId());
        cmd.setConfirmFamilyId(memberDTO.getFamilyId());
        cmd.setTargetName(memberDTO.getUserName());
        ConfirmRequest request = new ConfirmRequest(getActivity(), cmd);
        request.setId(REST_CONFIRM);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Rejects one roster entry with the reason typed in the dialog, which may be empty; on success
     * the entry is dropped from the list.
     */
    private void reject(ActivityMemberDTO memberDTO, String reason) {
        ActivityRejectCommand cmd = new ActivityRejectCommand();
        cmd.setRosterId(memberDTO.getId());
        cmd.setFamilyId(memberDTO.getFamilyId());
        cmd.setReason(reason);
        RejectRequest request = new RejectRequest(getActivity(), cmd);
        request.setId(REST_REJECT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detail page: a request sent with a null anchor is a first page, so the list is cleared
        // before the new roster is appended; later pages only append.
        if (request.getId() == REST_FIND_DETAIL) {
            ActivityListCommand cmd = (ActivityListCommand) request.getCommand();
            if (cmd.getAnchor() == null) {
                memberDTOs.clear();
            }
            // If the response or its body is null, nothing here is updated.
            if (response != null && response instanceof FindActivityDetailsRestResponse) {
                ActivityListResponse dto = ((FindActivityDetailsRestResponse) response).getResponse();
                if (dto != null) {
                    activityDTO = dto.getActivity();
                    pageAnchor = dto.getNextAnchor();
                    this.creatorFlag = dto.getCreatorFlag();
                    // Footer rules: a non-empty roster with a next anchor sets Idle so scrolling
                    // can fetch more, a null anchor sets TheEnd, and an empty roster sets TheEnd
                    // even when an anchor came back.
                    if (dto.getRoster() != null && dto.getRoster().size() > 0) {
                        memberDTOs.addAll(dto.getRoster());
                        // Scans the whole accumulated list for the first entry with creatorFlag 1,
                        // moves it to mCreateMemberDTO and removes it; the break right after the
                        // remove ends the loop before the iterator is used again.
                        for (ActivityMemberDTO memberDTO : memberDTOs) {
                            if (memberDTO.getCreatorFlag() != null && memberDTO.getCreatorFlag() == 1) {
                                mCreateMemberDTO = memberDTO;
                                memberDTOs.remove(memberDTO);
                                break;
                            }
                        }
                        if (pageAnchor == null) {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        }
                    } else {
                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    }
                    // A missing activity, or one whose status maps to INACTIVE, shows the deleted
                    // blank page instead of the roster.
                    if (activityDTO != null && PostStatus.fromCode(activityDTO.getStatus()) != PostStatus.INACTIVE) {
                        updateHeader();
                        updateMemberList();
                        mProgress.loadingSuccess();
                        showCacheQRCode(activityDTO);
                    } else {
                        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_no_wifi_icon, "来晚啦，活动已删除", null);
                    }
                }
            }
        } else if (request.getId() == REST_CONFIRM) {
            // Confirm succeeded: the matching entry is removed and put back at the same index with
            // confirmFlag 1, so its row keeps its place. The enroll count then rises by one with
            // null read as 0 (4 becomes 5, null becomes 1); the unchecked-in count rises too when
            // check-in is needed, and the unpaid count when the activity charges.
            ActivityConfirmCommand cmd = (ActivityConfirmCommand) request.getCommand();
            long id = cmd.getRosterId();
            for (int i = 0; i < memberDTOs.size(); i++) {
                ActivityMemberDTO memberDTO = memberDTOs.get(i);
                if (memberDTO.getId() == id) {
                    memberDTOs.remove(memberDTO);
                    memberDTO.setConfirmFlag(1); // 手动改动状态
                    memberDTOs.add(i, memberDTO);
                    break;
                }
            }

            // 更新计数
            activityDTO.setEnrollUserCount(activityDTO.getEnrollUserCount() == null ? 1 : activityDTO.getEnrollUserCount() + 1);
            if (ActivityUtils.needCheckin(activityDTO)) { // 签到
                activityDTO.setUnCheckinUserCount(activityDTO.getUnCheckinUserCount() == null ? 1 : activityDTO.getUnCheckinUserCount() + 1);
            }
            if (ActivityUtils.isCharge(activityDTO)) { // 收费
                activityDTO.setUnPayUserCount(activityDTO.getUnPayUserCount() == null ? 1 : activityDTO.getUnPayUserCount() + 1);
            }
            updateHeader();
            updateMemberList();

            Intent intent = new Intent();
            // Reports the new enroll count as an int under KEY_RESULT_DATA to whoever started this
            // through actionActivityForResult.
            intent.putExtra(KEY_RESULT_DATA, activityDTO.getEnrollUserCount().intValue());
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else if (request.getId() == REST_REJECT) {
            // Reject succeeded: removes the entry with the rejected roster id; the header counts
            // are left as they were.
            ActivityRejectCommand cmd = (ActivityRejectCommand) request.getCommand();
            long id = cmd.getRosterId();
            for (int i = 0; i < memberDTOs.size(); i++) {
                ActivityMemberDTO memberDTO = memberDTOs.get(i);
                if (memberDTO.getId() == id) {
                    memberDTOs.remove(memberDTO);
                    break;
                }
            }
            ToastManager.show(getActivity(), "已拒绝");
            updateMemberList();
        } else if (request.getId() == REST_NEW_QR_CODE) {
            // A fresh QR code from the server is drawn straight away.
            if (response instanceof NewQRCodeRestResponse) {
                showQrCode(((NewQRCodeRestResponse) response).getResponse());
            }
        }
        return true;
    }

    /**
     * Only detail-load errors are handled here, by showing the error page with a retry button;
     * every other request id returns false.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        int id = request.getId();
        if (id == REST_FIND_DETAIL) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, getString(R.string.retry));
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Detail load: RUNNING sets the footer to Loading, which stops onScroll and findDetail
        // from starting another page. On QUIT an empty adapter gets the network-blocked page and a
        // filled one an Error footer; an Error footer is not Idle, so findDetail skips later
        // scroll calls.
        if (request.getId() == REST_FIND_DETAIL) {
            switch (state) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    if (mAdapter.getCount() == 0) {
                        mProgress.networkblocked();
                    } else {
                        mLoadingFooter.setState(LoadingFooter.State.Error);
                    }
                    break;
            }
        } else if (request.getId() == REST_CONFIRM || request.getId() == REST_REJECT) {
            // Confirm and reject show the progress indicator while running and hide it on QUIT or
            // DONE.
            switch (state) {
                case RUNNING:
                    showProgress();
                    break;
                case QUIT:
                case DONE:
                    hideProgress();
                    break;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // SCROLL_STATE_FLING is not handled, so a fling keeps the true set by the touch that
        // started it.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }

    }

    /**
     * Loads the next page when the last item is on screen and the list has data rows beyond its
     * header and footer. Example: 1 header, 1 footer and 10 members give totalItemCount 12; with
     * first 5 and 7 visible, 5 + 7 >= 12 fires, while a total of 2, header and footer only, never
     * does.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 防止第一次进界面就调用了onScroll()方法
        if (!isUserOperation) return;
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0) { //当滚到最后一行且有一行的高度显示出来了
            findDetail();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retries reset the footer to Idle first, because the failed load left it Loading or Error and
     * findDetail would otherwise return at once.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        findDetail();
    }

    @Override
    public void todoAfterError() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        findDetail();
    }

    /**
     * Fills the header from activityDTO, reading each null count as 0. isAdded is checked before
     * getString, since getActivity is null once the fragment is detached.
     */
    private void updateHeader() {

        if (activityDTO == null) {
            return;
        }

        int enroll = activityDTO.getEnrollUserCount() == null ? 0 : activityDTO.getEnrollUserCount();
        int unpay = activityDTO.getUnPayUserCount() == null ? 0 : activityDTO.getUnPayUserCount();
        int uncheckin = activityDTO.getUnCheckinUserCount() == null ? 0 : activityDTO.getUnCheckinUserCount();
        int checkin = activityDTO.getCheckinUserCount() == null ? 0 : activityDTO.getCheckinUserCount();
        int pay = activityDTO.getPayUserCount() == null ? 0 : activityDTO.getPayUserCount();

        if (!isAdded()) {
            return;
        }
        String tipUnPay = getActivity().getString(R.string.activity_unpay_count, unpay);
        String tipUnCheck = getActivity().getString(R.string.activity_uncheck_in_count, uncheckin);
        String tipChecked = getActivity().getString(R.string.activity_check_in_count, checkin);
        String tipPaid = getActivity().getString(R.string.activity_pay_count, pay);

        // Only the creator sees the breakdown: check-in and charge give unpaid, unchecked and
        // checked-in counts; check-in alone gives unchecked and checked-in; charge alone gives
        // unpaid and paid; neither hides the line. The QR layout is shown only in the check-in
        // branches, and showCacheQRCode, run after each detail load, hides it when check-in is
        // off.
        if (creatorFlag != null && creatorFlag == 1) { // 创建者
            if (ActivityUtils.needCheckin(activityDTO) && ActivityUtils.isCharge(activityDTO)) { // 签到和缴费都设置了
                layoutQr.setVisibility(View.VISIBLE);

                String details = tipUnPay + "  " + tipUnCheck + "  " + tipChecked;
                tvEnrollDetails.setText(details);
                tvEnrollDetails.setVisibility(View.VISIBLE);
            } else if (ActivityUtils.needCheckin(activityDTO)) { // 设置了签到
                layoutQr.setVisibility(View.VISIBLE);

                String details = tipUnCheck + "  " + tipChecked;
                tvEnrollDetails.setText(details);
                tvEnrollDetails.setVisibility(View.VISIBLE);
            } else if (ActivityUtils.isCharge(activityDTO)) { // 设置了缴费
                String details = tipUnPay + "  " + tipPaid;
                tvEnrollDetails.setText(details);
                tvEnrollDetails.setVisibility(View.VISIBLE);
            } else {
                tvEnrollDetails.setVisibility(View.GONE);
            }
        } else {
            // 如果不是创建者，则隐藏底部
            layoutQr.setVisibility(View.GONE);
            tvEnrollDetails.setVisibility(View.GONE);
        }

        // The total enroll count is shown to every viewer.
        tvEnrollCount.setText(getString(R.string.activity_enroll_count, enroll));

        // The creator's avatar and name appear only once a loaded page contained the creator
        // entry.
        if (mCreateMemberDTO != null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, mCreateMemberDTO.getUserAvatar());
            tvCreateName.setText(mCreateMemberDTO.getUserName());
        }

    }

    /**
     * Passes the creator, check-in, confirm and charge switches to the adapter and redraws; does
     * nothing before activityDTO arrives.
     */
    private void updateMemberList() {
        if (mAdapter != null && activityDTO != null) {
            // A null creatorFlag, checkin flag or confirm flag reads as not set.
            mAdapter.setAccess(creatorFlag != null && creatorFlag == 1,
                    activityDTO.getCheckinFlag() != null && activityDTO.getCheckinFlag() == 1,
                    activityDTO.getConfirmFlag() != null && activityDTO.getConfirmFlag() == 1,
                    ActivityUtils.isCharge(activityDTO));
            mAdapter.notifyDataSetChanged();
        }
    }

    // 生成二维码
    private void newQRCode() {
        // Asks the server for a check-in QR code described by the activity subject, with the
        // action data sent as its string form; the result returns under REST_NEW_QR_CODE.
        if (activityDTO != null) {
            CheckInActivityActionData actionData = getCheckInActivityActionData();
            NewQRCodeCommand command = new NewQRCodeCommand();
            command.setDescription(activityDTO.getSubject());
            command.setActionType(ActionType.CHECKIN_ACTIVITY.getCode());
            command.setActionData(actionData == null ? "" : actionData.toString());
            NewQRCodeForActivityRequest request = new NewQRCodeForActivityRequest(getActivity(), command);
            request.setId(REST_NEW_QR_CODE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Only the creator of an activity that needs check-in sees the QR layout. The code is looked
     * up in QrCodeCache by the check-in action type and the action data string; on a miss the old
     * image is cleared and a new code requested, on a hit it is drawn at once.
     */
    private void showCacheQRCode(ActivityDTO activityDTO) {
        if (activityDTO == null) {
            return;
        }
        if (creatorFlag != null && creatorFlag == 1 && ActivityUtils.needCheckin(activityDTO)) {
            layoutQr.setVisibility(View.VISIBLE);

            CheckInActivityActionData actionData = getCheckInActivityActionData();
            mQrCodeDTO = QrCodeCache.getQrcodeDto(getActivity(), ActionType.CHECKIN_ACTIVITY, actionData == null ? "" : actionData.toString());
            if (mQrCodeDTO == null) {
                imgQrcode.setImageBitmap(null);
                newQRCode();
            } else {
                showQrCode(mQrCodeDTO);
            }
        } else {
            // 不是创建者或无需签到时隐藏二维码
            layoutQr.setVisibility(View.GONE);
        }
    }

    /**
     * Builds check-in action data from the current activityDTO, mapping postId to topicId; returns
     * null when no activity is loaded, which callers turn into an empty string.
     */
    private CheckInActivityActionData getCheckInActivityActionData() {
        ActivityDTO dto = activityDTO;
        if (dto == null) {
            return null;
        }
        CheckInActivityActionData actionData = new CheckInActivityActionData();
        actionData.setForumId(dto.getForumId());
        actionData.setTopicId(dto.getPostId());
        actionData.setActivityId(dto.getActivityId());
        actionData.setCategoryId(dto.getCategoryId());
        actionData.setWechatSignup(dto.getWechatSignup());
        return actionData;
    }

    /**
     * Encodes the QR code's url into a bitmap; a null code or bitmap leaves the image as it was.
     */
    private void showQrCode(QRCodeDTO qrCodeDTO) {
        if (qrCodeDTO != null) {
            qrBitmap = Encoder.createQRCodeBitmap(qrCodeDTO.getUrl(), getActivity(), false);
            if (imgQrcode != null && qrBitmap != null) {
                imgQrcode.setImageBitmap(qrBitmap);
            }
        }
    }
}
