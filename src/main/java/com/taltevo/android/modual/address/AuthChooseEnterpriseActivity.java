package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.auth.common.CommunityChooseActivity;
import com.taltevo.rest.community.CommunityType;

/**
 * Authentication step "choose your enterprise": the user picks a park (commercial community)
 * first; the keyword and organization type given are handed on with the choice.
 */
public class AuthChooseEnterpriseActivity extends BaseFragmentActivity {

    public static final String KEY_KEYWORD = "key_keyword";
    public static final String KEY_ORGANIZATION_TYPE = "key_organization_type";
    public static final int REQUEST_CHOOSE_PARK = 1;

    public static void actionActivity(Context context, String keyword, String organizationType) {
        Intent intent = new Intent(context, AuthChooseEnterpriseActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra(KEY_ORGANIZATION_TYPE, organizationType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CommunityChooseActivity.actionActivityForResult(this, REQUEST_CHOOSE_PARK, CommunityType.COMMERCIAL.getCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_PARK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
