/*
 * Runs a screen for writing a new meeting minutes record or editing an existing one: the text, the
 * people it is shared with, and file attachments. Launch extras carry either a saved record or a
 * meeting reservation as JSON, and initData turns them into field values and UI through the two
 * updateUI overloads. Text edits, attendee picker results and attachment callbacks each feed
 * updateCommitStatus, which compares the current state with the loaded baseline and enables or
 * disables the save menu item. Saving sends a create or update request, and delete sends a delete
 * request. Each is told apart by its request id in the shared REST callbacks, which post the
 * outcome on EventBus and close the screen.
 */
package com.taltevo.android.oa.meeting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.rest.CreateMeetingRecordRequest;
import com.taltevo.android.oa.meeting.rest.DeleteMeetingRecordRequest;
import com.taltevo.android.oa.meeting.rest.UpdateMeetingRecordRequest;
import com.taltevo.android.oa.meeting.utils.ListUtils;
import com.taltevo.android.oa.meeting.view.OAMeetingEditFile;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.meeting.CreateMeetingRecordCommand;
import com.taltevo.rest.meeting.CreateMeetingRecordRestResponse;
import com.taltevo.rest.meeting.DeleteMeetingRecordCommand;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.UpdateMeetingRecordCommand;
import com.taltevo.rest.meeting.UpdateMeetingRecordRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own REST callback, as the OnRequest host for the attachment view, and as its
 * listener for attachment changes.
 */
public class OAMinutesEditActivity extends BaseFragmentActivity implements RestCallback, OnRequest, OAMeetingEditFile.OnUploadFileChangedListener {

    /**
     * These ids route each callback in the REST handlers, and they are also the 1-based index
     * passed to showNotPermissionDialog.
     */
    public static final int UPDATE_MEETING_RECORD_REQUEST = 1;
    public static final int DELETE_MEETING_RECORD_REQUEST = 2;
    public static final int CREATE_MEETING_RECORD_REQUEST = 3;

    /**
     * Set only when the screen is opened from a reservation rather than from a saved record.
     */
    public MeetingReservationDetailDTO detailInfoDTO;
    public MeetingRecordDetailInfoDTO dto;
    /**
     * The default limit is replaced by the record's or reservation's recordWordLimit when that
     * value is non-null.
     */
    public int maxNum = 5000;
    /**
     * Holds the trimmed length of the text, so it can be below the raw length that the length
     * filter caps.
     */
    public int currentNum = 0;

    public TextView mTvOAMeetingCopyer;
    public EditText mEditOAMeetingMinutesContent;
    public TextView mTvOAMeetingInputNum;
    public TextView mTvOAMeetingMinutesDelete;
    public LinearLayout mllOAMeetingMinutesPeople;

    public LinearLayout mllUploadFileContainer;
    public OAMeetingEditFile editFile;
    public LinearLayout mllUploadFileContent;
    /**
     * Baseline attachments from the loaded record, or null for a new record; onUploadFileChanged
     * compares against it.
     */
    public List<MeetingAttachmentDTO> attachmentDTOS;
    public boolean isUploadFileChanged;

    /**
     * invitationDTOS is the current share list sent with save requests, and cachedList is the
     * snapshot loaded from the record that selections are compared with.
     */
    public List<MeetingInvitationDTO> invitationDTOS = new ArrayList<>();
    public List<MeetingInvitationDTO> cachedList = new ArrayList<>();

    /**
     * The two arrays are paired by index, one label and one people text for each of the four
     * attendance rows.
     */
    public TextView[] mTvAttendStatusNames;
    public TextView[] mTvAttendPeoples;

    public long entityContextId;
    /**
     * Saved content used as the baseline; it stays empty for a new record, so any non-blank input
     * counts as a change.
     */
    public String content = "";
    /**
     * Stays null until the text watcher first fires; for an existing record, the setText in
     * updateUI fires it.
     */
    public String inputContent;
    /**
     * A value above zero makes save send an update; zero sends a create.
     */
    public long meetingRecordId;
    public long meetingId;

    /**
     * Read by onPrepareOptionsMenu, so a change only shows after invalidateOptionsMenu.
     */
    public boolean saveEnable;
    public boolean invitationChanged = false;

    /**
     * Held for one forwarded activity result only, then cleared in onActivityResult.
     */
    public OnRequestListener mOnRequestListener;

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Request code 10000 must match the check in onActivityResult that parses the returned
            // attendee list.
            if (v.getId() == R.id.ll_oa_meeting_minutes_people) {
                OAMeetingAttendeeActivity.actionActivityForResult(OAMinutesEditActivity.this, 10000,
                        invitationDTOS, false, entityContextId);
            } else if (v.getId() == R.id.tv_oa_meeting_minutes_delete) {
                showDeleteDialog();
            }
        }
    };

    /**
     * Copies the caller's bundle into the intent so that initData can read the organizationId and
     * JSON payload keys.
     */
    public static void actionActivityForResult(int requestCode, Activity activity, Bundle params) {
        Intent intent = new Intent(activity, OAMinutesEditActivity.class);
        if(params!=null) intent.putExtras(params);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Creates the upload file view here, because initData later calls updateUI, which needs
     * editFile to exist.
     */
    private void initView(){

        mllOAMeetingMinutesPeople = (LinearLayout) findViewById(R.id.ll_oa_meeting_minutes_people);
        mTvOAMeetingCopyer = (TextView) findViewById(R.id.tv_oa_meeting_copyer);
        mEditOAMeetingMinutesContent = (EditText) findViewById(R.id.edit_oa_meeting_minutes_content);
        mTvOAMeetingInputNum = (TextView) findViewById(R.id.tv_oa_meeting_input_num);
        mTvOAMeetingMinutesDelete = (TextView) findViewById(R.id.tv_oa_meeting_minutes_delete);

        mllUploadFileContainer = (LinearLayout) findViewById(R.id.oa_meeting_minutes_upload_file_container);
        mllUploadFileContent = (LinearLayout) findViewById(R.id.oa_meeting_minutes_upload_file_content);

        TextView tv_attend_status_name_1 = (TextView) findViewById(R.id.tv_attend_status_name_1);
        TextView tv_attend_status_name_2 = (TextView) findViewById(R.id.tv_attend_status_name_2);
        TextView tv_attend_status_name_3 = (TextView) findViewById(R.id.tv_attend_status_name_3);
        TextView tv_attend_status_name_4= (TextView) findViewById(R.id.tv_attend_status_name_4);

        TextView tv_attend_people_1 = (TextView) findViewById(R.id.tv_attend_people_1);
        TextView tv_attend_people_2 = (TextView) findViewById(R.id.tv_attend_people_2);
        TextView tv_attend_people_3 = (TextView) findViewById(R.id.tv_attend_people_3);
        TextView tv_attend_people_4 = (TextView) findViewById(R.id.tv_attend_people_4);

        mTvAttendStatusNames = new TextView[]{tv_attend_status_name_1, tv_attend_status_name_2, tv_attend_status_name_3, tv_attend_status_name_4};
        mTvAttendPeoples = new TextView[]{tv_attend_people_1, tv_attend_people_2, tv_attend_people_3, tv_attend_people_4};

        // Applies the default limit now; a loaded record or reservation may raise or lower it
        // later through updateInputNumUI.
        updateInputNumUI();
        initOAMeetingUploadFileView();
    }

    /**
     * Runs before initData, so the setText in updateUI goes through this watcher and sets
     * inputContent and currentNum.
     */
    private void initListener(){
        mllOAMeetingMinutesPeople.setOnClickListener(mildClickListener);
        mTvOAMeetingMinutesDelete.setOnClickListener(mildClickListener);
        mEditOAMeetingMinutesContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means surrounding spaces are not counted: text "  ab " gives
                // inputContent "ab" and a counter of 2.
                inputContent = mEditOAMeetingMinutesContent.getText().toString().trim();
                currentNum = inputContent.length();
                mTvOAMeetingInputNum.setText(getInputNumStr(currentNum, maxNum));
                updateCommitStatus();
            }
        });
    }

    /**
     * A record payload takes priority over a reservation payload; with no extras at all, only the
     * organization id is set.
     */
    private void initData(){
        setTitle("写纪要");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entityContextId = bundle.getLong("organizationId");
            // A missing or non-positive organizationId falls back to the workbench organization,
            // e.g. 0 becomes WorkbenchHelper.getOrgId().
            entityContextId = entityContextId <= 0 ? WorkbenchHelper.getOrgId() : entityContextId;
            String content = bundle.getString("oa_minutes_detail_dto", "");
            String reservationContent = bundle.getString("MeetingReservationDetailDTO", "");
            if (!TextUtils.isEmpty(content)){
                setTitle("编辑纪要");
                dto = GsonHelper.newGson().fromJson(content, MeetingRecordDetailInfoDTO.class);
                updateUI(dto);
            }else if (!TextUtils.isEmpty(reservationContent)){
                setTitle("写纪要");
                detailInfoDTO = GsonHelper.newGson().fromJson(reservationContent, MeetingReservationDetailDTO.class);
                updateUI(detailInfoDTO);
            }
        }else {
            entityContextId = WorkbenchHelper.getOrgId();
        }
    }
    /**
     * Order matters: views must exist before listeners are attached, and the watcher must be
     * attached before data is loaded into the text box.
     */
    private void initialize(){
        initView();
        initListener();
        initData();
    }
    /**
     * Cancelable; only the positive button starts the delete request.
     */
    private void showDeleteDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("删除纪要");
        builder.setMessage("确认删除纪要？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteMeetingRecordRequest();
            }
        });
        builder.show();
    }
    /**
     * method is 1 for edit, 2 for delete and 3 for create, mapped to array index method - 1; other
     * values would fall outside the three-element array.
     */
    private void showNotPermissionDialog(int method) {
        String[] methodArray = {"编辑", "删除", "创建"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(methodArray[method - 1] + "失败");
        builder.setMessage("你无权执行此操作");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Finishes with RESULT_OK even though the operation was refused, so the caller's
                // result handling runs.
                setResult(RESULT_OK);
                finish();
            }
        });
        builder.show();
    }
    /**
     * Example: loaded content "abc" with input "abc" and no attendee or file change leaves save
     * disabled; input "abd" enables it; blank input disables it whatever else changed.
     */
    private void updateCommitStatus() {
        // is content changed?
        boolean contentChanged = false;
        if (!TextUtils.isEmpty(inputContent) && (TextUtils.isEmpty(content) || !content.equals(inputContent))) {
            contentChanged = true;
        }
        saveEnable = !TextUtils.isEmpty(inputContent)
                && (contentChanged || invitationChanged || isUploadFileChanged);
        // Triggers onPrepareOptionsMenu so the save item picks up the new saveEnable value.
        invalidateOptionsMenu();
    }
    private void updateInputNumUI(){
        mTvOAMeetingInputNum.setText(getInputNumStr(currentNum, maxNum));
        // Replaces any existing filters; the cap applies to raw characters, including whitespace
        // that the counter ignores.
        mEditOAMeetingMinutesContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxNum)
        });
    }

    private String getInputNumStr(int currentNum, int maxNum){
        return "(" + currentNum + "/" + maxNum + ")";
    }
    /**
     * When the reservation already has a record, the screen behaves as an edit of that record;
     * otherwise it prepares a new record with delete hidden.
     */
    private void updateUI(MeetingReservationDetailDTO detailInfoDTO){
        if (detailInfoDTO == null) return;

        MeetingRecordDetailInfoDTO infoDTO = detailInfoDTO.getMeetingRecordDetailInfoDTO();
        if (infoDTO != null){
            updateUI(infoDTO);
        }else {
            // A null reservation id becomes 0, which is then sent as the meeting reservation id on
            // create.
            meetingId = detailInfoDTO.getId() == null ? 0 : detailInfoDTO.getId();
            maxNum = detailInfoDTO.getRecordWordLimit()==null?maxNum:detailInfoDTO.getRecordWordLimit();

            updateInputNumUI();

            mTvOAMeetingMinutesDelete.setVisibility(View.GONE);

            updateAttendeeStatusUI(detailInfoDTO.getMeetingAttendStatusDTOS());

            // invitationDTOS is still empty on this path, so the share label shows its empty
            // placeholder.
            updateAttendeeUI(invitationDTOS);
        }

    }
    /**
     * Sets every baseline used for change detection: content, the share list snapshot and the
     * attachments.
     */
    private void updateUI(MeetingRecordDetailInfoDTO infoDTO){
        if (infoDTO==null) return;
        content = TextUtils.isEmpty(infoDTO.getContent())?"":infoDTO.getContent();
        meetingRecordId = infoDTO.getId()==null?0:infoDTO.getId();
        meetingId = infoDTO.getMeetingReservationId()!=null?infoDTO.getMeetingReservationId():0;
        // Both lists are cleared and filled with the same entries, so checkoutAttendeeIsChanged
        // starts from an unchanged state.
        invitationDTOS.clear();
        cachedList.clear();

        if (infoDTO.getMeetingRecordShareDTOS()!=null) {
            invitationDTOS.addAll(infoDTO.getMeetingRecordShareDTOS());
            cachedList.addAll(infoDTO.getMeetingRecordShareDTOS());
        }
        maxNum = infoDTO.getRecordWordLimit()==null?maxNum:infoDTO.getRecordWordLimit();

        updateInputNumUI();

        // setText fires afterTextChanged; inputContent then equals content, so this load alone
        // does not enable save.
        mEditOAMeetingMinutesContent.setText(content);
        // The cursor goes to the trimmed length, so it lands before any trailing whitespace in the
        // saved text.
        int position = mEditOAMeetingMinutesContent.getText().toString().trim().length();
        mEditOAMeetingMinutesContent.setSelection(position);

        mTvOAMeetingMinutesDelete.setVisibility(View.VISIBLE);

        // The attachment view is filled only for a non-empty list; a null or empty list leaves it
        // as created.
        attachmentDTOS = infoDTO.getMeetingAttachments();
        if (attachmentDTOS!=null && !attachmentDTOS.isEmpty()){
            editFile.setUploadFileInfoList(ListUtils.getUploadFileInfos(attachmentDTOS));
        }
        updateAttendeeStatusUI(infoDTO.getMeetingAttendStatusDTOS());
        updateAttendeeUI(invitationDTOS);

    }
    /**
     * Example: three invitees whose first source name is A show as "A 等 3人"; one shows just the
     * name; none shows the placeholder.
     */
    private void updateAttendeeUI(List<MeetingInvitationDTO> list) {
        if (list.size() > 1){
            mTvOAMeetingCopyer.setText(String.format("%1$s 等 %2$d人",list.get(0).getSourceName(),list.size()));
        }else if(list.size() == 1){
            mTvOAMeetingCopyer.setText(list.get(0).getSourceName());
        }else{
            mTvOAMeetingCopyer.setText("无");
        }
    }
    /**
     * Fills exactly four rows; rows beyond the list size keep their layout label and get the
     * placeholder as the people text.
     */
    private void updateAttendeeStatusUI(List<MeetingAttendStatusDTO> list) {

        for (int i = 0; i < mTvAttendStatusNames.length; i++) {
            String name = "无";
            if (list!=null && list.size()>i){
                MeetingAttendStatusDTO statusDTO = list.get(i);
                // A null status name gives an empty label, so the row shows only the separator.
                String statusDTOName = statusDTO.getName()==null?"":statusDTO.getName();
                name = TextUtils.isEmpty(statusDTO.getMembersSummaryName()) ? "无" : statusDTO.getMembersSummaryName();
                mTvAttendStatusNames[i].setText(statusDTOName + "：");

                mTvAttendPeoples[i].setText(name);
            }else {
                mTvAttendPeoples[i].setText(name);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_minutes_edit);
        initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_meeting_edit, menu);
        return true;
    }

    /**
     * Reflects the flag computed in updateCommitStatus.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_action_save).setEnabled(saveEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Hides the keyboard first, then chooses update or create by whether a record id was loaded.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_action_save) {
            hideSoftInputFromWindow();
            if (meetingRecordId > 0){
                updateMeetingRecordRequest();
            }else {
                createMeetingRecordRequest();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Compares by size first, then checks that each selected entry's sourceId appears in the
     * snapshot, so order does not matter: cached [A,B] and new [B,A] counts as unchanged, while
     * [A,C] counts as changed.
     */
    private void checkoutAttendeeIsChanged(List<MeetingInvitationDTO> list){

        // With no snapshot, any non-empty selection counts as a change.
        if (cachedList==null || cachedList.isEmpty()){
            if (list.size()>0) invitationChanged = true;
            else invitationChanged = false;
        }else {
            if (cachedList.size()!=list.size()){
                invitationChanged=true;
            }else {
                for (MeetingInvitationDTO dto : list) {
                    if (!indexofData(dto,cachedList)){
                        invitationChanged=true;
                        break;
                    }
                    // Reset after each found entry, so the flag ends false only when the loop
                    // finds every entry; an empty list with an empty snapshot is handled by the
                    // branch above.
                    invitationChanged=false;
                }
            }
        }
        updateCommitStatus();
    }
    /**
     * Matches by sourceId alone; other fields of the invitation are not compared.
     */
    private boolean indexofData(MeetingInvitationDTO invitationDTO, List<MeetingInvitationDTO> list){
        long sourceId = invitationDTO.getSourceId();
        for (MeetingInvitationDTO dto : list) {
            if (sourceId==dto.getSourceId()){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The attendee picker returns its list as JSON under "oa_meeting_invitation_list"; a
        // missing or empty string leaves the current selection untouched.
        if (requestCode == 10000) {
            if (data != null) {
                List<MeetingInvitationDTO> invitationList;
                String responseData = data.getStringExtra("oa_meeting_invitation_list");

                if (!TextUtils.isEmpty(responseData)){
                    invitationList = GsonHelper.newGson().fromJson(responseData,new TypeToken<List<MeetingInvitationDTO>>(){}.getType());
                    if (invitationList != null && invitationList.size() > 0) {
                        // Replaces the reference instead of copying into it, so cachedList keeps
                        // the original snapshot for comparison.
                        invitationDTOS = invitationList;
                    }else {
                        invitationDTOS = new ArrayList<>();
                    }
                    updateAttendeeUI(invitationDTOS);
                    checkoutAttendeeIsChanged(invitationDTOS);
                }
            }
        } else {
            // Any other request code belongs to a request started through onRequest; it is
            // forwarded once, and the return skips the superclass handling.
            if (mOnRequestListener != null) {
                mOnRequestListener.onActivityResult(requestCode, resultCode, data);
                mOnRequestListener = null;
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the listener before the permission check; when permissions are requested with code 1,
     * the intent is not started here.
     */
    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        mOnRequestListener = listener;
        if (!PermissionUtils.hasPermissionForStorage(this) && !PermissionUtils.hasPermissionForCamera(this)) {
            PermissionUtils.requestPermissions(this,new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA },1);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onUploadFileChanged(List<UploadFileInfo> list) {
        if (attachmentDTOS!=null){
            if (list!=null){
                isUploadFileChanged = !ListUtils.isSimepleList(attachmentDTOS,ListUtils.getMeetingAttachments(list));
            }else {
                isUploadFileChanged = attachmentDTOS.size()>0?true:false;
            }
        }else {
            isUploadFileChanged = list!=null && list.size()>0?true:false;
        }
        updateCommitStatus();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown when a request starts running and hidden when it quits; DONE does
        // nothing here.
        switch (state) {
            case RUNNING:
                switch (request.getId()){
                    case UPDATE_MEETING_RECORD_REQUEST:
                    case CREATE_MEETING_RECORD_REQUEST:
                        showProgress("保存中");
                        break;
                    case DELETE_MEETING_RECORD_REQUEST:
                        showProgress("删除中");
                        break;
                }
                break;
            case DONE:
                break;
            case QUIT:
                switch (request.getId()){
                    case UPDATE_MEETING_RECORD_REQUEST:
                    case DELETE_MEETING_RECORD_REQUEST:
                    case CREATE_MEETING_RECORD_REQUEST:
                        hideProgressDialog();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case UPDATE_MEETING_RECORD_REQUEST:
                hideProgressDialog();
                if (response instanceof UpdateMeetingRecordRestResponse){
                    MeetingRecordDetailInfoDTO updateDTO = ((UpdateMeetingRecordRestResponse) response).getResponse();
                    if (updateDTO!=null){
                        EventBus.getDefault().post(updateDTO);
                        ToastManager.show(this,"编辑成功");
                        finish();
                    }else {
                        ToastManager.show(this,"编辑失败");
                    }
                }
                break;
            case DELETE_MEETING_RECORD_REQUEST:
                // Listeners get both ids so they can drop the record and update the meeting it
                // belongs to.
                EventBus.getDefault().post(new MinutesDeleteEvent(meetingRecordId, meetingId));
                ToastManager.show(this,"删除成功");
                finish();
                break;
            case CREATE_MEETING_RECORD_REQUEST:
                if (response instanceof CreateMeetingRecordRestResponse){
                    MeetingRecordDetailInfoDTO updateDTO = ((CreateMeetingRecordRestResponse) response).getResponse();
                    if (updateDTO!=null){
                        EventBus.getDefault().post(updateDTO);
                        ToastManager.show(this,"发送成功");
                        finish();
                    }else {
                        ToastManager.show(this,"发送失败");
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode,String responseString) {
        // 100006: no permission; dialog index 1 = edit, 2 = delete, 3 = create
        switch (request.getId()){
            case UPDATE_MEETING_RECORD_REQUEST:
                hideProgressDialog();
                if (errorCode != 100006){
                    ToastManager.show(this,"编辑失败");
                }else {
                    showNotPermissionDialog(1);
                }
                break;
            case DELETE_MEETING_RECORD_REQUEST:
                hideProgressDialog();
                if (errorCode != 100006){
                    ToastManager.show(this,"删除失败");
                }else {
                    showNotPermissionDialog(2);
                }
                break;
            case CREATE_MEETING_RECORD_REQUEST:
                hideProgressDialog();
                if (errorCode != 100006){
                    ToastManager.show(this,"发送失败");
                }else {
                    showNotPermissionDialog(3);
                }
                break;
        }
        return true;
    }

    /**
     * meetingId is 0 when it could not be resolved; attachments are set only when the upload list
     * is non-empty.
     */
    private void createMeetingRecordRequest(){
        CreateMeetingRecordCommand command = new CreateMeetingRecordCommand();
        command.setContent(inputContent);
        command.setMeetingRecordShareDTOS(invitationDTOS);
        command.setOrganizationId(entityContextId);
        command.setMeetingReservationId(meetingId);

        ArrayList<UploadFileInfo> uploadFileInfoList = editFile.getUploadFileInfoList();
        if (uploadFileInfoList!=null && !uploadFileInfoList.isEmpty()){
            List<MeetingAttachmentDTO> attachmentDTOS = ListUtils.getMeetingAttachments(uploadFileInfoList);
            command.setMeetingAttachments(attachmentDTOS);
        }

        CreateMeetingRecordRequest request = new CreateMeetingRecordRequest(this,command);
        request.setId(CREATE_MEETING_RECORD_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sends the full current state, not a diff: text, share list and current attachments.
     */
    private void updateMeetingRecordRequest(){
        UpdateMeetingRecordCommand command = new UpdateMeetingRecordCommand();
        command.setContent(inputContent);
        command.setOrganizationId(entityContextId);
        command.setMeetingRecordId(meetingRecordId);
        command.setMeetingReservationId(meetingId);
        command.setMeetingRecordShareDTOS(invitationDTOS);

        ArrayList<UploadFileInfo> uploadFileInfoList = editFile.getUploadFileInfoList();
        if (uploadFileInfoList!=null && !uploadFileInfoList.isEmpty()){
            List<MeetingAttachmentDTO> attachmentDTOS = ListUtils.getMeetingAttachments(uploadFileInfoList);
            command.setMeetingAttachments(attachmentDTOS);
        }

        UpdateMeetingRecordRequest request = new UpdateMeetingRecordRequest(this,command);
        request.setId(UPDATE_MEETING_RECORD_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Only the organization and record id are needed; the meeting id is used later for the delete
     * event.
     */
    private void deleteMeetingRecordRequest(){
        DeleteMeetingRecordCommand command = new DeleteMeetingRecordCommand();
        command.setOrganizationId(entityContextId);
        command.setMeetingRecordId(meetingRecordId);

        DeleteMeetingRecordRequest request = new DeleteMeetingRecordRequest(this,command);
        request.setId(DELETE_MEETING_RECORD_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Registers this activity both as the request host, for permission checks and the file picker,
     * and as the change listener before adding the view to its container.
     */
    private void initOAMeetingUploadFileView() {
        editFile = new OAMeetingEditFile("category_file", "", true,false);
        editFile.setOnEditViewRequest(this);
        View fileView = editFile.getView(LayoutInflater.from(this), mllUploadFileContainer);
        editFile.setOnUploadFileChangedListener(this);
        mllUploadFileContainer.addView(fileView);
    }
}
