/*
 * Shows a building's shops from a JSON list handed in through the arguments and makes no request
 * of its own. newInstance stores the id, name and JSON, and onCreate parses the JSON into mDTOs.
 * onCreateView trims the list to five, adds the footer that opens SettledEnterpriseActivity for
 * the full shop list, and binds ShopAdapter.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.communitymap.activity.SettledEnterpriseActivity;
import com.taltevo.android.vendor.modual.communitymap.adapter.ShopAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Shows up to five shops settled in a building; with five or more, a "view more" footer opens the
 * full list. A tap opens the shop's detail.
 */
public class ShopFragment extends BaseFragment {

    public Long id;
    public String name;
    public List<CommunityMapShopDTO> mDTOs = new ArrayList<>();

    public ListView mListView;
    public ShopAdapter mAdapter;

    /**
     * The shops travel as a JSON string, so the bundle needs no parcelable form of the DTO. The id
     * is stored as Serializable, which allows null.
     */
    public static ShopFragment newInstance(Long communityMapId, String name, String json) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putSerializable("id", communityMapId);
        args.putString("name", name);
        args.putString("shops", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        id = (Long) args.getSerializable("id");
        name = args.getString("name");
        // The anonymous TypeToken subclass keeps the List element type that erasure would
        // otherwise drop, so Gson builds CommunityMapShopDTO items.
        Type type = new TypeToken<List<CommunityMapShopDTO>>(){}.getType();
        mDTOs = (List<CommunityMapShopDTO>) GsonHelper.fromJson(args.getString("shops"), type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise, container, false);
        mListView = (ListView) view.findViewById(R.id.list);

        // Example: 8 shops add the footer and keep the first 5, and exactly 5 also add the footer.
        // With 4 shops, all four show and there is no footer.
        if (CollectionUtils.isNotEmpty(mDTOs) && mDTOs.size() >= 5) {
            TextView textView = (TextView) inflater.inflate(R.layout.layout_footer_view_more, null, false);
            // The footer gets list layout params with the default height because it was inflated
            // without a parent.
            int defaultHeight = getResources().getDimensionPixelSize(R.dimen.default_height);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, defaultHeight));
            textView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The fragment's id goes in as the building id, with the shop content type so
                    // the full list shows shops.
                    SettledEnterpriseActivity.actionActivity(getContext(), id, name, CommunityMapSearchContentType.SHOP.getCode());
                }
            });
            // The footer is added before setAdapter, which older Android versions require for
            // header and footer views.
            mListView.addFooterView(textView);
            // subList is a view over the first five entries of the parsed list.
            mDTOs = mDTOs.subList(0, 5);
        }

        mAdapter = new ShopAdapter(mDTOs, null);
        mListView.setAdapter(mAdapter);
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // getItemAtPosition goes through the list's own adapter, which includes the
                // footer, instead of indexing mDTOs directly.
                CommunityMapShopDTO dto = (CommunityMapShopDTO) parent.getItemAtPosition(position);
                if (dto.getId() != null) {
                    ShopDetailFragment.actionActivity(getContext(), dto.getId());
                }
            }
        });
        return view;
    }
}
