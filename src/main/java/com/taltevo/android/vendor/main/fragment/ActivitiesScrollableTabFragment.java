/*
 * Wraps ActivitiesFragment as a main tab. On view creation it adds the list as a child fragment,
 * passing its own arguments renamed by listArguments into the keys ActivitiesFragment reads.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * The activities tab (route activity/index): holds the activity list of the category the
 * arguments name, with the scope, privileges and list style handed on to it.
 */
public class ActivitiesScrollableTabFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activities_scrollable_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child is added only when absent, so after recreation the child the manager restored
        // is kept rather than doubled.
        if (getChildFragmentManager().findFragmentById(R.id.activities_container) == null) {
            ActivitiesFragment fragment = new ActivitiesFragment();
            fragment.setArguments(listArguments(getArguments() == null ? new Bundle() : getArguments()));
            // commitNow adds the child before onViewCreated returns.
            getChildFragmentManager().beginTransaction().replace(R.id.activities_container, fragment).commitNow();
        }
    }

    /**
     * The route's keys (scope, categoryId, listStyle, publishPrivilege, livePrivilege) in the
     * form ActivitiesFragment reads.
     */
    private static Bundle listArguments(Bundle args) {
        // Starts from a copy, so keys not translated below are passed on unchanged.
        Bundle bundle = new Bundle(args);
        // A missing key_index reads as false.
        bundle.putBoolean(ActivitiesFragment.KEY_INDEX, args.getBoolean("key_index", false));
        if (args.containsKey("scope")) {
            bundle.putInt(ActivitiesFragment.KEY_SCOPE, args.getInt("scope"));
        }
        if (args.containsKey("categoryId")) {
            Object categoryId = args.get("categoryId");
            // Any number, int or long, is widened to long; a value of another type, such as a
            // string, becomes 0.
            bundle.putLong(ActivitiesFragment.KEY_CATEGORY_ID, categoryId instanceof Number ? ((Number) categoryId).longValue() : 0L);
        }
        if (args.containsKey("listStyle")) {
            // The int is cut to a byte, so values above 127 wrap; for example, 300 becomes 44.
            bundle.putByte(ActivitiesFragment.KEY_LIST_STYLE, (byte) args.getInt("listStyle"));
        }
        if (args.containsKey("publishPrivilege")) {
            bundle.putByte(ActivitiesFragment.KEY_PUBLISH_PRIVILEGE, (byte) args.getInt("publishPrivilege"));
        }
        if (args.containsKey("livePrivilege")) {
            bundle.putByte(ActivitiesFragment.KEY_VIDEO_SUPPORT_TYPE, (byte) args.getInt("livePrivilege"));
        }
        return bundle;
    }
}
