/*
 * Lets the user choose one of a site's price rules (time units) and routes to the next step by how
 * many price packages that rule has. The site arrives as JSON under "json"; onCreate parses it and
 * keeps its rule list, which both the adapter and the click handler index. On a tap, the chosen
 * rule's rental type is written into the site object, which is serialized again so the next screen
 * carries the choice. One package goes straight to ReserveFragment with that package, several go
 * to ChoosePackageFragment with the whole rule, and none goes to ReserveFragment with an empty
 * package string; each path then finishes the hosting activity.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ChooseTimeUnitAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseTimeUnitFragment extends BaseFragment {
    public ListView mListView;
    public ChooseTimeUnitAdapter mAdapter;
    public RentalSiteDTO rentalSiteDTO;
    public List<SitePriceRuleDTO> mSitePriceRules = new ArrayList<>();

    public static void actionActivity(Context context, String json) {
        Bundle args = new Bundle();
        args.putString("json", json);
        FragmentLaunch.launch(context, ChooseTimeUnitFragment.class.getName(), args);
    }

    public static ChooseTimeUnitFragment newInstance(String json) {
        ChooseTimeUnitFragment frag = new ChooseTimeUnitFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The site is kept as an object, not a string, because the click handler changes its
        // rental type before sending it on.
        rentalSiteDTO = GsonHelper.fromJson(getArguments().getString("json"), RentalSiteDTO.class);

        mSitePriceRules = rentalSiteDTO.getSitePriceRules();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_choose_time_unit, container, false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            if (!Utils.isNullString(mActionBarTitle)) {
                setTitle(mActionBarTitle);
            } else {
                setTitle("时间单元选择");
            }
        }

        mListView = (ListView) rootView.findViewById(R.id.list);
        // The adapter and the click handler both use mSitePriceRules, so a position picks the same
        // rule in each.
        mAdapter = new ChooseTimeUnitAdapter(mSitePriceRules);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                SitePriceRuleDTO sitePriceRuleDTO = mSitePriceRules.get(position);
                // This must come before the site is serialized below, or the next screen would not
                // see the chosen rental type.
                rentalSiteDTO.setRentalType(sitePriceRuleDTO.getRentalType());
                /*如果选择的时间单元里套餐只有一个显示预约信息填写；多个显示套餐选择*/
                if (CollectionUtils.isNotEmpty(sitePriceRuleDTO.getPricePackages()) && sitePriceRuleDTO.getPricePackages().size() == 1) {
                    // A null price type becomes byte 0 in every branch; for example, a rule whose
                    // only package is A sends A's JSON together with the rule's price type.
                    ReserveFragment.actionActivity(getContext(),GsonHelper.toJson(rentalSiteDTO),
                            GsonHelper.toJson(sitePriceRuleDTO.getPricePackages().get(0)),
                            sitePriceRuleDTO.getPriceType() != null ? sitePriceRuleDTO.getPriceType(): Byte.valueOf((byte) 0),"");
                } else if (CollectionUtils.isNotEmpty(sitePriceRuleDTO.getPricePackages()) && sitePriceRuleDTO.getPricePackages().size() > 1) {
                    // The whole rule is sent, not just the packages, because ChoosePackageFragment
                    // parses its package list from the rule.
                    ChoosePackageFragment.actionActivity(getContext(), GsonHelper.toJson(rentalSiteDTO),
                            GsonHelper.toJson(sitePriceRuleDTO),
                            sitePriceRuleDTO.getPriceType() != null ? sitePriceRuleDTO.getPriceType(): Byte.valueOf((byte) 0));
                } else {
                    //没有打包价，直接传priceType
                    ReserveFragment.actionActivity(getContext(), GsonHelper.toJson(rentalSiteDTO),"",
                            sitePriceRuleDTO.getPriceType() != null ? sitePriceRuleDTO.getPriceType(): Byte.valueOf((byte) 0),"");
                }
                // Finishing here removes this chooser, so back from the next screen skips it.
                getActivity().finish();
            }
        });

        return rootView;
    }


}
