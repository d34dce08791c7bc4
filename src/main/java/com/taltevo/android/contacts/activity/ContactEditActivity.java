/*
 * Adds a new organization member or edits an existing one. Extras are parsed first, then the views
 * are bound and their listeners wired. initData then picks one of three modes: an add prefilled
 * from an app account (name and phone given), an edit (detail id, or user id with organization),
 * or a blank add. In edit mode the contact comes from SceneContactV2Cache, or from a lookup
 * request whose answer reaches onRestComplete and fills the form through initUserInfo. Saving runs
 * checkValidity, may verify the phone first, then sends one AddArchivesContactCommand. Deleting
 * passes an admin check before its request. Both end with RESULT_OK, an "is_delete" extra and an
 * OAContactNotifyDataSetChangedEvent.
 */
package com.taltevo.android.contacts.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.cache.SceneContactV2Cache;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.contacts.rest.AddArchivesContactRequest;
import com.taltevo.android.contacts.rest.DeleteArchivesContactsRequest;
import com.taltevo.android.contacts.rest.GetContactInfoByUserIdRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.rest.VerifyPersonnelByPhoneRequest;
import com.taltevo.android.contacts.widget.view.DepartmentView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.bean.OAContactNotifyDataSetChangedEvent;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.user.account.ChoiceCountryAndRegionActivity;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.AddArchivesContactCommand;
import com.taltevo.rest.archives.DeleteArchivesContactsCommand;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationJobPositionDTO;
import com.taltevo.rest.organization.OrganizationMemberDTO;
import com.taltevo.rest.organization.VerifyPersonnelByPhoneCommand;
import com.taltevo.rest.organization.admin.OrgVerifyPersonnelByPhoneRestResponse;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加成员，编辑成员信息
 */
public class ContactEditActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Bundle keys written by actionActivityForResult and read back by parseArgument; the
     * organization id travels under the literal key "organizationId", which has no constant here.
     */
    public final static String KEY_USER_ID = "user_id";
    public final static String KEY_DETAIL_ID = "detail_id";
    public final static String KEY_USER_NAME = "user_name";
    public final static String KEY_USER_PHONE = "user_phone";
    public final static String KEY_USER_GENDER = "user_gender";
    public final static String KEY_REGION_CODE = "region_code";
    // 跳转类型
    private final static byte TYPE_ADD = 0;
    /**
     * Values of mType. They decide which menu item shows, whether delete, the mobile hint and the
     * activation text are visible, and the discard message in onBack. TYPE_ADD_APP_ACCOUNT locks
     * the phone field and saves without the phone verification step.
     */
    private final static byte TYPE_EDIT = 1;
    private final static byte TYPE_ADD_APP_ACCOUNT = 2;

    /**
     * Request codes matched in onActivityResult: the region picker answers under the first, the
     * department chooser under the second.
     */
    public final static int REQUEST_CODE_REGION = 101;
    public final static int REQUEST_ORGANIZATION_ID = 102;

    /**
     * Ids set on the requests that use this activity as their callback, so the shared onRest*
     * methods can tell them apart; the add and delete requests carry their own anonymous callbacks
     * and no id.
     */
    public final static int REST_GET_RELEVANT_CONTACT_INFO = 1;
    public final static int REST_GET_GROUP_USER_INFO = 2;
    public final static int REST_VERIFY_PERSONNEL_BY_PHONE = 3;
    /**
     * Holds this activity; listeners and toasts use it as their context.
     */
    public FragmentActivity mActivity;
    public CleanableEditText mEtName, mEtEnglishName, mEtPhone, mEtEmail;
    public TextView mTvDeleteContact;
    public TextView mTvGender, mTvShortPhoneTitle, mTvPhoneTitle, mTvAreaCode, mTvIsActived, mTvSettingDepartment,
            mTvPrivateProtectedHint, mTvMotifyMobileHint;
    public EditText mEtShortPhone;
    public ImageView mIvAreaCodeIcon;
    public LinearLayout mLinearDepartmentArea, mLlRegionCode, mLinearDepartmentContainer;
    public SwitchCompat mSwitchPrivateProtected;
    public PickerView mPickerView;
    /**
     * Both come from extras and are 0 when absent; a positive detail id takes precedence over the
     * user id when initData chooses edit mode.
     */
    public long mUserId, mDetailId;

    public String mUserName;
    public String mUserPhone;
    public byte mUserGender;
    public int mRegionCode;
    /**
     * The contact being edited: null in both add modes and until a lookup answers. Its presence
     * switches onBack between the blank-form and the stored-values comparison, and
     * addArchivesContact copies its unedited fields into the save command.
     */
    public SceneContactV2DTO mSceneContactV2DTO;
    /**
     * The selected department. parseDepartment leaves it at the last list entry, checkValidity
     * requires it, and its id is the only department id sent on save.
     */
    public OrganizationDTO mOrganizationDTO;

    public byte mType = TYPE_ADD;
    /**
     * Defaults to the workbench organization; parseArgument replaces it only with a positive
     * extra.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public static final String TAG = "ContactEditActivity";

    /**
     * True from the moment a save starts until its request chain ends in success, error, quit, a
     * taken phone or failed validation; onOptionsItemMildSelected tests it before and inside a
     * synchronized block so a second tap cannot start a second save.
     */
    public boolean isRunning = false;

    /**
     * @param fragment 发起跳转的页面
     * @param parameter 跳转参数
     */
    public static void actionActivityForResult(Fragment fragment, ContactEditParameter parameter) {
        // Copies every field of the parameter into extras; the result comes back to the fragment's
        // onActivityResult under parameter.getRequestCode().
        Intent intent = new Intent(fragment.getContext(), ContactEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_NAME, parameter.getUserName());
        bundle.putString(KEY_USER_PHONE, parameter.getUserPhone());
        bundle.putInt(KEY_REGION_CODE, parameter.getRegionCode());
        bundle.putLong(KEY_DETAIL_ID, parameter.getDetailId());
        bundle.putLong(KEY_USER_ID, parameter.getUserId());
        bundle.putLong("organizationId", parameter.getOrganizationId());
        bundle.putByte(KEY_USER_GENDER, parameter.getGender());
        intent.putExtras(bundle);

        // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task has the activities above
        // it cleared and receives this intent, instead of a second copy being created.
        if(parameter.isFlag()){
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        fragment.startActivityForResult(intent, parameter.getRequestCode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact_edit);

        // The order matters: initData reads the fields parseArgument fills, and initListener
        // creates mPickerView, which onBack later hides.
        mActivity = this;
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every id stays 0, so initData falls through to a blank TYPE_ADD.
        if (null == bundle) {
            return;
        }
        mUserId = bundle.getLong(KEY_USER_ID);
        mDetailId = bundle.getLong(KEY_DETAIL_ID);
        long organizationId = bundle.getLong("organizationId");
        // Example: a missing extra reads as 0 and keeps the workbench id; an extra of 55 replaces
        // it.
        mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;

        mUserName = bundle.getString(KEY_USER_NAME);
        mUserPhone = bundle.getString(KEY_USER_PHONE);
        // getInt gives 0 when absent, and initData then leaves the layout's area-code text as it
        // is.
        mRegionCode = bundle.getInt(KEY_REGION_CODE);
        mUserGender = bundle.getByte(KEY_USER_GENDER);
    }

    private void initViews() {
        mEtName = findViewById(R.id.et_name);
        mEtEnglishName = findViewById(R.id.et_english_name);
        mTvGender = findViewById(R.id.tv_gender);
        mTvShortPhoneTitle = findViewById(R.id.tv_short_phone_title);
        mEtShortPhone = findViewById(R.id.et_short_phone);
        mTvPhoneTitle = findViewById(R.id.tv_phone_title);
        mLlRegionCode = findViewById(R.id.linear_region_code);
        mTvAreaCode = findViewById(R.id.tv_area_code);
        mIvAreaCodeIcon = findViewById(R.id.iv_area_code_icon);
        mEtPhone = findViewById(R.id.et_phone);
        mTvIsActived = findViewById(R.id.tv_is_actived);
        mEtEmail = findViewById(R.id.et_email);
        mTvMotifyMobileHint = findViewById(R.id.tv_motify_mobile_hint);
        mLinearDepartmentArea = findViewById(R.id.linear_department_area);
        mLinearDepartmentContainer = findViewById(R.id.linear_department_container);
        mTvSettingDepartment = findViewById(R.id.tv_setting_department);
        mSwitchPrivateProtected = findViewById(R.id.switch_private_protected);
        mTvPrivateProtectedHint = findViewById(R.id.tv_private_protected_hint);
        mTvDeleteContact = findViewById(R.id.tv_delete_contact);

    }

    private void initData() {
        // The region row can be tapped only when the base config supports foreign phones;
        // otherwise the row is disabled, its icon hidden, and a lighter text style marks it
        // read-only.
        if (TaltevoApp.getBaseConfig().isSupportForeignPhone()) {
            mLlRegionCode.setEnabled(true);
            mIvAreaCodeIcon.setVisibility(View.VISIBLE);
            mTvAreaCode.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Dark_Large);
        } else {
            mLlRegionCode.setEnabled(false);
            mIvAreaCodeIcon.setVisibility(View.GONE);
            mTvAreaCode.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Light_Large);
        }

        if (mRegionCode != 0) {
            // Example: 852 is shown as "+852"; addArchivesContact later strips the first character
            // back off.
            mTvAreaCode.setText("+" + String.valueOf(mRegionCode));
        }

        // Shows the gender from extras; in edit mode initUserInfo may overwrite it once the
        // contact is known.
        setUserGender();
        // Branches are tried in order: name and phone both non-empty wins, then a positive detail
        // id, then a user id with an organization, else a blank add. Example: detail id 7 and user
        // id 3 together load the contact by detail id.
        if (!TextUtils.isEmpty(mUserName) && !TextUtils.isEmpty(mUserPhone)){
            mEtName.setText(mUserName);
            mEtPhone.setText(mUserPhone);
            mTvMotifyMobileHint.setText("*自行注册的成员，需自行修改手机号");
            mType = TYPE_ADD_APP_ACCOUNT;
            setTitle("添加成员");
        } else if (mDetailId > 0) {
            // A cache hit fills the form at once; a miss sends a lookup and the form is filled
            // later in onRestComplete. mType is set to edit in both cases, so edit-only views
            // appear before the data arrives.
            mSceneContactV2DTO = SceneContactV2Cache.queryByDetailId(mActivity, mDetailId);
            if(null == mSceneContactV2DTO){
                getRelevantContactInfo();
            }else{
                initUserInfo();
            }
            mType = TYPE_EDIT;
            setTitle("编辑个人信息");
        }else if(mUserId> 0 && mOrganizationId >0){
            // The user-id lookup sends the organization along, which is why this branch also
            // requires a positive organization id.
            mSceneContactV2DTO = SceneContactV2Cache.queryByUserId(mActivity, mUserId);
            if(null == mSceneContactV2DTO){
                getContactInfoByGroupUser();
            }else{
                initUserInfo();
            }
            mType = TYPE_EDIT;
            setTitle("编辑个人信息");
        } else {
            mType = TYPE_ADD;
            setTitle("添加成员");
        }

        // Applies the per-mode visibility. Only a blank add moves focus to the name field, and
        // only the app-account mode disables the prefilled phone.
        switch (mType) {
            case TYPE_ADD:
                mTvDeleteContact.setVisibility(View.GONE);
                mTvMotifyMobileHint.setVisibility(View.GONE);
                mTvIsActived.setVisibility(View.GONE);
                mEtName.requestFocus();
                break;
            case TYPE_EDIT:
                mTvDeleteContact.setVisibility(View.VISIBLE);
                mTvMotifyMobileHint.setVisibility(View.VISIBLE);
                mTvIsActived.setVisibility(View.VISIBLE);
                break;
            case TYPE_ADD_APP_ACCOUNT:
                mTvDeleteContact.setVisibility(View.GONE);
                mTvMotifyMobileHint.setVisibility(View.VISIBLE);
                mTvIsActived.setVisibility(View.GONE);
                mEtPhone.setEnabled(false);
                break;
        }
    }

    private void initListener() {
        // The picker's view is added to the content root so it overlays the form; onBack hides it
        // again.
        mPickerView = new PickerView(mActivity);

        View rootView = mPickerView.getView();
        ViewGroup viewGroup = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        viewGroup.addView(rootView);

        // Index 0 is male and index 1 is female. The positive button writes the chosen text into
        // mTvGender, which getGenderByText maps back to a byte on save.
        ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        mPickerView.setCancelButtonVisibility(false);
        mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        mPickerView.setDataList(list);
        mPickerView.setOnPositiveClickListener(index -> {
            String content = mPickerView.getItem(index);
            mTvGender.setText(null == content ? "" : content);
        });
        mTvGender.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                hideSoftInputFromWindow();
                // The 300 ms delay gives the soft keyboard time to close before the picker
                // appears.
                mTvGender.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPickerView.show();
                    }
                }, 300);
            }
        });

        mLlRegionCode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The chosen region arrives in onActivityResult under REQUEST_CODE_REGION.
                ChoiceCountryAndRegionActivity.actionActivityForResult(mActivity, REQUEST_CODE_REGION);
            }
        });

        mTvSettingDepartment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passes the current department's path and id so the chooser can mark it, or ""
                // and 0 when none is chosen; the result returns under REQUEST_ORGANIZATION_ID.
                DepartmentChooseActivity.actionActivityForResult(mActivity, mOrganizationDTO == null ? "" : mOrganizationDTO.getPath(), (mOrganizationDTO == null ? 0 :mOrganizationDTO.getId()), REQUEST_ORGANIZATION_ID, mOrganizationId);
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Caps the name at 20 characters. The setText call re-enters this watcher with
                // length 20, which passes the check, so there is no loop; setSelection puts the
                // cursor at the end. Example: pasting 25 characters keeps the first 20.
                if(charSequence.length() > 20){
                    CharSequence new_charSequence = charSequence.subSequence(0, 20);
                    mEtName.setText(new_charSequence);
                    mEtName.setSelection(new_charSequence.length());
                    ToastManager.show(mActivity, "最多20个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtEnglishName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same truncation as the name field, with a cap of 32 characters.
                if(charSequence.length() > 32){
                    CharSequence new_charSequence = charSequence.subSequence(0, 32);
                    mEtEnglishName.setText(new_charSequence);
                    mEtEnglishName.setSelection(new_charSequence.length());
                    ToastManager.show(mActivity, "最多32个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtShortPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same truncation again, with a cap of 10 characters for the short number.
                if(charSequence.length() > 10){
                    CharSequence new_charSequence = charSequence.subSequence(0, 10);
                    mEtShortPhone.setText(new_charSequence);
                    mEtShortPhone.setSelection(new_charSequence.length());
                    ToastManager.show(mActivity, "最多10个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTvDeleteContact.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Item 0 is the explanatory text row and item 1 the delete action; only item 1
                // goes on to the permission check.
                ArrayList<BottomDialogItem> list = new ArrayList<>();
                list.add(new BottomDialogItem(0, "删除后，成员将退出企业，并移除所有企业相关权限", 2));
                list.add(new BottomDialogItem(1, "删除", 1));
                BottomDialog bottomDialog = new BottomDialog(mActivity, list, new BottomDialog.OnBottomDialogClickListener() {
                    @Override
                    public void onClick(BottomDialogItem data) {
                        if (data.getId() == 1) {
                            checkDeletePermission();
                         }
                    }
                });
                bottomDialog.show();
            }
        });
    }

    /**
     * 检查该成员是否为管理员，是则弹框提示，否则删除
     */
    private void checkDeletePermission() {
        // Before the contact is loaded there is no detail id to delete, so the tap does nothing.
        if (mSceneContactV2DTO == null) return;
        Byte adminFlag = mSceneContactV2DTO.getAdminFlag();
        // adminFlag is a boxed Byte, so it is null-checked before the unboxing comparison. A flag
        // of 1 blocks deletion locally; the server can still refuse, which the delete callback
        // handles with the same dialog.
        if (adminFlag != null && adminFlag == (byte) 1) {
            showNotPermissionDialog();
        } else {
            deleteArchivesContactsRequest();
        }
    }
    private void addArchivesContact() {
        // Every field is trimmed before it goes into the command.
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String englishName = mEtEnglishName.getText().toString().trim();
        String email = mEtEmail.getText().toString().trim();
        String areaCode = mTvAreaCode.getText().toString().trim();
        String contactShortToken = mEtShortPhone.getText().toString().trim();

        // When Utils.isNullString reports the English name, it is sent as null; a reported email
        // is sent as an empty string instead.
        if(Utils.isNullString(englishName)){
            englishName = null;
        }

        if(Utils.isNullString(email)){
            email = "";
        }

        AddArchivesContactCommand addArchivesContactCommand = new AddArchivesContactCommand();
        addArchivesContactCommand.setContactName(name);
        addArchivesContactCommand.setContactEnName(englishName);
        addArchivesContactCommand.setGender(getGenderByText());
        addArchivesContactCommand.setContactToken(phone);

        //去掉国际区号前的"+"
        addArchivesContactCommand.setRegionCode(areaCode.substring(1));
        addArchivesContactCommand.setWorkEmail(email);
        // At most one department id is sent, the selected one. The list is empty when none is
        // chosen, which checkValidity prevents for menu saves.
        ArrayList<Long> _departmentIds = new ArrayList<>();
        if (mOrganizationDTO != null){
            _departmentIds.add(mOrganizationDTO.getId());
        }
        addArchivesContactCommand.setDepartmentIds(_departmentIds);
        // A checked switch sends visible flag 1, otherwise 0; initUserInfo treats any positive
        // flag as checked.
        addArchivesContactCommand.setVisibleFlag(mSwitchPrivateProtected.isChecked() ? (byte) 1 : (byte) 0);
        addArchivesContactCommand.setOrganizationId(mOrganizationId);
        addArchivesContactCommand.setContactShortToken(contactShortToken);
        // Only in edit mode does the command take over the stored record's detail id, job
        // positions, labels, account, job levels and manager, so fields this screen does not show
        // are resent. Operate type 1 is set only here; in add modes none of these fields are set.
        if (mSceneContactV2DTO != null) {
            Long detailId = mSceneContactV2DTO.getDetailId();
            if (detailId != null) {
                addArchivesContactCommand.setUpdateDetailId(detailId);
                addArchivesContactCommand.setDetailId(detailId);
            }

            List<OrganizationJobPositionDTO> jobPositions = mSceneContactV2DTO.getJobPositions();
            if(jobPositions != null && jobPositions.size() > 0){
                ArrayList<Long> longs = new ArrayList<>();
                for(OrganizationJobPositionDTO jobPositionDTO : jobPositions){
                    longs.add(jobPositionDTO.getId());
                }
                addArchivesContactCommand.setJobPositionIds(longs);
            }

            List<LabelDTO> labels = mSceneContactV2DTO.getLabels();
            if(labels != null && labels.size() > 0){
                ArrayList<Long> longs = new ArrayList<>();
                for(LabelDTO labelDTO : labels){
                    longs.add(labelDTO.getId());
                }
                addArchivesContactCommand.setLabelIds(longs);
            }

            addArchivesContactCommand.setAccount(mSceneContactV2DTO.getAccount());
            addArchivesContactCommand.setOperateType((byte)1);

            List<OrganizationDTO> jobLevels = mSceneContactV2DTO.getJobLevels();
            if(jobLevels != null && jobLevels.size() > 0){
                ArrayList<Long> longs = new ArrayList<>();
                for(OrganizationDTO organizationDTO : jobLevels){
                    longs.add(organizationDTO.getId());
                }
                addArchivesContactCommand.setJobLevelIds(longs);
            }

            addArchivesContactCommand.setManagerDetailId(mSceneContactV2DTO.getManagerDetailId());
        }

        AddArchivesContactRequest addArchivesContactRequest = new AddArchivesContactRequest(ModuleApplication.getContext(), addArchivesContactCommand);
        addArchivesContactRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                // The wording depends on the ids, using the same condition as the edit branches of
                // initData, not on mType.
                if(mDetailId > 0 || (mUserId >0 && mOrganizationId >0)){
                    ToastManager.show(mActivity, "保存成功");
                } else {
                    ToastManager.show(mActivity, "添加成功");
                }

                /** 通知更新通讯录 */
                EventBus.getDefault().post(new OAContactNotifyDataSetChangedEvent());

                // is_delete false lets the caller tell a save from a deletion, which sends true.
                Intent intent = new Intent();
                intent.putExtra("is_delete", false);
                setResult(Activity.RESULT_OK, intent);
                hideProgress();
                finish();
                // The flag is cleared even after finish, so nothing stays blocked if the activity
                // lingers.
                isRunning = false;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                request.setRestCallback(null);
                // The email-registered error code gets its own message; any other error shows the
                // server's message.
                if(errorCode == ContactConstants.THE_EMIAL_IS_REGISTER){
                    ToastManager.show(mActivity, "邮箱已存在");
                }else{
                    ToastManager.show(mActivity, message);
                }
                hideProgress();
                isRunning = false;
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                // RUNNING shows a progress text matching the save or add wording; QUIT detaches
                // the callback, reports failure and clears isRunning so the user can retry.
                switch (state) {
                    case RUNNING:
                        if(mDetailId > 0 || (mUserId >0 && mOrganizationId >0)){
                            showProgress("保存中");
                        } else {
                            showProgress("添加中");
                        }

                        break;
                    case QUIT:
                        request.setRestCallback(null);
                        if(mDetailId > 0 || (mUserId >0 && mOrganizationId >0)){
                            ToastManager.show(mActivity, "保存失败");
                        } else {
                            ToastManager.show(mActivity, "添加失败");
                        }
                        hideProgress();
                        isRunning = false;
                        break;
                }
            }
        });
        // Requests are tagged with this activity's toString, grouping them under this instance.
        RestRequestManager.addRequest(addArchivesContactRequest.call(), this.toString());
    }

    //根据文本获取gender
    private byte getGenderByText() {
        // Mapping: an empty text gives 0, "女" gives 2, and any other text gives 1. This is the
        // inverse of setUserGender.
        String text = mTvGender.getText().toString().trim();
        if (TextUtils.isEmpty(text)){
            return 0;
        }else{
            if("女".equals(text)){
                return 2;
            }
            return 1;
        }
    }

    /**
     * Looks the contact up by detail id; the answer is handled in onRestComplete under
     * REST_GET_RELEVANT_CONTACT_INFO.
     */
    private void getRelevantContactInfo() {
        GetRelevantContactInfoCommand command = new GetRelevantContactInfoCommand();
        command.setDetailId(mDetailId);
        command.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_GET_RELEVANT_CONTACT_INFO);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    /**
     * Looks the contact up by user id; the answer is handled in onRestComplete under
     * REST_GET_GROUP_USER_INFO.
     */
    private void getContactInfoByGroupUser() {
        GetContactInfoByUserIdCommand command = new GetContactInfoByUserIdCommand();
        command.setUserId(mUserId);
        command.setOrganizationId(mOrganizationId);
        GetContactInfoByUserIdRequest request = new GetContactInfoByUserIdRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_GET_GROUP_USER_INFO);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    private void initUserInfo() {
        // A lookup that answered without data leaves the form blank. Otherwise the region row and
        // phone field are locked and greyed, so an existing member's phone cannot be changed here.
        if (mSceneContactV2DTO == null) return;
        mLlRegionCode.setEnabled(false);
        mTvPhoneTitle.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Light_Large);
        mTvAreaCode.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Light_Large);
        mEtPhone.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Light_Large);
        mEtPhone.setFocusableInTouchMode(false);
        mEtPhone.setFocusable(false);
        mEtName.setText(mSceneContactV2DTO.getContactName());
        mEtEnglishName.setText(mSceneContactV2DTO.getContactEnglishName());
        // A null gender becomes 0, which setUserGender shows as empty text.
        byte gender = mSceneContactV2DTO.getGender() == null ? 0 : mSceneContactV2DTO.getGender();
        mUserGender = gender;
        setUserGender();
        mEtEmail.setText(mSceneContactV2DTO.getWorkEmail());
        mEtShortPhone.setText(mSceneContactV2DTO.getContactShortToken());
        mEtPhone.setText(mSceneContactV2DTO.getContactToken());

        // Normalises the code for display: null or empty becomes "+86", "852" becomes "+852", and
        // "+852" is kept as it is.
        String regionCode = mSceneContactV2DTO.getRegionCode();
        if (Utils.isNullString(regionCode)) {
            regionCode = "+86";
        } else if (regionCode.indexOf("+") == -1) {
            regionCode = (new StringBuilder()).append("+").append(regionCode).toString();
        }
        mTvAreaCode.setText(regionCode);

        // The department list also sets mOrganizationDTO, which the save and the change check use.
        parseDepartment(mSceneContactV2DTO.getDepartments());
        Byte visibleFlag = mSceneContactV2DTO.getVisibleFlag();
        // Any positive visible flag checks the switch; null or 0 unchecks it.
        if (visibleFlag != null && visibleFlag > 0) {
            mSwitchPrivateProtected.setChecked(true);
        } else {
            mSwitchPrivateProtected.setChecked(false);
        }
    }

    private void parseDepartment(List<OrganizationDTO> departments) {
        // Rebuilds the container from scratch with one DepartmentView per non-null entry, and
        // mOrganizationDTO ends up holding the list's last element. An empty or null list clears
        // and hides the area but leaves mOrganizationDTO as it was.
        if (null != departments && departments.size() > 0) {
            mLinearDepartmentContainer.removeAllViews();
            int size = departments.size();
            for (int i = 0; i < size; i++) {
                mOrganizationDTO = departments.get(i);
                if (mOrganizationDTO != null) {
                    DepartmentView departmentView = new DepartmentView(mActivity, mOrganizationDTO, false, mOrganizationId);
                    mLinearDepartmentContainer.addView(departmentView.getView());
                    // Only the last row hides its divider. Example with 3 departments: i=0 and i=1
                    // show one, i=2 hides it.
                    if (i >= size - 1) {
                        departmentView.hideDivider();
                    } else {
                        departmentView.showDivider();
                    }
                }
            }
            mLinearDepartmentArea.setVisibility(View.VISIBLE);
        } else {
            mLinearDepartmentContainer.removeAllViews();
            mLinearDepartmentArea.setVisibility(View.GONE);
        }
    }

    private void setUserGender() {
        // 1 shows male and 2 shows female; any other value, including 0, leaves the field empty.
        if (mUserGender == 1) {
            mTvGender.setText("男");
        } else if (mUserGender == 2) {
            mTvGender.setText("女");
        } else {
            mTvGender.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REGION ){
            if(data != null && resultCode == Activity.RESULT_OK){
                // The picker returns the region as JSON, which GsonHelper turns back into a
                // RegionCodeDTO; the code is then normalised with the same "+" rule as
                // initUserInfo.
                RegionCodeDTO regionCodeDTO = GsonHelper.fromJson(data.getStringExtra("region_json"), RegionCodeDTO.class);
                String areaCode = regionCodeDTO.getRegionCode();
                if (Utils.isNullString(areaCode)) {
                    areaCode = "+86";
                } else if (areaCode.indexOf("+") == -1) {
                    areaCode = (new StringBuilder()).append("+").append(areaCode).toString();
                }
                mTvAreaCode.setText(areaCode);
            }
        } else if (requestCode == REQUEST_ORGANIZATION_ID){
            if(data != null && resultCode == Activity.RESULT_OK){
                List<OrganizationDTO> organizationDTOS = new ArrayList<>();
                // An id of 0 means nothing was chosen, so the department display stays untouched.
                long orgId = data.getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0);
                if(orgId != 0){
                    // The chosen department is read from OrganizationCache, and its parent's name
                    // serves as the parent name. When the parent is not cached, its own name is
                    // used. If the department itself is not cached, parseDepartment gets an empty
                    // list and hides the area.
                    OrganizationDTO organizationDTO = OrganizationCache.query(mActivity, orgId);
                    if(organizationDTO != null){
                        OrganizationDTO parentOrganization = OrganizationCache.query(mActivity, organizationDTO.getParentId());
                        if (parentOrganization != null){
                            organizationDTO.setParentName(parentOrganization.getName());
                        } else {
                            organizationDTO.setParentName(organizationDTO.getName());
                        }
                        organizationDTOS.add(organizationDTO);
                    }
                    parseDepartment(organizationDTOS);
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean checkValidity() {
        // Checks run in order, and the first failure shows its toast and returns false: name,
        // phone, phone format, email format when an email is given, then department.
        if (Utils.isNullString(mEtName.getText().toString())) {
            ToastManager.show(mActivity, "请输入姓名");
            return false;
        }
        if (Utils.isNullString(mEtPhone.getText().toString())) {
            ToastManager.show(mActivity, "请输入手机号");
            return false;
        }
        // The phone format is checked only when LoginUtils.isChinaRegion accepts the area-code
        // text; for other regions any non-empty phone passes.
        if(LoginUtils.isChinaRegion(mTvAreaCode.getText().toString())
                && !checkPhone(mEtPhone)){
            ToastManager.show(mActivity, "手机号格式错误");
            return false;
        }

        if (!Utils.isNullString(mEtEmail.getText().toString()) && !checkEmail(mEtEmail.getText().toString())) {
            ToastManager.show(mActivity, "邮箱格式错误");
            return false;
        }
        if(mOrganizationDTO == null){
            ToastManager.show(mActivity, "请设置部门");
            return false;
        }
        return true;
    }

    // 验证邮箱正则表达式
    public static boolean checkEmail(String email) {
        try {
            Pattern p = Pattern.compile("^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            Matcher m = p.matcher(email);
            return m.matches();
        } catch (Exception e) {
            return false;
        }
    }

    // 验证手机号
    public static boolean checkPhone(EditText editText) {
        // An empty text fails at once; anything else is judged by ValidatorUtil.isPhoneNumber.
        String phone = editText.getText().toString();
        if (phone == null || "".equals(phone)) {
            return false;
        }
        if(!ValidatorUtil.isPhoneNumber(phone)){
            return false;
        }
        return true;
    }

    private boolean onBack() {
        // Returns true when it has taken over the back action by showing the discard dialog, and
        // false when the caller should go back normally. The picker and keyboard are always hidden
        // first.
        mPickerView.hide();
        hideSoftInputFromWindow();
        boolean isChanged;

        if (mSceneContactV2DTO == null) {
            // In add modes the form is compared with its blank state: empty texts, gender "男",
            // area "+86", no department and the switch off. The non-short-circuit & evaluates
            // every term, and the result, "untouched", is negated into "changed".
            isChanged = Utils.isNullString(mEtName.getText().toString()) &
                    Utils.isNullString(mEtEnglishName.getText().toString()) &
                    "男".equals(mTvGender.getText().toString()) &
                    Utils.isNullString(mEtShortPhone.getText().toString()) &
                    "+86".equals(mTvAreaCode.getText().toString()) &
                    Utils.isNullString(mEtPhone.getText().toString()) &
                    Utils.isNullString(mEtEmail.getText().toString()) &
                    (mOrganizationDTO == null) &
                    !mSwitchPrivateProtected.isChecked();
            isChanged = !isChanged;
        } else {
            // In edit mode each field is compared with the stored contact, with null stored values
            // treated as empty text. The terms are ANDed into "all equal", and that is negated at
            // the end.
            isChanged = mEtName.getText().toString().equals(mSceneContactV2DTO.getContactName() == null ? "" : mSceneContactV2DTO.getContactName());
            isChanged &= mEtEnglishName.getText().toString().equals(mSceneContactV2DTO.getContactEnglishName() == null ? "" : mSceneContactV2DTO.getContactEnglishName());
            String gender = mTvGender.getText().toString();
            String sceneContactGender = "";
            if (mSceneContactV2DTO.getGender() != null && mSceneContactV2DTO.getGender() != 0) {
                if (mSceneContactV2DTO.getGender() == 1) {
                    sceneContactGender = "男";
                } else {
                    sceneContactGender = "女";
                }
            }
            isChanged &= gender.equals(sceneContactGender);
            isChanged &= mEtShortPhone.getText().toString().equals(mSceneContactV2DTO.getContactShortToken() == null ? "" : mSceneContactV2DTO.getContactShortToken());
            // Drops the leading "+" before comparing, so "+852" is compared as "852"; a null
            // stored region counts as "86".
            isChanged &= mTvAreaCode.getText().toString().substring(1,mTvAreaCode.getText().length()).equals(mSceneContactV2DTO.getRegionCode() == null ? "86" : mSceneContactV2DTO.getRegionCode());
            isChanged &= mEtPhone.getText().toString().equals(mSceneContactV2DTO.getContactToken() == null ? "" : mSceneContactV2DTO.getContactToken());
            isChanged &= mEtEmail.getText().toString().equals(mSceneContactV2DTO.getWorkEmail() == null ? "" : mSceneContactV2DTO.getWorkEmail());

            List<OrganizationDTO> departments = mSceneContactV2DTO.getDepartments();
            // Departments count as equal when both sides have none, or when the stored list's last
            // id equals the selected id; parseDepartment likewise keeps the last entry.
            isChanged &= ((departments != null && departments.size() > 0) || mOrganizationDTO == null) && (((departments == null || departments.size() <= 0) && mOrganizationDTO == null) || departments.get(departments.size() - 1).getId().longValue() == mOrganizationDTO.getId().longValue());
            isChanged &= mSwitchPrivateProtected.isChecked() == (mSceneContactV2DTO.getVisibleFlag() != null && mSceneContactV2DTO.getVisibleFlag() != 0);
            isChanged = !isChanged;
        }

        if (isChanged) {
            String message;
            // Both add modes share one message; an unknown mode skips the dialog and lets back
            // proceed.
            if (mType == TYPE_ADD || mType == TYPE_ADD_APP_ACCOUNT) {
                message = "放弃添加成员";
            } else if (mType == TYPE_EDIT) {
                message = "放弃编辑成员";
            } else {
                return false;
            }
            new AlertDialog.Builder(mActivity)
                    .setMessage(message)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button closes the screen, and it sets no result.
                            finish();
                        }
                    })
                    .create()
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_edit, menu);

        // Reads the mType chosen in initData: add modes show the add action and edit mode shows
        // the edit action.
        switch (mType){
            case TYPE_ADD:
            case TYPE_ADD_APP_ACCOUNT:
                menu.findItem(R.id.menu_action_edit).setVisible(false);
                menu.findItem(R.id.menu_action_add).setVisible(true);
                break;
            case TYPE_EDIT:
                menu.findItem(R.id.menu_action_edit).setVisible(true);
                menu.findItem(R.id.menu_action_add).setVisible(false);
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_add) {
            // The flag is checked twice, before and inside the lock, so a repeated tap cannot
            // start a second save. A failed validation clears it; otherwise the request chain
            // clears it. A plain add verifies the phone first, while the app-account add, whose
            // phone is locked, saves directly.
            if(!isRunning){
                synchronized (this){
                    if (!isRunning){
                        isRunning = true;
                        hideSoftInputFromWindow();
                        if(checkValidity()){
                            if(mType == TYPE_ADD_APP_ACCOUNT){
                                addArchivesContact();
                            } else {
                                verifyPersonnelByPhone();
                            }
                        } else {
                            isRunning = false;
                        }

                    }
                }
            }
            return true;
        } else if (item.getItemId() == R.id.menu_action_edit) {
            // Edits skip the phone check, since the phone field is locked in edit mode.
            if(!isRunning){
                synchronized (this){
                    if (!isRunning){
                        isRunning = true;
                        hideSoftInputFromWindow();
                        if(checkValidity()){
                            addArchivesContact();
                        } else {
                            isRunning = false;
                        }
                    }
                }
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBack, so it asks the same discard question as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            if (onBack()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!onBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Shared callback for the lookups and the phone check; the callback is detached first so a
        // request reports only once.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REST_GET_RELEVANT_CONTACT_INFO:
                UserGetRelevantContactInfoRestResponse rsp = (UserGetRelevantContactInfoRestResponse) response;
                mSceneContactV2DTO = rsp.getResponse();
                initUserInfo();
                break;
            case REST_GET_GROUP_USER_INFO:
                UserGetContactInfoByUserIdRestResponse getContactInfoByUserIdRestResponse = (UserGetContactInfoByUserIdRestResponse) response;
                mSceneContactV2DTO = getContactInfoByUserIdRestResponse.getResponse();
                initUserInfo();
                break;
            case REST_VERIFY_PERSONNEL_BY_PHONE:
                // A returned member with an id means the phone is already registered: the save
                // stops and isRunning is cleared. Otherwise addArchivesContact runs with isRunning
                // still true until its own callback ends.
                OrgVerifyPersonnelByPhoneRestResponse r = (OrgVerifyPersonnelByPhoneRestResponse) response;
                OrganizationMemberDTO dto = r.getResponse();
                if(null != dto && null != dto.getId()){
                    //手机号已注册
                    ToastManager.show(this, "手机号已存在");
                    isRunning = false;
                } else {
                    //立即注册
                    addArchivesContact();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        request.setRestCallback(null);
        // Lookup errors are not handled here and return false. A phone-check error clears
        // isRunning; code 100010 shows the phone-exists toast and returns true, and any other code
        // returns false.
        switch (request.getId()) {
            case REST_GET_RELEVANT_CONTACT_INFO:
                break;
            case REST_GET_GROUP_USER_INFO:
                break;
            case REST_VERIFY_PERSONNEL_BY_PHONE:
                isRunning = false;
                // 手机号已存在
                if (errorCode == 100010) {
                    ToastManager.show(this, "手机号已存在");
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A quitting phone check also clears isRunning; for the other ids QUIT only detaches the
        // callback.
        switch (request.getId()) {
            case REST_VERIFY_PERSONNEL_BY_PHONE:
                switch (state) {
                    case RUNNING:
                        break;
                    case QUIT:
                        request.setRestCallback(null);
                        isRunning = false;
                        break;
                }
                break;
            default:
                if (state == RestRequestBase.RestState.QUIT) {
                    request.setRestCallback(null);
                }
                break;
        }
    }

    private void verifyPersonnelByPhone() {
        // Sends the organization as the enterprise id, the namespace from the base config, and the
        // phone text untrimmed; the answer arrives in onRestComplete under
        // REST_VERIFY_PERSONNEL_BY_PHONE.
        VerifyPersonnelByPhoneCommand command = new VerifyPersonnelByPhoneCommand();
        command.setEnterpriseId(mOrganizationId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setPhone(mEtPhone.getText().toString());
        VerifyPersonnelByPhoneRequest request = new VerifyPersonnelByPhoneRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_VERIFY_PERSONNEL_BY_PHONE);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    private void deleteArchivesContactsRequest(){
        DeleteArchivesContactsCommand command = new DeleteArchivesContactsCommand();
        command.setOrganizationId(mOrganizationId);
        List<Long> detailIds = new ArrayList<>();
        // The only id sent is the loaded contact's detail id, or 0 when none is loaded;
        // checkDeletePermission returns early in that case, so only loaded contacts reach this
        // point.
        detailIds.add(mSceneContactV2DTO != null ? mSceneContactV2DTO.getDetailId() : 0);
        command.setDetailIds(detailIds);
        DeleteArchivesContactsRequest request = new DeleteArchivesContactsRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                hideProgress();
                /** 通知更新通讯录 */
                EventBus.getDefault().post(new OAContactNotifyDataSetChangedEvent());

                ToastManager.show(mActivity, "删除成功");

                Intent intent = new Intent();
                // is_delete true tells the caller that the member was removed rather than saved.
                intent.putExtra("is_delete", true);
                setResult(Activity.RESULT_OK, intent);

                finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                request.setRestCallback(null);
                hideProgress();
                // A server-side admin refusal shows the same dialog as the local admin check.
                if (errorCode == ContactConstants.IS_ADMIN_CAN_NOT_DELETE) {
                    showNotPermissionDialog();
                } else {
                    ToastManager.show(mActivity, message);
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                // RUNNING shows the deleting progress; QUIT detaches the callback, hides the
                // progress and reports failure.
                switch (state) {
                    case RUNNING:
                        showProgress("删除中");

                        break;
                    case QUIT:
                        request.setRestCallback(null);
                        hideProgress();
                        ToastManager.show(mActivity, "删除失败");
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    private void showNotPermissionDialog() {
        // A cancelable dialog whose only button dismisses it, leaving the screen open so the admin
        // right can be removed first.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("无法删除管理员");
        builder.setMessage("请先解除其管理员权限再重试");
        builder.setCancelable(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
