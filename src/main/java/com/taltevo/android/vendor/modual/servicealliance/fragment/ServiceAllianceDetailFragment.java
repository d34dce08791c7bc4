/*
 * Shows one service's detail from a JSON string passed in the fragment arguments. actionActivity
 * packs the JSON and a type into a Bundle and opens the fragment through FragmentLaunch.
 * onViewCreated reads both back, parses the JSON into a ServiceAllianceDTO and fills the poster,
 * name, discount and description. It shows the apply button only for template-based services; that
 * button passes the same raw JSON and type on to ServiceAllianceApplyActivity.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceApplyActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.JumpType;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

/**
 * Detail page of one service: poster, name, discount and description, and an apply button when
 * the service takes requests through a form template.
 */
public class ServiceAllianceDetailFragment extends BaseFragment {

    public static final String KEY_DATA = "serviceAllianceJson";
    public static final String KEY_TYPE = "type";

    public ServiceAllianceDTO mServiceAllianceDTO;
    public String mJson;
    public long mType;

    /**
     * The keys used here must match the ones onViewCreated reads. This fragment never uses the
     * type itself; it only hands it on to the apply screen.
     */
    public static void actionActivity(Context context, String serviceAllianceJson, long type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, serviceAllianceJson);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceDetailFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mJson = getArguments().getString(KEY_DATA);
        mType = getArguments().getLong(KEY_TYPE);
        // If parsing yields null, the inflated views keep their layout defaults: no title, no
        // texts and no button setup.
        mServiceAllianceDTO = GsonHelper.fromJson(mJson, ServiceAllianceDTO.class);
        if (mServiceAllianceDTO == null) {
            return;
        }
        // An empty or missing name leaves the screen's current title in place instead of blanking
        // it.
        if (!Utils.isNullString(mServiceAllianceDTO.getName())) {
            setTitle(mServiceAllianceDTO.getName());
        }
        NetworkImageView poster = view.findViewById(R.id.logo);
        RequestManager.applyPortrait(poster, R.drawable.default_bg, mServiceAllianceDTO.getPosterUrl());
        ((TextView) view.findViewById(R.id.title)).setText(mServiceAllianceDTO.getName());
        ((TextView) view.findViewById(R.id.discount_desc)).setText(mServiceAllianceDTO.getDiscountDesc());
        ((TextView) view.findViewById(R.id.desc)).setText(mServiceAllianceDTO.getDescription());
        TextView apply = view.findViewById(R.id.apply);
        Long jumpType = mServiceAllianceDTO.getJumpType();
        // A null jump type counts as not a template and hides the button, so fromCode is only ever
        // called with a non-null code.
        if (jumpType != null && JumpType.fromCode(jumpType) == JumpType.TEMPLATE) {
            apply.setVisibility(View.VISIBLE);
            apply.setText(mServiceAllianceDTO.getButtonTitle());
            apply.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // mJson is the raw argument string, not the parsed DTO, so the apply screen
                    // receives exactly what this screen received.
                    ServiceAllianceApplyActivity.actionActivity(getContext(), mJson, mType);
                }
            });
        } else {
            apply.setVisibility(View.GONE);
        }
    }
}
