/*
 * Shows a picker of the communities returned for the current scene and hands the chosen one back
 * to the calling activity. onViewCreated reads the preselected scope id, builds the list and
 * progress views, then sends the request. onRestComplete fills mCommunityDTOList, which MyAdapter
 * and the click listener both read directly. Tapping a row copies that community's default forum
 * id, name and id into the scope fields, and setResult finishes the activity with them. The empty
 * and network-blocked retry callbacks resend the same request.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.util.ArrayList;
import java.util.List;

public class PostVisibleScopeChoosenForBulletinFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    /**
     * Keys of the result extras set in setResult; KEY_SCOPE_ID is instead the input extra written
     * by buildIntent.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_DISPLAY = "key_display";
    public static final String KEY_SCOPE_ID = "key_scope_id";
    public static final String KEY_VISIBLE_REGION_ID = "key_visible_region_id";
    public static final String KEY_VISIBLE_REGION_TYPE = "key_visible_region_type";

    public static final String TAG = PostVisibleScopeChoosenForBulletinFragment.class.getName();

    public FrameLayout mFrameContainer;
    public ListView mListView;
    public MyAdapter mAdapter;
    public UiProgress mProgress;

    /**
     * List shared by the adapter and the click listener; row positions map one to one onto its
     * indexes.
     */
    public List<CommunityDTO> mCommunityDTOList = new ArrayList<>();

    /**
     * Holds the preselected id from the intent (0 when absent) until a row is tapped, then that
     * community's default forum id; Holder.setData ticks the row whose community id equals it.
     */
    public Long scopeId;
    public String scopeDisplay;
    public Long visibleRegionId;
    /**
     * Not reassigned in this class, so each result reports the community region type.
     */
    public Byte visibleRegionType = VisibleRegionType.COMMUNITY.getCode();

    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, PostVisibleScopeChoosenForBulletinFragment.class);
    }

    /**
     * The scope id goes in as an extra of the host activity's intent, which is where
     * parseArguments looks, not in fragment arguments.
     */
    public static Intent buildIntent(Context context, Long scopeId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PostVisibleScopeChoosenForBulletinFragment.class.getName());
        intent.putExtra(KEY_SCOPE_ID, scopeId);
        return intent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_visible_scope_choosen_for_bulletin, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must create mListView, mAdapter and mProgress before initListener attaches to
        // the list and before the request can call back into the adapter and progress view.
        parseArguments();
        initViews();
        initListener();
        listCommunitiesByScene();
    }

    private void initListener() {
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    private void initViews() {
        setTitle(R.string.forum_choose_visible_range);
        mFrameContainer = (FrameLayout) findViewById(R.id.frame_container);
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new MyAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mProgress = new UiProgress(getContext(), PostVisibleScopeChoosenForBulletinFragment.this);
        mProgress.attach(mFrameContainer, mListView, 8);
        mProgress.loading();
    }

    private void listCommunitiesByScene() {
        ListCommunitiesBySceneCommand command = new ListCommunitiesBySceneCommand();
        // The request is scoped only by the current scene token, and its outcome arrives in this
        // fragment's RestCallback methods.
        command.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    private void parseArguments() {
        Intent intent = getActivity().getIntent();
        // With no extra, scopeId becomes 0, so no row is ticked unless a community id is 0.
        scopeId = intent.getLongExtra(KEY_SCOPE_ID, 0);
    }

    private void setResult(){

        Intent intent = new Intent();
        intent.putExtra(KEY_ID, scopeId);
        intent.putExtra(KEY_DISPLAY, scopeDisplay);
        // The ternary mixes int 0 with Long, so the extra is stored as a long, 0 when the tapped
        // community had no id.
        intent.putExtra(KEY_VISIBLE_REGION_ID, visibleRegionId == null ? 0 : visibleRegionId);
        intent.putExtra(KEY_VISIBLE_REGION_TYPE, visibleRegionType);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(mCommunityDTOList == null){
                return;
            }
            // Uses the raw row position, which matches the list index because no header views are
            // added here.
            CommunityDTO communityDTO = mCommunityDTOList.get(position);
            if (communityDTO != null){
                scopeId = communityDTO.getDefaultForumId();
                scopeDisplay = communityDTO.getName();
                visibleRegionId = communityDTO.getId();
                setResult();
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        CommunityListCommunitiesBySceneRestResponse communitiesBySceneRestResponse = (CommunityListCommunitiesBySceneRestResponse) response;
        if(communitiesBySceneRestResponse.getResponse() != null){
            List<CommunityDTO> responseList = communitiesBySceneRestResponse.getResponse().getDtos();
            if(responseList != null && responseList.size() > 0){
                mCommunityDTOList.clear();
                mCommunityDTOList.addAll(responseList);
                mAdapter.notifyDataSetChanged();
                mProgress.loadingSuccess();
            }else{
                mProgress.loadingSuccessButEmpty();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String restSkipData) {
        mProgress.networkblocked(error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only QUIT is handled, switching to the no-network state; other states are ignored.
        switch (restState) {
            case QUIT:
                mProgress.networkNo();
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        listCommunitiesByScene();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        listCommunitiesByScene();
    }

    /**
     * Cached in each row's tag by getHolder, so the view lookups and tinting run once per inflated
     * row, not once per bind.
     */
    public class Holder {
        public TextView tvDisplayName;
        public ImageView imgChecked;

        public Holder(View layout) {
            tvDisplayName = (TextView) layout.findViewById(R.id.tv_display_name);
            imgChecked = (ImageView) layout.findViewById(R.id.img_checked);
            Drawable drawable = imgChecked.getDrawable();
            if (drawable != null) {
                drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme));
                imgChecked.setImageDrawable(drawable);
            }
        }

        public void setData(CommunityDTO communityDTO) {
            if (communityDTO == null) {
                tvDisplayName.setText("");
                imgChecked.setVisibility(View.INVISIBLE);
                return;
            }
            tvDisplayName.setText(communityDTO.getName());
            // Ticks only when both ids are non-null and equal: with scopeId 12, the community with
            // id 12 shows the check, and the others hide it but keep its space.
            if (communityDTO.getId() != null && scopeId != null && communityDTO.getId().equals(scopeId)) {
                imgChecked.setVisibility(View.VISIBLE);
            } else {
                imgChecked.setVisibility(View.INVISIBLE);
            }
        }
    }


    public class MyAdapter extends BaseAdapter {
        public LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the fragment's list live, so each change must be followed by
            // notifyDataSetChanged, as onRestComplete does.
            return mCommunityDTOList == null ? 0 : mCommunityDTOList.size();
        }

        @Override
        public CommunityDTO getItem(int position) {
            return mCommunityDTOList == null ? null: mCommunityDTOList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A missing item or id yields 0, so such rows share id 0.
            CommunityDTO object = getItem(position);
            if (object == null || object.getId() == null) {
                return 0;
            }
            return object.getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled row; getHolder then reuses or creates the
            // row's Holder.
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.list_item_post_filter_for_bulletin, parent, false);
            }
            Holder holder = getHolder(convertView);
            holder.setData(getItem(position));
            return convertView;
        }

    }

    /**
     * Returns the Holder stored in the view's tag, or creates and stores one; the view must be the
     * row layout the Holder constructor looks up.
     */
    public Holder getHolder(View layout) {
        Holder holder = (Holder) layout.getTag();
        if(holder == null){
            holder = new Holder(layout);
            layout.setTag(holder);
        }
        return holder;
    }


}
