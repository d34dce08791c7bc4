/*
 * Shows one organization contact's profile card and lets the viewer act on it. Arguments pick a
 * detail id or a user id, and the fragment routes the load to one of two REST requests that share
 * a single parser. That parser fills the fields and the views. A separate admin check and the
 * loaded visibility flag together decide whether the phone number is masked and whether the edit
 * menu item shows. Row taps open bottom dialogs to dial, copy, message or add the number to the
 * phone's own contacts. Results from the system contact editor and from the contact edit screen
 * come back through onActivityResult.
 */
package com.taltevo.android.contacts.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.rest.GetContactInfoByUserIdRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.widget.view.DepartmentView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationJobPositionDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the RestCallback for both profile-loading requests, which it tells apart by request id.
 * It is also the UiProgress.Callback that retries a load after an error or a reconnect.
 */
public class ContactInfoFragment extends BaseFragment implements RestCallback, UiProgress.Callback{

    public final static String TAG = ContactInfoFragment.class.getSimpleName();
    /** 跳转需要用的key */
    public static String KEY_DETAIL_ID = "detail_id";
    public static String KEY_WATER_MASK = "water_mask";
    public static String KEY_USER_ID = "user_id";
    /**
     * Read into mDepartmentClickable and passed to each DepartmentView built for the contact.
     */
    public static String KEY_DEPARTMENT_CLICKABLE = "key_department_clickable";

    /**
     * Request codes for startActivityForResult; onActivityResult switches on these four values.
     */
    public static final int REQUEST_CODE_ADD_TO_NEW_CONTACT = 1;
    public static final int REQUEST_CODE_ADD_TO_EXIST_CONTACT = 2;
    public static final int REQUEST_CODE_EDIT_CONTACT_PHONE = 3;
    public static final int REQUEST_CODE_EDIT_CONTACT_INFO = 4;
    /**
     * Ids given to the load requests through setId, so that onRestComplete can tell which response
     * type to cast to.
     */
    public static final int REST_GET_RELEVANT_CONTACT_INFO = 1;
    public static final int REST_GET_GROUP_USER_INFO = 2;
    /**
     * Stays null unless the arguments carry KEY_DETAIL_ID; a null here with a known organization
     * sends the load to the by-user-id request. A successful load overwrites it with the server's
     * detail id.
     */
    public Long mDetailId;
    /**
     * Default taken at construction; parseArgument replaces it and falls back to the same helper
     * when no positive organization id was passed.
     */
    public Long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Read from the arguments, so 0 when absent, then replaced by the user id in each loaded
     * response. A positive value marks a registered user who can be messaged.
     */
    public Long mUserId;
    /**
     * Normalised to an empty string after each load, so hidePhoneNumber and the emptiness checks
     * never see null.
     */
    public String mPhoneNumber = "";
    /**
     * Watermark text from the arguments; when it is null or empty, the watermark is derived from
     * getCurrentContactRealInfo's response instead.
     */
    public String mWaterMaskString;
    /**
     * Built lazily on the first tap and then reused; the listeners read the phone fields at click
     * time, so the dialogs follow later reloads.
     */
    public BottomDialog mHandlePhoneBottomDialog;
    public BottomDialog mHandleContactBottomDialog;
    public BottomDialog mHandleShortPhoneBottomDialog;
    public BottomDialog mEditContactBottomDialog;

    public String mName;
    public Byte mGender;
    public String mEnglishName;
    public String mCompany;
    public String mJobPosition;
    public String mShortPhoneNumber;
    public String mRegionCode;
    /**
     * Masked form of mPhoneNumber from hidePhoneNumber; it is what the phone row and the
     * already-in-contacts dialog display.
     */
    public String mPhoneHideNumber;
    public String mEmail;
    public List<OrganizationDTO> mDepartments;
    
    /**
     * A positive value lets updatePrivateInfo hide the phone row from viewers who are neither
     * admins nor the contact themselves.
     */
    public Byte mVisibleFlag;
    /**
     * Null until checkContactAdmin answers, then the server's flag with null mapped to 0. A
     * non-zero value shows the edit menu item and blocks phone masking.
     */
    public Byte mIsAdmin;
    /**
     * Filled only by parseContactInfoByPhoneNumber on a match; it is used to build the URI handed
     * to the system contact editor.
     */
    public int contactId = 0; // 手机通讯录中匹配到的联系人ID
    public String displayName = ""; // 手机通讯录中匹配到的联系人名字

    /**
     * Kept so that an admin check answering after the menu exists can still toggle the edit item.
     */
    public Menu mMenu;

    public View mView;
    public FrameLayout mContainer;
    public ScrollView mSvContainer;
    public LinearLayout mLlCompany;
    public TextView mTvCompany;

    public CardView mCvContactInfo;
    public RelativeLayout mRlContactInfo;

    public CircleImageView mCivHeader;
    public TextView mTvName;
    public TextView mTvEnglishName;
    public TextView mTvPrivateProtected;
    public TextView mTvIsSign;
    public TextView mTvIsAdmin;
    public TextView mTvJobPosition;
    public LinearLayout mLlMoreInfo;
    public LinearLayout mLlShortPhone;
    public TextView mTvShortPhone;
    public View mDivider0;
    public LinearLayout mLlPhone;
    public TextView mTvPhone;
    public View mDivider1;
    public LinearLayout mLlEmail;
    public TextView mTvEmail;
    public View mDivider2;
    public LinearLayout mLlDepartment;
    /**
     * Receives one DepartmentView per non-null department and is cleared before each refill.
     */
    public LinearLayout mLlDepartmentContainer;

    public TextView mTvSendMessage;
    /**
     * Set only by getCurrentContactRealInfo and used there solely to derive watermark text.
     */
    public SceneContactV2DTO mSceneContactV2DTO;

    public boolean mDepartmentClickable = true;

    /**
     * Created in initViews and attached over the scroll view, so the load paths can switch between
     * the loading, content, empty and error states.
     */
    public UiProgress mProgress;

    /**
     * Asks the server whether the current user is a contact admin in mOrganizationId. The request
     * uses its own anonymous callback, so its errors never reach this fragment's onRestError or
     * the error state. On success it stores the flag, updates the edit item if the menu exists,
     * and reapplies phone masking.
     */
    private void checkContactAdmin(){

        CheckContactAdminCommand cmd = new CheckContactAdminCommand();
        cmd.setOrganizationId(mOrganizationId);

        CheckContactAdminRequest request = new CheckContactAdminRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                UserCheckContactAdminRestResponse restResponse = ((UserCheckContactAdminRestResponse) response);
                CheckContactAdminResponse checkResponse = restResponse.getResponse();
                if(checkResponse != null){
                    mIsAdmin = checkResponse.getIsAdmin();
                    // Mapping null to 0 matters: updatePrivateInfo only masks when mIsAdmin is
                    // non-null and not positive.
                    if(mIsAdmin == null){
                        mIsAdmin = 0;
                    }

                    // The menu may not exist yet; onCreateOptionsMenu reads mIsAdmin itself, so
                    // either order ends with the right visibility.
                    if(mMenu != null){
                        if(mIsAdmin != null && mIsAdmin != 0){
                            mMenu.findItem(R.id.menu_action_edit).setVisible(true);
                        }else{
                            mMenu.findItem(R.id.menu_action_edit).setVisible(false);
                        }
                    }
                    // Masking needs both mIsAdmin and mVisibleFlag, and the two arrive from
                    // separate requests in no fixed order, so both callbacks call this.
                    updatePrivateInfo();
                }

                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

                switch (restState) {
                    case DONE:
                        break;
                }
            }

            @Override
            public boolean onRestError(RestRequestBase request, int i, String s) {

                return false;
            }
        });

        executeRequest(request.call());
    }

    /**
     * Forwards its boolean as the department-clickable flag with organization id 0, which
     * parseArgument then replaces with WorkbenchHelper.getOrgId().
     */
    @Deprecated
    public static void newInstance(Context context, Long mUid, Long detailId, String waterMaskString, boolean isShowPhone) {
        newInstance(context, mUid, detailId, waterMaskString, isShowPhone, 0);
    }

    /**
     * Null ids are left out of the bundle, so parseArgument keeps mDetailId null and reads the
     * user id as 0. The key "organizationId" must match the literal read in parseArgument.
     */
    public static void newInstance(Context context, Long mUid, Long detailId, String waterMask, boolean isDepartmentClickable, long organizationId) {

        Bundle bundle = new Bundle();

        if(mUid != null) {
            bundle.putLong(KEY_USER_ID, mUid);
        }

        if(detailId != null) {
            bundle.putLong(KEY_DETAIL_ID, detailId);
        }
        bundle.putString(KEY_WATER_MASK, waterMask);
        bundle.putBoolean(KEY_DEPARTMENT_CLICKABLE, isDepartmentClickable);
        bundle.putLong("organizationId", organizationId);
        FragmentLaunch.launch(context, ContactInfoFragment.class.getName(), bundle);
    }

    /**
     * Puts no detail id, so with a known organization the fragment loads through
     * getContactInfoByGroupUser. Department rows keep the default clickable flag.
     */
    public static void newInstanceByOrganizationUser(Context context, Long userId, Long organizationId, String waterMask) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_USER_ID, userId);
        bundle.putLong("organizationId", organizationId);
        bundle.putString(KEY_WATER_MASK, waterMask);
        FragmentLaunch.launch(context, ContactInfoFragment.class.getName(), bundle);
    }

    /**
     * Fragment-launched variant that returns a result to the caller's requestCode; organization id
     * 0 falls back in parseArgument.
     */
    public static void newInstance(Fragment fragment, Long mUid, Long detailId, String waterMaskString, int requestCode) {
        newInstance(fragment, mUid, detailId, waterMaskString, requestCode, 0);
    }

    /**
     * Launches for a result, so the RESULT_OK that onActivityResult sets after a contact edit
     * reaches the calling fragment. Department rows are always clickable here.
     */
    public static void newInstance(Fragment fragment, Long mUid, Long detailId, String waterMaskString, int requestCode, long organizationId) {

        Bundle bundle = new Bundle();

        bundle.putLong(KEY_USER_ID, mUid);
        bundle.putLong(KEY_DETAIL_ID, detailId);
        bundle.putString(KEY_WATER_MASK, waterMaskString);
        bundle.putBoolean(KEY_DEPARTMENT_CLICKABLE, true);
        bundle.putLong("organizationId", organizationId);
        FragmentLaunch.launchForResult(fragment, ContactInfoFragment.class.getName(), bundle, requestCode);
    }

    /**
     * Loads the contact by user id within mOrganizationId. The response comes back to
     * onRestComplete under REST_GET_GROUP_USER_INFO and goes to the same parser as the
     * detail-based load.
     */
    private void getContactInfoByGroupUser() {
        GetContactInfoByUserIdCommand cmd = new GetContactInfoByUserIdCommand();
        cmd.setUserId(mUserId);
        cmd.setOrganizationId(mOrganizationId);
        GetContactInfoByUserIdRequest request = new GetContactInfoByUserIdRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_GROUP_USER_INFO);
        executeRequest(request.call());
    }

    /**
     * Chooses the load route. With a detail id, or with no organization, it uses the detail
     * request. Example: newInstanceByOrganizationUser with user 42 and organization 7 leaves
     * mDetailId null, so this calls getContactInfoByGroupUser. After a first load the server's
     * detail id is stored, so later reloads usually take the first branch.
     */
    private void getRelevantContactInfo() {
        if (mDetailId != null || mOrganizationId == null) {
            getRelevantContactInfo(mDetailId);
        } else {
            getContactInfoByGroupUser();
        }
    }

    /**
     * Switches UiProgress to loading, then sends the detail id and organization. A null detail id
     * is sent as is when the organization is unknown.
     */
    private void getRelevantContactInfo(Long detailId) {
        mProgress.loading();
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setDetailId(detailId);
        cmd.setOrganizationId(mOrganizationId);

        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_RELEVANT_CONTACT_INFO);
        executeRequest(request.call());
    }

    /**
     * Sends a relevant-info request that carries only the organization id. It turns the returned
     * contact into watermark text through ContactHelper and draws it on both the card and the
     * more-info panel. Its callbacks are anonymous and never touch UiProgress.
     */
    public void getCurrentContactRealInfo() {
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                UserGetRelevantContactInfoRestResponse restResponse = ((UserGetRelevantContactInfoRestResponse) response);

                mSceneContactV2DTO = restResponse.getResponse();

                // A null response leaves both panels without a watermark.
                if(mSceneContactV2DTO != null){
                    String waterMaskStr = ContactHelper.parseWaterMarkText(mSceneContactV2DTO);
                    ContactHelper.setWaterMarkText(waterMaskStr, mRlContactInfo);
                    ContactHelper.setWaterMarkText(waterMaskStr, mLlMoreInfo);
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

                switch (restState) {
                    case DONE:
                        break;
                }
            }

            @Override
            public boolean onRestError(RestRequestBase request, int i, String s) {

                return true;
            }
        });
        executeRequest(request.call());
    }

    private void initData() {
        setTitle("个人信息");
    }
    
    /**
     * Binds every view from mView, so it must run after inflation. It also creates mProgress here,
     * in onCreateView, before onStart issues any request that calls mProgress.loading().
     */
    private void initViews() {
        mContainer = (FrameLayout) mView.findViewById(R.id.container);
        mSvContainer = (ScrollView) mView.findViewById(R.id.sv_container);
        mCvContactInfo = (CardView) mView.findViewById(R.id.cv_contact_info);
        mRlContactInfo = (RelativeLayout) mView.findViewById(R.id.relative_contact_info);
        mLlCompany = (LinearLayout) mView.findViewById(R.id.linear_company);
        mTvCompany = (TextView) mView.findViewById(R.id.tv_company);
        mCivHeader = (CircleImageView) mView.findViewById(R.id.civ_header);
        mCivHeader.setConfig(new NetworkImageView.Config(1));
        mTvName = (TextView) mView.findViewById(R.id.tv_name);
        mTvEnglishName = (TextView) mView.findViewById(R.id.tv_english_name);
        mTvPrivateProtected = (TextView) mView.findViewById(R.id.tv_private_protected);
        mTvIsSign = (TextView) mView.findViewById(R.id.tv_issign);
        mTvIsAdmin = (TextView) mView.findViewById(R.id.tv_is_admin);
        mTvJobPosition = (TextView) mView.findViewById(R.id.tv_job_position);
        mLlMoreInfo = (LinearLayout) mView.findViewById(R.id.linear_more_info);
        mLlShortPhone = (LinearLayout) mView.findViewById(R.id.linear_short_phone);
        mTvShortPhone = (TextView) mView.findViewById(R.id.tv_short_phone);
        mDivider0 = mView.findViewById(R.id.divider_0);
        mLlPhone = (LinearLayout) mView.findViewById(R.id.linear_phone);
        mTvPhone = (TextView) mView.findViewById(R.id.tv_phone);
        mDivider1 = mView.findViewById(R.id.divider_1);
        mLlEmail = (LinearLayout) mView.findViewById(R.id.linear_email);
        mTvEmail = (TextView) mView.findViewById(R.id.tv_email);
        mDivider2 = mView.findViewById(R.id.divider_2);
        mLlDepartment = (LinearLayout) mView.findViewById(R.id.linear_department);
        mLlDepartmentContainer = (LinearLayout) mView.findViewById(R.id.linear_department_container);
        mTvSendMessage = (TextView) mView.findViewById(R.id.tv_send_message);

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mContainer, mSvContainer);
    }

    /**
     * Wires the row taps. The handlers read mShortPhoneNumber, mPhoneNumber, mEmail and mUserId
     * when clicked, not when attached, so they reflect the latest loaded contact.
     */
    private void initListener() {
        mLlShortPhone.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                // Item ids 0 and 1 map directly to the dial and copy cases in the switch below.
                if(mHandleShortPhoneBottomDialog == null){
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(0,"拨号"));
                    items.add(new BottomDialogItem(1,"复制"));

                    mHandleShortPhoneBottomDialog = new BottomDialog(getContext(), items, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            switch (item.getId()){
                                case 0:
                                    DeviceUtils.call(getContext(), mShortPhoneNumber);
                                    break;
                                case 1:
                                    ClipboardManager clipboard = (ClipboardManager) ModuleApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setText(mShortPhoneNumber);
                                    ToastManager.show(getContext(), "已复制");
                                    break;
                            }

                        }
                    });
                }
                mHandleShortPhoneBottomDialog.show();
            }
        });

        mLlPhone.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                if(mHandlePhoneBottomDialog == null){
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(0,"拨号"));
                    items.add(new BottomDialogItem(1,"复制"));
                    // Item 2 hands off to the phone-contacts flow, which needs the contacts
                    // permission before it can look up the number.
                    items.add(new BottomDialogItem(2,"添加到手机通讯录"));

                    mHandlePhoneBottomDialog = new BottomDialog(getContext(), items, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            switch (item.getId()){
                                case 0:
                                    DeviceUtils.call(getContext(), mPhoneNumber);
                                    break;
                                case 1:
                                    ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setText(mPhoneNumber);
                                    ToastManager.show(getContext(), "已复制");
                                    break;
                                case 2:
                                    // Hides this dialog first, so that the contact dialog or the
                                    // permission prompt is the only thing on screen.
                                    mHandlePhoneBottomDialog.hide();
                                    if (PermissionUtils.hasPermissionForContacts(getContext())) {
                                        showHandlePhoneBottomDialog();
                                    }else {
                                        // Request code 5 must match the check in
                                        // onRequestPermissionsResult, which resumes the flow on
                                        // grant.
                                        requestPermissions(PermissionUtils.PERMISSION_CONTACTS, 5);
                                    }
                                    break;
                            }

                        }
                    });
                }
                mHandlePhoneBottomDialog.show();
            }
        });

        // The email row is visible only when mEmail is non-empty, so this copies a real address.
        mLlEmail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(mEmail);
                ToastManager.show(getContext(), "已复制");
            }
        });

        mTvSendMessage.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only users with a positive id can be messaged. Contacts without one get an
                // explanatory dialog that has a single dismiss button.
                if(mUserId != null && mUserId > 0){
                    ConversationActivity.actionConversation(getActivity(), 5, mUserId);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(R.string.contacts_unregister_hint)
                            .setPositiveButton(R.string.contacts_i_know, null);
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Resumes the add-to-contacts flow only for request code 5 with the first permission granted.
     * Any other outcome, including other request codes or an empty result array, shows the
     * permission explanation dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 5 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showHandlePhoneBottomDialog();
        }else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this.getActivity(), requestCode);
        }
    }

    /**
     * Starts the profile load and the admin check together; their responses may arrive in either
     * order. Because onStart calls this, every return to the foreground reloads both.
     */
    private void initRequest() {
        getRelevantContactInfo();
        checkContactAdmin();
    }
    
    /**
     * Arguments are parsed first so the ids are set before any request. Views must be bound before
     * listeners are attached to them.
     */
    private void initialize() {
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    /**
     * Looks the number up with PhoneLookup by appending it to the filter URI. On the first match
     * it stores the contact id and display name and returns true. Any exception, such as a missing
     * contacts permission, is printed and yields false. The cursor is closed in finally on every
     * path.
     */
    private boolean parseContactInfoByPhoneNumber(String phoneNumber) {
        Cursor c = null;
        try {
            c = getActivity().getContentResolver().query(
                    PhoneLookup.CONTENT_FILTER_URI.buildUpon().appendPath(phoneNumber).build(), null, null, null, null);
            if (c != null && c.moveToFirst()) {
                contactId = c.getInt(c.getColumnIndex(PhoneLookup._ID));
                displayName = c.getString(c.getColumnIndex(PhoneLookup.DISPLAY_NAME));
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (c != null) {
                c.close();
            }
        }
        return false;
    }
    /**
     * A missing bundle leaves every default in place. Otherwise absent keys give a null detail id,
     * user id 0 and department clicks on. An organization id of 0 or less, or none at all, falls
     * back to WorkbenchHelper.getOrgId().
     */
    private void parseArgument() {
        Bundle argument = getArguments();
        if(argument == null){
            return;
        }
        // The containsKey check keeps mDetailId null rather than 0 when no detail id was passed,
        // which is what routing in getRelevantContactInfo relies on.
        if(argument.containsKey(KEY_DETAIL_ID)){
            mDetailId = argument.getLong(KEY_DETAIL_ID);
        }

        mWaterMaskString = argument.getString(KEY_WATER_MASK, null);
        mUserId = argument.getLong(KEY_USER_ID);
        mOrganizationId = argument.getLong("organizationId", 0);
        mOrganizationId = mOrganizationId > 0 ? mOrganizationId : WorkbenchHelper.getOrgId();
        mDepartmentClickable = argument.getBoolean(KEY_DEPARTMENT_CLICKABLE, true);
    }

    /**
     * Shared parser for both load responses. It does nothing once the fragment is detached, and
     * shows the empty state for a null payload. Otherwise it copies the DTO into the fields and
     * shows each optional row only when its value is non-empty. It then rebuilds the department
     * list, sets the avatar, reapplies masking and schedules the watermark.
     */
    private void parseRelevantContactInfo(final SceneContactV2DTO sceneContactV2DTO) {
        if(getActivity() == null) {
            return;
        }

        if (sceneContactV2DTO == null) {
            mProgress.loadingSuccessButEmpty();
            return;
        }
        mProgress.loadingSuccess();
        // Replaces the launch ids with the server's, so later reloads, the edit screen and the
        // message button all use the loaded contact's ids.
        mDetailId = sceneContactV2DTO.getDetailId();
        mName = sceneContactV2DTO.getContactName();
        mGender = sceneContactV2DTO.getGender();
        mEnglishName = sceneContactV2DTO.getContactEnglishName();
        List<OrganizationJobPositionDTO> mJobPositions = sceneContactV2DTO.getJobPositions();
        // Joins non-null position names with commas. Example: names "A", null, "B" give size 3;
        // "A," after index 0, index 1 is skipped, and "B" is appended with no comma at the last
        // index, giving "A,B".
        if(mJobPositions != null && mJobPositions.size() > 0){
            int size = mJobPositions.size();
            StringBuffer sb = new StringBuffer();
            for(int i=0; i<size; i++){
                OrganizationJobPositionDTO organizationJobPositionDTO = mJobPositions.get(i);
                if(organizationJobPositionDTO != null && organizationJobPositionDTO.getName() != null){
                    sb.append(organizationJobPositionDTO.getName());
                    if(i != size-1){
                        sb.append(",");
                    }
                }
            }
            mJobPosition = sb.toString();
        }
        mCompany = sceneContactV2DTO.getEnterpriseName();
        mShortPhoneNumber = sceneContactV2DTO.getContactShortToken();
        mPhoneNumber = sceneContactV2DTO.getContactToken();
        // Null or blank-by-Utils phone values become empty, which hides the phone row below and
        // keeps hidePhoneNumber from receiving null.
        mPhoneNumber = Utils.isNullString(mPhoneNumber) ? "" : mPhoneNumber;
        mRegionCode = sceneContactV2DTO.getRegionCode();
        mPhoneHideNumber = hidePhoneNumber(mPhoneNumber);
        mEmail = sceneContactV2DTO.getWorkEmail();
        mDepartments = sceneContactV2DTO.getDepartments();
        mVisibleFlag = sceneContactV2DTO.getVisibleFlag();
        
        // Only a flag equal to exactly 1 shows the admin tag; null or any other value hides it.
        boolean isAdmin = sceneContactV2DTO.getAdminFlag() != null && sceneContactV2DTO.getAdminFlag().byteValue() == (byte)1;
        mUserId = sceneContactV2DTO.getUserId();

        // Resets the panel's background and height before it is refilled, so that a reload starts
        // from a wrap-content panel.
        mLlMoreInfo.setBackgroundDrawable(null);
        ViewGroup.LayoutParams layoutParams = mLlMoreInfo.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlMoreInfo.setLayoutParams(layoutParams);

        mTvName.setText(mName);
        // Gender 1 shows the male icon and 2 the female icon; other positive values leave the
        // current drawable. Null or non-positive values clear it. setBounds is needed because
        // setCompoundDrawables draws using the drawable's own bounds.
        if(mGender != null && mGender > 0){
            if(mGender == (byte)1){
                Drawable drawable = ModuleApplication.getContext().getResources().getDrawable(R.drawable.ic_gender_male);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvName.setCompoundDrawables(null, null, drawable, null);
            }else if(mGender == (byte)2){
                Drawable drawable = ModuleApplication.getContext().getResources().getDrawable(R.drawable.ic_gender_female);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvName.setCompoundDrawables(null, null, drawable, null);
            }
        }else{
            mTvName.setCompoundDrawables(null, null, null, null);
        }

        if(TextUtils.isEmpty(mEnglishName)){
            mTvEnglishName.setVisibility(View.GONE);
        }else{
            mTvEnglishName.setText(mEnglishName);
            mTvEnglishName.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(mJobPosition)){
            mTvJobPosition.setVisibility(View.GONE);
        }else{
            mTvJobPosition.setText(mJobPosition);
            mTvJobPosition.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(mCompany)){
            mTvCompany.setVisibility(View.GONE);
        }else{
            mTvCompany.setText(mCompany);
            mTvCompany.setVisibility(View.VISIBLE);
        }
        
        if(mVisibleFlag != null && mVisibleFlag > 0){
            mTvPrivateProtected.setVisibility(View.GONE);
        }else{
            mTvPrivateProtected.setVisibility(View.GONE);
        }
        
        mTvIsAdmin.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        
        // The tag shows for contacts without a positive user id, the same test that blocks
        // messaging.
        if(mUserId != null && mUserId > 0){
            mTvIsSign.setVisibility(View.GONE);
        }else{
            mTvIsSign.setVisibility(View.VISIBLE);
        }
        
        // Each optional row is hidden together with its divider, so that no stray separator
        // remains when a value is missing.
        if(TextUtils.isEmpty(mShortPhoneNumber)){
            mLlShortPhone.setVisibility(View.GONE);
            mDivider0.setVisibility(View.GONE);
        }else{
            mTvShortPhone.setText(mShortPhoneNumber);
            mLlShortPhone.setVisibility(View.VISIBLE);
            mDivider0.setVisibility(View.VISIBLE);
        }
        
        if(TextUtils.isEmpty(mPhoneNumber)){
            mLlPhone.setVisibility(View.GONE);
            mDivider1.setVisibility(View.GONE);
        }else{
            // Prefixes the region code with "+" when it lacks one. Example: region "86" and number
            // "13812345678" display as "+86 138****5678". A region that already contains "+" is
            // kept as is, and a null or empty region adds no prefix.
            mTvPhone.setText((Utils.isNullString(mRegionCode)? "" : ((mRegionCode.indexOf("+") == -1 ? "+"+mRegionCode : mRegionCode))+" ")+mPhoneHideNumber);
            mLlPhone.setVisibility(View.VISIBLE);
            mDivider1.setVisibility(View.VISIBLE);
        }
        
        if(TextUtils.isEmpty(mEmail)){
            mLlEmail.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
        }else{
            mTvEmail.setText(mEmail);
            mLlEmail.setVisibility(View.VISIBLE);
            mDivider2.setVisibility(View.VISIBLE);
        }
        
        // removeAllViews keeps reloads from stacking duplicates. The last department in the list
        // hides its divider and the others show theirs.
        if(mDepartments != null && mDepartments.size() > 0){
            mLlDepartment.setVisibility(View.VISIBLE);
            mLlDepartmentContainer.removeAllViews();
            int size = mDepartments.size();
            for(int i=0; i<size; i++){
                OrganizationDTO mOrganizationDTO = mDepartments.get(i);
                if(mOrganizationDTO != null){
                    DepartmentView mDepartmentView = new DepartmentView(getActivity(), mOrganizationDTO, mDepartmentClickable, mOrganizationId);
                    mLlDepartmentContainer.addView(mDepartmentView.getView());
                    if(i >= size-1){
                        mDepartmentView.hideDivider();
                    }else{
                        mDepartmentView.showDivider();
                    }
                }
            }
        }else{
            mLlDepartment.setVisibility(View.GONE);
        }

        // Hides the message button when viewing one's own profile.
        if (mUserId != null && mUserId == LocalPreferences.getUid(getContext())) {
            mTvSendMessage.setVisibility(View.GONE);
        } else {
            mTvSendMessage.setVisibility(View.VISIBLE);
        }

        // Falls back to the default avatar drawable, and makes the image open a full preview only
        // when an avatar URL exists.
        RequestManager.applyPortrait(mCivHeader, R.drawable.user_avatar_icon, sceneContactV2DTO.getContactAvatar());
        if (!Utils.isNullString(sceneContactV2DTO.getContactAvatar())) {
            mCivHeader.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    AlbumPreviewActivity.activeActivity(getContext(), sceneContactV2DTO.getContactAvatar());
                }
            });
        }

        // mIsAdmin may still be null at this point, in which case masking is skipped here and
        // applied later by checkContactAdmin's callback.
        updatePrivateInfo();
        // Defers the watermark until a layout pass has run. A watermark string from the arguments
        // is drawn directly; otherwise getCurrentContactRealInfo fetches data to build one.
        mLlMoreInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLlDepartment.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if(!Utils.isNullString(mWaterMaskString)){
                    ContactHelper.setWaterMarkText(mWaterMaskString, mRlContactInfo);
                    ContactHelper.setWaterMarkText(mWaterMaskString, mLlMoreInfo);
                }else{
                    getCurrentContactRealInfo();
                }
            }
        });
    }

    /**
     * Numbers of 8 or more characters keep the first 3 and everything from index 7 on, with
     * indices 3 to 6 replaced by four asterisks. Example: "13812345678" becomes "138" + "****" +
     * "5678". Shorter numbers such as "1234567" are returned unchanged.
     */
    private String hidePhoneNumber(String phoneNumber){
        int length = phoneNumber.length();
        if(length >=8 ){
            String start = phoneNumber.substring(0, 3);
            String end = phoneNumber.substring(7, phoneNumber.length());
            phoneNumber = start + "****" + end;
        }
        return phoneNumber;
    }

    /**
     * 显示选择联系人弹框
     */
    private void showHandlePhoneBottomDialog() {
        // When the number already matches a phone contact, a fresh dialog is built each time,
        // because displayName and contactId can change. Its info item (id 0) does nothing and item
        // 1 opens the system editor. Without a match, a cached create-or-add dialog is shown
        // instead.
        if (parseContactInfoByPhoneNumber(mPhoneNumber)) {
            ArrayList<BottomDialogItem> mBottomDialogItems = new ArrayList<>();
            mBottomDialogItems.add(new BottomDialogItem(0,displayName + "（"+mPhoneHideNumber + "）已是你的联系人", 2));

            mBottomDialogItems.add(new BottomDialogItem(1,"编辑当前联系人"));

            mEditContactBottomDialog = new BottomDialog(getContext(), mBottomDialogItems, new BottomDialog.OnBottomDialogClickListener() {

                @Override
                public void onClick(BottomDialogItem item) {
                    switch (item.getId()){
                        case 1:
                            // 启动联系人编辑器
                            Uri lookupUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                            Intent intent = new Intent(Intent.ACTION_EDIT);
                            intent.setDataAndType(lookupUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                            startActivityForResult(intent, REQUEST_CODE_EDIT_CONTACT_PHONE);
                            break;
                        case 0:
                            break;
                    }
                }
            });
            mEditContactBottomDialog.show();
        } else {
            if (mHandleContactBottomDialog == null) {
                ArrayList<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(0,"创建新联系人"));
                items.add(new BottomDialogItem(1,"添加到现有联系人"));

                mHandleContactBottomDialog = new BottomDialog(getContext(), items, new BottomDialog.OnBottomDialogClickListener() {
                    @Override
                    public void onClick(BottomDialogItem item) {
                        Intent intent;
                        switch (item.getId()){
                            case 0:
                                // Opens the system insert screen, prefilled with the loaded name,
                                // company, email, job positions and number, typed as mobile.
                                intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                intent.setType("vnd.android.cursor.dir/person"); //联系人的MIME类型
                                intent.setType("vnd.android.cursor.dir/contact"); //联系人的MIME类型
                                intent.setType("vnd.android.cursor.dir/raw_contact"); //联系人的MIME类型
                                intent.putExtra(ContactsContract.Intents.Insert.NAME, mName);//联系人的名字
                                intent.putExtra(ContactsContract.Intents.Insert.COMPANY, mCompany);//公司名称
                                intent.putExtra(ContactsContract.Intents.Insert.EMAIL, mEmail);//邮箱
                                intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, mJobPosition);//职务名称
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, mPhoneNumber);//联系人电话号码
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);//联系人的电话类型
                                startActivityForResult(intent, REQUEST_CODE_ADD_TO_NEW_CONTACT);
                                break;
                            case 1:
                                // INSERT_OR_EDIT lets the user pick an existing contact, to which
                                // the number is added as a mobile phone.
                                intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, mPhoneNumber); // 这里填入想要添加或编辑的手机号码。
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                                startActivityForResult(intent, REQUEST_CODE_ADD_TO_EXIST_CONTACT);
                                break;
                        }

                    }
                });
            }
            mHandleContactBottomDialog.show();
        }
    }

    /**
     * 更新隐私信息
     */
    private void updatePrivateInfo(){
        boolean isSelf = false;
        // Compares with longValue, because comparing two Long objects with == would test identity
        // rather than value.
        if(mUserId != null && UserCacheSupport.get(getActivity()).getId() != null && mUserId.longValue() == UserCacheSupport.get(getActivity()).getId().longValue()){
            isSelf = true;
        }

        if(mIsAdmin != null && mIsAdmin <= 0){

            if(mVisibleFlag != null && mVisibleFlag > 0){
                if(!isSelf){
                    int tvPhoneColor = ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_106);
                    mTvPhone.setText("隐私保护中");
                    mTvPhone.setTextColor(tvPhoneColor);
                    mLlPhone.setClickable(false);
                }
            }

        }
    }

    /**
     * The three phone-contact codes toast regardless of resultCode. After the contact edit screen,
     * the host activity is marked RESULT_OK so a launcher that used launchForResult can refresh.
     * The fragment then finishes when "is_delete" is true and reloads otherwise; null data does
     * neither.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_ADD_TO_NEW_CONTACT:
                ToastManager.show(getContext(), "添加成功");
                break;
            case REQUEST_CODE_ADD_TO_EXIST_CONTACT:
                ToastManager.show(getContext(), "添加成功");
                break;
            case REQUEST_CODE_EDIT_CONTACT_PHONE:
                ToastManager.show(getContext(), "编辑成功");
                break;
            case REQUEST_CODE_EDIT_CONTACT_INFO:
                getActivity().setResult(Activity.RESULT_OK);
                if(data != null){
                    boolean isDelete = data.getBooleanExtra("is_delete", false);
                    if(isDelete){
                        getActivity().finish();
                    }else{
                        getRelevantContactInfo();
                    }
                }
                break;
        }
    }

    /**
     * The edit item stays hidden until mIsAdmin is known and non-zero; checkContactAdmin's
     * callback updates it later through mMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mMenu = menu;
        inflater.inflate(R.menu.menu_contact_info, menu);
        if(mIsAdmin != null && mIsAdmin != 0){
            menu.findItem(R.id.menu_action_edit).setVisible(true);
        }else{
            menu.findItem(R.id.menu_action_edit).setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initialize runs before the view is returned, so every field view and listener is ready
        // before onStart fires the requests.
        mView = inflater.inflate(R.layout.fragment_contact_info, null);
        initialize();
        return mView;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        // Opens the contact edit screen with the currently loaded ids. Its result returns under
        // REQUEST_CODE_EDIT_CONTACT_INFO, which can finish or reload this fragment.
        if(item.getItemId() == R.id.menu_action_edit){
            ContactEditParameter contactEditParameter = new ContactEditParameter();
            contactEditParameter.setDetailId(mDetailId);
            contactEditParameter.setUserId(mUserId);
            contactEditParameter.setOrganizationId(mOrganizationId);
            contactEditParameter.setRequestCode(REQUEST_CODE_EDIT_CONTACT_INFO);
            contactEditParameter.setFlag(true);
            ContactEditActivity.actionActivityForResult(this, contactEditParameter);
            return true;
        }else {
            return super.onOptionsItemMildSelected(item);
        }

    }

    /**
     * Both known ids feed the same parser, because both responses carry a SceneContactV2DTO; any
     * other id returns false.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {
        switch (request.getId()) {
            case REST_GET_RELEVANT_CONTACT_INFO:
                UserGetRelevantContactInfoRestResponse mResponse = ((UserGetRelevantContactInfoRestResponse) result);
                parseRelevantContactInfo(mResponse.getResponse());
                return true;
            case REST_GET_GROUP_USER_INFO:
                UserGetContactInfoByUserIdRestResponse groupUserResponse = ((UserGetContactInfoByUserIdRestResponse) result);
                parseRelevantContactInfo(groupUserResponse.getResponse());
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        mProgress.error();
        return false;
    }

    /**
     * QUIT switches to the network-blocked state; DONE needs no action because the complete or
     * error callbacks already set the state.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case DONE:
                break;
            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }

    /**
     * Runs the loads on every start, not only the first, so returning from the system contact
     * editor or another screen also refreshes the profile.
     */
    @Override
    public void onStart() {
        super.onStart();
        initRequest();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // The retry follows the same routing as the first load.
        getRelevantContactInfo();
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoWhileNetworkBlocked() {

    }

    @Override
    public void todoWhileSceneChanged() {

    }

    @Override
    public void todoWhileReconnect() {
        if(mProgress.getProgress() != 2){
            getRelevantContactInfo();
        }
    }

}
