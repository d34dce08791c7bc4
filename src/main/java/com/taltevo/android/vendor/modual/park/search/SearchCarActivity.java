/*
 * Shows one car location that arrives as a JSON string: actionActivity only carries the string,
 * and onCreate parses it back into a ParkingCarLocationDTO, then fills the labels and the car
 * image. A missing entry time shows as an empty label instead of a formatted date.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCarLocationDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the car stands: plate, parking lot, place and entry time, with the picture of the car
 * when there is one.
 */
public class SearchCarActivity extends BaseFragmentActivity {

    /**
     * Static and shared, so every screen formats entry times the same way, down to the minute; it
     * is used only from onCreate on the main thread.
     */
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, SearchCarActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_search_car);
        ParkingCarLocationDTO dto = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingCarLocationDTO.class);
        // When GsonHelper yields no DTO, the screen closes at once instead of showing empty
        // labels.
        if (dto == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_plate_number)).setText(dto.getPlateNumber());
        ((TextView) findViewById(R.id.tv_parking_lot)).setText(dto.getParkingLotName());
        ((TextView) findViewById(R.id.tv_location)).setText(dto.getLocation());
        ((TextView) findViewById(R.id.tv_entry_time)).setText(dto.getEntryTime() == null ? "" : FORMAT.format(new Date(dto.getEntryTime())));
        ImageView image = (ImageView) findViewById(R.id.img_car);
        RequestManager.applyPortrait(image, R.drawable.park_car_placeholder, dto.getCarImageUrl());
    }
}
