/*
 * Shows the car series under one parent id and reports the user's choice over EventBus. onCreate
 * reads the parent id from the arguments that newInstance stores. onCreateView wires the list to
 * an adapter over mCarSeries, sets the click listener and starts one listParkingCarSeries request
 * through a ParkHandler whose call and onComplete hooks lead back into executeRequest and
 * onRequestComplete. When the reply arrives, the rows are appended, the first row is checked and
 * selected, and a CategoryLoadedEvent reports whether the list is empty. A tap on a row posts the
 * same SelectCategoryEvent with that row's id.
 */
package com.taltevo.android.vendor.modual.park.apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.BrandCategoryAdapter;
import com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarSeriesResponse;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class CategoryFragment extends BaseFragment {

    public static final String PARENT_ID_EXTRA_NAME = "parent_id";

    public ListView mListCategories;
    public ParkHandler mHandler;
    public BrandCategoryAdapter mAdapter;
    /**
     * Parent id passed to listParkingCarSeries; 0 when the argument is missing, though onCreate
     * needs getArguments() to be non-null, as it is after newInstance.
     */
    public long mParentId;


    /**
     * The adapter is built over this same list instance, so onRequestComplete only appends here
     * and calls notifyDataSetChanged; nothing in this class clears it.
     */
    public List<ParkingCarSerieDTO> mCarSeries = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mParentId = getArguments().getLong(PARENT_ID_EXTRA_NAME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        // initView must run first, because initListener uses mListCategories and onRequestComplete
        // uses mAdapter, and both are set there.
        initView(view);

        initListener();

        loadData();

        return view;
    }

    private void initListener() {
        mListCategories.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Assumes the adapter hands back the ParkingCarSerieDTO rows it was built over;
                // any other item type would throw ClassCastException.
                final ParkingCarSerieDTO dto = (ParkingCarSerieDTO) parent.getItemAtPosition(position);

                // SubCategoryFragment subscribes to this event and reloads its list for the posted
                // id.
                EventBus.getDefault().post(new SelectCategoryEvent(dto.getId()));
            }
        });
    }

    private void initView(View view) {
        mListCategories = (ListView) view.findViewById(R.id.list_categories);

        mAdapter = new BrandCategoryAdapter(mCarSeries);
        mListCategories.setAdapter(mAdapter);
    }

    private void loadData() {
        // Outgoing requests go to the fragment's executeRequest and replies to onRequestComplete;
        // the progress, state and result hooks do nothing, and onError returns false for every
        // error.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void call(Request request) {
                CategoryFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestId) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                CategoryFragment.this.onRequestComplete(request, response);
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        };

        // Runs once per onCreateView, so each new view starts one request for mParentId.
        mHandler.listParkingCarSeries(mParentId);
    }

    /**
     * Puts parentId into the arguments that onCreate reads, which the framework keeps when it
     * recreates the fragment.
     */
    public static Fragment newInstance(long parentId) {
        final Fragment fragment = new CategoryFragment();
        final Bundle args = new Bundle();
        args.putLong(PARENT_ID_EXTRA_NAME, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 处理车系列表请求结果
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on this handler issuing only listParkingCarSeries, whose replies are
        // ListParkingCarSeriesRestResponse.
        final ListParkingCarSeriesRestResponse restResponse = (ListParkingCarSeriesRestResponse) response;
        final ListParkingCarSeriesResponse seriesResponse = restResponse.getResponse();

        // A null body or a null or empty series list leaves the rows unchanged and selects
        // nothing, but the loaded event below is still posted.
        if (seriesResponse != null) {
            final List<ParkingCarSerieDTO> series = seriesResponse.getCarSeries();

            if (CollectionUtils.isNotEmpty(series)) {
                mCarSeries.addAll(series);
                mAdapter.notifyDataSetChanged();
                // Auto-selects the first row: for series [A id 5, B id 9], row 0 is checked and
                // SelectCategoryEvent(5) is posted, so the sub-list loads without a tap.
                mListCategories.setItemChecked(0, true);
                EventBus.getDefault().post(new SelectCategoryEvent(series.get(0).getId()));
            }
        }

        // Posts true when the adapter reports no rows, for example after an empty first reply, and
        // false otherwise.
        EventBus.getDefault().post(new CategoryLoadedEvent(mAdapter.getCount() == 0 ? true : false));
    }

}
