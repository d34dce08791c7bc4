/*
 * Lets the user create a meeting template, or edit and delete one, by loading it from the server,
 * tracking edits against the loaded copy and sending a create-or-update or delete request. In
 * onCreate, initView builds the widgets, the attachment editor and the progress overlay,
 * initListener registers the click and text handlers, and initData picks the mode and requests the
 * template. onRestComplete fills the form and the baseline fields through updateUI. The text
 * watchers, onActivityResult and onUploadFileChanged then set the input values and change flags.
 * Each of them calls updateCommitStatus, which enables or disables the save menu item. All three
 * requests share this activity as RestCallback and are told apart by request id.
 */
package com.taltevo.android.oa.meeting.activity;

import android.Manifest;
import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.meeting.rest.CreateOrUpdateMeetingTemplateRequest;
import com.taltevo.android.oa.meeting.rest.DeleteMeetingTemplateRequest;
import com.taltevo.android.oa.meeting.rest.GetMeetingTemplateByIdRequest;
import com.taltevo.android.oa.meeting.utils.ListUtils;
import com.taltevo.android.oa.meeting.view.OAMeetingEditFile;
import com.taltevo.android.oa.meeting.view.OAMeetingModelDeletePopupWindow;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.meeting.CreateOrUpdateMeetingTemplateCommand;
import com.taltevo.rest.meeting.DeleteMeetingTemplateCommand;
import com.taltevo.rest.meeting.GetMeetingTemplateByIdRestResponse;
import com.taltevo.rest.meeting.GetMeetingTemplateCommand;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingTemplateDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 新增、编辑会议模版
 */

public class OAMeetingModelEditActivity extends BaseFragmentActivity implements OnRequest, OAMeetingEditFile.OnUploadFileChangedListener, UiProgress.Callback, RestCallback {

    /**
     * The description filter in initView allows one character more than this, so the description
     * watcher can see the overflow, show a toast and remove it.
     */
    public static final int DESCRIPTION_LIMIT_NUM = 5000;
    /**
     * Declared as long, which the %1$d format in the subject watcher accepts. The subject field
     * has no length filter, so the watcher alone enforces this limit.
     */
    public static final long SUBJECT_LIMIT_NUM = 40;

    /**
     * Set in initData when mTemplateId is positive. It selects the title, the save label, whether
     * the delete button is visible and the toast texts.
     */
    public boolean isEditModel; //是否是编辑模板界面，false:新建模版

    /**
     * Ids set on each request so the shared RestCallback methods can route results, errors and
     * state changes.
     */
    public static final int GET_MEETING_TEMPLATE_BY_ID_REQEUST = 1;
    public static final int CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST = 2;
    public static final int DELETE_MEETING_TEMPLATE_REQUEST = 3;

    public FrameLayout mFlContainer;
    public ScrollView mSvContainer;
    public EditText mEtOAMeetingEdit;
    public LinearLayout mllSelectAttendee;
    public TextView mTvAttendeeTitle;
    public LinearLayout mllSelectMeetingPeople;
    public TextView mTvMeetingPeopleTitle;
    public EditText mEdtDescription;
    public LinearLayout mllUploadFileContainer;
    public TextView mTvDelete;

    /**
     * Stored by onRequest for the attachment editor and handed one activity result in
     * onActivityResult, then cleared.
     */
    public OnRequest.OnRequestListener mOnRequestListener;

    /**
     * Created on the first delete click and reused afterwards.
     */
    public OAMeetingModelDeletePopupWindow popupWindow;

    public OAMeetingEditFile editFile;

    /**
     * Subject as loaded from the server, with null turned into an empty string. It is the baseline
     * for subjectChanged in updateCommitStatus.
     */
    public String subject;
    public String mSaveName;
    /**
     * Loading, error and network-blocked overlay over the form. Its retry callbacks reload the
     * template.
     */
    public UiProgress mProgress;

    /**
     * Default organization, replaced by the organizationId extra when the intent carries one.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Stays 0 for a new template. The value decides edit mode, whether the save command carries an
     * id, and the target of a delete.
     */
    public long mTemplateId;

    /**
     * Attendees currently chosen. The save command sends this list, and it is replaced whenever
     * the attendee page returns a result.
     */
    public List<MeetingInvitationDTO> invitationDTOList = new ArrayList<>();

    /**
     * Attendees as loaded, the baseline for checkoutAttendeeIsChanged.
     */
    public List<MeetingInvitationDTO> cachedList = new ArrayList<>();

    /**
     * Current meeting manager. Its source id is sent on save.
     */
    public MeetingInvitationDTO mManagerDto;

    /**
     * Manager as loaded, the baseline for checkoutManagerIsChanged.
     */
    public MeetingInvitationDTO cachedManager;

    //当前用户
    public MeetingInvitationDTO mCurrentUser;

    /**
     * Description as loaded, with null turned into an empty string. It is the baseline for
     * contentChanged.
     */
    public String content;

    public boolean invitationChanged;

    public boolean isManagerChanged;

    public boolean isUploadFileChanged;

    /**
     * Trimmed subject text, updated on every edit. A blank value keeps save disabled.
     */
    public String inputSubject;

    /**
     * Trimmed description text, set only by the description watcher.
     */
    public String inputContent;

    /**
     * Read by onPrepareOptionsMenu to enable the save item.
     */
    public boolean saveEnable;

    /**
     * Attachments as loaded, which may be null. onUploadFileChanged compares against them.
     */
    public List<MeetingAttachmentDTO> attachmentDTOS;

    public MeetingTemplateDTO templateDTO;


    /**
     * 跳转到新建或编辑模版界面
     */
    public static void actionActivityForResult(final int requestCode, final Activity activity, long organizationId,long id) {
        // The two extras are read back by initData. An id of 0 or less opens the page in create
        // mode.
        Intent intent = new Intent(activity, OAMeetingModelEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("templateId",id);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_model_edit);
        initialize();
    }

    private void initialize() {
        // The order matters. initData uses mProgress and the listeners built here, and because the
        // watchers are registered before loading, the setText calls in updateUI run them.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra keeps the workbench organization.
            mOrganizationId = extras.getLong("organizationId", mOrganizationId);
            mTemplateId = extras.getLong("templateId", 0);
        }
        isEditModel = mTemplateId > 0;
        String title = isEditModel ? "编辑模板" : "新增模板";
        mSaveName = isEditModel ? "保存" : "完成";
        setTitle(title);
        // Rebuilds the menu so onPrepareOptionsMenu applies the new save label.
        invalidateOptionsMenu();
        mProgress.loading();
        // The template is fetched in create mode as well. Its current user becomes the default
        // attendee and manager in updateUI.
        getMeetingTemplateByIdRequest();
        mTvDelete.setVisibility(isEditModel ? View.VISIBLE : View.GONE);
    }


    private void initListener() {
        // One debounced-style listener serves all three views and dispatches on the view id.
        mllSelectAttendee.setOnClickListener(mildClickListener);
        mllSelectMeetingPeople.setOnClickListener(mildClickListener);
        mTvDelete.setOnClickListener(mildClickListener);
        mEtOAMeetingEdit.addTextChangedListener(mSubjectWatcher);
        mEdtDescription.addTextChangedListener(mTWDescriptionnew);
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.ll_select_attendee) { //选择参会者
                // The attendee page opens only when the list has entries. Request code 10000
                // matches the attendee branch of onActivityResult.
                if (invitationDTOList != null && !invitationDTOList.isEmpty()) {
                    OAMeetingAttendeeActivity.actionActivityForResult(OAMeetingModelEditActivity.this, 10000, invitationDTOList, true, mOrganizationId);
                }
            } else if (v.getId() == R.id.ll_select_meeting_people) { //选择会务人
                // Request code 10001 matches the manager branch. That branch reads the picked
                // contact from a static list, not from the returned intent.
                OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                paramenter.setCanChooseUnSignup(false);
                paramenter.setSelectType(1);
                paramenter.setRequestCode(10001);
                paramenter.setOrganizationId(mOrganizationId);
                paramenter.setTitle("选择会务人");
                OAContactsSelectActivity.actionActivityForResult(OAMeetingModelEditActivity.this, paramenter);
            } else if (v.getId() == R.id.tv_oa_meeting_model_delete) {
                if (popupWindow == null) {
                    popupWindow = new OAMeetingModelDeletePopupWindow(OAMeetingModelEditActivity.this);
                    // A delete request is sent only when the popup reports that the user
                    // confirmed.
                    popupWindow.setOnDismissListener((confirmed) -> {
                        if (confirmed) {
                            showProgress("删除中");
                            getDeleteMeetingTemplateRequest();
                        }
                    });
                }
                popupWindow.show();
            }
        }
    };

    private void getMeetingTemplateByIdRequest() {
        GetMeetingTemplateCommand command = new GetMeetingTemplateCommand();
        command.setOrganizationId(mOrganizationId);
        if (mTemplateId > 0) {
            command.setTemplateId(mTemplateId);
        }
        RestRequestBase request = new GetMeetingTemplateByIdRequest(this, command);
        request.setRestCallback(this);
        request.setId(GET_MEETING_TEMPLATE_BY_ID_REQEUST);
        executeRequest(request.call());
    }


    /**
     * The delete button is shown only in edit mode, so mTemplateId is positive by the time this
     * runs.
     */
    private void getDeleteMeetingTemplateRequest() {
        DeleteMeetingTemplateCommand command = new DeleteMeetingTemplateCommand();
        command.setOrganizationId(mOrganizationId);
        command.setTemplateId(mTemplateId);
        RestRequestBase request = new DeleteMeetingTemplateRequest(this, command);
        request.setId(DELETE_MEETING_TEMPLATE_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSvContainer = (ScrollView) findViewById(R.id.sv_container);
        mEtOAMeetingEdit = findViewById(R.id.et_oa_meeting_edit);
        mllSelectAttendee = (LinearLayout) findViewById(R.id.ll_select_attendee);
        mTvAttendeeTitle = (TextView) findViewById(R.id.tv_attendee_title);
        mllSelectMeetingPeople = (LinearLayout) findViewById(R.id.ll_select_meeting_people);
        mTvMeetingPeopleTitle = (TextView) findViewById(R.id.tv_meeting_people_title);
        mEdtDescription = findViewById(R.id.edt_oa_meeting_edit_description);
        mllUploadFileContainer = (LinearLayout) findViewById(R.id.oa_meeting_upload_file_container);
        mTvDelete = (TextView) findViewById(R.id.tv_oa_meeting_model_delete);
        // With DESCRIPTION_LIMIT_NUM set to 5000, the filter caps input at 5001 characters. At
        // 5000 characters, typing one more gives 5001, and the watcher then removes the character
        // before the cursor.
        mEdtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DESCRIPTION_LIMIT_NUM + 1)});
        // This placeholder title is replaced by initData.
        setTitle("编辑会议模板");
        initOAMeetingUploadFileView();
        mProgress = new UiProgress(this, this);
        // The overlay covers the scroll view inside the frame. This activity receives its retry
        // callbacks.
        mProgress.attach(mFlContainer, mSvContainer);
    }


    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        this.mOnRequestListener = listener;
        // Permissions are requested only when storage and camera are both missing. If either one
        // is granted, the intent is launched at once. In the request branch the intent is not
        // launched here.
        if (!PermissionUtils.hasPermissionForStorage(this) && !PermissionUtils.hasPermissionForCamera(this)) {
            PermissionUtils.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            }, 1);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 初始化附件view
     */
    private void initOAMeetingUploadFileView() {
        // The attachment editor reports its activity launches through onRequest and its list
        // changes through onUploadFileChanged.
        editFile = new OAMeetingEditFile("category_file", "", true, false);
        editFile.setOnEditViewRequest(this);
        View view = editFile.getView(LayoutInflater.from(this), mllUploadFileContainer);
        editFile.setOnUploadFileChangedListener(this);
        mllUploadFileContainer.addView(view);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The attendee result is a JSON list under "oa_meeting_invitation_list". The result code
        // is not checked. The change check runs before the list is replaced, and a null parse
        // result reaches the null branch of checkoutAttendeeIsChanged.
        if (requestCode == 10000) { //参会者
            if (data != null) {
                String json = data.getStringExtra("oa_meeting_invitation_list");
                if (!TextUtils.isEmpty(json)) {
                    List<MeetingInvitationDTO> invitationDTOList = GsonHelper.newGson().fromJson(json, new TypeToken<List<MeetingInvitationDTO>>() {
                    }.getType());
                    checkoutAttendeeIsChanged(cachedList, invitationDTOList);
                    if (invitationDTOList == null || invitationDTOList.isEmpty()) {
                        invitationDTOList = new ArrayList<>();
                    }
                    this.invitationDTOList = invitationDTOList;
                    updateAttendeeUI(this.invitationDTOList);
                }
            }
        } else if (requestCode == 10001) { //会议管理者
            if (resultCode == Activity.RESULT_OK) {
                // Only the first selected contact is used. It is converted to an invitation DTO
                // before the label and the change flag are updated.
                List<OAContactsSelected> list = com.taltevo.android.oa.contacts.utils.ListUtils.selectedStaticList;
                if (CollectionUtils.isNotEmpty(list)) {
                    OAContactsSelected oaContactsSelected = list.get(0);
                    if (oaContactsSelected != null) {
                        mManagerDto = ListUtils.transMeetingInvitationDTO(oaContactsSelected);
                        updateMangerUI();
                        //判断会议管理者是否变更
                        checkoutManagerIsChanged(cachedManager, mManagerDto);
                    }
                }
            }
        } else if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
            return;
        }
        // Reached for request codes 10000 and 10001, and for other codes when no listener is
        // pending.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_meeting_model_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_save) {
            // Hides the keyboard before the progress dialog appears and the request is sent.
            hideSoftInputFromWindow();
            createOrUpdateMeetingTemplateRequest();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu call, so the label and enabled state follow
        // mSaveName and saveEnable.
        MenuItem item = menu.findItem(R.id.menu_action_save);
        item.setTitle(mSaveName);
        item.setEnabled(saveEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    private void createOrUpdateMeetingTemplateRequest() {
        showProgress(isEditModel ? "保存中" : "新增中");
        ELog.d("TAG", "当前点击时间：" + System.currentTimeMillis());
        CreateOrUpdateMeetingTemplateCommand command = new CreateOrUpdateMeetingTemplateCommand();
        // Without an id the command creates a new template. With one it updates that template.
        if (mTemplateId > 0) {
            command.setId(mTemplateId);
        }
        command.setOrganizationId(mOrganizationId);
        // Sends the trimmed subject from the watcher, not the raw field text.
        command.setSubject(inputSubject);
        command.setInvitations(invitationDTOList);
        command.setMeetingManagerDetailId(mManagerDto.getSourceId());
        // An empty or whitespace-only description is left out of the command, and so are
        // attachments when none are listed.
        String description = mEdtDescription.getText().toString().trim();
        if (!TextUtils.isEmpty(description)) {
            command.setContent(description);
        }
        List<UploadFileInfo> uploadFileInfos = editFile.getUploadFileInfoList();
        if (uploadFileInfos != null && !uploadFileInfos.isEmpty()) {
            command.setAttachments(ListUtils.getMeetingAttachments(uploadFileInfos));
        }
        RestRequestBase request = new CreateOrUpdateMeetingTemplateRequest(this, command);
        request.setId(CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case GET_MEETING_TEMPLATE_BY_ID_REQEUST:
                ToastManager.show(this, message);
                mProgress.error();
                break;
            case CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST:
                hideProgress();
                ToastManager.show(this, message);
                break;
            case DELETE_MEETING_TEMPLATE_REQUEST:
                hideProgress();
                ToastManager.show(this, message);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState restState) {
        // QUIT is treated as loss of network. For the load it shows the network-blocked overlay,
        // and for save and delete it shows a toast.
        switch (restState) {
            case QUIT:
                if (restRequest.getId() == GET_MEETING_TEMPLATE_BY_ID_REQEUST) {
                    mProgress.networkblocked();
                } else if (restRequest.getId() == CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST) {
                    hideProgress();
                    ToastManager.show(this, R.string.no_network_dialog);
                } else if (restRequest.getId() == DELETE_MEETING_TEMPLATE_REQUEST) {
                    hideProgress();
                    ToastManager.show(this, R.string.no_network_dialog);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The load response is recognised by its type and the other two by request id. A null
        // template body shows the error overlay.
        if (response instanceof GetMeetingTemplateByIdRestResponse) {
            templateDTO = ((GetMeetingTemplateByIdRestResponse) response).getResponse();
            if (templateDTO != null) {
                updateUI();
                mProgress.loadingSuccess();
            } else {
                mProgress.error();
            }
        } else if (request.getId() == CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST) {
            ELog.d("TAG", "当前完成请求时间：" + System.currentTimeMillis());
            // The dialog is not hidden here because the activity finishes. RESULT_OK lets the
            // caller refresh.
            ToastManager.show(this, isEditModel ? "保存成功" : "新增成功");
            setResult(RESULT_OK);
            finish();
        } else if (request.getId() == DELETE_MEETING_TEMPLATE_REQUEST) {
            hideProgress();
            ToastManager.show(this, "删除成功");
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    @Override
    public void todoAfterError() {
        getMeetingTemplateByIdRequest();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        getMeetingTemplateByIdRequest();
    }

    /**
     * Null subject, invitations and content become empty values. A missing manager falls back to
     * the current user.
     */
    private void updateUI() {
        this.subject = templateDTO.getSubject() == null ? "" : templateDTO.getSubject();
        List<MeetingInvitationDTO> invitations = templateDTO.getInvitations() == null ? new ArrayList<>() : templateDTO.getInvitations();
        this.content = templateDTO.getContent() != null ? templateDTO.getContent() : "";
        mCurrentUser = templateDTO.getCurrentUser();
        mManagerDto = templateDTO.getManager() == null ? mCurrentUser : templateDTO.getManager();
        // Both lists are cleared before refilling, so a reload after retry does not duplicate
        // entries.
        invitationDTOList.clear();
        cachedList.clear();
        // Set before setText so that subjectChanged starts false. The watcher then sets the same
        // trimmed value again.
        this.inputSubject = this.subject;
        mEtOAMeetingEdit.setText(this.subject);
        mEtOAMeetingEdit.setSelection(this.subject.length()); //设置光标在最后
        mEdtDescription.setText(this.content);
        int length = this.content.length();
        // Keeps the cursor inside the text. For example, a 3000-character description puts it at
        // 3000, and a 6000-character one, cut to 5001 by the filter, puts it at 5000.
        mEdtDescription.setSelection(Math.min(DESCRIPTION_LIMIT_NUM, length));
        // A template without attendees defaults to the current user, when one exists.
        if (invitations.isEmpty()) {
            if (mCurrentUser != null) {
                invitations.add(mCurrentUser);
            }
        }
        if (!invitations.isEmpty()) {
            // Both lists receive the same elements. cachedList then stays fixed as the comparison
            // baseline.
            invitationDTOList.addAll(invitations);
            cachedList.addAll(invitations);
        }
        // Records the loaded or defaulted manager as the baseline.
        cachedManager = mManagerDto;
        updateAttendeeUI(invitations);
        updateMangerUI();
        this.attachmentDTOS = templateDTO.getAttachments();
        if (attachmentDTOS != null && !attachmentDTOS.isEmpty()) {
            // Loaded attachments are converted to upload infos so the attachment editor can show
            // them.
            editFile.setUploadFileInfoList(ListUtils.getUploadFileInfos(attachmentDTOS));
        }
    }

    /**
     * 更新会议管理者
     */
    private void updateMangerUI() {
        // A null manager leaves the label's previous text in place.
        if (mManagerDto != null) {
            String name = mManagerDto.getSourceName();
            mTvMeetingPeopleTitle.setText(name);
        }
    }

    private void updateAttendeeUI(List<MeetingInvitationDTO> list) {
        // For two or more entries, the label shows the entry at index 1 and the total. For
        // example, [A, B, C] gives "B 等 3人".
        if (list.size() > 1) { //某人 等 N人
            MeetingInvitationDTO dto = list.get(1);
            String temp = String.format("%1$s 等 %2$d人", dto.getSourceName(), list.size());
            mTvAttendeeTitle.setText(temp);
        } else if (list.size() == 1) { //只有一人，显示其名字
            mTvAttendeeTitle.setText(list.get(0).getSourceName());
        } else { //无
            mTvAttendeeTitle.setText("无");
        }
    }

    @Override
    public void onUploadFileChanged(List<UploadFileInfo> list) {
        // The flag is set against the loaded attachments. With a baseline, a non-null list is
        // changed when ListUtils reports the lists as not the same, and a null list is changed if
        // the baseline had entries. Without a baseline, any non-empty list counts as a change.
        if (attachmentDTOS != null) {
            if (list != null) {
                isUploadFileChanged = !ListUtils.isSimepleList(attachmentDTOS, ListUtils.getMeetingAttachments(list));
            } else {
                isUploadFileChanged = (attachmentDTOS.size() > 0 ? true : false);
            }
        } else {
            isUploadFileChanged = (list != null && list.size() > 0);
        }
        updateCommitStatus();
    }

    //检测参会者是否已变更
    private void checkoutAttendeeIsChanged(List<MeetingInvitationDTO> oldList, List<MeetingInvitationDTO> newList) {
        if (oldList != null && newList != null) {
            // A different size means changed. With equal sizes, each new entry must be found in
            // the old list by equals, so order does not matter.
            if (oldList.size() != newList.size()) {
                invitationChanged = true;
            } else {
                for (MeetingInvitationDTO dto : newList) {
                    int indexof = oldList.indexOf(dto);
                    if (indexof == -1) {
                        invitationChanged = true;
                        updateCommitStatus();
                        // The early return skips the call at the end, so updateCommitStatus runs
                        // here instead.
                        return;
                    }
                }
                invitationChanged = false;
            }
        } else {
            // When either list is null, the flag is set only if the other list has entries.
            invitationChanged = (oldList == null && (newList != null && newList.isEmpty() == false))
                    || (newList == null && (oldList != null && oldList.isEmpty() == false));
        }
        updateCommitStatus();
    }

    //检测管理者是否已变更
    private void checkoutManagerIsChanged(MeetingInvitationDTO cacheManager, MeetingInvitationDTO manager) {
        // With no baseline, any non-null manager counts as a change. A null new manager never
        // counts. Otherwise the source ids are compared with equals.
        if (cacheManager == null) {
            isManagerChanged = manager == null ? false : true;
        } else {
            isManagerChanged = manager == null ? false : !cacheManager.getSourceId().equals(manager.getSourceId());
        }
        updateCommitStatus();
    }

    private void updateCommitStatus() {
        // Example: loaded subject "Weekly" edited to "Weekly2" sets subjectChanged. A blank
        // subject keeps save disabled whatever else has changed. A loaded description that has
        // been cleared counts as contentChanged.
        boolean subjectChanged = !TextUtils.isEmpty(inputSubject) && (TextUtils.isEmpty(subject) || !subject.equals(inputSubject));
        boolean contentChanged = TextUtils.isEmpty(content) && !TextUtils.isEmpty(inputContent) ||
                !TextUtils.isEmpty(content) && !content.equals(inputContent);
        saveEnable = !TextUtils.isEmpty(inputSubject)
                && (subjectChanged
                || invitationChanged
                || isManagerChanged
                || contentChanged
                || isUploadFileChanged
        );
        // Triggers onPrepareOptionsMenu so the new saveEnable takes effect.
        invalidateOptionsMenu();
    }


    //会议主题判断限制输入数量
    public TextWatcher mSubjectWatcher = new TextWatcher() {
        // Holds the sequence passed to beforeTextChanged. Its length is checked after the edit.
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Updates the trimmed subject and re-evaluates save on every keystroke.
            inputSubject = mEtOAMeetingEdit.getText().toString().trim();
            updateCommitStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtOAMeetingEdit.getSelectionStart();
            editEnd = mEtOAMeetingEdit.getSelectionEnd();
            if (temp.length() > SUBJECT_LIMIT_NUM) {
                String tip = String.format("最多输入%1$d字", SUBJECT_LIMIT_NUM);
                ToastManager.show(OAMeetingModelEditActivity.this, tip);
                // Removes the character before the cursor. The watcher is detached during setText
                // so the change does not re-enter it, then the saved selection is applied.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEtOAMeetingEdit.removeTextChangedListener(mSubjectWatcher);
                mEtOAMeetingEdit.setText(s);
                mEtOAMeetingEdit.addTextChangedListener(mSubjectWatcher);
                mEtOAMeetingEdit.setSelection(tempSelection);
            }
        }
    };



    //限制会议描述字数判断

    public TextWatcher mTWDescriptionnew = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Updates the trimmed description compared with content in updateCommitStatus.
            inputContent = mEdtDescription.getText().toString().trim();
            updateCommitStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEdtDescription.getSelectionStart();
            editEnd = mEdtDescription.getSelectionEnd();
            if (temp.length() > DESCRIPTION_LIMIT_NUM) {
                String tip = String.format("最多输入%1$d字", DESCRIPTION_LIMIT_NUM);
                ToastManager.show(OAMeetingModelEditActivity.this, tip);
                // Same overflow handling as the subject watcher, but against
                // DESCRIPTION_LIMIT_NUM. The input filter lets at most one extra character reach
                // this point.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEdtDescription.removeTextChangedListener(mTWDescriptionnew);
                mEdtDescription.setText(s);
                mEdtDescription.addTextChangedListener(mTWDescriptionnew);
                mEdtDescription.setSelection(tempSelection);
            }
        }
    };
}
