/*
 * Shows a rules screen built from the activity_cancellation_rules layout. Callers open it through
 * actionActivity, which can pass a title as the "displayName" extra. onCreate inflates the layout
 * and then sets that extra as the title when Utils.isNullString rejects it. The screen enters with
 * a bottom-slide animation and leaves with a matching one in finish.
 */
package com.taltevo.android.oa.approval.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;

public class ApprovalCancellationRulesActivitiy extends BaseFragmentActivity {

    public static void actionActivity(Activity activity, String displayName) {
        Intent intent = new Intent(activity, ApprovalCancellationRulesActivitiy.class);
        // The extra is only added when it has text, so parseArgument reads null and never calls
        // setTitle, leaving the title the activity already has.
        if (!Utils.isNullString(displayName)) {
            intent.putExtra("displayName", displayName);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit);
    }

    private void initialize() {
        parseArgument();
    }

    private void parseArgument() {
        String displayName = getIntent().getStringExtra("displayName");
        if (!Utils.isNullString(displayName)) {
            setTitle(displayName);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish so this close animation is used instead of the default one;
        // it mirrors the bottom-enter animation chosen in actionActivity.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_rules);
        initialize();
    }
}
