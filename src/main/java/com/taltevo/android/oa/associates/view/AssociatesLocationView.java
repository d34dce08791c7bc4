/*
 * Shows a moment's location name and opens a map screen for it when tapped. binData stores the
 * moment and decides visibility. The click handler reads the address and coordinates back from
 * that stored moment.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprisemoment.MomentDTO;

public class AssociatesLocationView extends AssociatesBaseView {

    public TextView mTvAddressName;
    public MomentDTO dto;

    public AssociatesLocationView(Activity activity) {
        super(activity);
    }

    @Override
    public void parseArgument() {
    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_location, null);
        mTvAddressName = mView.findViewById(R.id.tv_address_name);
        return mView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mTvAddressName.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                String address = dto.getLocation();
                Double latitude = dto.getLatitude();
                Double longitude = dto.getLongitude();

                // A blank address or a missing coordinate makes the tap do nothing; zero
                // coordinates are not rechecked here.
                if (TextUtils.isEmpty(address) || latitude == null || longitude == null)
                    return;

                LocateAddressActivity.actionActivity(mActivity,LocateAddressActivity.buildBundle(null,address,latitude,longitude),true);
            }
        });
    }

    @Override
    public void binData(MomentDTO dto) {
        this.dto = dto;

        String address = dto.getLocation() == null ? "" : dto.getLocation();
        Double longitude = dto.getLongitude();
        Double latitude = dto.getLatitude();

        // The row hides unless there is a non-empty address and both coordinates are non-null and
        // non-zero. For example, latitude 0.0 with a valid longitude hides it.
        if (TextUtils.isEmpty(address) || latitude == null || longitude == null ||
                latitude == 0 || longitude == 0) {
            hideView();
            return;
        }
        mTvAddressName.setText(address);
        showView();
    }
}
