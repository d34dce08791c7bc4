/*
 * Shows the queue place passed by the caller and closes on the complete button; it requests
 * nothing and sets no result.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Tells the user the card request is queued, and at which place.
 */
public class ParkApplyResultActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, String ranking) {
        Intent intent = new Intent(context, ParkApplyResultActivity.class);
        // The place travels as a string and is formatted into park_apply_queue_ranking as it is.
        intent.putExtra("ranking", ranking);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_apply_result);
        TextView ranking = (TextView) findViewById(R.id.tv_ranking);
        ranking.setText(getString(R.string.park_apply_queue_ranking, getIntent().getStringExtra("ranking")));
        findViewById(R.id.btn_complete).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only this screen closes; the activities beneath it stay on the stack.
                finish();
            }
        });
    }
}
