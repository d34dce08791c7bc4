/*
 * A form block for an enterprise contact: company name, address, contact name and phone number.
 * The constructor sends two REST requests right away. One returns contact info whose name fills
 * the contact field, either at once or later in getView if the view does not exist yet. The other
 * stores the user's related organization addresses in mOrgAddressDTOList for the address picker.
 * setEditMode chooses between a typed address and a multi-choice list of those addresses, based on
 * the form's unAuthFlag and the member status. getString writes the fields and selected addresses
 * into a PostApprovalFormContactValue as JSON, setText fills the views back from such JSON, and no
 * draft is kept.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.editor.rest.ListUserRelatedOrganizationAddressesRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormContactDTO;
import com.taltevo.rest.general_approval.PostApprovalFormContactValue;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.ListUserRelatedOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListUserRelatedOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

public class EditEnterpriseContact extends EditView{
    public static final String TAG = "EditEnterpriseContact";
    public TextView mTvEnterpriseLable;
    public android.widget.EditText mEtTextEnterpriseContent;
    public TextView mTvBuildingLable;

    public View mView;
    /**
     * getTag returns mTag, which holds the constructor's key argument, while getTagName returns
     * mTagName, which holds the tag argument.
     */
    public final String mTag;
    public final String mTagName;
    public final String mTitle;
    public final int mId;
    /**
     * May be null; its unAuthFlag is read only by setEditMode.
     */
    public final GeneralFormContactDTO mContactDTO;
    public Activity mActivity;

    public android.widget.EditText mEtTextBuildingContent;
    public TextView mTvEditTextBuildingContent;
    public TextView mTvEditTextBuildingContentMore;
    public TextView mTvContactLable;
    public android.widget.EditText mEtTextContactContent;
    public TextView mTvPhonenumberLable;
    public android.widget.EditText mEtTextPhonenumberContent;
    /**
     * Created on the first getString call and reused after that, and replaced whenever setText
     * parses new JSON.
     */
    public PostApprovalFormContactValue dto;
    public SceneContactV2DTO mSceneContactV2DTO;
    /**
     * Filled only by the picker or by setText; a typed address in getString adds no matching id.
     */
    public List<Long> mAddressIds = new ArrayList<Long>();

    public LinearLayout mLLTextBuildingContent;
    public List<OrgAddressDTO> mOrgAddressDTOList;


    public EditEnterpriseContact(Activity activity, int id, String key, String tag, String title, GeneralFormContactDTO contactDTO) {
        super(tag);
        this.mActivity = activity;
        this.mId = id;
        this.mTag = key;
        this.mTagName = tag;
        this.mTitle = title;
        this.mContactDTO = contactDTO;

        GetRelevantContactInfoCommand getRelevantContactInfoCommand = new GetRelevantContactInfoCommand();
        getRelevantContactInfoCommand.setOrganizationId(WorkbenchHelper.getOrgId());
        GetRelevantContactInfoRequest getRelevantContactInfoRequest = new GetRelevantContactInfoRequest(mActivity, getRelevantContactInfoCommand);
        getRelevantContactInfoRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase,
                                          RestResponseBase restResponseBase) {
                UserGetRelevantContactInfoRestResponse response = (UserGetRelevantContactInfoRestResponse) restResponseBase;
               // The reply may come before or after getView. If before, the name waits in
               // mSceneContactV2DTO for getView; if after, it goes straight into the field.
               mSceneContactV2DTO = response.getResponse();
               if (mSceneContactV2DTO != null){
                   String contantName = mSceneContactV2DTO.getContactName();
                   if (mEtTextContactContent != null) {
                       mEtTextContactContent.setText(contantName);
                   }
               }

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errorCode,
                                       String errorDescription) {
                // Errors are ignored, so the contact field stays as it was.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {

            }
        });
        RestRequestManager.addRequest(getRelevantContactInfoRequest.call(), this);

        ListUserRelatedOrganizationAddressesCommand addressesCommand = new ListUserRelatedOrganizationAddressesCommand();
        addressesCommand.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        addressesCommand.setUserId(UserCacheSupport.get(mActivity).getId());
        ListUserRelatedOrganizationAddressesRequest request = new ListUserRelatedOrganizationAddressesRequest(mActivity, addressesCommand);

        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                ListUserRelatedOrganizationAddressesRestResponse listUserRelatedOrganizationAddressesRestResponse = (ListUserRelatedOrganizationAddressesRestResponse) restResponseBase;
                // The list is only stored here and read when the picker opens; if the request
                // fails or is slow it stays null and the picker lists nothing.
                mOrgAddressDTOList = listUserRelatedOrganizationAddressesRestResponse.getResponse();


                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);


    }

    /**
     * Authenticated means the member status code maps to a known GroupMemberStatus other than
     * INACTIVE; a code that fromCode does not recognise gives null and so false.
     */
    private boolean isAuthenticate(){
        byte content = (byte) WorkbenchHelper.getMemberStatus();
        GroupMemberStatus status = GroupMemberStatus.fromCode(content);
        if(status != null && status.getCode() != GroupMemberStatus.INACTIVE.getCode()){
            return true;
        }
        return false;
    }

    public List<String> mAddresses=new ArrayList<>();
    /**
     * For example, ["A","B","C"] shows "A" in both address views and "等3项" in the more text, ["A"]
     * leaves the more text blank, and an empty list clears all three.
     */
    private void setAddress(){
        if (mAddresses.size()>0){
            mEtTextBuildingContent.setText(mAddresses.get(0));
            mTvEditTextBuildingContent.setText(mAddresses.get(0));
            if (mAddresses.size()==1){
                mTvEditTextBuildingContentMore.setText("");
            }else {
                mTvEditTextBuildingContentMore.setText("等" + mAddresses.size() + "项");
            }
        }else {
            mEtTextBuildingContent.setText("");
            mTvEditTextBuildingContent.setText("");
            mTvEditTextBuildingContentMore.setText("");
        }

    }

    /**
     * 允许未认证填写且当前用户未认证时，地址可直接输入；
     * 否则公司不可编辑，点击后从关联地址中多选
     */
    private void setEditMode(){
        // A positive unAuthFlag with an unauthenticated member shows only the editable address
        // field and returns early, so the company stays editable and the row gets no click
        // handler.
        if(mContactDTO != null){
            if(mContactDTO.getUnAuthFlag() != null && mContactDTO.getUnAuthFlag().byteValue() > 0){
                if (!isAuthenticate()){
                    mEtTextBuildingContent.setVisibility(View.VISIBLE);
                    mTvEditTextBuildingContent.setVisibility(View.GONE);
                    mTvEditTextBuildingContentMore.setVisibility(View.GONE);
                    return;
                }
            }
        }


        // In all other cases the company cannot take focus and the address shows as read-only
        // text. A tap on the row hides the keyboard, and for an authenticated member it also opens
        // the picker.
        mEtTextEnterpriseContent.setFocusable(false);
        mEtTextEnterpriseContent.setFocusableInTouchMode(false);
        mEtTextBuildingContent.setVisibility(View.GONE);
        mTvEditTextBuildingContent.setVisibility(View.VISIBLE);
        mView.setOnClickListener(new MildClickListener(){
            @Override
            public void onMildClick(View v) {
                mTvEditTextBuildingContent.requestFocus();
                InputMethodManager imm =(InputMethodManager) mView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(mView.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                if (isAuthenticate()) {
                    String[] addressItems = new String[0];
                    boolean[] selectedItems = new boolean[0];

                    // The temp lists start from the current selection and change only inside the
                    // dialog, so cancelling leaves mAddresses and mAddressIds as they were.
                    final List<String> mTempAddresses = new ArrayList<String>();
                    final List<Long> mTempAddressIds = new ArrayList<Long>();

                    if (mOrgAddressDTOList != null && mOrgAddressDTOList.size() > 0) {
                        addressItems = new String[mOrgAddressDTOList.size()];
                        selectedItems = new boolean[mOrgAddressDTOList.size()];

                        for (int i = 0; i < mOrgAddressDTOList.size(); i++) {
                            OrgAddressDTO orgAddressDTO = mOrgAddressDTOList.get(i);
                            addressItems[i] = orgAddressDTO.getAddress();
                            // Preselection matches by id, so with mAddressIds [5] and list ids
                            // [3,5], selectedItems is [false,true].
                            selectedItems[i] = mAddressIds.contains(orgAddressDTO.getAddressId());
                            if (selectedItems[i]) {
                                mTempAddresses.add(orgAddressDTO.getAddress());
                                mTempAddressIds.add(orgAddressDTO.getAddressId());
                            }
                        }
                    }

                    new AlertDialog.Builder(mActivity).setMultiChoiceItems(addressItems, selectedItems, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if (isChecked) {
                                mTempAddresses.add(mOrgAddressDTOList.get(which).getAddress());
                                mTempAddressIds.add(mOrgAddressDTOList.get(which).getAddressId());
                            } else {
                                // Unchecking removes the first entry equal to that address text,
                                // so two list items with the same text share one entry.
                                mTempAddresses.remove(mOrgAddressDTOList.get(which).getAddress());
                                mTempAddressIds.remove(mOrgAddressDTOList.get(which).getAddressId());
                            }
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only confirm replaces the live lists with the temp ones, then
                            // setAddress refreshes the three address views.
                            mAddresses = mTempAddresses;
                            mAddressIds = mTempAddressIds;

                            setAddress();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }
            }
        });
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Views are built once; later calls return the same view.
        if(null == mView) {
            mView = inflater.inflate(R.layout.topic_editer_enterprise_contact, container, false);

            mTvEnterpriseLable = (TextView) mView.findViewById(R.id.tv_enterprise_lable);
            mEtTextEnterpriseContent = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_enterprise_content);

            mTvBuildingLable = (TextView) mView.findViewById(R.id.tv_building_lable);
            mLLTextBuildingContent = (LinearLayout) mView.findViewById(R.id.linear_edit_text_building_content);
            mEtTextBuildingContent = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_building_content);
            mTvEditTextBuildingContent = (TextView) mView.findViewById(R.id.tv_edit_text_building_content);
            mTvEditTextBuildingContentMore = (TextView) mView.findViewById(R.id.tv_edit_text_building_content_more);

            mTvContactLable = (TextView) mView.findViewById(R.id.tv_contact_lable);
            mEtTextContactContent = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_contact_content);

            mTvPhonenumberLable = (TextView) mView.findViewById(R.id.tv_phonenumber_lable);
            mEtTextPhonenumberContent = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_phonenumber_content);

            // Runs before the text is filled, so the company field is already non-focusable in
            // picker mode when its name is set.
            setEditMode();
                /*
                 * 设置公司
                 */
            mEtTextEnterpriseContent.setText(WorkbenchHelper.getCompanyName());

            /*
             * 填写详细楼栋门牌
             */
            setAddress();
            /**
             * 设置联系人
             */
            if (mSceneContactV2DTO!=null){
                mEtTextContactContent.setText(mSceneContactV2DTO.getContactName());
            }
            /*
             * 填写手机号码
             */
            List<String> phones = UserCacheSupport.get(ModuleApplication.getContext()).getPhones();
            // The phone comes from the cached user's first phone, when there is one.
            if (phones != null && !phones.isEmpty()) {
                mEtTextPhonenumberContent.setText(phones.get(0));
            }
        }

        return mView;
    }

    /**
     * No draft is stored or restored for this block.
     */
    @Override
    public void saveDraft(String key, SparseArray<String> values) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> values) {

    }

    @Override
    public boolean isEmpty() {
        // Needs getView first. The block counts as empty when its view is hidden or when all four
        // text fields are blank by Utils.isNullString.
        boolean isEmptyString = Utils.isNullString(mEtTextEnterpriseContent.getText().toString());
        boolean isEmptyPhone = Utils.isNullString(mEtTextBuildingContent.getText().toString());
        boolean isEmptyName = Utils.isNullString(mEtTextContactContent.getText().toString());
        boolean isEmptyNumber = Utils.isNullString(mEtTextPhonenumberContent.getText().toString());

        if (mView.getVisibility() != View.VISIBLE || (isEmptyString && isEmptyPhone && isEmptyName && isEmptyNumber)) {
            return true;
        }
        return false;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public String getString() {

        if(dto == null){
            dto = new PostApprovalFormContactValue();
        }

        dto.setContactName(mEtTextContactContent.getText().toString());
        dto.setContactNumber(mEtTextPhonenumberContent.getText().toString());
        String address = mEtTextBuildingContent.getText().toString();
        // With no picked addresses, or when the visible typed text differs from the first one,
        // typed text becomes the single address. This replaces mAddresses, so a later setAddress
        // shows it.
        if ((mAddresses==null||mAddresses.size()<=0||(mEtTextBuildingContent.getVisibility()==View.VISIBLE&&!address.equals(mAddresses.get(0))))&&!TextUtils.isEmpty(address)){
            mAddresses=new ArrayList<>();
            mAddresses.add(address);
        }
        // mAddressIds is sent as it stands; typed address text never changes it.
        dto.setAddresses(mAddresses);
        dto.setAddressIds(mAddressIds);
        dto.setEnterpriseName(mEtTextEnterpriseContent.getText().toString());
        // The enterprise id is always the current workbench organization, whatever name is in the
        // company field.
        dto.setEnterpriseId(WorkbenchHelper.getOrgId());
        return GsonHelper.toJson(dto);
    }

    @Override
    public boolean checkValid() {
        // Every blank field gets its own toast, and checking goes on after the first failure.
        boolean checkFail = false;
        if (TextUtils.isEmpty(mEtTextEnterpriseContent.getText().toString().trim())){
            checkFail = true;
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvEnterpriseLable.getText()+"必填");
        }
        // In picker mode setAddress also writes the first address into this hidden field, so a
        // picked address passes this check.
        if (TextUtils.isEmpty(mEtTextBuildingContent.getText().toString().trim())){
            checkFail = true;
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvBuildingLable.getText()+"必填");
        }
        if (TextUtils.isEmpty(mEtTextContactContent.getText().toString().trim())){
            checkFail = true;
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvContactLable.getText()+"必填");
        }
        if (TextUtils.isEmpty(mEtTextPhonenumberContent.getText().toString().trim())){
            checkFail = true;
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvPhonenumberLable.getText()+"必填");
        }

        return !checkFail;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public int getTitleSize() {
        // Returns the longest trimmed label length; labels of 2, 4, 3 and 4 characters give 4.
        int maxLength = 0;
        int enterpriseLength = mTvEnterpriseLable.getText().toString().trim().length();
        int buildingLength = mTvBuildingLable.getText().toString().trim().length();
        int contactLength = mTvContactLable.getText().toString().trim().length();
        int phoneLength = mTvPhonenumberLable.getText().toString().trim().length();
        if(enterpriseLength > 0)
            maxLength = enterpriseLength;
        if(buildingLength > maxLength){
            maxLength = buildingLength;
        }
        if(contactLength > maxLength){
            maxLength = contactLength;
        }
        if(phoneLength > maxLength){
            maxLength = phoneLength;
        }
        return maxLength;
    }

    @Override
    public void setTitleSize(int ems) {

        // Each label is capped at the given ems and cut with an ellipsis at the end.
        mTvEnterpriseLable.setMaxEms(ems);
        mTvEnterpriseLable.setEllipsize(TextUtils.TruncateAt.END);

        mTvBuildingLable.setMaxEms(ems);
        mTvBuildingLable.setEllipsize(TextUtils.TruncateAt.END);

        mTvContactLable.setMaxEms(ems);
        mTvContactLable.setEllipsize(TextUtils.TruncateAt.END);

        mTvPhonenumberLable.setMaxEms(ems);
        mTvPhonenumberLable.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setText(String json) {
        // Needs getView first; if the JSON cannot be parsed to a non-null value, every field keeps
        // its text.
        dto = GsonHelper.fromJson(json, PostApprovalFormContactValue.class);
        if(dto != null){
            mEtTextEnterpriseContent.setText(dto.getEnterpriseName());

            // Missing lists become empty lists, so setAddress clears the address views rather than
            // failing on null.
            mAddresses = dto.getAddresses() != null ? dto.getAddresses() : new ArrayList<String>();
            mAddressIds = dto.getAddressIds() != null ? dto.getAddressIds() : new ArrayList<Long>();

            setAddress();

            mEtTextContactContent.setText(dto.getContactName());
            mEtTextPhonenumberContent.setText(dto.getContactNumber());
            // Re-applies visibility and focus for the current member status and sets the row click
            // listener again.
            setEditMode();
        }
    }
}
