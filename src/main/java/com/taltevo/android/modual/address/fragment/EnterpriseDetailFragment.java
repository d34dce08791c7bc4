/*
 * Shows one enterprise's name, community, address and membership status from the local address
 * cache, and lets the user re-verify or quit that enterprise from the options menu. onViewCreated
 * reads the enterprise id from the hosting activity's intent, then updateUI looks up the cached
 * model, fills the views and sets memberStatus. The menu title and the menu action both switch on
 * that status. Re-verify and quit both send the same leave request; the request id set in leave is
 * what lets the three RestCallback methods below tell the two outcomes apart.
 */
package com.taltevo.android.modual.address.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import org.apache.commons.collections4.CollectionUtils;

public class EnterpriseDetailFragment extends BaseFragment implements RestCallback {

    /**
     * Extra key that actionActivity writes and parseArguments reads back.
     */
    public static final String KEY_ENTERPRISE_ID = "key_enterprise_id";

    /**
     * Request ids that leave stamps on its request; onRestError and onRestComplete switch on them.
     */
    public static final int REST_ID_REVERIFY = 1;
    public static final int REST_ID_QUIT = 2;

    /**
     * enterpriseId stays 0 if the intent carries no extras; memberStatus stays null until updateUI
     * finds a cached model.
     */
    public long enterpriseId;
    public GroupMemberStatus memberStatus;

    /**
     * Packs the id into a Bundle and hands this fragment's class name to FragmentLaunch to open
     * it.
     */
    public static void actionActivity(Context context, long enterpriseId) {
        Bundle args = new Bundle();
        args.putLong(KEY_ENTERPRISE_ID, enterpriseId);
        FragmentLaunch.launch(context, EnterpriseDetailFragment.class.getName(), args);
    }

    /**
     * Bound in onViewCreated and written only by updateUI.
     */
    public TextView tvStatus;
    public TextView tvCommunity;
    public TextView tvName;
    public TextView tvAddr;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvStatus = (TextView) findViewById(com.taltevo.android.R.id.tv_status);
        tvCommunity = (TextView) findViewById(com.taltevo.android.R.id.tv_community);
        tvName = (TextView) findViewById(com.taltevo.android.R.id.tv_company);
        tvAddr = (TextView) findViewById(R.id.tv_addr);

        // Order matters: updateUI looks the model up by enterpriseId, so the id must be parsed
        // first.
        parseArguments();
        updateUI();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // With no known status no menu is inflated at all, so the certify item cannot be tapped.
        if (memberStatus == null) {
            return;
        }
        inflater.inflate(R.menu.menu_enterprise_certify, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_option_enterprise_certify);
        // Any status not listed keeps the title from the menu resource.
        switch (memberStatus) {
            case WAITING_FOR_APPROVAL:
            case WAITING_FOR_ACCEPTANCE:
            case INACTIVE:
                menuItem.setTitle(R.string.menu_enterprise_certify);
                break;
            case ACTIVE:
                menuItem.setTitle(R.string.menu_enterprise_exit);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_detail, container, false);
        setTitle(R.string.title_enterprise_info);
        return view;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_option_enterprise_certify) {
            // The menu is consumed but nothing is sent when the status is unknown.
            if (memberStatus == null) {
                return true;
            }
            switch (memberStatus) {
                // The three waiting or inactive cases fall through to the same re-verify call,
                // with no confirmation step.
                case WAITING_FOR_APPROVAL:
                    // 重新认证
                case WAITING_FOR_ACCEPTANCE:
                    // 重新认证
                case INACTIVE:
                    //重新认证
                    leave(REST_ID_REVERIFY);
                    break;
                // Quitting asks for confirmation first; the leave request is sent only from the
                // positive button.
                case ACTIVE:
                    //退出
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getActivity().getString(R.string.dialog_title_hint))
                            .setMessage(getActivity().getString(R.string.dialog_enterprise_exit_confirm))
                            .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                                // Cancel does nothing beyond the dialog closing itself.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    leave(REST_ID_QUIT);
                                }
                            })
                            .create().show();
                    break;
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Builds a LeaveEnterpriseCommand for the current enterpriseId and runs it; only the id passed
     * in differs between re-verify and quit.
     */
    private void leave(int id) {
        LeaveEnterpriseCommand command = new LeaveEnterpriseCommand();
        command.setEnterpriseId(enterpriseId);
        LeaveEnterpriseRequest request = new LeaveEnterpriseRequest(getActivity(), command);
        request.setId(id);
        // Results come back to this fragment through onRestError, onRestComplete and
        // onRestStateChanged.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only a quit that fails with error code 900031 gets its own dialog; every other error
        // returns false below.
        if (request.getId() == REST_ID_QUIT && errorCode == 900031) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setPositiveButton(R
                    .string.contacts_i_know, null);
            AlertDialog dialog = builder.create();
            // The dialog can only be closed with its single button, not by tapping outside.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("无法退出公司");
            dialog.setMessage("请先到后台转让或删除管理员身份");
            dialog.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Either success closes the hosting activity after its toast; the two cases differ only in
        // the message shown.
        switch (request.getId()) {
            case REST_ID_QUIT:
                ToastManager.showToastShort(getContext(), R.string.exit_success);
                getActivity().finish();
                break;
            case REST_ID_REVERIFY:
                ToastManager.showToastShort(getContext(), R.string.meeting_main_tips0);
                getActivity().finish();
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A progress indicator is shown while the request runs and hidden when it ends as DONE or
        // QUIT.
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

    private void parseArguments(){
        // Reads the hosting activity's intent extras, not the fragment's own arguments.
        Bundle args = getActivity().getIntent().getExtras();
        if(args != null){
            // A missing key falls back to EntityHelper.getEntityContextId().
            enterpriseId = args.getLong(KEY_ENTERPRISE_ID, EntityHelper.getEntityContextId());
        }
    }

    private void updateUI(){
        // If no cached model exists for the id, none of the views is changed and memberStatus
        // stays null.
        AddressModel model = AddressCache.getAddressById(getContext(),enterpriseId);
        if(model != null){
            // The model's status is cast to a byte before it is mapped to GroupMemberStatus.
            memberStatus = GroupMemberStatus.fromCode((byte)model.getStatus());
            String enterpriseName = model.getName();
            String community = "";
            String addrName = "";
            // Community and address come from the model's stored JSON; they stay empty strings
            // when the JSON yields no object or no sites.
            AddressUserDTO addressUserDTO = GsonHelper.fromJson(model.getAddressJson(),AddressUserDTO.class);
            if(addressUserDTO != null && CollectionUtils.isNotEmpty(addressUserDTO.getAddressSiteDtos())){
                // Only the first site is shown, even when the user has several.
                AddressSiteDTO addressSiteDTO = addressUserDTO.getAddressSiteDtos().get(0);
                community = addressSiteDTO.getCommunityName();
                addrName = addressSiteDTO.getWholeAddressName();
            }
            tvCommunity.setText(community);
            tvName.setText(enterpriseName);
            tvAddr.setText(addrName);

            if (memberStatus != null) {
                switch (memberStatus) {
                    // Both waiting states show the same waiting text.
                    case WAITING_FOR_APPROVAL:
                        tvStatus.setText(R.string.enterprise_status_waiting);
                        break;
                    case ACTIVE:
                        tvStatus.setText(R.string.enterprise_status_passed);
                        break;
                    case WAITING_FOR_ACCEPTANCE:
                        tvStatus.setText(R.string.enterprise_status_waiting);
                        break;
                    case INACTIVE:
                    default:
                        tvStatus.setText(R.string.enterprise_status_abnormal);
                        break;
                }
            }else{
                tvStatus.setText(R.string.enterprise_status_abnormal);
            }
        }
    }
}
