/*
 * Launchpad fragment whose toolbar title shows the current address and lets the user switch
 * address from the title. Four triggers all end in updateAddress, which redraws the title: a
 * change to the "pref_key_user_system_info" preference, a dirty content URI, an address change and
 * a community change. Clicking the title checks location permission first, asks for it with
 * request code 1 when missing, and then starts the address switch. A request-code-0 activity
 * result replaces the current community. initData must run before onDestroyView, because it sets
 * the preferences field that onDestroyView uses to unregister the listener.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;

import org.apache.commons.lang.ArrayUtils;

public class OpaqueToolbarAnimationLaunchpadFragment extends BaseToolbarAnimationLaunchpadFragment {

    public static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";

    public String mLayoutName = LAYOUT_NAME_DEFAULT;

    public SharedPreferences sharedPreferences;

    public static final String KEY_LAYOUT_NAME = "key_layout_name";

    @Override
    public void initData() {
        // The listener is held in a field so the same instance can be unregistered in
        // onDestroyView; registering here ties the preference subscription to the fragment's data
        // setup.
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        // The arguments bundle is used without a null check, so the fragment must be created with
        // arguments; a bundle without the key falls back to LAYOUT_NAME_DEFAULT.
        Bundle bundle = getArguments();
        mLayoutName = bundle.getString(KEY_LAYOUT_NAME, LAYOUT_NAME_DEFAULT);
    }

    @Override
    public void initLaunchPadLayoutViewHelper(StandardLaunchPadLayoutViewHelper standardLaunchPadLayoutViewHelper, ObservableNestedScrollView launchPadScrollView) {
        // This fragment always initialises the layout helper by name, unlike the id-or-name choice
        // used for community launchpads.
        if (null != standardLaunchPadLayoutViewHelper){
            standardLaunchPadLayoutViewHelper.init(getActivity(), launchPadScrollView, getLaunchpadType(), mLayoutName, mRequestHandler, this);
        }
    }

    @Override
    public void initTitle() {
        updateAddress();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The QR code action appears only on the first index, the same condition that enables
        // title clicks and the switch icon.
        MenuItem qrcodeItem = mScrollalbeToolbar.getMenu().findItem(R.id.menu_action_qrcode);
        qrcodeItem.setVisible(isFirstIndex);
    }

    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Every other preference key is ignored, so unrelated preference writes do not redraw
            // the title.
            if ("pref_key_user_system_info".equals(key)) {
                updateAddress();
            }
        }
    };

    @Override
    public int getLaunchpadType() {
        return 2;
    }

    @Override
    public void onClickTitle() {
        // Title clicks do nothing off the first index, where updateAddress shows a plain title
        // without the switch icon.
        if (!isFirstIndex) {
            return;
        }
        StatisticsUtils.logNavigationClick("地址认证");
        if(PermissionUtils.hasPermissionForLocation(getContext())) {
            AddressSwitchUtils.actionAddressSwitch(OpaqueToolbarAnimationLaunchpadFragment.this);
        } else {
            // Cancel only dismisses the dialog; Confirm requests location permission with code 1,
            // which onRequestPermissionsResult matches to continue the switch.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.address_community_request_permission_title)
                    .setMessage(R.string.address_community_request_permission_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(PermissionUtils.PERMISSION_LOCATION, 1);
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        super.onContentDirty(uri);

        // The refresh is posted to mHandler rather than run inline, so the title is redrawn after
        // super.onContentDirty has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                updateAddress();
            }
        });
    }

    @Override
    public void onAddressChanged() {
        AddressModel current = AddressHelper.getCurrent();
        // Without a current address neither the layout nor the title is refreshed.
        if (null == current) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // The layout helper is refreshed before the title so both reflect the new address
                // within the same posted task.
                if (null != mLaunchPadLayoutViewHelper) {
                    mLaunchPadLayoutViewHelper.update();
                }

                updateAddress();
            }
        });
    }

    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mLaunchPadLayoutViewHelper) {
                    mLaunchPadLayoutViewHelper.update();
                }

                updateAddress();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void updateAddress() {
        // Returns early once the title view is gone, the fragment is finishing or it is detached
        // from a context.
        if (mTvTitle == null || isFinishing() || getContext() == null) {
            return;
        }
        if (isFirstIndex) {
            // The switch icon is set at once, and the text follows 50 ms later; the width is then
            // reset to WRAP_CONTENT so the title resizes to fit the new address text.
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ModuleApplication.getContext(), R.drawable.uikit_navigator_company_switch_black_icon), null);
            mTvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvTitle.setText(AddressSwitchDialog.getAddressTitle(ModuleApplication.getContext()));
                    Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) mTvTitle.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mTvTitle.setLayoutParams(layoutParams);
                }
            }, 50);
        } else {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvTitle.setText(mActionBarTitle);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 0 is handled here and every other code goes to super. On RESULT_OK the current
        // workbench and address are cleared before the chosen community is set and used to update
        // the address.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                WorkbenchHelper.setCurrent(null);
                AddressHelper.setCurrent((AddressModel) null);

                CommunityModel community = (CommunityModel)intent.getSerializableExtra("community");
                CommunityHelper.setCurrentAndUpdateAddress(getContext(), community);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array returns without switching and without showing the permission
        // dialog.
        if (ArrayUtils.isEmpty(grantResults)) {
            return;
        }
        // The switch runs only when request 1 grants its first permission; a denial, or any other
        // request code, shows the permission dialog for that code.
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(OpaqueToolbarAnimationLaunchpadFragment.this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }
}
