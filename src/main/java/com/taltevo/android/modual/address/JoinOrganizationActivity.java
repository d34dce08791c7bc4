package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Route target address/join-organization: joining an organization starts with choosing its enterprise.
 */
public class JoinOrganizationActivity extends BaseFragmentActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthChooseEnterpriseActivity.actionActivity(this, null, null);
        finish();
    }
}
