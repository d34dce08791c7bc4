/*
 * Hosts exactly one launchpad fragment in launchpad_container, built from this fragment's own
 * arguments. onViewCreated copies every argument into a new bundle, so displayName and the rest
 * pass through unchanged. It then maps containerType and toolbarEnable onto the launchpad's own
 * keys. actionActivity opens this fragment through FragmentLaunch by class name.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * A launchpad opened through the route container/index: containerType is the launchpad type
 * (see LaunchPadType), toolbarEnable whether it shows its own toolbar; layoutName and
 * displayName are handed on as they are.
 */
public class ContainerFragment extends BaseFragment {

    public static final String KEY_CONTAINER_TYPE = "containerType";
    public static final String KEY_TOOLBAR_ENABLE = "toolbarEnable";

    public static void actionActivity(Context context, Bundle parameters) {
        FragmentLaunch.launch(context, ContainerFragment.class.getName(), parameters);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A launchpad already in the container means the child fragment manager restored it, for
        // example after a configuration change; adding another would stack a second one over it.
        if (getChildFragmentManager().findFragmentById(R.id.launchpad_container) != null) {
            return;
        }
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Bundle launchpadArgs = new Bundle(args);
        // containerType falls back to 2 and toolbarEnable to false when absent. The launchpad
        // reads toolbarEnable under its index key.
        launchpadArgs.putInt(LucencyNavigatorLaunchpadFragment.KEY_LAUNCH_TYPE, args.getInt(KEY_CONTAINER_TYPE, 2));
        launchpadArgs.putBoolean(LucencyNavigatorLaunchpadFragment.KEY_INDEX, args.getBoolean(KEY_TOOLBAR_ENABLE, false));
        if (args.containsKey("layoutName")) {
            launchpadArgs.putString(LucencyNavigatorLaunchpadFragment.KEY_LAYOUT_NAME, args.getString("layoutName"));
        }
        // commitNow adds the launchpad synchronously, so it is in the container before this method
        // returns and the check above finds it when the view is created again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.launchpad_container, LucencyNavigatorLaunchpadFragment.newInstance(launchpadArgs))
                .commitNow();
    }
}
