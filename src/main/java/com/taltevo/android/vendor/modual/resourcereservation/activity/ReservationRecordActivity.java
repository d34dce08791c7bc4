/*
 * Hosts a tabbed pager of reservation records filtered by pay mode and resource type.
 * actionActivity packs both values as extras. onCreate reads them back, defaulting to the online
 * pay code and 0, builds ReservationRecordAdapter on them and hands the pager to
 * ServicePagerHelper for its tabs. When a launched screen returns, onActivityResult asks the first
 * three pages to refresh.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ReservationRecordAdapter;
import com.taltevo.rest.rentalv2.admin.PayMode;

public class ReservationRecordActivity extends BaseFragmentActivity {
    public ReservationRecordAdapter mRecordAdapter;
    public ViewPager mPager;

    public static void actionActivity(Context context, Byte payMode, Long resourceTypeId) {
        Intent intent = new Intent(context, ReservationRecordActivity.class);
        intent.putExtra("key_pay_mode", payMode);
        intent.putExtra("key_resource_type_id", resourceTypeId);
        // SINGLE_TOP together with CLEAR_TOP reuses an instance already on the back stack instead
        // of stacking a second copy of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result can arrive before onCreate has set up the pager; returning here avoids touching
        // an adapter that does not exist yet.
        if (mPager == null) {
            return;
        }

        // Pages 0, 1 and 2 are all refreshed, not only the visible one, whenever the current page
        // index is below 3. Any exception from getItem or onRefresh is printed and ignored, so a
        // returning result never crashes the screen.
        try {
            if (mPager.getCurrentItem() < 3) {
                mRecordAdapter.getItem(0).onRefresh();
                mRecordAdapter.getItem(1).onRefresh();
                mRecordAdapter.getItem(2).onRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_record);


        ServicePagerHelper servicePagerHelper = (ServicePagerHelper) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);

        Intent intent = getIntent();
        Byte payMode = intent.getByteExtra("key_pay_mode", PayMode.ONLINE_PAY.getCode());
        Long resourceTypeId = intent.getLongExtra("key_resource_type_id",0l);
        mRecordAdapter = new ReservationRecordAdapter(getSupportFragmentManager(), payMode, resourceTypeId);
        mPager.setAdapter(mRecordAdapter);

        servicePagerHelper.setShouldExpand(true);
        servicePagerHelper.setViewPager(mPager);
    }
}
