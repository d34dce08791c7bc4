/*
 * Shows the failure screen for a temporary-card recharge. newInstance packs a failure text and the
 * order (as JSON) into the arguments, onCreate unpacks them, and onCreateView builds and fills the
 * view. The order is parsed back from that JSON when the view is built. The detail link hands the
 * order on, re-serialized, to the order detail screen and then closes the host activity.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.recharge.RechargeOrderDetailActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

public class TempCardRechargeFailFragment extends BaseFragment {
    public final String TAG = TempCardRechargeFailFragment.class.getSimpleName();
    public String errorDesc;
    public TextView mTvFailTips;
    public TextView mTvDetail;
    public String mJson;
    public ParkingRechargeOrderDTO mParkingRechargeOrderDTO;

    private void initListener() {
        // Opens the order detail screen with the order parsed in loadData, then finishes the host
        // activity, which takes this result screen off the back stack.
        mTvDetail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                RechargeOrderDetailActivity.actionActivity(getContext(), GsonHelper.toJson(mParkingRechargeOrderDTO));
                getActivity().finish();
            }
        });
    }

    private void initView(View view) {
        mTvFailTips = (TextView) view.findViewById(R.id.tv_fail_tips);
        mTvDetail = view.findViewById(R.id.tv_detail);
    }


    public static TempCardRechargeFailFragment newInstance(String errorDesc, String params) {
        TempCardRechargeFailFragment fragment = new TempCardRechargeFailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ERROR_DESC, errorDesc);
        args.putString(KEY_DATA, params);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String KEY_ERROR_DESC = "error_desc";
    private static final String KEY_DATA = "data";

    /**
     * Runs from onCreate, before onCreateView, so errorDesc and mJson are set before loadData
     * reads them; with no arguments both stay null.
     */
    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            errorDesc = args.getString(KEY_ERROR_DESC);
            mJson = args.getString(KEY_DATA);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_card_recharge_fail, container, false);
        initView(view);
        initListener();
        loadData();
        return view;
    }

    /**
     * The layout's own failure text stays unless errorDesc passes the Utils.isNullString check;
     * the parsed order is kept only for the detail link.
     */
    private void loadData() {
        mParkingRechargeOrderDTO = GsonHelper.fromJson(mJson, ParkingRechargeOrderDTO.class);
        if (!Utils.isNullString(errorDesc)) {
            mTvFailTips.setText(errorDesc);
        }
    }
}
