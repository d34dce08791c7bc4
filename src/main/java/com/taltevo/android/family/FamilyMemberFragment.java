/*
 * Shows the members of one family in a list, opens a member's details on tap and revokes another
 * member after a confirmed long press. initData reads the family id, builds the adapter over
 * mArrayList and sends the list request. Both the list and the revoke requests call back into this
 * fragment, and onRestComplete tells them apart by the id set on each request before it is sent.
 * Each revoke request is recorded in mRevokeUids with the uid it targets, so its response removes
 * that member, and an error drops the record without touching the list.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.groups.adapter.FamilyMemberAdapter;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.rest.family.RevokeMemberRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.family.RevokeMemberCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyMemberFragment extends BaseFragment implements AdapterView.OnItemLongClickListener, RestCallback {

    /**
     * Key under which actionActivity puts the family id into the launch intent; initData reads the
     * same key from the fragment arguments.
     */
    public static final String KEY_FAMILY_ID = "key_family_id";
    public ListView mListView;
    public FamilyMemberAdapter mAdapter;
    /**
     * Cleared and refilled in place, never replaced, and each change is followed by
     * notifyDataSetChanged on the adapter built over it.
     */
    public ArrayList<FamilyMemberDTO> mArrayList;
    public long familyId;
    public int deleteIndex = 0;
    /**
     * Pending revoke requests mapped to the member uid each one targets; filled in revokeMember
     * and emptied per request in onRestComplete or onRestError.
     */
    private final Map<RestRequestBase, Long> mRevokeUids = new HashMap<>();

    /**
     * Request ids set before each call and switched on in onRestComplete to route the response.
     */
    public static final int REST_LIST_FAMILY_MEMBERS = 1;
    public static final int REST_REVOKE_MEMBER = 2;


    public FamilyMemberFragment() {
    }

    /**
     * Opens FragmentLaunch with this class name under "fragmentName" and the family id under
     * KEY_FAMILY_ID.
     */
    public static void actionActivity(Context context, long familyId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", FamilyMemberFragment.class.getName());
        intent.putExtra(KEY_FAMILY_ID, familyId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.left_family_member);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_members, container, false);
        mListView = (ListView) view.findViewById(R.id.contacts_family_member_list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // A missing argument yields family id 0, which is then sent unchanged in the list request.
        familyId = getArguments().getLong(KEY_FAMILY_ID, 0);
        mArrayList = new ArrayList<>();
        mAdapter = new FamilyMemberAdapter(getActivity(), mArrayList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        // Plain taps use the mild click listener, while long presses are handled by this fragment.
        mListView.setOnItemLongClickListener(this);

        // Sent only after the adapter is attached, so the response can fill the list the view
        // already shows.
        listMembers();
    }

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            FamilyMemberDTO item = (FamilyMemberDTO) mListView.getItemAtPosition(position);
            // Opens the detail screen for the tapped member by uid.
            FamilyMemberInfoFragment.actionActivity(getActivity(), item.getMemberUid());
        }
    };

    private void listMembers() {
        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(familyId);
        RestRequestBase request = new ListOwningFamilyMembersRequest(getActivity(), cmd);
        request.setId(REST_LIST_FAMILY_MEMBERS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Moves the first entry whose uid equals the logged-in user's uid to index 0 and keeps the
     * order of the rest; uids [5, 9, 7] with own uid 7 become [7, 5, 9], and with no match the
     * list is unchanged.
     */
    private void makeMeFirst(List<FamilyMemberDTO> users) {
        long uid = LocalPreferences.getUid(getActivity());
        for (int i=0; i < users.size(); i++) {
            if (users.get(i).getMemberUid().longValue() == uid) {
                // remove returns the element, which is put back at the front; the break is needed
                // because the indices have shifted.
                users.add(0, users.remove(i));
                break;
            }
        }
    }

    private void revokeMember(long memberUid) {
        final RevokeMemberCommand cmd = new RevokeMemberCommand();
        cmd.setId(familyId);
        cmd.setMemberUid(memberUid);
        RestRequestBase request = new RevokeMemberRequest(getActivity(), cmd);
        // Recorded before the request is sent, so the uid is already there when the response
        // arrives.
        mRevokeUids.put(request, memberUid);
        request.setId(REST_REVOKE_MEMBER);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     *  长点击删除成员
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        final FamilyMemberDTO member = (FamilyMemberDTO) mListView.getItemAtPosition(position);
        // A long press on the user's own entry is consumed with no dialog, so users cannot revoke
        // themselves.
        if (member.getMemberUid().longValue() == LocalPreferences.getUid(getActivity())) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Cancel has no listener and only dismisses the dialog; confirm sends the revoke for the
        // member captured at long-press time.
        AlertDialog dialog = builder.setTitle(R.string.button_delete).setMessage(R.string.dialog_delete_member_introduce).setNegativeButton(R.string.button_cancel, null).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The list position is stored. The revoke response later removes by the member
                // uid kept for its request, so reloads or reorders in between do not matter.
                deleteIndex = position;
                revokeMember(member.getMemberUid());
            }
        }).create();
        dialog.show();
        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Dropping the record on failure leaves the member in the list and no stale entry in the
        // map.
        mRevokeUids.remove(request);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case REST_LIST_FAMILY_MEMBERS:
                // Cleared before reading the response, so a null member list shows an empty list
                // instead of old entries.
                mArrayList.clear();
                List<FamilyMemberDTO> users = ((ListOwningFamilyMembersRestResponse)response).getResponse();
                if (users != null) {
                    makeMeFirst(users);
                    mArrayList.addAll(users);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case REST_REVOKE_MEMBER:
                // Removes by the uid kept for this request, so revokes in flight do not
                // interfere with each other.
                Long revokedUid = mRevokeUids.remove(request);
                // If the request was not recorded, revokedUid is null and the loop never runs;
                // with uids [7, 5, 9] and a completed revoke of 5, index 1 is removed, leaving [7,
                // 9].
                for (int i = 0; revokedUid != null && i < mArrayList.size(); i++) {
                    if (mArrayList.get(i).getMemberUid().longValue() == revokedUid.longValue()) {
                        mArrayList.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;

        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator, DONE and QUIT hide it, and any other state changes
        // nothing.
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

}
