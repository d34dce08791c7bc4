/*
 * Builds the service alliance entry page. onViewCreated reads the title, type and parent id from
 * the arguments, creates a handler tied to this fragment, and asks for the parent's child
 * categories in the current community. Whether that request succeeds or fails, showCategories
 * picks the layout: a tab pager over the categories, or a single list fragment for the parent when
 * there are none or the request failed.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceIconTabAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;

import org.apache.commons.collections4.CollectionUtils;

import java.util.List;

/**
 * Entry page of the service alliance, opened by route with the service type and parent category:
 * one tab for each child category the server lists, or, when it lists none, the parent
 * category's services.
 */
public class NewServiceAllianceFragment extends BaseFragment {

    /**
     * Passed on to whichever of the two layouts is shown: the tab adapter or the list fragment.
     */
    public long mType;
    /**
     * Used both to query the child categories and as the fallback list's parent.
     */
    public long mParentId;
    public TabLayout mTabs;
    public ViewPager mPager;
    /**
     * Created in onViewCreated, after the views are found, because its reply callbacks touch
     * mPager and mTabs.
     */
    public ServiceAllianceHandler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_service_alliance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty bundle, so every lookup below falls back to its
        // default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String title = args.getString("displayName");
        // When Utils.isNullString rejects displayName, the service_alliance string is used as the
        // title.
        setTitle(Utils.isNullString(title) ? getString(R.string.service_alliance) : title);
        // A main tab's arguments hold every number as an int, a route's as a long.
        mType = args.get("type") instanceof Number ? ((Number) args.get("type")).longValue() : 0L;
        mParentId = args.get("parentId") instanceof Number ? ((Number) args.get("parentId")).longValue() : 0L;
        mTabs = view.findViewById(R.id.tabs);
        mPager = view.findViewById(R.id.pager);
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // No request id check is needed, because this handler only ever starts the
                // category request.
                showCategories(((ListServiceAllianceCategoriesRestResponse) response).getResponse());
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
                // An error takes the same fallback as an empty reply, so the page always ends up
                // showing something.
                showCategories(null);
                return true;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }
        };
        // The owner type is fixed to "community", and the id comes from CommunityHelper at the
        // moment of the request.
        mHandler.listServiceAllianceCategories(CommunityHelper.getCommunityId(), "community", mParentId);
    }

    private void showCategories(List<ServiceAllianceCategoryDTO> categories) {
        // CollectionUtils.isEmpty treats null and an empty list alike, so both the error path and
        // an empty reply land here.
        if (CollectionUtils.isEmpty(categories)) {
            // commitAllowingStateLoss lets the swap go through even when the reply arrives after
            // the fragment's state was saved, but that change is then not restored with the state.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.content_container, ServiceAllianceListFragment.newInstance(mType, mParentId))
                    .commitAllowingStateLoss();
            return;
        }
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // pager's pages.
        mPager.setAdapter(new ServiceAllianceIconTabAdapter(getChildFragmentManager(), categories, mType));
        mTabs.setupWithViewPager(mPager);
        // The tabs are made visible only on this path; the fallback never changes their
        // visibility.
        mTabs.setVisibility(View.VISIBLE);
    }
}
