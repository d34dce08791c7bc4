/*
 * Shows the sub-series of whichever category was selected last and reports the user's pick
 * together with the brand passed in. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroyView. Each SelectCategoryEvent clears the rows and asks the ParkHandler
 * built in onActivityCreated for that category's series. The handler's call hook records the
 * request in mPendingRequest, and onRequestComplete drops any reply whose request is not that one,
 * so only the latest selection fills the list. A tap posts GetBrandEvent with the brand, series
 * name and id, then finishes the activities tracked by AppManager.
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
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.SubBrandCategoryAdapter;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SubCategoryLoadedEvent;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubCategoryFragment extends BaseFragment {

    public static final String EXTRA_CAR_BRAND = "car_brand";

    public ListView mListSubCategories;
    public ParkHandler mHandler;
    public SubBrandCategoryAdapter mAdapter;

    public String mCarBrand;

    /**
     * Backing list shared with the adapter; onSelectCategoryEvent empties it and onRequestComplete
     * refills it.
     */
    public List<ParkingCarSerieDTO> mSubCarSeries = new ArrayList<>();

    /**
     * The most recent request sent through mHandler; onRequestComplete matches replies to it by
     * reference.
     */
    private Request mPendingRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Brand from newInstance; it is null if the argument is absent and is then passed on
        // unchanged in GetBrandEvent.
        mCarBrand = getArguments().getString(EXTRA_CAR_BRAND);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);

        initView(view);

        initListener();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adds the host activity to AppManager, the same helper whose finishAllActivity the item
        // click calls.
        AppManager.addActivity(getActivity());

        // The handler is built here, not in onCreate; onSelectCategoryEvent relies on it being set
        // before a selection arrives.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void call(Request request) {
                // Recorded before executing, so the reply to this request can be recognised.
                mPendingRequest = request;
                SubCategoryFragment.this.executeRequest(request);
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
                SubCategoryFragment.this.onRequestComplete(request, response);
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mirrors the registration in onCreate; after this, no SelectCategoryEvent reaches this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initListener() {
        mListSubCategories.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Assumes the adapter returns the ParkingCarSerieDTO rows held in mSubCarSeries.
                final ParkingCarSerieDTO dto = (ParkingCarSerieDTO) parent.getItemAtPosition(position);
                EventBus.getDefault().post(new GetBrandEvent(mCarBrand, dto.getName(), dto.getId()));
                // Finishing is skipped when the fragment has no activity or the activity is
                // already finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AppManager.finishAllActivity();
                }
            }
        });
    }

    private void initView(View view) {
        mListSubCategories = (ListView) view.findViewById(R.id.list_sub_categories);

        mAdapter = new SubBrandCategoryAdapter(mSubCarSeries);
        mListSubCategories.setAdapter(mAdapter);
    }

    /**
     * Puts carBrand into the arguments that onCreate reads.
     */
    public static Fragment newInstance(String carBrand) {
        final Fragment fragment = new SubCategoryFragment();
        final Bundle args = new Bundle();
        args.putString(EXTRA_CAR_BRAND, carBrand);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 处理子车系列表请求结果
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Reference check: after selecting category 5 and then 9, mPendingRequest points at the
        // request for 9, so a late reply for 5 returns here without touching the rows or posting
        // SubCategoryLoadedEvent.
        if (request.getRequest() != mPendingRequest) {
            return;
        }
        final ListParkingCarSeriesRestResponse restResponse = (ListParkingCarSeriesRestResponse) response;
        final ListParkingCarSeriesResponse seriesResponse = restResponse.getResponse();

        // A null body or an empty list leaves the rows as onSelectCategoryEvent cleared them, so
        // the event below then reports empty.
        if (seriesResponse != null) {
            final List<ParkingCarSerieDTO> series = seriesResponse.getCarSeries();

            if (CollectionUtils.isNotEmpty(series)) {
                mSubCarSeries.addAll(series);
                mAdapter.notifyDataSetChanged();
            }
        }

        // true when the adapter reports no rows after this reply, false otherwise.
        EventBus.getDefault().post(new SubCategoryLoadedEvent(mAdapter.getCount() == 0 ? true : false));
    }

    /**
     * MAIN mode delivers on the Android main thread, so the adapter is updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCategoryEvent(SelectCategoryEvent event) {
        if (event != null) {
            // The old rows are cleared before the new request; a late reply for an earlier
            // category is ignored in onRequestComplete.
            mSubCarSeries.clear();
            mAdapter.notifyDataSetChanged();

            // The selected category's id is the parent id for the sub-series request; the call
            // hook makes this request the new mPendingRequest.
            mHandler.listParkingCarSeries(event.id);
        }
    }

}
