/*
 * Edits an existing meeting reservation. The reservation arrives as a JSON extra and fills the
 * subject, description, notification switches, attendee summary, manager, tags and attachments,
 * and its starting values are kept as a baseline. Text watchers, switch listeners, picker results
 * and the attachment view each update change flags and call updateCommitStatus, which enables the
 * save menu item only when the subject is non-empty and something differs from the baseline.
 * Saving sends an UpdateMeetingReservationCommand built from the widgets and the loaded DTO.
 * Leaving a reservation whose status byte is 0 first sends an abandon-lock request, and the REST
 * callbacks, keyed by request id, finish the screen.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.view.MyHorizontalScrollview;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.meeting.bean.MeetingRoomStatusEvent;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.rest.AbandonMeetingReservationLockTimeRequest;
import com.taltevo.android.oa.meeting.rest.UpdateMeetingReservationRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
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
import com.taltevo.rest.meeting.AbandonMeetingReservationLockTimeCommand;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.MeetingTemplateDTO;
import com.taltevo.rest.meeting.UpdateMeetingReservationCommand;
import com.taltevo.rest.meeting.UpdateMeetingReservationRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements RestCallback for the update and abandon requests, OnRequest so the attachment view
 * can start activities through this screen, and the upload listener so attachment edits feed the
 * save state.
 */
public class OAMeetingEditActivity  extends BaseFragmentActivity implements RestCallback, OnRequest, OAMeetingEditFile.OnUploadFileChangedListener{
    /**
     * Checked in mSubjectWatcher after each edit; going past it shows a toast and removes the
     * character before the cursor.
     */
    public static final long SUBJECT_LIMIT_NUM = 40L;
    /**
     * The description EditText's length filter allows one character more than this (5001), so
     * mTWDescriptionnew can see the overflow, show a toast and trim it back.
     */
    public static final int DESCRIPTION_LIMIT_NUM = 5000;
    public EditText mEtOAMeetingEdit;
    public LinearLayout mllSelectAttendee;
    public LinearLayout mllMeetingNotice;
    public LinearLayout mllOldNotice;
    public SwitchCompat mScOAMeetingEditSystemTip;
    public SwitchCompat mScOAMeetingEditMailTip;
    public SwitchCompat mScOAMeetingNotice;
    public TextView mTvAttendeeTitle;
    public LinearLayout mllOAMeetingRoomConatiner;
    public TextView mTvOAMeetingRoomName;
    public TextView mTvOAMeetingRoomDate;
    public LinearLayout mllSelectMeetingPeople;
    public TextView mTvMeetingPeopleTitle;
    public LinearLayout mllTagContainer;
    public LinearLayout mllTagContent;
    public ImageView mIvTagOverLine;
    public MyHorizontalScrollview mHsvTag;
    public EditText mEdtDescription;

    public OAMeetingEditFile editFile;
    public LinearLayout mllUploadFileContainer;
    /**
     * Reservation parsed from the launching bundle. Saving reads its room id, date and times, and
     * its status byte decides whether back and home send the abandon-lock request.
     */
    public MeetingReservationDetailDTO dto;

    public TextView mTvSelectMeetingModel;

    public List<String> mTags;

    /**
     * Current attendees, sent on save and replaced by the attendee picker result; cachedList is
     * the baseline copy from the loaded reservation used to detect attendee changes.
     */
    public List<MeetingInvitationDTO> invitationDTOList = new ArrayList<>();
    public List<MeetingInvitationDTO> cachedList = new ArrayList<>();
    /**
     * Baseline subject from the loaded reservation; updateCommitStatus compares inputSubject
     * against it.
     */
    public String subject = "";
    /**
     * Baseline switch states from the reservation flags; updateCommitStatus treats any switch that
     * differs from its baseline as a change.
     */
    public boolean isOpenSystemMsg = true;
    public boolean isOpenEmailMsg = false;
    public boolean isOpenMeetingNotice = true;

    /**
     * First invitation of the loaded reservation; it is put back at the front of any template's
     * attendee list.
     */
    public MeetingInvitationDTO mCratorDto;


    /**
     * Starts from WorkbenchHelper and is replaced by the bundle's "organizationId" when that key
     * is present.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * 会议预定id
     */
    public long meetingReservationId;

    /**
     * Request ids that onRestStateChanged, onRestComplete and onRestError switch on to tell the
     * two requests apart.
     */
    public static final int UPDATE_MEETING_RESERVATION_REQUEST = 0;
    public static final int ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST = 1;

    /**
     * True when the loaded reservation's status byte is 0; this chooses the room section
     * visibility, the title and the wording of toasts and failure dialogs.
     */
    public boolean isCreateMeeting = true;

    /**
     * Read from the "parent_activity" extra (default 0); when not creating, the value 2 selects
     * the edit wording in toasts and dialogs, and anything else selects the change wording.
     */
    public int parentActivity;

    /**
     * Recomputed by updateCommitStatus and applied to the save item in onPrepareOptionsMenu.
     */
    public boolean saveEnable;

    /**
     * Trimmed subject text, refreshed on every edit by mSubjectWatcher.
     */
    public String inputSubject;

    /**
     * Trimmed description text, refreshed on every edit by mTWDescriptionnew.
     */
    public String inputContent;

    /**
     * Width of the tag scroll view, read after its first layout; addTagView compares the tag row
     * width against it.
     */
    public int hsvTagWidth;



    /**
     * Callers put the keys that initData reads into the bundle: "MeetingReservationDetailDTO" as
     * JSON, "organizationId" and "parent_activity".
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingEditActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_edit);
        initialize();
    }

    /**
     * Order matters: listeners are attached before initData fills the widgets, so the text and
     * switch changes from loading run through the watchers and set inputSubject and inputContent.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    /**
     * With no extras or an empty JSON string, nothing is loaded and the widgets keep their empty
     * state.
     */
    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            parentActivity = bundle.getInt("parent_activity", 0);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            String dtoJson = bundle.getString("MeetingReservationDetailDTO", "");


            if (!TextUtils.isEmpty(dtoJson)) {
                dto = GsonHelper.fromJson(dtoJson,MeetingReservationDetailDTO.class);
                updateUI(dto);
            }

        }
    }

    /**
     * Baseline manager from the loaded reservation; checkoutManagerIsChanged compares the current
     * manager mManagerDto against it.
     */
    public MeetingInvitationDTO cachedManager;

    public MeetingInvitationDTO mManagerDto;
    /**
     * Applies a chosen meeting template. The local subject shadows the field, so the baseline
     * subject stays the same. The manager is kept when the template has none, and attachments are
     * cleared when the template has none. cachedList is cleared and not refilled, so the attendee
     * check after a template pick compares against an empty list.
     */
    private void updateUI(MeetingTemplateDTO dto) {
        if (dto == null) {
            return;
        }
        String subject = dto.getSubject();
        if (subject == null ) {
            subject = "";
        }else {
            subject = dto.getSubject();
        }

        List<MeetingInvitationDTO> invitationDTOS = dto.getInvitations();
        if (invitationDTOS == null) {
            invitationDTOS = new ArrayList<>();
        } else {
            invitationDTOS = dto.getInvitations();
        }
        String content = "";
        if(!TextUtils.isEmpty(dto.getContent())){
            content = dto.getContent();
        }

        mManagerDto = dto.getManager() != null ? dto.getManager() : mManagerDto;

        invitationDTOList.clear();
        cachedList.clear();

        // setText fires mSubjectWatcher, which refreshes inputSubject and the save state.
        mEtOAMeetingEdit.setText(subject);
        mEtOAMeetingEdit.setSelection(subject.length());

        // Puts the cursor at the end of the text but never past DESCRIPTION_LIMIT_NUM; for
        // example, 6000 characters of content put it at 5000.
        int limitTemp = DESCRIPTION_LIMIT_NUM;
        mEdtDescription.setText(content);
        int length = content.length();
        int position = Math.min(limitTemp, length);
        mEdtDescription.setSelection(position);
        invitationDTOList.addAll(invitationDTOS);

        // Refreshes the attendee summary and the manager label from the new data.
        updateAttendeeUI(invitationDTOS);
        updateMangerUI();


        List<MeetingAttachmentDTO> attachmentDTOS = dto.getAttachments();

        if (!(attachmentDTOS == null || attachmentDTOS.isEmpty())) {
            editFile.setUploadFileInfoList(ListUtils.getUploadFileInfos(attachmentDTOS));
        } else {
            editFile.clearData();
        }

    }

    /**
     * Shows the current manager's source name, or an empty label when there is no manager or it
     * has no name.
     */
    private void updateMangerUI() {
        String managerName = "";
        if (mManagerDto != null) {
            if (mManagerDto.getSourceName() != null) {
                managerName = mManagerDto.getSourceName();
            }
        }
        mTvMeetingPeopleTitle.setText(managerName);
    }

    /**
     * Finds an entry by sourceId and skips entries whose sourceId is null. It returns -1 for a
     * null or empty list or when nothing matches. source must be non-null. For example, looking up
     * id 7 in [id 3, null, id 7] returns 2.
     */
    private int indexOf(List<MeetingInvitationDTO> all, MeetingInvitationDTO source) {
        if (CollectionUtils.isNotEmpty(all)) {
            for (int i = 0; i < all.size(); i++) {
                MeetingInvitationDTO one = all.get(i);
                Long sourceId = one.getSourceId();
                if (sourceId != null) {
                    if(sourceId.equals(source.getSourceId())) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    public boolean invitationChanged = false;
    /**
     * A null list on either side counts as unchanged, and a size difference counts as changed. For
     * equal sizes, each new entry is looked up with List.indexOf, which uses
     * MeetingInvitationDTO's equals; order does not matter, so [A, B] against [B, A] is unchanged.
     */
    private void checkoutAttendeeIsChanged(List<MeetingInvitationDTO> oldone, List<MeetingInvitationDTO> newone) {

        if (oldone == null || newone == null) {
            invitationChanged = false;
        } else {
            if (oldone.size() != newone.size()) {
                invitationChanged = true;
            } else {
                for (MeetingInvitationDTO dto : newone) {
                    int index = oldone.indexOf(dto);
                    if (index == -1) {
                        invitationChanged = true;
                        return;
                    }
                }
                invitationChanged = false;
            }
        }
        updateCommitStatus();
    }

    public boolean isManagerChanged;
    /**
     * A null manager on either side counts as unchanged. Otherwise the sourceIds are compared with
     * equals, which needs oldone's sourceId to be non-null.
     */
    private void checkoutManagerIsChanged(MeetingInvitationDTO oldone, MeetingInvitationDTO newone) {

        boolean isChanged = false;
        if (oldone == null || newone == null) {
            isChanged = false;
        } else {
            if (!oldone.getSourceId().equals(newone.getSourceId())) {
                isChanged = true;
            }
        }

        isManagerChanged = isChanged;

        updateCommitStatus();
    }

    /**
     * True when meetingMessageFlagActive is 1. It decides which notification section is shown and
     * which flags the save command carries.
     */
    public boolean isNewMeeting;

    /**
     * Loads a reservation. The baseline fields (subject, content and the switch flags) are set
     * before the widgets are filled, because setText and setChecked fire listeners that compare
     * against them; in this order the initial fill finds no difference and save stays disabled.
     */
    private void updateUI(MeetingReservationDetailDTO dto) {
        if (dto == null) {
            return ;
        }
        subject = (dto.getSubject() == null ? "" : dto.getSubject());
        meetingReservationId = dto.getId();
        List<MeetingInvitationDTO> meetingInvitationDTOS;
        if (dto.getMeetingInvitationDTOS() == null) {
            meetingInvitationDTOS = new ArrayList<>();
        } else {
            meetingInvitationDTOS = dto.getMeetingInvitationDTOS();
        }

        Byte systemMessageFlag = dto.getSystemMessageFlag();
        Byte emailMessageFlag = dto.getEmailMessageFlag();
        Byte meetingReservationFlag = dto.getMeetingMessageFlag();
        Byte meetingReservationFlagActive = dto.getMeetingMessageFlagActive();

        List<String> tags = dto.getTags();

        content = (!TextUtils.isEmpty(dto.getContent()) ?  dto.getContent(): "");

        mManagerDto = dto.getManager();

        // Each flag is on only when it is exactly 1; null or any other value, such as 2, counts as
        // off.
        isNewMeeting = (meetingReservationFlagActive == null ? false : meetingReservationFlagActive.byteValue() == (byte)1);
        isOpenSystemMsg = (systemMessageFlag == null ? false : systemMessageFlag.byteValue() == (byte) 1);
        isOpenEmailMsg = (emailMessageFlag == null ? false : emailMessageFlag.byteValue() == (byte) 1);
        isOpenMeetingNotice = (meetingReservationFlag == null ? false : meetingReservationFlag.byteValue() == (byte) 1);

        Integer seatCount = dto.getMeetingRoomSeatCount();
        int roomSeatCount = 0;
        if (seatCount!=null) {
            roomSeatCount = seatCount.intValue();
        }

        long meetingDate = dto.getMeetingDate();
        long expectBeginTime = dto.getExpectBeginTime();
        long expectEndTime = dto.getExpectEndTime();

        invitationDTOList.clear();
        cachedList.clear();


        mEtOAMeetingEdit.setText(subject);
        mEtOAMeetingEdit.setSelection(subject.length());

        int limitTemp = DESCRIPTION_LIMIT_NUM;
        mEdtDescription.setText(content);
        int length = content.length();
        int position = Math.min(limitTemp, length);
        mEdtDescription.setSelection(position);

        // Exactly one of the two notification sections is visible: the single meeting-notice
        // switch, or the system and mail switches.
        mllOldNotice.setVisibility(isNewMeeting ? View.GONE : View.VISIBLE);
        mllMeetingNotice.setVisibility(isNewMeeting ? View.VISIBLE : View.GONE);
        mScOAMeetingEditSystemTip.setChecked(isOpenSystemMsg);
        mScOAMeetingEditMailTip.setChecked(isOpenEmailMsg);
        mScOAMeetingNotice.setChecked(isOpenMeetingNotice);

        // Both lists start with the same entries; invitationDTOList is later replaced by picker
        // results, while cachedList stays as the baseline.
        invitationDTOList.addAll(meetingInvitationDTOS);

        cachedList.addAll(meetingInvitationDTOS);

        cachedManager = dto.getManager();

        // Takes the first invitation, which needs a non-empty invitation list at this point.
        mCratorDto = invitationDTOList.get(0);

        updateAttendeeUI(meetingInvitationDTOS);
        updateMangerUI();

        // Status 0 is the booking mode, where the room name and the formatted date and time range
        // are shown.
        isCreateMeeting = dto.getStatus().byteValue() == 0 ? true : false;
        if (isCreateMeeting) {
            mllOAMeetingRoomConatiner.setVisibility(View.VISIBLE);
            mTvOAMeetingRoomName.setText(dto.getMeetingRoomName());
            mTvOAMeetingRoomDate.setText(DateHelper.getMyMeetingDate(meetingDate, expectBeginTime, expectEndTime));
            setTitle("预定会议");
        } else {
            mllOAMeetingRoomConatiner.setVisibility(View.GONE);
            setTitle("编辑会议");
        }

        if (tags != null && !tags.isEmpty()) {
            mllTagContainer.setVisibility(View.VISIBLE);
            // Posted to the same view as the width read in initView; the queue runs that read
            // first, so hsvTagWidth is set before addTagView compares against it.
            mHsvTag.post(() -> addTagView(tags));
        } else {
            mllTagContainer.setVisibility(View.GONE);
        }


        // Kept as the attachment baseline for onUploadFileChanged, even when it is null or empty.
        List<MeetingAttachmentDTO> meetingAttachmentDTOs = dto.getMeetingAttachments();
        attachmentDTOS = meetingAttachmentDTOs;
        if (!(meetingAttachmentDTOs == null || meetingAttachmentDTOs.isEmpty())) {
            editFile.setUploadFileInfoList(ListUtils.getUploadFileInfos(meetingAttachmentDTOs));
        }
    }

    public List<MeetingAttachmentDTO> attachmentDTOS;

    public String content;


    /**
     * Rebuilds the tag row with one inflated TextView per tag. After layout, it shows the overflow
     * line when the row is wider than the scroll view, for example a row 500 wide against a view
     * 360 wide. INVISIBLE keeps the line's space so the layout does not shift.
     */
    private void addTagView(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        mllTagContent.removeAllViews();
        for (String tag : tags) {
            View view = inflater.inflate(R.layout.item_tagflow_oa_meeting_room, mllTagContent, false);
            TextView textView = (TextView) view;
            textView.setText(tag);
            mllTagContent.addView(view);
        }

        mllTagContent.post(() -> {
            int width = mllTagContent.getWidth();
            if (width > hsvTagWidth) {
                mIvTagOverLine.setVisibility(View.VISIBLE);
            } else {
                mIvTagOverLine.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * With more than one attendee it shows the second entry's name and the total, for example [A,
     * B, C] gives "B 等 3人". A single attendee with a name shows that name. An empty list, or a
     * single attendee with a blank name, leaves the previous text in place.
     */
    private void updateAttendeeUI(List<MeetingInvitationDTO> dtos) {

        if (dtos.size() > 1) {
            mTvAttendeeTitle.setText(String.format("%1$s 等 %2$d人", dtos.get(1).getSourceName(), dtos.size()));
        } else if (dtos.size() == 1) {
            MeetingInvitationDTO dto = dtos.get(0);
            if (dto != null) {
                if (!TextUtils.isEmpty(dto.getSourceName())) {
                    mTvAttendeeTitle.setText(dto.getSourceName());
                }
            }
        }
    }


    private void initView() {
        mEtOAMeetingEdit = findViewById(R.id.et_oa_meeting_edit);
        mllSelectAttendee = findViewById(R.id.ll_select_attendee);
        mTvAttendeeTitle = findViewById(R.id.tv_attendee_title);
        mllMeetingNotice = findViewById(R.id.ll_meeting_notice);
        mllOldNotice = findViewById(R.id.ll_old_notice);
        mScOAMeetingEditSystemTip = findViewById(R.id.sc_oa_meeting_edit_system_tip);
        mScOAMeetingEditMailTip = findViewById(R.id.sc_oa_meeting_edit_mail_tip);
        mScOAMeetingNotice = findViewById(R.id.sc_oa_meeting_notice);
        mllOAMeetingRoomConatiner = findViewById(R.id.ll_oa_meeting_room_container);
        mTvOAMeetingRoomName = findViewById(R.id.tv_oa_meeting_room_name);
        mTvOAMeetingRoomDate = findViewById(R.id.tv_oa_meeting_room_date);
        mllSelectMeetingPeople = findViewById(R.id.ll_select_meeting_people);
        mTvMeetingPeopleTitle =  findViewById(R.id.tv_meeting_people_title);
        mllTagContainer = findViewById(R.id.ll_tag_container);
        mllTagContent = findViewById(R.id.ll_tag_content);
        mIvTagOverLine = findViewById(R.id.iv_tag_over_line);
        mHsvTag = findViewById(R.id.hsv_tag);
        mEdtDescription = findViewById(R.id.edt_oa_meeting_edit_description);
        mllUploadFileContainer =  findViewById(R.id.oa_meeting_upload_file_container);
        mTvSelectMeetingModel = (TextView) findViewById(R.id.tv_select_meeting_model);
        // One over the limit, so the watcher still sees an overflowing length and can show its
        // toast before trimming.
        mEdtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DESCRIPTION_LIMIT_NUM + 1)});

        // Reads the width after the first layout pass, when the view has been measured.
        mHsvTag.post(() -> hsvTagWidth = mHsvTag.getWidth());

        setTitle("编辑会议");
        // Home presses are handled in onOptionsItemMildSelected, which may send the abandon-lock
        // request before finishing.
        setSupportHomeButtonFinish(false);
        initOAMeetingUploadFileView();
    }

    private void initListener() {

        // All three click targets share mildClickListener, which tells them apart by view id.
        mllSelectMeetingPeople.setOnClickListener(mildClickListener);
        mllSelectAttendee.setOnClickListener(mildClickListener);
        mTvSelectMeetingModel.setOnClickListener(mildClickListener);
        // Any switch toggle, including the ones made while loading, refreshes the save state.
        mScOAMeetingEditSystemTip.setOnCheckedChangeListener((compoundButton, isChecked) -> updateCommitStatus());
        mScOAMeetingEditMailTip.setOnCheckedChangeListener((compoundButton, isChecked) -> updateCommitStatus());
        mScOAMeetingNotice.setOnCheckedChangeListener((compoundButton, isChecked) -> updateCommitStatus());
        mEtOAMeetingEdit.addTextChangedListener(mSubjectWatcher);
        mEdtDescription.addTextChangedListener(mTWDescriptionnew);
    }

    /**
     * Enforces SUBJECT_LIMIT_NUM. On overflow it deletes from one before the cursor up to the
     * selection end, for example the 41st character typed at the end. The watcher is removed
     * around setText so the reset does not call it again, and it is then put back.
     */
    public TextWatcher mSubjectWatcher = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        //当输入结束后判断字符数
        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtOAMeetingEdit.getSelectionStart();
            editEnd = mEtOAMeetingEdit.getSelectionEnd();
            // 当输入的内容超过了最大值
            if (temp.length() > SUBJECT_LIMIT_NUM) {
                String message = String.format("最多输入%1$d字", SUBJECT_LIMIT_NUM);
                ToastManager.show(OAMeetingEditActivity.this, message);

                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEtOAMeetingEdit.removeTextChangedListener(mSubjectWatcher);
                mEtOAMeetingEdit.setText(s);
                mEtOAMeetingEdit.addTextChangedListener(mSubjectWatcher);
                mEtOAMeetingEdit.setSelection(tempSelection);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, including programmatic ones, so inputSubject always tracks the
            // field.
            inputSubject = mEtOAMeetingEdit.getText().toString().trim();
            updateCommitStatus();
        }
    };
    /**
     * Same overflow handling as mSubjectWatcher, applied to the description with
     * DESCRIPTION_LIMIT_NUM.
     */
    public TextWatcher mTWDescriptionnew = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        //当输入结束后判断字符数
        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEdtDescription.getSelectionStart();
            editEnd = mEdtDescription.getSelectionEnd();
            // 当输入的内容超过了最大值
            if (temp.length() > DESCRIPTION_LIMIT_NUM) {
                String message = String.format("最多输入%1$d字", DESCRIPTION_LIMIT_NUM);
                ToastManager.show(OAMeetingEditActivity.this, message);

                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEdtDescription.removeTextChangedListener(mTWDescriptionnew);
                mEdtDescription.setText(s);
                mEdtDescription.addTextChangedListener(mTWDescriptionnew);
                mEdtDescription.setSelection(tempSelection);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            inputContent = mEdtDescription.getText().toString().trim();
            updateCommitStatus();
        }
    };


    /**
     * A subject change counts only when the input is non-empty and differs from the baseline. A
     * content change counts when the baseline is empty and the input is not, or when a non-empty
     * baseline differs from the input; for example, a baseline of "a" with the input cleared
     * counts. Save needs a non-empty trimmed subject, so a subject of only spaces disables it.
     * invalidateOptionsMenu makes onPrepareOptionsMenu apply the result.
     */
    private void updateCommitStatus() {

        boolean openSystemMsgChanged = mScOAMeetingEditSystemTip.isChecked() != isOpenSystemMsg;
        boolean openEmailMsgChanged = mScOAMeetingEditMailTip.isChecked() != isOpenEmailMsg;
        boolean openMeetingRemindChanged = mScOAMeetingNotice.isChecked() != isOpenMeetingNotice;
        boolean openSubjectChanged = false;
        if (!TextUtils.isEmpty(inputSubject)) {
            if (TextUtils.isEmpty(subject) || !subject.equals(inputSubject)) {
                openSubjectChanged = true;
            }
        }
        boolean openContent = false;

        if ((TextUtils.isEmpty(content) && !TextUtils.isEmpty(inputContent)) || (!TextUtils.isEmpty(content) && !content.equals(inputContent))) {
            openContent = true;
        }

        saveEnable = false;
        if (!TextUtils.isEmpty(inputSubject)) {
            saveEnable = openSystemMsgChanged || openEmailMsgChanged || openMeetingRemindChanged || openSubjectChanged || invitationChanged || isManagerChanged || openContent || isUploadFileChanged;
        }

        invalidateOptionsMenu();
    }

    /**
     * Registers this activity as the file view's request handler and change listener, then adds
     * its view to the container.
     */
    private void initOAMeetingUploadFileView() {
        editFile = new OAMeetingEditFile("category_file", "", true, false);
        editFile.setOnEditViewRequest(this);
        View editView = editFile
                .getView(LayoutInflater.from(this), mllUploadFileContainer);
        editFile.setOnUploadFileChangedListener(this);
        mllUploadFileContainer.addView(editView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_meeting_edit, menu);
        return true;
    }

    /**
     * The save item's enabled state follows saveEnable on every menu refresh.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_action_save);
        item.setEnabled(saveEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_save) {
            updateMeetingReservationRequest();
            hideSoftInputFromWindow();
        } else if (item.getItemId() == android.R.id.home) {
            if (dto != null && dto.getStatus().byteValue() == 0) {
                abandonMeetingReservationLockTimeRequest();
            } else {
                finish();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the update from the current widgets. New-style reservations send only the meeting
     * message flag; others send the system and email flags. The room, date and times come
     * unchanged from dto. Content and attachments are added only when non-empty. This needs dto
     * and mManagerDto to be non-null.
     */
    private void updateMeetingReservationRequest() {

        byte openSystemMsg = (byte) (mScOAMeetingEditSystemTip.isChecked() ? 1 : 0);
        byte openEmailMsg = (byte) (mScOAMeetingEditMailTip.isChecked() ? 1 : 0);
        byte openMeetingNotice = (byte) (mScOAMeetingNotice.isChecked() ? 1 : 0);
        UpdateMeetingReservationCommand cmd = new UpdateMeetingReservationCommand();
        cmd.setSubject(inputSubject);
        if (isNewMeeting) {
            cmd.setMeetingMessageFlag(openMeetingNotice);
        } else {
            cmd.setSystemMessageFlag(openSystemMsg);
            cmd.setEmailMessageFlag(openEmailMsg);
        }
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(meetingReservationId);
        cmd.setMeetingInvitations(invitationDTOList);
        cmd.setMeetingManagerDetailId(mManagerDto.getSourceId());

        cmd.setMeetingRoomId(dto.getMeetingRoomId());
        cmd.setMeetingDate(dto.getMeetingDate());
        cmd.setBeginTime(dto.getExpectBeginTime());
        cmd.setEndTime(dto.getExpectEndTime());

        String input = mEdtDescription.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            cmd.setContent(input);
        }
        ArrayList<UploadFileInfo> uploadFileInfoList = editFile.getUploadFileInfoList();

        if (!(uploadFileInfoList == null || uploadFileInfoList.isEmpty())) {
            cmd.setMeetingAttachments(ListUtils.getMeetingAttachments(uploadFileInfoList));
        }

        UpdateMeetingReservationRequest request = new UpdateMeetingReservationRequest(this, cmd);
        request.setId(UPDATE_MEETING_RESERVATION_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Releases the time lock held for the reservation; the callbacks finish the activity whether
     * the request succeeds, fails or quits.
     */
    private void abandonMeetingReservationLockTimeRequest() {
        AbandonMeetingReservationLockTimeCommand cmd = new AbandonMeetingReservationLockTimeCommand();

        cmd.setMeetingReservationId(meetingReservationId);
        cmd.setOrganizationId(mOrganizationId);
        AbandonMeetingReservationLockTimeRequest request = new AbandonMeetingReservationLockTimeRequest(this, cmd);
        request.setId(ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Same rule as the home button: a status-0 reservation sends the abandon request instead of
     * closing right away.
     */
    @Override
    public void onBackPressed() {
        if (dto != null && dto.getStatus().byteValue() == 0) {
            abandonMeetingReservationLockTimeRequest();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case UPDATE_MEETING_RESERVATION_REQUEST:
                if (response instanceof UpdateMeetingReservationRestResponse) {
                    MeetingReservationDetailDTO tempDto = ((UpdateMeetingReservationRestResponse) response).getResponse();
                    hideProgressDialog();
                    if (tempDto != null) {
                        EventBus.getDefault().post(tempDto);

                        String dtoJson = GsonHelper.toJson(tempDto);
                        Bundle bundle = new Bundle();
                        bundle.putLong("organizationId", mOrganizationId);
                        bundle.putString("MeetingReservationDetailDTO", dtoJson);

                        OAMeetingDetailActivity.actionActivity(this, bundle);
                        toastResult(true);
                        finish();
                    } else {
                        toastResult(false);
                    }
                }
                break;
            case ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideProgressDialog();
                finish();
                break;
            default:
                break;

        }
        return true;
    }



    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case UPDATE_MEETING_RESERVATION_REQUEST:
                hideProgressDialog();
                switch (errorCode) {
                    case 100000:
                    case 100008:
                    case 100009:
                    case 100014:
                        EventBus.getDefault().post(new MeetingRoomStatusEvent());
                        showEditFailDialog(errorDescription);
                        break;
                    case 100010:
                        showMeetingCancelDialog("更改失败");
                        break;
                    case 100007:
                        showNotPermissionDialog("更改失败");
                        break;
                    case 100015:
                        EventBus.getDefault().post(new MeetingStatusEvent());
                        showEditFailDialog(errorDescription);
                        break;
                    default:
                        toastResult(false);
                        break;
                }
                break;
            case ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideProgressDialog();
                finish();
                break;
            default:
                break;
        }
        return true;
    }


    private void showEditFailDialog(String message) {
        // Booking wording wins, then edit wording when parentActivity is 2, then change wording.
        // The same order is used in toastResult.
        String title = isCreateMeeting ? "预定失败" : parentActivity == 2 ? "编辑失败" : "更改失败";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Every dismissal, whether by the button, back, or tapping outside since it is cancelable,
        // finishes the screen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    private void toastResult(boolean isSuccess) {
        String message = isCreateMeeting ? (isSuccess ? "预定成功" : "预定失败") : parentActivity == 2 ? (isSuccess ? "编辑成功" : "编辑失败") : (isSuccess ? "更改成功" : "更改失败");
        ToastManager.show(this, message);
    }

    /**
     * Cannot be cancelled. Its button posts a MeetingStatusEvent and opens the detail screen by
     * reservation id rather than by JSON; this screen itself is not finished.
     */
    private void showMeetingCancelDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage("该会议已取消");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                EventBus.getDefault().post(new MeetingStatusEvent());
                Bundle bundle = new Bundle();
                bundle.putLong("meetingReservationId", meetingReservationId);
                bundle.putLong("organizationId", mOrganizationId);
                OAMeetingDetailActivity.actionActivity(OAMeetingEditActivity.this, bundle);
            }
        });
        builder.show();
    }
    /**
     * Same flow as showMeetingCancelDialog, with a no-permission message.
     */
    private void showNotPermissionDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage("你无权执行此操作");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                EventBus.getDefault().post(new MeetingStatusEvent());
                Bundle bundle = new Bundle();
                bundle.putLong("meetingReservationId", meetingReservationId);
                bundle.putLong("organizationId", mOrganizationId);
                OAMeetingDetailActivity.actionActivity(OAMeetingEditActivity.this, bundle);
            }
        });
        builder.show();
    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case UPDATE_MEETING_RESERVATION_REQUEST:
                        showProgress("保存中...");
                        break;
                    case ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        showProgress("取消锁定中...");
                        break;
                }
                break;
            case QUIT:
                switch (request.getId()) {
                    case UPDATE_MEETING_RESERVATION_REQUEST:
                        hideProgressDialog();
                        break;
                    case ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        hideProgressDialog();
                        finish();
                        break;
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10000) {
            if (null != intent) {
                String json = intent.getStringExtra("oa_meeting_invitation_list");
                if (!TextUtils.isEmpty(json)) {
                    // The TypeToken gives Gson the generic List element type, so the entries
                    // become MeetingInvitationDTO objects.
                    List<MeetingInvitationDTO> temp = GsonHelper.newGson().fromJson(json,new TypeToken<List<MeetingInvitationDTO>>(){}.getType());
                    if (temp != null && !temp.isEmpty()) {
                        checkoutAttendeeIsChanged(cachedList, temp);
                        invitationDTOList = temp;
                        updateAttendeeUI(invitationDTOList);

                        // Rechecks the manager as well, so the save state reflects both checks.
                        checkoutManagerIsChanged(cachedManager, mManagerDto);
                    }

                }
            }
        } else if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                List<OAContactsSelected> list = null;
                list = com.taltevo.android.oa.contacts.utils.ListUtils.selectedStaticList;
                if (CollectionUtils.isNotEmpty(list)) {
                    // Only the first selected contact is used as manager.
                    OAContactsSelected selected = list.get(0);
                    if (selected != null) {
                        mManagerDto = ListUtils.transMeetingInvitationDTO(selected);
                        updateMangerUI();
                        checkoutManagerIsChanged(cachedManager, mManagerDto);
                    }
                }
            }
        } else if (requestCode == 10004) {
            if (resultCode == RESULT_OK) {

                if (null != intent) {
                    String json = intent.getStringExtra("meetingTemplateDto");
                    MeetingTemplateDTO meetingTemplateDTO = GsonHelper.newGson().fromJson(json, MeetingTemplateDTO.class);
                    if (meetingTemplateDTO !=null ) {

                        List<MeetingInvitationDTO> list = meetingTemplateDTO.getInvitations();
                        if (CollectionUtils.isEmpty(list)) {
                            list = new ArrayList<>();
                        }
                        // Removes any existing entry with the creator's sourceId, then inserts the
                        // creator at the front so it appears once; for example [X, C, Y] becomes
                        // [C, X, Y]. This needs mCratorDto to be non-null.
                        int index = indexOf(list, mCratorDto);
                        if (index>-1) {
                            list.remove(index);
                        }
                        list.add(0, mCratorDto);
                        meetingTemplateDTO.setInvitations(list);//在列表中默认添加发起者
                        updateUI(meetingTemplateDTO);
                        checkoutAttendeeIsChanged(cachedList,list );
                        checkoutManagerIsChanged(cachedManager, meetingTemplateDTO.getManager());
                    }
                }
            }
        } else {
            if (mOnRequestListener != null) {
                mOnRequestListener.onActivityResult(requestCode, resultCode, intent);
                // Cleared after one delivery, so a later result with another code is not sent to a
                // stale listener.
                mOnRequestListener = null;
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    public OnRequestListener mOnRequestListener;
    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {

        mOnRequestListener = listener;

        if (PermissionUtils.hasPermissionForStorage(this) || PermissionUtils.hasPermissionForCamera(this)) {
            startActivityForResult(intent, requestCode);
        } else {
            PermissionUtils.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
        }
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The attendee picker opens only when there are attendees. The template picker uses
            // code 10004, and the manager picker is configured for code 10001; each code matches a
            // branch in onActivityResult.
            if (v.getId() == R.id.ll_select_attendee) {
                //转入查看人员页面
                if (invitationDTOList != null && !invitationDTOList.isEmpty()) {
                    OAMeetingAttendeeActivity.actionActivityForResult(OAMeetingEditActivity.this, 10000, invitationDTOList, true, mOrganizationId);
                }
            } else if (v.getId() == R.id.tv_select_meeting_model) {
                OAMeetingModelListActivity.actionActivityForResult(10004, OAMeetingEditActivity.this, mOrganizationId);
            } else if (v.getId() == R.id.ll_select_meeting_people) {
                OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                paramenter.setCanChooseUnSignup(false);
                paramenter.setSelectType(1);
                paramenter.setRequestCode(10001);
                paramenter.setOrganizationId(mOrganizationId);
                paramenter.setTitle("选择会务人");
                OAContactsSelectActivity.actionActivityForResult(OAMeetingEditActivity.this, paramenter);
            }
        }
    };

    public boolean isUploadFileChanged;

    @Override
    public void onUploadFileChanged(List<UploadFileInfo> uploadFileInfos) {
        if (attachmentDTOS != null) {
            if (uploadFileInfos != null) {
                isUploadFileChanged = !ListUtils.isSimepleList(attachmentDTOS, ListUtils.getMeetingAttachments(uploadFileInfos));
            } else {
                if (attachmentDTOS.size() > 0) {
                    isUploadFileChanged = true;
                } else {
                    isUploadFileChanged = false;
                }
            }
        } else {
            if (uploadFileInfos != null && uploadFileInfos.size() > 0) {
                isUploadFileChanged = true;
            } else {
                isUploadFileChanged = false;
            }
        }
        updateCommitStatus();
    }
}
