/*
 * A screen with no layout of its own that opens the community chooser when first created and
 * relays its outcome. An OK result also posts AuthFinishEvent, and every result is passed back to
 * this screen's caller before it closes.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.auth.common.CommunityChooseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Authentication step "choose your community": opens the community chooser and, once a community
 * is chosen, reports the authentication as finished.
 */
public class AuthChooseCommunityActivity extends BaseFragmentActivity {

    public static final int REQUEST_CHOOSE_COMMUNITY = 1;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AuthChooseCommunityActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the chooser is already open, and its result
        // still arrives here.
        if (savedInstanceState == null) {
            CommunityChooseActivity.actionActivityForResult(this, REQUEST_CHOOSE_COMMUNITY, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_COMMUNITY) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new AuthFinishEvent());
            }
            // The result code and data go back unchanged, so a cancelled choice cancels this step
            // for the caller too.
            setResult(resultCode, data);
            finish();
        }
    }
}
