/*
 * Opens the clearance-record screen for one parking by hosting a single TaskFragment in
 * R.id.container. actionActivity puts the parking id into the intent. onCreate reads that id back
 * through parseArguments and builds the fragment's Bundle, with searchType APPLIER and the id as
 * ownerId.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowOwnerType;
import com.taltevo.rest.parking.clearance.ParkingClearanceConst;

/**
 * 放行记录
 */
public class ReleaseRecordActivity extends BaseFragmentActivity {

    /**
     * Extra key that both actionActivity and parseArguments use, so the parking id put in one is
     * found by the other.
     */
    public static final String INTENT_PARKING_ID = "parking_id";

    public Fragment mFragment;

    public long mParkingId;

    public static void actionActivity(Context context, long parkingId) {
        Intent intent = new Intent(context, ReleaseRecordActivity.class);
        intent.putExtra(INTENT_PARKING_ID, parkingId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_record);
        setTitle("放行记录");
        // Must run before the Bundle is built, because ownerId is read from mParkingId; if it runs
        // later, ownerId stays at the field default 0.
        parseArguments();
        Bundle bundle = new Bundle();
        // Uses the same keys and casts as the pages in ReleaseTaskPagerAdapter; only searchType
        // differs, and this Bundle alone adds ownerId to narrow the cases to this parking.
        bundle.putByte("searchType", FlowCaseSearchType.APPLIER.getCode());
        bundle.putByte("caseStatus", (byte) -1);
        bundle.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
        bundle.putString("ownerType", FlowOwnerType.PARKING.getCode());
        bundle.putLong("ownerId", mParkingId);
        mFragment = TaskFragment.newInstance(bundle);
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved. Each
        // onCreate, including after recreation, swaps in a fresh fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commitAllowingStateLoss();
    }

    private void parseArguments() {
        Bundle bundle = this.getIntent().getExtras();
        // With no extras mParkingId keeps 0, and a missing key also yields 0 through the getLong
        // default, so both cases send ownerId 0.
        if (null == bundle) {
            return;
        }
        this.mParkingId = bundle.getLong(INTENT_PARKING_ID, 0);
    }
}
