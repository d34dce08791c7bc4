/*
 * Shows a check-in outcome in a single centred TextView built in code. The check-in response
 * travels through the intent as JSON and is read back in onCreate.
 */
package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.CheckinRestResponse;

/**
 * The result of checking in to an activity by its QR code: the activity's subject when the
 * server accepted it, otherwise the server's reason.
 */
public class ActivityCheckInResultActivity extends BaseFragmentActivity {

    public static final String KEY_RESULT = "result";

    public static void actionActivity(Context context, CheckinRestResponse result) {
        Intent intent = new Intent(context, ActivityCheckInResultActivity.class);
        intent.putExtra(KEY_RESULT, GsonHelper.toJson(result));
        // NEW_TASK is always added, so a non-Activity context can start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckinRestResponse result = GsonHelper.fromJson(getIntent().getStringExtra(KEY_RESULT), CheckinRestResponse.class);
        // Success is decided only by whether the response carries an ActivityDTO.
        ActivityDTO activity = result == null ? null : result.getResponse();
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        if (activity != null) {
            view.setText(getString(R.string.activity_check_in_success) + "\n" + activity.getSubject());
        } else {
            // Falls back to the generic failure text when there is no response or no error
            // description.
            view.setText(result == null || result.getErrorDescription() == null
                    ? getString(R.string.activity_check_in_failed) : result.getErrorDescription());
        }
        setContentView(view);
    }
}
