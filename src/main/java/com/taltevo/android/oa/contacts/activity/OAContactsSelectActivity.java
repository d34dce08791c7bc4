/*
 * Lets the user pick organization members and returns the choice through a static list. Callers
 * start it with actionActivityForResult; the parameter object travels as JSON in the intent and is
 * read back in onCreate. onCreate seeds mChosen with the preset members, sets up the list and
 * requests the members. The response fills mMembers, and each row is bound through MemberHolder.
 * In single mode a row tap finishes at once; otherwise taps toggle entries in mChosen and the
 * confirm menu item finishes with them in insertion order.
 */
package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.bean.OAContactsBean;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.rest.ListOrganizationMembersRequest;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.neworganization.ListOrganizationMembersCommand;
import com.taltevo.rest.neworganization.ListOrganizationMembersResponse;
import com.taltevo.rest.neworganization.ListOrganizationMembersRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks members of an organisation. With selectType 1 a tap picks one member and returns; with
 * any other type members are ticked (those chosen before start ticked) and the confirm item
 * returns them. Members who have not signed up can be picked only when the caller allows it.
 * The choice is left in {@link ListUtils#selectedStaticList} with RESULT_OK.
 */
public class OAContactsSelectActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra key under which the parameters travel as JSON.
     */
    private static final String KEY_PARAMENTER = "oa_contacts_select_paramenter";

    /**
     * Never null after onCreate: when the extra yields null, a default object is used, which means
     * single select with unsigned members allowed.
     */
    public OAContactsSelectParamenter mParamenter;
    /**
     * Members from the last response, in server order; the adapter reads this list directly.
     */
    public List<OrganizationMemberDetailDTO> mMembers = new ArrayList<>();
    /**
     * Chosen members keyed by detail id. LinkedHashMap keeps insertion order, so preset members
     * come first, then members in tap order; untoggling a member and ticking it again moves it to
     * the end.
     */
    public Map<Long, OrganizationMemberDetailDTO> mChosen = new LinkedHashMap<>();
    public RecyclerView.Adapter<MemberHolder> mAdapter;

    /**
     * The parameters' requestCode is also the code the caller receives with the result.
     */
    public static void actionActivityForResult(Activity activity, OAContactsSelectParamenter paramenter) {
        activity.startActivityForResult(newIntent(activity, paramenter), paramenter.requestCode);
    }

    /**
     * Same as the activity variant, but the result arrives at the fragment.
     */
    public static void actionActivityForResult(Fragment fragment, OAContactsSelectParamenter paramenter) {
        fragment.startActivityForResult(newIntent(fragment.getContext(), paramenter), paramenter.requestCode);
    }

    private static Intent newIntent(android.content.Context context, OAContactsSelectParamenter paramenter) {
        Intent intent = new Intent(context, OAContactsSelectActivity.class);
        intent.putExtra(KEY_PARAMENTER, GsonHelper.toJson(paramenter));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_select);
        // The parameters are rebuilt from JSON, so this screen works on its own copy rather than
        // the caller's object.
        mParamenter = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PARAMENTER), OAContactsSelectParamenter.class);
        if (mParamenter == null) {
            mParamenter = new OAContactsSelectParamenter();
        }
        if (mParamenter.title != null) {
            setTitle(mParamenter.title);
        }
        // Preset entries without a detail id cannot be keyed and are dropped. Entries with the
        // same id keep the last DTO but the first position, because put on an existing key does
        // not change the order.
        if (mParamenter.preprocessList != null) {
            for (OAContactsBean bean : mParamenter.preprocessList) {
                if (bean != null && bean.getDetailDTO() != null && bean.getDetailDTO().getDetailId() != null) {
                    mChosen.put(bean.getDetailDTO().getDetailId(), bean.getDetailDTO());
                }
            }
        }

        // An anonymous adapter over mMembers; binding goes through MemberHolder so the selection
        // logic lives in one place.
        mAdapter = new RecyclerView.Adapter<MemberHolder>() {
            @Override
            public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_contacts_select, parent, false));
            }

            @Override
            public void onBindViewHolder(MemberHolder holder, int position) {
                holder.bind(mMembers.get(position));
            }

            @Override
            public int getItemCount() {
                return mMembers.size();
            }
        };
        RecyclerView rv = findViewById(R.id.rv_oa_contacts_select);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        ListOrganizationMembersCommand cmd = new ListOrganizationMembersCommand();
        // The organization comes only from the parameters; without parameters it is 0.
        cmd.setOrganizationId(mParamenter.organizationId);
        ListOrganizationMembersRequest request = new ListOrganizationMembersRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Compares against the constant 1; any other value, for example 2, means multi-select.
     */
    private boolean isSingle() {
        return mParamenter.selectType == OAContactsSelectParamenter.SELECT_TYPE_SINGLE;
    }

    /**
     * A member counts as signed up when it has a user id. For example, with canChooseUnSignup
     * false, a member whose userId is null shows disabled and ignores taps.
     */
    private boolean canChoose(OrganizationMemberDetailDTO member) {
        return mParamenter.canChooseUnSignup || member.getUserId() != null;
    }

    /**
     * Each member is wrapped and the static list is replaced, not appended to. RESULT_OK is set
     * before finish so that the caller sees it.
     */
    private void finishWith(List<OrganizationMemberDetailDTO> chosen) {
        List<OAContactsSelected> selected = new ArrayList<>();
        for (OrganizationMemberDetailDTO member : chosen) {
            selected.add(new OAContactsSelected(member));
        }
        ListUtils.selectedStaticList = selected;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The confirm item exists only in multi mode; single mode finishes on the tap itself.
        if (!isSingle()) {
            getMenuInflater().inflate(R.menu.menu_oa_contacts_select, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_oa_contacts_confirm) {
            finishWith(new ArrayList<>(mChosen.values()));
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on the response class that ListOrganizationMembersRequest declares.
        ListOrganizationMembersResponse members = ((ListOrganizationMembersRestResponse) response).getResponse();
        // Members are replaced wholesale on each response, while mChosen survives because it is
        // keyed by id.
        mMembers.clear();
        if (members != null && members.getMembers() != null) {
            mMembers.addAll(members.getMembers());
        }
        // A full refresh is enough because bind recomputes every checkbox from mChosen.
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    /**
     * An inner, non-static class, because binding reads the activity's mParamenter, mChosen and
     * finishWith.
     */
    public class MemberHolder extends RecyclerView.ViewHolder {
        public CircleImageView mCivAvatar;
        public TextView mTvName;
        public CheckBox mCbChosen;

        public MemberHolder(View itemView) {
            super(itemView);
            mCivAvatar = itemView.findViewById(R.id.civ_oa_contacts_select_avatar);
            mTvName = itemView.findViewById(R.id.tv_oa_contacts_select_name);
            mCbChosen = itemView.findViewById(R.id.cb_oa_contacts_select_chosen);
        }

        public void bind(OrganizationMemberDetailDTO member) {
            RequestManager.applyPortrait(mCivAvatar, R.drawable.user_avatar, member.getAvatar());
            mTvName.setText(member.getContactName());
            // Computed on every bind and captured by the click lambda, so a recycled holder uses
            // the value of the member it now shows.
            boolean enabled = canChoose(member);
            itemView.setEnabled(enabled);
            mTvName.setEnabled(enabled);
            mCbChosen.setVisibility(isSingle() ? View.GONE : View.VISIBLE);
            // A member with a null detail id is never shown as checked.
            mCbChosen.setChecked(member.getDetailId() != null && mChosen.containsKey(member.getDetailId()));
            // The checkbox takes no taps of its own, so taps reach the row handler; the box only
            // mirrors mChosen.
            mCbChosen.setClickable(false);
            // The listener is replaced on each bind, so it always refers to the member currently
            // bound.
            itemView.setOnClickListener(v -> {
                if (!enabled) {
                    return;
                }
                if (isSingle()) {
                    List<OrganizationMemberDetailDTO> one = new ArrayList<>();
                    one.add(member);
                    finishWith(one);
                    return;
                }
                Long id = member.getDetailId();
                // remove returns the previous value: non-null means the member was chosen and is
                // now removed, null means it was not and is added. For example, a first tap on id
                // 7 adds it and a second tap removes it.
                if (mChosen.remove(id) == null) {
                    mChosen.put(id, member);
                }
                // Only this row's checkbox is refreshed; the adapter is not notified.
                mCbChosen.setChecked(mChosen.containsKey(id));
            });
        }
    }
}
