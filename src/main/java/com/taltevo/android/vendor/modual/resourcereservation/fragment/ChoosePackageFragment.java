/*
 * Lets the user pick one price package from a price rule and forwards it to the reservation form.
 * The arguments carry the site as a raw JSON string, the price rule as JSON and the price type as
 * a Serializable Byte. onCreate reads them and parses the rule to get its package list, which
 * onCreateView hands to ChoosePackageAdapter. Tapping a row serializes that package, launches
 * ReserveFragment with the unchanged site JSON and price type, then finishes the hosting activity.
 * actionActivity and newInstance build the same bundle under the same keys.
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
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ChoosePackageAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

public class ChoosePackageFragment extends BaseFragment {
    public ListView mListView;
    public ChoosePackageAdapter mAdapter;
    public List<SitePricePackageDTO> mSitePricePackageDTOs = new ArrayList<>();
    /**
     * Boxed Byte read back from the arguments, so it stays null if the caller passed null.
     */
    public Byte mPriceType;

    /**
     * Kept as the JSON string it arrived as and passed on to ReserveFragment unparsed.
     */
    public String rentalSiteDTO;
    public SitePriceRuleDTO sitePriceRuleDTO;

    public static void actionActivity(Context context, String rentalSiteDTO, String sitePriceRuleDTO, Byte priceType) {
        Bundle args = new Bundle();
        args.putString("rental_site_json", rentalSiteDTO);
        // Despite the key name, this holds the whole price rule; onCreate parses it as a
        // SitePriceRuleDTO.
        args.putString("price_package_json", sitePriceRuleDTO);
        args.putSerializable("price_type",priceType);
        FragmentLaunch.launch(context, ChoosePackageFragment.class.getName(), args);
    }

    public static ChoosePackageFragment newInstance(String rentalSiteDTO, String sitePriceRuleDTO, Byte priceType) {
        ChoosePackageFragment frag = new ChoosePackageFragment();
        Bundle args = new Bundle();
        args.putString("rental_site_json", rentalSiteDTO);
        args.putString("price_package_json", sitePriceRuleDTO);
        args.putSerializable("price_type",priceType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();

        rentalSiteDTO = arg.getString("rental_site_json");
        sitePriceRuleDTO = GsonHelper.fromJson(arg.getString("price_package_json"), SitePriceRuleDTO.class);
        // The adapter and the click handler share this list, so a row position indexes the same
        // package in both.
        mSitePricePackageDTOs = sitePriceRuleDTO.getPricePackages();
        mPriceType = (Byte) arg.getSerializable("price_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the time-unit layout, which provides the list view with id list.
        View rootView = inflater.inflate(R.layout.activity_choose_time_unit, container, false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            // A title set on the base fragment wins; otherwise the package-selection title is
            // used.
            if (!Utils.isNullString(mActionBarTitle)) {
                setTitle(mActionBarTitle);
            } else {
                setTitle("套餐选择");
            }
        }

        mListView = (ListView) rootView.findViewById(R.id.list);
        mAdapter = new ChoosePackageAdapter(mSitePricePackageDTOs);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into the shared package list, with no header rows in
                // between.
                SitePricePackageDTO sitePricePackageDTO = mSitePricePackageDTOs.get(position);
                // The package is re-serialized because ReserveFragment takes it as a JSON string;
                // the last argument is passed empty.
                ReserveFragment.actionActivity(getContext(), rentalSiteDTO, GsonHelper.toJson(sitePricePackageDTO),mPriceType,"");
                // Finishing the hosting activity means back from the reservation form does not
                // return to this list.
                getActivity().finish();
            }
        });

        return rootView;
    }


}
