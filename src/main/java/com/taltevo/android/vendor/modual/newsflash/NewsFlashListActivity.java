/*
 * Sets the title from the extra and, on first creation only, places a NewsFlashListFragment built
 * from a JSON parameter holding the category id.
 */
package com.taltevo.android.vendor.modual.newsflash;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.fragment.NewsFlashListFragment;

/**
 * The news flash list of a category (long extra "categoryId", title from "displayName"), shown by
 * NewsFlashListFragment.
 */
public class NewsFlashListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_fragment_container);
        String displayName = getIntent().getStringExtra("displayName");
        if (displayName != null) {
            setTitle(displayName);
        }
        // Skipped on recreation, where the fragment manager restores the existing fragment instead
        // of adding a second.
        if (savedInstanceState == null) {
            long categoryId = getIntent().getLongExtra("categoryId", 0);
            // A missing extra gives 0; e.g. id 42 gives {"categoryId":42}.
            String param = "{\"categoryId\":" + categoryId + "}";
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, NewsFlashListFragment.newInstance(false, param))
                    .commitAllowingStateLoss();
        }
    }
}
