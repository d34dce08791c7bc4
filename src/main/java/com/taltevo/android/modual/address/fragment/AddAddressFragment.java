/*
 * Presents a full-screen, non-draggable panel with two ways to add an address: one opens a
 * community chooser, the other an enterprise chooser for property-management organizations.
 * initViews reads the namespace community type saved in shared preferences and uses it to pick a
 * pair of labels and a community type code. The panel is registered on the default EventBus from
 * onCreate to onDestroyView. An AuthFinishEvent closes its host, so the panel goes away once
 * authentication finishes in either chooser.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.address.AuthChooseCommunityActivity;
import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.address.AuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.namespace.NamespaceCommunityType;
import com.taltevo.rest.organization.OrganizationType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加门牌，选择添加类型
 */
public class AddAddressFragment extends BasePanelFullFragment {


    /**
     * Routes taps by view id, and any other id does nothing. The manager option passes null and
     * the PM organization type code to the enterprise chooser.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (v.getId() == R.id.layout_add_user){
                AuthChooseCommunityActivity.actionActivity(getContext());
            }else if (v.getId() == R.id.layout_add_manager) {
                AuthChooseEnterpriseActivity.actionActivity(AddAddressFragment.this.getContext(),null, OrganizationType.PM.getCode());
            }
        }
    };
    /**
     * Holds the community type code that matches the labels chosen in initViews: the RESIDENTIAL
     * or COMMERCIAL code, or null for the mixed namespace type.
     */
    public Byte communityType;

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setNavigatorType(1)
                .setShowDivider(false)
                .createTitleView();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_add_address_by_type;
    }

    @Override
    public void initViews() {
        // The COMMUNITY_MIX code is the default when nothing is stored. The null check below
        // covers a stored code that fromCode cannot map, so the switch always receives a non-null
        // value.
        NamespaceCommunityType communityType = NamespaceCommunityType
                .fromCode(SharedPreferenceManager.getString(AddAddressFragment.this.getContext(),"key_namespace_community_type",NamespaceCommunityType.COMMUNITY_MIX.getCode()));
        if(communityType == null){
            communityType = NamespaceCommunityType.COMMUNITY_MIX;
        }
        findViewById(R.id.layout_add_user).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_add_manager).setOnClickListener(mildClickListener);

        TextView tvAddUser = (TextView) findViewById(R.id.tv_add_user);
        TextView tvAddManager = (TextView) findViewById(R.id.tv_add_manager);

        // An enum constant not listed here keeps the labels from the layout and leaves
        // communityType unchanged.
        switch (communityType){
            case COMMUNITY_RESIDENTIAL:
                tvAddUser.setText(R.string.auth_user_community_residential);
                tvAddManager.setText(R.string.auth_manager_community_residential);
                this.communityType = CommunityType.RESIDENTIAL.getCode();
                break;
            case COMMUNITY_COMMERCIAL:
                tvAddUser.setText(R.string.auth_user_community_commercial);
                tvAddManager.setText(R.string.auth_manager_community_commercial);
                this.communityType = CommunityType.COMMERCIAL.getCode();
                break;
            case COMMUNITY_MIX:
                tvAddUser.setText(R.string.auth_user_community_mix);
                tvAddManager.setText(R.string.auth_manager_community_mix);
                this.communityType = null;
                break;
        }
    }

    /**
     * Runs on the main thread because closing the host is UI work. A null event, or a host that is
     * already finishing, is ignored so the close is not requested twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard is needed because EventBus throws when the same subscriber is
        // registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    
    public static Builder newBuilder(Bundle bundle) {
        Builder builder = new Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(AddAddressFragment.class.getName());
        return builder;
    }

    /**
     * Shows the panel with null arguments and dragging turned off.
     */
    public static void showDialog(Activity activity) {
        PanelFullDialog.Builder builder = new PanelFullDialog.Builder(activity)
                .setDraggable(false)
                .setPanelFragmentBuilder(AddAddressFragment.newBuilder(null));
        builder.show();
    }
}
