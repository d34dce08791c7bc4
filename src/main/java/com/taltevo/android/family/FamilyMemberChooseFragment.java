/*
 * Lets the user pick one member of a family, identified by the familyId argument, and returns that
 * member to the caller as an activity result. After the view is created it reads the id, binds the
 * list and a UiProgress over it, and requests the family's members. The reply refills the list
 * given to the adapter and switches the progress view to content, empty or error, while the retry
 * callbacks resend the request. A tap on any member other than the current user finishes the host
 * with RESULT_OK and a JSON array holding that single member.
 */
package com.taltevo.android.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.family.adapter.FamilyMemberChooseAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberChooseFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    /**
     * Backing list handed to the adapter; onRestComplete clears and refills this same instance
     * before notifying the adapter.
     */
    public ArrayList<FamilyMemberDTO> mArrayList;
    public ListView mListView ;
    public FamilyMemberChooseAdapter mAdapter;
    public long mFamilyId;
    public UiProgress mProgress;
    public FrameLayout mLayoutContainer;

    /**
     * Both launchers pass the family id under "familyId" and start the host for a result with the
     * caller's request code.
     */
    public static void actionActivity(Activity activity, int requestCode, long familyId) {
        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);
        FragmentLaunch.launchForResult(activity, FamilyMemberChooseFragment.class.getName(), bundle, requestCode);
    }

    public static void actionActivity(Fragment fragment, int requestCode, long familyId) {
        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);
        FragmentLaunch.launchForResult(fragment, FamilyMemberChooseFragment.class.getName(), bundle, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_member_choose, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are parsed first so listMembers sends the right id, and views are bound before
        // the listener and the request use them.
        parseArguments();
        initViews();
        initListener();
        listMembers();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mFamilyId stays 0, and that id is still sent.
            this.mFamilyId = bundle.getLong("familyId");
        }
    }

    private void initViews() {
        setTitle(R.string.left_family_member);
        mArrayList = new ArrayList<FamilyMemberDTO>();
        mListView = (ListView) findViewById(R.id.contacts_family_member_list);
        mAdapter = new FamilyMemberChooseAdapter(getActivity(),mArrayList);
        mListView.setAdapter(mAdapter);

        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutContainer, mListView);
    }

    private void initListener(){
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            FamilyMemberDTO tempFamilyMemberDTO = (FamilyMemberDTO) mListView.getItemAtPosition(position);
            // A null row or a member without a uid is ignored, and tapping the current user does
            // nothing, so the caller never receives the viewer.
            if (tempFamilyMemberDTO == null || tempFamilyMemberDTO.getMemberUid() == null) {
                return;
            }
            //跳过本人
            if(tempFamilyMemberDTO.getMemberUid() == LocalPreferences.getUid(getContext())){
                return;
            }
            List<FamilyMemberDTO> chooseList = new ArrayList<FamilyMemberDTO>();
            chooseList.add(tempFamilyMemberDTO);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The result is a JSON list under key_family_member_choose_list, though it holds
            // exactly one member.
            bundle.putString("key_family_member_choose_list", GsonHelper.toJson(chooseList));
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
    };

    private void listMembers() {
        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(mFamilyId);
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(getActivity(),cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** 排序成员列表，把当前用户排第一个 */
    private void makeMeFirst(List<FamilyMemberDTO> members) {
        long uid = LocalPreferences.getUid(getActivity());
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getMemberUid() == uid) {
                FamilyMemberDTO first = members.remove(i);
                members.add(0, first);
                return;
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Clearing before the null check means a reply with no list empties the screen rather than
        // keeping old rows.
        mArrayList.clear();
        List<FamilyMemberDTO> familyMemberDTOList = ((ListOwningFamilyMembersRestResponse)response).getResponse();
        if (familyMemberDTOList != null) {
            mArrayList.addAll(familyMemberDTOList);
        }
        mAdapter.notifyDataSetChanged();
        // A missing or empty list shows the empty state; any rows show the content.
        if(null == familyMemberDTOList || familyMemberDTOList.size() == 0){
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                mProgress.error();
                break;
        }
    }


    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Both retry callbacks resend the same listing for mFamilyId.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        listMembers();
    }

    @Override
    public void todoAfterError() {
        listMembers();
    }
}
