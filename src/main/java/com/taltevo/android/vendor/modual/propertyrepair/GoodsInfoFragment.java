/*
 * Shows the goods of one repair order as a list of label and value rows. onCreateView inflates the
 * list and attaches an empty ContractListAdapter. It then sends the order-details request, built
 * from the fragment arguments, with this fragment as callback. onRestComplete turns the returned
 * order into ContractItem rows and hands them to the adapter. The adapter must exist before the
 * request is sent, because the reply writes straight into mAdapter.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.property.adapter.ContractListAdapter;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetOrderDetailsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.GetOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;
import com.taltevo.rest.pmtask.PmTaskOrderDTO;
import com.taltevo.rest.pmtask.PmTaskOrderDetailDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a repair order (taskId, ownerId, namespaceId in the arguments): one row a
 * product with its amount and price, then the service fee. Prices come in cents.
 */
public class GoodsInfoFragment extends BaseFragment implements RestCallback {

    /**
     * Created in onCreateView before the request goes out; each reply in onRestComplete replaces
     * its whole list.
     */
    public ContractListAdapter mAdapter;

    /**
     * Hands this fragment's class name and the given args to FragmentLaunch, which the fragment
     * later reads back through getArguments.
     */
    public static void actionActivity(Context context, Bundle args) {
        FragmentLaunch.launch(context, GoodsInfoFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_contract_list, container, false);
        setTitle(R.string.vendor_goods_info);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new ContractListAdapter();
        recyclerView.setAdapter(mAdapter);
        // Missing arguments fall back to an empty Bundle, so the getters below give 0 for the ids
        // and null for ownerType instead of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        GetOrderDetailsCommand cmd = new GetOrderDetailsCommand();
        cmd.setTaskId(args.getLong("taskId"));
        cmd.setOwnerId(args.getLong("ownerId"));
        cmd.setOwnerType(args.getString("ownerType"));
        cmd.setNamespaceId(args.getInt("namespaceId"));
        GetOrderDetailsRequest request = new GetOrderDetailsRequest(getContext(), cmd);
        request.setRestCallback(this);
        // The reply arrives in onRestComplete or onRestError below, since this fragment was set as
        // the callback.
        executeRequest(request.call());
        return view;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        PmTaskOrderDTO order = ((GetOrderDetailsRestResponse) response).getResponse();
        List<ContractItem> items = new ArrayList<>();
        if (order != null) {
            if (order.getProducts() != null) {
                for (PmTaskOrderDetailDTO product : order.getProducts()) {
                    // A null price or amount counts as 0. Prices are in cents, so movePointLeft(2)
                    // turns 1250 into 12.50, and a product with amount 3 and price 1250 shows as
                    // "3 x 12.50".
                    long price = product.getProductPrice() == null ? 0 : product.getProductPrice();
                    items.add(new ContractItem(product.getProductName(),
                            (product.getProductAmount() == null ? 0 : product.getProductAmount()) + " x " + new BigDecimal(price).movePointLeft(2)));
                }
            }
            // The fee row always comes after all product rows and only when an order came back. A
            // null fee gives BigDecimal 0 moved two places, which prints as "0.00"; a fee of 500
            // prints as "5.00".
            long fee = order.getServiceFee() == null ? 0 : order.getServiceFee();
            items.add(new ContractItem(getString(R.string.vendor_service_fee), new BigDecimal(fee).movePointLeft(2).toString()));
        }
        // With no order the adapter gets an empty list, so rows from an earlier reply are cleared
        // rather than kept.
        mAdapter.setList(items);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
