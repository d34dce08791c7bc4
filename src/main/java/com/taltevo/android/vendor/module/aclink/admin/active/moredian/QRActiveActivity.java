/*
 * Collects the details for activating a door device by QR code and hands them to the scanning
 * screen. onCreate reads the stored owner type, inflates either the company or the project
 * section, and writes the owner into one shared ThirdPartActivingCommand. Picker screens and
 * EventBus events later add address, building, floor and group to that command, while
 * onActivityResult mostly just updates labels. The next button copies the typed fields into the
 * command, turns it into JSON and starts AclinkCaptureActivity; TextCheckUtils switches that
 * button's state as the name and the address or space label are filled.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.SearchSpaceActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.TextCheckUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>二维码激活</p>
 */
public final class QRActiveActivity extends BaseFragmentActivity {

    /**
     * Singleton holder for the launcher; the static actionActivity below delegates to it.
     */
    public static final Companion Companion = new Companion();

    public boolean isEnterprise;

    public TextView mTvCompany, mTvProject, mTvAddress, mTvSpace;

    public String mBuildingName;

    public long mBuildingId;

    /**
     * Holds Integer.MIN_VALUE until a ChooseBuildingEvent supplies a real floor.
     */
    public long mFloorNum = Integer.MIN_VALUE;

    public long mGroupId;

    /**
     * Built up step by step by onCreate, the event handlers and the next button, then sent as JSON
     * to the capture screen.
     */
    public final ThirdPartActivingCommand cmd = new ThirdPartActivingCommand();

    public LinearLayout mAddressContainer, mSpaceContainer;

    public static final class Companion {
        public Companion() {}

        public final void actionActivity(Context context) {
            Intent intent = new Intent(context, QRActiveActivity.class);
            context.startActivity(intent);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or a missing intent are ignored, so the earlier selection and label
        // stay as they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 19:
                    // A missing extra gives 0, which the next button treats as no group chosen.
                    mGroupId = data.getLongExtra("id", 0);
                    TextView tvGroup = findViewById(R.id.tv_group);
                    tvGroup.setText(data.getStringExtra("name"));
                    break;
                case 21:
                    // Only the label changes here; the address id in the command comes from
                    // onChooseEvent.
                    mTvAddress.setText(data.getStringExtra("name"));
                    break;
                case 22:
                    String buildingName = data.getStringExtra("buildingName");
                    String floorName = data.getStringExtra("floorName");
                    // For example "Building 1" and "3F" show as "Building 1 3F"; the building and
                    // floor values in the command come from onChooseBuildingEvent.
                    mTvSpace.setText(buildingName + " " + floorName);
                    break;
            }
        }
    }

    /**
     * MAIN thread mode delivers these events on the UI thread, so the handlers may update views
     * and the command directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseEvent(ChooseEvent event) {
        if (event != null) {
            cmd.setAddressId(event.getChooseModel().getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBuildingEvent(ChooseBuildingEvent event) {
        if (event != null) {
            mBuildingName = event.getBuildingName();
            mBuildingId = event.getBuildingId();
            mFloorNum = event.getFloorNum();
            cmd.setBuilidngId(event.getBuildingId());
            // The floor is stored as text, so floor 3 becomes "3".
            cmd.setFloorNum(String.valueOf(event.getFloorNum()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address event) {
        if (event != null) {
            TextView tvLocation = findViewById(R.id.tv_location);
            tvLocation.setText(event.getAddress());
        }
    }

    public static void actionActivity(Context context) {
        Companion.actionActivity(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_layout_ac_activity_qr_active);
        ImmersionBar
                .with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        // With nothing stored, the enterprise code is used; the int is narrowed to a byte to match
        // fromCode.
        int ownerType = Stash.getInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.getCode().intValue());
        AclinkValueOwnerType ownerTypeEnum = AclinkValueOwnerType.fromCode((byte)ownerType);
        // An unknown code inflates neither section, so the address, space and owner fields stay
        // unset.
        if (ownerTypeEnum != null) {
            View view;
            switch (ownerTypeEnum) {
                case ENTERPRISE:
                    isEnterprise = true;
                    view =  ((ViewStub) findViewById(R.id.stub_company)).inflate();
                    mTvCompany = view.findViewById(R.id.tv_relative_company);
                    mAddressContainer = view.findViewById(R.id.company_address_container);
                    mTvAddress = view.findViewById(R.id.tv_company_address);
                    mTvCompany.setText(WorkbenchHelper.getCompanyName());
                    cmd.setOwnerId(WorkbenchHelper.getOrgId());
                    cmd.setOwnerType(AclinkValueOwnerType.ENTERPRISE.getCode());
                    mAddressContainer.setOnClickListener(new MildClickListener() {
                        @Override public void onMildClick(View view) {
                            // Request code 21 matches the address branch in onActivityResult.
                            Intent intent = AclinkChooseActivity.actionActivityForRequest(QRActiveActivity.this, cmd.getOwnerType(), cmd.getOwnerId(), 1);
                            startActivityForResult(intent, 21);
                        }
                    });
                    break;
                case COMMUNITY:
                    isEnterprise = false;
                    view =  ((ViewStub) findViewById(R.id.stub_project)).inflate();
                    mTvProject = view.findViewById(R.id.tv_relative_project);
                    mSpaceContainer = view.findViewById(R.id.project_space_container);
                    mTvSpace = view.findViewById(R.id.tv_project_space);
                    mTvProject.setText(CommunityHelper.getCommunityName());
                    cmd.setOwnerId(CommunityHelper.getCommunityId());
                    cmd.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
                    mSpaceContainer.setOnClickListener(new MildClickListener() {
                        @Override public void onMildClick(View view) {
                            Intent intent = new Intent(QRActiveActivity.this, SearchSpaceActivity.class);
                            // The picker is limited to the current community by passing its id.
                            intent.putExtra("communityId", cmd.getOwnerId().longValue());
                            startActivityForResult(intent, 22);
                            overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit);
                        }
                    });
                    break;
            }
        }

        // Caps the device name at 16 characters.
        ValidatorUtil.lengthFilter(this, findViewById(R.id.et_name), 16, "不超过16个字");

        findViewById(R.id.location_container).setOnClickListener(new MildClickListener() {
            @Override public void onMildClick(View view) {
                LocateAddressActivity.actionActivity(QRActiveActivity.this, new Bundle(), false);
            }
        });

        findViewById(R.id.btn_next).setOnClickListener(new MildClickListener() {
            @Override public void onMildClick(View view) {
                cmd.setDoorType(DoorAccessType.MOREDIAN.getCode());
                // The name is always copied, so an empty field yields an empty string, not null.
                cmd.setName(String.valueOf(((EditText)findViewById(R.id.et_name)).getText()));
                // Location and description are copied only when Utils.isNullString rejects their
                // text; otherwise the command keeps any value set earlier.
                if (!Utils.isNullString(((TextView)findViewById(R.id.tv_location)).getText().toString()))
                    cmd.setAddress(((TextView)findViewById(R.id.tv_location)).getText().toString());
                if (!Utils.isNullString(String.valueOf(((EditText)findViewById(R.id.et_desc)).getText())))
                    cmd.setDescription(String.valueOf(((EditText)findViewById(R.id.et_desc)).getText()));
                // 0 is the default from onActivityResult and means no group was picked.
                if (mGroupId != 0) {
                    cmd.setGroupId(mGroupId);
                }
                AclinkCaptureActivity.actionActivity(QRActiveActivity.this, false, true, true, GsonHelper.toJson(cmd));
            }
        });

        findViewById(R.id.group_container).setOnClickListener(new MildClickListener() {
            @Override public void onMildClick(View view) {
                // 19 is the request code the group branch of onActivityResult handles.
                AclinkChooseActivity.actionActivityForRequest(QRActiveActivity.this, 19, null, cmd.getOwnerType(), cmd.getOwnerId(), 2);
            }
        });

        // Must run after the owner-type switch, because isEnterprise picks which label is watched
        // and that label exists only in the inflated section.
        TextCheckUtils textCheckUtils = new TextCheckUtils(((EditText)findViewById(R.id.et_name)), isEnterprise ? mTvAddress : mTvSpace);
        textCheckUtils.setOnCompleteListener(new TextCheckUtils.OnCompleteListener() {
            @Override public void isComplete(boolean isComplete) {
                // updateState gets 1 once the watched fields are complete and 0 otherwise.
                if (isComplete) {
                    ((SubmitMaterialButton)findViewById(R.id.btn_next)).updateState(1);
                } else {
                    ((SubmitMaterialButton)findViewById(R.id.btn_next)).updateState(0);
                }
            }
        });

    }
}
