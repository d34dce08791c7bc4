/*
 * Opens one organization's profile. actionActivity puts the id, name and address id in the intent.
 * onCreate titles the screen with the name when there is one, and hands the id to an
 * OrganizationDetailFragment.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.fragment.OrganizationDetailFragment;

/**
 * Hosts the profile page of one organization settled on the community map.
 */
public class OrganizationDetailActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, Long organizationId, String name, Long addressId) {
        Intent intent = new Intent(context, OrganizationDetailActivity.class);
        intent.putExtra("id", organizationId);
        intent.putExtra("name", name);
        intent.putExtra("addressId", addressId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_detail);
        String name = getIntent().getStringExtra("name");
        if (!Utils.isNullString(name)) {
            setTitle(name);
        }
        // Added only on first creation, because after recreation the fragment manager brings back
        // the existing fragment.
        if (savedInstanceState == null) {
            OrganizationDetailFragment fragment = new OrganizationDetailFragment();
            Bundle args = new Bundle();
            // Passes the extra through under the same "id" key that CommunityMapActivity uses, so
            // the fragment reads one key whichever screen hosts it.
            args.putSerializable("id", getIntent().getSerializableExtra("id"));
            fragment.setArguments(args);
            // A plain commit works here because it runs inside onCreate, before any state is
            // saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
        }
    }
}
