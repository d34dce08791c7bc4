/*
 * Confirmation screen shown after a parking application. On confirm it opens the application's
 * flow-case detail and closes itself. It asks AppManager to finish all activities when it is
 * created, and it reads an optional flowCaseId from its intent.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.parking.ParkingFlowConstant;

public class ApplyCompleteActivity extends BaseFragmentActivity {
    public SubmitMaterialButton mBtnConfirm;
    public Long flowCaseId;

    public static void actionActivity(Context context, Long flowCaseId) {
        Intent intent=new Intent(context, ApplyCompleteActivity.class);
        intent.putExtra("flowCaseId", flowCaseId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_complete);
        AppManager.finishAllActivity();
        // Read as a Serializable so that an absent extra gives null rather than a primitive
        // default.
        flowCaseId = (Long) getIntent().getSerializableExtra("flowCaseId");
        mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A missing flowCaseId is passed on as 0. The detail screen opens with the applier
                // user type, the parking recharge module and both byte flags set to 0, and this
                // screen finishes right after.
                long flowCaseId;
                if (ApplyCompleteActivity.this.flowCaseId == null) {
                    flowCaseId = 0;
                } else {
                    flowCaseId = ApplyCompleteActivity.this.flowCaseId;
                }
                Bundle bundle = FlowCaseSimpleDetailActivity.getFlowCaseDetailBundle(flowCaseId,
                        FlowUserType.APPLIER.getCode(), ParkingFlowConstant.PARKING_RECHARGE_MODULE,
                        (byte) 0, (byte) 0);
                FlowCaseSimpleDetailActivity.actionActivityForResult(ApplyCompleteActivity.this, bundle);
                finish();
            }
        });
    }
}
