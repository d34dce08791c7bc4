/*
 * A tab page made of one centred label. newInstance stores the config JSON and the display name as
 * arguments. onCreateView parses the JSON into mConfig and shows the name, and a tap opens
 * mConfig's route.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.indexconfigjson.Application;

/**
 * A main tab of index type APPLICATION: it shows the tab's name and opens the app's route when
 * tapped. The tab config (Application) comes as JSON from the index.
 */
public class ApplicationTabFragment extends BaseFragment {

    public static final String KEY_DATA = "key_data";
    /**
     * Same key as StandardMainPagerHelper.KEY_DISPLAY_NAME, so a tab built there also gets its
     * label.
     */
    public static final String KEY_NAME = "displayName";

    public Application mConfig;

    public static ApplicationTabFragment newInstance(String data, String name) {
        ApplicationTabFragment fragment = new ApplicationTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, data);
        bundle.putString(KEY_NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments there is neither config nor label.
        String data = args == null ? null : args.getString(KEY_DATA);
        if (!Utils.isNullString(data)) {
            try {
                // Malformed JSON is only logged and leaves mConfig null, so the label still shows
                // but taps do nothing.
                mConfig = GsonHelper.fromJson(data, Application.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(args == null ? null : args.getString(KEY_NAME));
        view.setOnClickListener(v -> {
            // A config without a route also leaves the tap without effect.
            if (mConfig != null && !Utils.isNullString(mConfig.getRouter())) {
                Router.open(getContext(), mConfig.getRouter());
            }
        });
        return view;
    }
}
