/*
 * Hosts a single fragment. onCreate reads a title and a category id from the intent and places a
 * PostShotsInCategoryFragment in the container.
 */
package com.taltevo.android.vendor.modual.communicationhall;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.fragment.PostShotsInCategoryFragment;

/**
 * The exchange hall of the park: the posts of a content category (long extra "categoryId", title
 * from "displayName").
 */
public class CommunicationHallActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_fragment_container);
        String displayName = getIntent().getStringExtra("displayName");
        if (displayName != null) {
            setTitle(displayName);
        }
        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment, and replacing it would throw away that restored state.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // A missing id gives 0. A null display name is passed through as null, and the title
            // then stays at its default.
            args.putLong(PostShotsInCategoryFragment.KEY_CONTENT_CATEGORY, getIntent().getLongExtra("categoryId", 0));
            args.putString(PostShotsInCategoryFragment.KEY_CATEGORY_NAME, displayName);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PostShotsInCategoryFragment.newInstance(args))
                    .commitAllowingStateLoss();
        }
    }
}
