/*
 * Rebuilds a rental space from the JSON handed in and fills the detail layout once in onCreate,
 * with no request of its own.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.techpark.expansion.BuildingForRentDTO;

/**
 * Detail of one space offered for rent: poster, position, area, rent and description. The rent
 * shows only when the settings allow it (rentAmountFlag).
 */
public class BuildingSpaceDetailActivity extends BaseFragmentActivity {

    /**
     * The Byte flags resolve to the Serializable overload of putExtra, so null flags pass through
     * and are read back with getSerializableExtra.
     */
    public static void actionActivity(Context context, String json, Byte rentAmountFlag, Byte areaSearchFlag) {
        Intent intent = new Intent(context, BuildingSpaceDetailActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("rentAmountFlag", rentAmountFlag);
        intent.putExtra("areaSearchFlag", areaSearchFlag);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_space_detail);
        BuildingForRentDTO dto = GsonHelper.fromJson(getIntent().getStringExtra("json"), BuildingForRentDTO.class);
        Byte rentAmountFlag = (Byte) getIntent().getSerializableExtra("rentAmountFlag");
        // A null DTO leaves the layout unfilled and the title unchanged.
        if (dto == null) {
            return;
        }
        setTitle(dto.getRentPosition());
        RequestManager.applyPortrait((NetworkImageView) findViewById(R.id.iv_cover), R.drawable.default_bg, dto.getPosterUrl());
        ((TextView) findViewById(R.id.tv_building_name)).setText(dto.getRentPosition());
        ((TextView) findViewById(R.id.tv_apartment)).setText(dto.getApartmentName());
        ((TextView) findViewById(R.id.tv_area)).setText(dto.getRentAreas());
        TextView price = findViewById(R.id.tv_price);
        // The rent shows only when the flag equals the TRUE code and an amount exists. A null flag
        // or a null amount shows the negotiable text instead.
        if (TrueOrFalseFlag.TRUE.getCode().equals(rentAmountFlag) && dto.getRentAmount() != null) {
            // toPlainString avoids exponent form, so 1E+3 prints as 1000. A null unit appends
            // nothing.
            price.setText(dto.getRentAmount().toPlainString() + (dto.getUnit() == null ? "" : dto.getUnit()));
        } else {
            price.setText(R.string.reserve_price_negotiable);
        }
        ((TextView) findViewById(R.id.tv_desc)).setText(dto.getDescription());
    }
}
