/*
 * Shows one vehicle passed in as JSON and returns the user's edits through the activity result.
 * onCreate parses the vehicle, copies its brand, series name and series id into fields, and fills
 * the views. The brand row, the complete button and the delete text all share one
 * MildClickListener. onGetBrandEvent replaces the brand fields. The complete button returns those
 * fields and the checkbox state. Delete returns an empty intent, but only after the user confirms.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.apply.BrandActivity;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One of the user's vehicles: plate, state, brand and whether it is the default car. The brand
 * and the default flag can be changed (result 113 with the new values), or the vehicle deleted
 * (result 112). Both go back to VehicleManagerActivity under request code 1.
 */
public class VehicleInfoActivity extends BaseFragmentActivity {

    public static final int RESULT_DELETE = 112;
    public static final int RESULT_UPDATE = 113;

    /**
     * Parsed vehicle; onCreate finishes the activity when it is null, so the click handlers can
     * read it without a null check.
     */
    public ParkingCarVerificationDTO mDTO;
    public TextView mTvBrand;
    public CheckBox mCbDefault;
    /**
     * Current brand values. They start from the vehicle and are replaced by onGetBrandEvent, and
     * these values, not the vehicle's, are what the complete button returns.
     */
    public String mCarBrand;
    public String mCarSeriesName;
    public long mCarSeriesId;

    /**
     * The caller must handle request code 1 to receive RESULT_UPDATE or RESULT_DELETE. onCreate
     * never reads the isLockable extra.
     */
    public static void actionActivity(Activity activity, String json, boolean isLockable) {
        Intent intent = new Intent(activity, VehicleInfoActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("isLockable", isLockable);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_vehicle_info);
        // A missing or unparsable "json" extra gives a null DTO. The activity then closes before
        // any view is touched and sets no result.
        mDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingCarVerificationDTO.class);
        if (mDTO == null) {
            finish();
            return;
        }
        mCarBrand = mDTO.getCarBrand();
        mCarSeriesName = mDTO.getCarSerieName();
        // A null series id becomes 0, so the long extra sent back later always has a value.
        mCarSeriesId = mDTO.getCarSerieId() == null ? 0L : mDTO.getCarSerieId();

        ((TextView) findViewById(R.id.tv_plate_number)).setText(mDTO.getPlateNumber());
        // Any status other than SUCCEED, AUDITING or FAILED, including an unknown code, shows the
        // "unauth" text.
        ParkingCarVerificationStatus status = ParkingCarVerificationStatus.fromCode(mDTO.getStatus());
        ((TextView) findViewById(R.id.tv_verify)).setText(status == ParkingCarVerificationStatus.SUCCEED ? R.string.auth_succeed
                : status == ParkingCarVerificationStatus.AUDITING ? R.string.auth_auditing
                : status == ParkingCarVerificationStatus.FAILED ? R.string.auth_failed : R.string.unauth);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        showBrand();
        mCbDefault = (CheckBox) findViewById(R.id.cb_default_car);
        // The box is checked only when the flag is exactly 1; a null flag or any other value
        // leaves it unchecked.
        mCbDefault.setChecked(mDTO.getDefaultCarFlag() != null && mDTO.getDefaultCarFlag() == 1);

        findViewById(R.id.brand_container).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_complete).setOnClickListener(mMildClickListener);
        findViewById(R.id.tv_delete).setOnClickListener(mMildClickListener);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showBrand() {
        // A null part is shown as empty text, so a brand "A" with no series shows "A " and neither
        // part set shows a single space.
        mTvBrand.setText((mCarBrand == null ? "" : mCarBrand) + " " + (mCarSeriesName == null ? "" : mCarSeriesName));
    }

    /**
     * Runs on the main thread, so it can update mTvBrand directly. A null event id is stored as 0,
     * the same as in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent event) {
        mCarBrand = event.carBrand;
        mCarSeriesName = event.name;
        mCarSeriesId = event.id == null ? 0L : event.id;
        showBrand();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.brand_container) {
                BrandActivity.actionActivity(VehicleInfoActivity.this);
            } else if (v.getId() == R.id.btn_complete) {
                Intent intent = new Intent();
                // The plate is taken from the original vehicle, because this screen cannot change
                // it. The flag goes out as a byte, 1 or 0, matching the checkbox.
                intent.putExtra("plateNumber", mDTO.getPlateNumber());
                intent.putExtra("carBrand", mCarBrand);
                intent.putExtra("carSeriesName", mCarSeriesName);
                intent.putExtra("carSeriesId", mCarSeriesId);
                intent.putExtra("defaultcar", (byte) (mCbDefault.isChecked() ? 1 : 0));
                setResult(RESULT_UPDATE, intent);
                finish();
            } else if (v.getId() == R.id.tv_delete) {
                // The result is only set from the positive button; cancelling closes the dialog
                // and leaves the screen open.
                new AlertDialog.Builder(VehicleInfoActivity.this)
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.park_delete_vehicle_confirm)
                        .setNegativeButton(R.string.button_cancel, null)
                        .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                            // The intent carries no vehicle data, so the caller has to remember
                            // which vehicle it opened this screen for.
                            setResult(RESULT_DELETE, new Intent());
                            finish();
                        })
                        .create().show();
            }
        }
    };
}
