package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.Utils;

/**
 * Entry page of the service alliance, opened by route with the service type and parent category:
 * it shows that category's services.
 */
public class NewServiceAllianceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_service_alliance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String title = args.getString("displayName");
        setTitle(Utils.isNullString(title) ? getString(R.string.service_alliance) : title);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.content_container, ServiceAllianceListFragment.newInstance(args.getLong("type"), args.getLong("parentId")))
                    .commit();
        }
    }
}
