/*
 * Lists the organizations settled in a building, passed in as a JSON array, and shows at most five
 * of them. When there are five or more, a footer opens a separate screen with the full
 * organization list. onCreate restores the id, name and list from the arguments. onCreateView
 * trims the list, builds the adapter and wires item taps. A tap opens an organization's detail for
 * every one of its buildings whose name or alias contains this fragment's name.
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
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.activity.OrganizationDetailActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.SettledEnterpriseActivity;
import com.taltevo.android.vendor.modual.communitymap.adapter.SettledEnterpriseAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class EnterpriseFragment extends BaseFragment {

    public Long id;
    public String name;
    /**
     * Replaced in onCreate by the parsed list, which may be null, and in onCreateView by a
     * five-element sublist view of it.
     */
    public List<CommunityMapOrganizationDTO> mDTOs = new ArrayList<>();

    public ListView mListView;
    public SettledEnterpriseAdapter mAdapter;

    public EnterpriseFragment() {

    }

    public static EnterpriseFragment newInstance(Long communityMapId, String name, String json) {
        EnterpriseFragment fragment = new EnterpriseFragment();

        Bundle args = new Bundle();
        // Stored as Serializable because it is a boxed Long and may be null.
        args.putSerializable("id", communityMapId);
        args.putString("name", name);
        args.putString("organizations", json);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        id = (Long) args.getSerializable("id");

        name = args.getString("name");

        // TypeToken keeps the element type, so Gson builds CommunityMapOrganizationDTO items
        // rather than generic maps.
        Type type = new TypeToken<List<CommunityMapOrganizationDTO>>(){}.getType();
        mDTOs = (List<CommunityMapOrganizationDTO>) GsonHelper.fromJson(args.getString("organizations"), type);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise, container, false);

        mListView = (ListView) view.findViewById(R.id.list);

        // Exactly five items also gets the footer. Eight items show the first five plus the
        // footer, while four show all four with no footer. The footer is added before setAdapter.
        if(CollectionUtils.isNotEmpty(mDTOs) && mDTOs.size() >= 5){
            TextView textView = (TextView) inflater.inflate(R.layout.layout_footer_view_more, null, false);
            int defaultHeight = getResources().getDimensionPixelSize(R.dimen.default_height);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, defaultHeight);
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Passes the ORGANIZATION content code along with the same id and name, so the
                    // full list screen shows organizations.
                    SettledEnterpriseActivity.actionActivity(getContext(), id, name, CommunityMapSearchContentType.ORGANIZATION.getCode());
                }
            });
            mListView.addFooterView(textView);
            mDTOs = mDTOs.subList(0, 5);
        }

        mAdapter = new SettledEnterpriseAdapter(mDTOs, name);

        mListView.setAdapter(mAdapter);
        //列表不获取焦点
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked organization is read back from the adapter at the tapped position.
                CommunityMapOrganizationDTO dto = (CommunityMapOrganizationDTO) parent.getItemAtPosition(position);
                if(CollectionUtils.isNotEmpty(dto.getBuildings())){
                    List<CommunityMapBuildingDTO> communityMapBuildingDTOList = dto.getBuildings();
                    // Each building whose name or alias contains this fragment's name opens the
                    // detail screen with its first apartment's address id. With name "Tower 3", a
                    // building named "Tower 3" or aliased "North Tower 3" matches; if two
                    // buildings match, two screens are launched. Buildings without apartments are
                    // skipped, and an empty name opens nothing.
                    for (int j = 0 , size = communityMapBuildingDTOList.size(); j < size; j++) {
                        CommunityMapBuildingDTO communityMapBuildingDTO = communityMapBuildingDTOList.get(j);
                        if(!Utils.isNullString(name) && (!Utils.isNullString(communityMapBuildingDTO.getName()) && communityMapBuildingDTO.getName().contains(name) ||
                                (!Utils.isNullString(communityMapBuildingDTO.getAliasName()) && communityMapBuildingDTO.getAliasName().contains(name)))){
                            if(CollectionUtils.isNotEmpty(communityMapBuildingDTO.getApartments())) {
                                ApartmentDTO apartmentDTO = communityMapBuildingDTO.getApartments().get(0);
                                OrganizationDetailActivity.actionActivity(getContext(), dto.getId(), dto.getName(), apartmentDTO.getAddressId());
                            }
                        }
                    }
                }
            }
        });

        return view;
    }
}
