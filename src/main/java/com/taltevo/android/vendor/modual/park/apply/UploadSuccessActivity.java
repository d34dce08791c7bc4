/*
 * Shows the last screen of the application flow and closes it when the confirm button is tapped.
 * The step timeline turns each code in the "licenses" extra into its name through
 * UploadLicenseType and ends with 完成. It is built only when the "progress_visible" extra is
 * VISIBLE, which is also the default when the extra is absent.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.vendor.modual.park.widget.StepsLineView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingLotDTO;

import java.util.ArrayList;
import java.util.List;

public class UploadSuccessActivity extends BaseFragmentActivity {

    public SubmitMaterialButton mBtnConfirm;
    public StepsLineView mStepsLineView;
    public List<String> mTimeline = new ArrayList<>();
    public Intent data;
    public String mJson;
    public ParkingLotDTO mParkingLotDTO;

    private void initListener(){
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
    }

    private void initView(){
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mStepsLineView = (StepsLineView) findViewById(R.id.stepsline_view);
    }


    /**
     * Passes the caller's bundle through unchanged; the submitting screen hands over its own
     * extras this way.
     */
    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, UploadSuccessActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_success);
        initView();
        initListener();
        data = getIntent();
        mJson = data.getStringExtra("json");
        mParkingLotDTO = GsonHelper.fromJson(mJson, ParkingLotDTO.class);
        // The extra goes straight to setVisibility, so it must be one of the View visibility
        // constants.
        int progressVisible = data.getIntExtra("progress_visible", View.VISIBLE);
        mStepsLineView.setVisibility(progressVisible);
        if(progressVisible == View.VISIBLE){
            // When the timeline is visible, the "licenses" list is iterated, so it must be
            // present.
            ArrayList<String> licenses = data.getStringArrayListExtra("licenses");
            for (String code : licenses) {
                // An unknown code adds no label but is still counted in licenses.size() below.
                UploadLicenseType type = UploadLicenseType.fromCode(code);
                if (type != null) {
                    mTimeline.add(type.getName());
                }
            }
            mTimeline.add("完成");
            // The current position is one past the number of codes, which is the 完成 entry counted
            // from one: with "identity", "driving" and "driver" there are 4 entries and current is
            // 4.
            mStepsLineView.setup(mTimeline, licenses.size() + 1);
        }
    }
}
