/*
 * Shows the minutes of one meeting: its title, time, operator, copied people, content, attachments
 * and up to four attendee-status rows. Data arrives in one of three ways: a detail request when
 * the extras carry a positive meetingRecordId, a JSON-serialized MeetingRecordDetailInfoDTO in the
 * extras otherwise, or a DTO posted on the event bus. Every path ends in updateMeetingDetailUI,
 * which also sets canEdit and rebuilds the menu. The edit menu item opens OAMinutesEditActivity
 * with request code 10005, and a successful result triggers a fresh request. UiProgress overlays
 * the loading, error and empty states, and its retry callbacks re-run the same request.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.rest.GetMeetingRecordDetailRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingFileView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingRecordDetailCommand;
import com.taltevo.rest.meeting.GetMeetingRecordDetailRestResponse;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OAMinutesDetailActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    public FrameLayout mFlContainer;
    public RelativeLayout mRlContainer;
    public NestedScrollView mNsvContainer;
    public UiProgress mProgress;

    public LinearLayout mllOAMeetingDetailContainer;
    public TextView mTvOAMeetingDetailTitle;//会议主题
    public TextView mTvOAMeetingDetailDate;//会议时间
    public TextView mTvOAMeetingSummaryName;//纪要操作人
    public TextView mTvOAMeetingSummaryMore;//点击更多 展开or隐藏
    public TextView mTvOAMeetingSummaryTime;//记录纪要时间
    public LinearLayout mllOAMeetingSummaryCopyPeople;//抄送人LinearLayout布局
    public TextView mTvOAMeetingSummaryCopyPeople;//抄送人列表

    public TextView mTvOAMeetingMinutesContent;//会议纪要内容

    public TextView mTvMinutesFileLabel;
    public TextView mTvFileTitle;
    public LinearLayout mllFileContainer;//会议纪要附件整体布局
    public LinearLayout mllFileContent;//会议纪要附件列表

    public LinearLayout mllAttendMeetingPeopleStatus;//参会人员状态信息
    public TextView[] mTvAttendStatusNames;//参会人员状态信息名称（已到，请假 等）
    public TextView[] mTvAttendPeoples;//参会人员状态信息对应的人名

    /**
     * These three values are cached from the last DTO so updateSummaryMoreUI can redraw the
     * summary on each toggle without holding the DTO.
     */
    public String operatorName = "";
    public String memberNamesSummary = "";
    public long operateDateTime;

    /**
     * Zero means no id is known; the value decides whether initData fetches and which
     * MinutesDeleteEvent closes the screen.
     */
    public long meetingRecordId;
    /**
     * Organization id sent with the detail request and passed on to the detail and edit screens;
     * it falls back to WorkbenchHelper.getOrgId() when the extras have no positive value.
     */
    public long entityContextId;

    public MeetingRecordDetailInfoDTO dto;
    public OAMeetingFileView meetingFileView;

    /**
     * True only when the current user is the sponsor or the manager of the meeting;
     * onPrepareOptionsMenu reads it to decide whether the edit item appears.
     */
    public boolean canEdit;

    /**
     * The route declares organizationId and meetingRecordId as long parameters, the same keys
     * initData reads with getLong.
     */
    @Router(value = {"meeting-reservation/meeting-recordDetail"}, longParams = {"organizationId", "meetingRecordId"})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMinutesDetailActivity.class);
        // A null bundle still starts the screen; initData then only sets the workbench org id and
        // loads nothing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_minutes_detail);
        initialize();
    }

    private void initialize() {
        // Order matters: the listeners and initData both use the views found here, and initData
        // may draw the UI immediately from a DTO in the extras.
        initView();
        initListener();
        initData();
    }


    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mRlContainer = findViewById(R.id.rl_container);
        mNsvContainer = findViewById(R.id.nsv_container);
        mllOAMeetingDetailContainer = findViewById(R.id.ll_oa_meeting_detail_container);
        mTvOAMeetingDetailTitle = findViewById(R.id.tv_oa_meeting_detail_title);
        mTvOAMeetingDetailDate = findViewById(R.id.tv_oa_meeting_detail_date);
        mTvOAMeetingSummaryName = findViewById(R.id.tv_oa_meeting_summary_name);
        mTvOAMeetingSummaryMore = findViewById(R.id.tv_oa_meeting_summary_more);
        mTvOAMeetingSummaryTime = findViewById(R.id.tv_oa_meeting_summary_time);
        mTvMinutesFileLabel = findViewById(R.id.tv_oa_meeting_minutes_file_label);
        mllOAMeetingSummaryCopyPeople = findViewById(R.id.ll_oa_meeting_summary_copy_people);
        mTvOAMeetingSummaryCopyPeople = findViewById(R.id.tv_oa_meeting_summary_copy_people);
        mTvOAMeetingMinutesContent = findViewById(R.id.tv_oa_meeting_minutes_content);
        mllFileContainer = findViewById(R.id.ll_oa_meeting_minutes_file_container);
        mllFileContent = findViewById(R.id.ll_oa_meeting_minutes_file_content);
        mTvFileTitle = findViewById(R.id.tv_oa_meeting_minutes_file_title);

        // Must run after mllFileContent is found, because it adds the file view into that
        // container; this single view instance is reused by every later bindData.
        initOAMeetingFileView();
        mllAttendMeetingPeopleStatus = findViewById(R.id.ll_attend_meeting_people_status);
        TextView mTvAttendStatusName01 = findViewById(R.id.tv_attend_status_name_1);
        TextView mTvAttendStatusName02 = findViewById(R.id.tv_attend_status_name_2);
        TextView mTvAttendStatusName03 = findViewById(R.id.tv_attend_status_name_3);
        TextView mTvAttendStatusName04 = findViewById(R.id.tv_attend_status_name_4);
        TextView mTvAttendPeople01 = findViewById(R.id.tv_attend_people_1);
        TextView mTvAttendPeople02 = findViewById(R.id.tv_attend_people_2);
        TextView mTvAttendPeople03 = findViewById(R.id.tv_attend_people_3);
        TextView mTvAttendPeople04 = findViewById(R.id.tv_attend_people_4);
        // The two arrays are index-aligned, so slot i of the names and slot i of the people form
        // one status row; their length of four caps how many statuses are shown.
        mTvAttendStatusNames = new TextView[]{mTvAttendStatusName01, mTvAttendStatusName02, mTvAttendStatusName03, mTvAttendStatusName04};
        mTvAttendPeoples = new TextView[]{mTvAttendPeople01, mTvAttendPeople02, mTvAttendPeople03, mTvAttendPeople04};

        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mRlContainer);
        setTitle("纪要详情");
    }


    private void initOAMeetingFileView() {
        meetingFileView = new OAMeetingFileView(this);
        View meetingFileContentView = meetingFileView.getView();
        mllFileContent.addView(meetingFileContentView);
    }

    private void initData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // getLong returns 0 for a missing key, so an absent id falls into the non-positive
            // branches below.
            meetingRecordId = mBundle.getLong("meetingRecordId");
            entityContextId = mBundle.getLong("organizationId");

            // Example: no organizationId in the extras gives 0, which is replaced by
            // WorkbenchHelper.getOrgId().
            entityContextId = entityContextId > 0 ? entityContextId : WorkbenchHelper.getOrgId();
            if (meetingRecordId > 0) {
                getMeetingRecordDetail();
            } else {
                // Without an id, a caller may pass the whole DTO as JSON; a missing or empty
                // string leaves the screen unfilled with no request made.
                String dtoJson = mBundle.getString("MeetingRecordDetailInfoDTO", "");
                if (!TextUtils.isEmpty(dtoJson)) {
                    dto = GsonHelper.newGson().fromJson(dtoJson, MeetingRecordDetailInfoDTO.class);
                    // A null id becomes 0; otherwise the DTO's own id is what
                    // getMinutesDeleteEvent compares against.
                    meetingRecordId = dto.getId() == null ? 0 : dto.getId();
                    updateMeetingDetailUI(dto);
                }
            }

        } else {
            entityContextId = WorkbenchHelper.getOrgId();
        }
    }

    private void initListener() {
        // All three clickable views share one MildClickListener that dispatches on the view id.
        mTvOAMeetingSummaryMore.setOnClickListener(mildClickListener);
        mllOAMeetingDetailContainer.setOnClickListener(mildClickListener);
        mTvMinutesFileLabel.setOnClickListener(mildClickListener);
    }

    public MildClickListener mildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {


            if (v.getId() == R.id.tv_oa_meeting_summary_more) {
                //点击更多：根据抄送人是否显示来切换展开/收起
                boolean isCurrentlyChecked = mllOAMeetingSummaryCopyPeople.getVisibility() == View.VISIBLE;
                updateSummaryMoreUI(isCurrentlyChecked);

            } else if (v.getId() == R.id.ll_oa_meeting_detail_container) {

                //跳转会议详情
                if (dto == null) {
                    // Before any DTO is loaded there is no reservation id to open, so the tap is
                    // ignored.
                    return;
                }
                Bundle bundle = new Bundle();
                // A null reservation id is sent as 0 rather than being left out of the bundle.
                bundle.putLong("meetingReservationId", dto.getMeetingReservationId() == null ? 0L : dto.getMeetingReservationId());
                bundle.putLong("organizationId", entityContextId);
                OAMeetingDetailActivity.actionActivity(OAMinutesDetailActivity.this, bundle);

            } else if (v.getId() == R.id.tv_oa_meeting_minutes_file_label) {
                //跳到附件列表
                mTvFileTitle.post(() -> {

                    int[] location = new int[2];
                    mTvFileTitle.getLocationOnScreen(location);
                    int intervalHeight = DensityUtils.dp2px(OAMinutesDetailActivity.this, 10);
                    int actionBarHeight = DensityUtils.getActionBarHeight(OAMinutesDetailActivity.this);
                    int statusBarHeight = DensityUtils.getStatusBarHeight(OAMinutesDetailActivity.this);
                    // Example: title at y=1500 px, action bar 168, status bar 72 and 10dp = 30 px
                    // gives 1230 px, so the title stops 10dp below the bars; a negative result
                    // scrolls up.
                    int scrollHeight = location[1] - actionBarHeight - statusBarHeight - intervalHeight;
                    mNsvContainer.smoothScrollBy(0,scrollHeight);
                });
            }

        }
    };

    private void updateSummaryMoreUI(boolean isCurrentlyChecked) {

        // True collapses to the edit time only; false expands to show the copied people and the
        // attendee statuses.
        if (isCurrentlyChecked) {
            //收起：只显示记录纪要时间，隐藏抄送人和参会人员状态

            mTvOAMeetingSummaryTime.setVisibility(View.VISIBLE);
            mllOAMeetingSummaryCopyPeople.setVisibility(View.GONE);

            // operateDateTime is in epoch milliseconds and stays 0 until a DTO has been drawn.
            mTvOAMeetingSummaryTime.setText("编辑于" +
                    DateUtils.changeDate2String3(new Date(operateDateTime)));
            mTvOAMeetingSummaryMore.setText("更多信息");
            Drawable drawable = getResources().getDrawable(R.drawable.workreport_detail_arrow_down_icon);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOAMeetingSummaryMore.setCompoundDrawables(null, null, drawable, null);
            mTvOAMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));

            mllAttendMeetingPeopleStatus.setVisibility(View.GONE);

        } else {

            mTvOAMeetingSummaryMore.setText("隐藏");
            Drawable drawable = getResources().getDrawable(R.drawable.workreport_detail_arrow_up_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOAMeetingSummaryMore.setCompoundDrawables(null, null, drawable, null);
            mTvOAMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));

            mTvOAMeetingSummaryTime.setVisibility(View.VISIBLE);
            mllOAMeetingSummaryCopyPeople.setVisibility(View.VISIBLE);
            mTvOAMeetingSummaryTime.setText(String.format("编辑于：%1$s", DateUtils.changeDate2String3(new Date(operateDateTime))));
            mTvOAMeetingSummaryCopyPeople.setText(memberNamesSummary);

            mllAttendMeetingPeopleStatus.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared on every prepare so the edit item appears only while canEdit holds;
        // invalidateOptionsMenu in updateMeetingDetailUI triggers this again.
        menu.clear();
        if(canEdit){
            getMenuInflater().inflate(R.menu.menu_oa_minutes_detail, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.menu_action_edit) {

            Bundle bundle = new Bundle();
            // The edit screen receives the org id and, once loaded, the current DTO as JSON under
            // oa_minutes_detail_dto; 10005 is the request code that onActivityResult matches.
            bundle.putLong("organizationId", entityContextId);
            if (dto != null)
                bundle.putString("oa_minutes_detail_dto", GsonHelper.toJson(dto));
            OAMinutesEditActivity.actionActivityForResult(10005,
                    OAMinutesDetailActivity.this, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void getMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO dto) {
        // A DTO posted on the event bus replaces the current one and redraws the whole screen
        // without a request.
        this.dto = dto;
        updateMeetingDetailUI(dto);
    }

    @Subscribe
    public void getMinutesDeleteEvent(MinutesDeleteEvent minutesDeleteEvent) {
        // Closes the screen only when the deleted record is the one being shown.
        if(meetingRecordId == minutesDeleteEvent.getId())
            finish();
    }


    //请求会议纪要详情
    private void getMeetingRecordDetail() {
        // Shows the loading state first; onRestComplete, onRestError or a QUIT state later
        // replaces it. The current ids are reused, so retries and post-edit reloads fetch the same
        // record.
        mProgress.loading();
        GetMeetingRecordDetailCommand getMeetingRecordDetailCommand = new GetMeetingRecordDetailCommand();
        getMeetingRecordDetailCommand.setOrganizationId(entityContextId);
        getMeetingRecordDetailCommand.setMeetingRecordId(meetingRecordId);
        GetMeetingRecordDetailRequest request = new GetMeetingRecordDetailRequest(this, getMeetingRecordDetailCommand);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateMeetingDetailUI(MeetingRecordDetailInfoDTO dto) {

        String meetingRecordTitle = dto.getSubject();
        Long startTime = dto.getMeetingDate();
        Long beginTime = dto.getBeginTime();
        Long endTime = dto.getEndTime();
        String contentText;
        // Null ids become 0 so that unboxing in the canEdit comparison cannot throw.
        Long meetingManagerUserId = dto.getMeetingManagerUserId() == null ? 0L : dto.getMeetingManagerUserId();
        Long meetingSponsorUserId = dto.getMeetingSponsorUserId() == null ? 0L : dto.getMeetingSponsorUserId();
        Long userId = UserCacheSupport.get(this).getId() == null ? 0L : UserCacheSupport.get(this).getId();
        List<MeetingAttachmentDTO> attachmentList = dto.getMeetingAttachments();

        // Compares the primitive longValue values, since == on two boxed Long objects would
        // compare references rather than numbers.
        canEdit = meetingSponsorUserId.longValue() == userId.longValue() || meetingManagerUserId.longValue() == userId.longValue();

        mTvOAMeetingDetailTitle.setText(meetingRecordTitle);
        mTvOAMeetingDetailDate.setText(DateHelper.getMyMeetingDate(startTime, beginTime, endTime));

        operateDateTime = dto.getOperateDateTime();
        operatorName = TextUtils.isEmpty(dto.getOperatorName()) ? "" : dto.getOperatorName();
        // An empty copy list is shown as "无" ("none") instead of a blank line.
        memberNamesSummary = TextUtils.isEmpty(dto.getMemberNamesSummary()) ? "无" : dto.getMemberNamesSummary();
        contentText = TextUtils.isEmpty(dto.getContent()) ? "" : dto.getContent();

        mTvOAMeetingSummaryName.setText(operatorName);
        mTvOAMeetingSummaryCopyPeople.setText(memberNamesSummary);
        mTvOAMeetingMinutesContent.setText(contentText);
        // Every redraw resets the summary to its collapsed state, even if the user had expanded
        // it.
        updateSummaryMoreUI(true);

        if (attachmentList != null && !attachmentList.isEmpty()) {
            mllFileContainer.setVisibility(View.VISIBLE);
            mTvMinutesFileLabel.setVisibility(View.VISIBLE);
            // Example: three attachments put "3" on the label and "附件（3）" on the list title.
            mTvMinutesFileLabel.setText(String.valueOf(attachmentList.size()));
            mTvFileTitle.setText(String.format("附件（%1$d）", attachmentList.size()));
            meetingFileView.bindData(attachmentList, false);
        } else {
            // The label and the list are hidden together, so there is no label left to tap that
            // would scroll to a hidden list.
            mTvMinutesFileLabel.setVisibility(View.GONE);
            mllFileContainer.setVisibility(View.GONE);
        }

        //参会人员-状态信息（已到，请假）
        List<MeetingAttendStatusDTO> meetingAttendStatusDTOS = dto.getMeetingAttendStatusDTOS();
        updateAttendeeStatusUI(meetingAttendStatusDTOS);

        // Forces onPrepareOptionsMenu to run again so the edit item follows the newly computed
        // canEdit.
        invalidateOptionsMenu();
    }

    private void updateAttendeeStatusUI(List<MeetingAttendStatusDTO> meetingAttendStatusDTOS) {
        // All four slots are always visited, so text left over from a longer earlier list is
        // overwritten.
        for (int i = 0; i < mTvAttendStatusNames.length; i++) {

            String meetingStatusName;
            String attendeeNames;

            // Example: with two statuses, slots 0 and 1 show "name：" and their members, while
            // slots 2 and 3 get "无" as people and keep their existing status label text.
            if (meetingAttendStatusDTOS != null && meetingAttendStatusDTOS.size() > i) {
                MeetingAttendStatusDTO meetingAttendStatusDTO = meetingAttendStatusDTOS.get(i);
                meetingStatusName = meetingAttendStatusDTO.getName() == null ? "" : meetingAttendStatusDTO.getName();
                attendeeNames = TextUtils.isEmpty(meetingAttendStatusDTO.getMembersSummaryName()) ? "无" : meetingAttendStatusDTO.getMembersSummaryName();
                mTvAttendStatusNames[i].setText(meetingStatusName + "：");
                mTvAttendPeoples[i].setText(attendeeNames);
            } else {
                mTvAttendPeoples[i].setText("无");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the edit screen reloads; every other result is passed to
        // the superclass.
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            getMeetingRecordDetail();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    public void errorCode(String message) {
        // Shows the server's message with a null action text, so this page has nothing to retry.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, message, null);
    }

    public void loadSuccess() {
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议室", null);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    @Override
    public void todoAfterError() {
        getMeetingRecordDetail();
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getMeetingRecordDetail();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Other response types are ignored but are still reported as handled by returning true.
        if (response instanceof GetMeetingRecordDetailRestResponse) {
            GetMeetingRecordDetailRestResponse restResponse = (GetMeetingRecordDetailRestResponse) response;
            dto = restResponse.getResponse();
            // A null payload shows the empty page instead of redrawing with nothing.
            if (dto != null) {
                updateMeetingDetailUI(dto);
                loadSuccess();
            } else {
                loadSuccessButEmpty();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // These two codes show the server message on the empty page with no retry; all other codes
        // show the retry page.
        if (errorCode == 100003
                || errorCode == 100013) {
            errorCode(errorMessage);
        } else {
            error();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                break;
            case DONE:
                break;
            // QUIT is handled like a network error and offers a retry; RUNNING and DONE need
            // nothing here because completion is handled in onRestComplete.
            case QUIT:
                error();
                break;
            default:
                break;
        }
    }
}
