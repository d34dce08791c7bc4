/*
 * Shows lease contracts in a RecyclerView as cards, each with the contract number, the end date
 * and the leased building and apartment names one per line. onCreateViewHolder inflates a card.
 * onBindViewHolder fills the card through ViewHolder.bindData and attaches a click listener. When
 * the hosting activity is a ContractChooseActivity, that listener passes the tapped contract to
 * the activity's selected method. setData replaces the shown contracts and redraws every item.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.ContractChooseActivity;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.rest.contract.ContractDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

    public List<ContractDTO> mContractDTOList;
    public Activity mActivity;

    public ContractAdapter(Activity activity, List<ContractDTO> contractList) {
        mContractDTOList = new ArrayList<>();
        mActivity = activity;
        // The list kept here is the caller's own object, so setData's clear and addAll also change
        // the list the caller passed in.
        mContractDTOList = contractList;
    }

    @Override
    public int getItemCount() {
        return mContractDTOList.size();
    }

    /**
     * A null or empty new list is ignored and the current contracts stay on screen; otherwise the
     * contents are replaced and notifyDataSetChanged redraws all items.
     */
    public void setData(List<ContractDTO> contractList){
        if (CollectionUtils.isNotEmpty(contractList)){
            mContractDTOList.clear();
            mContractDTOList.addAll(contractList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContractDTO contractDTO = mContractDTOList.get(position);
        holder.bindData(contractDTO);
        // A new listener is set on every bind, replacing the one from the holder's earlier item,
        // so a tap selects the contract the card now shows.
        holder.mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // If the host activity is of any other type, taps do nothing.
                if (mActivity instanceof ContractChooseActivity){
                    ((ContractChooseActivity) mActivity).selected(contractDTO);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the activity held by the adapter rather than the parent's context.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_contract, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mTvTitle;
        public TextView mTvDate;
        public TextView mTvLeaseDetail;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvDate = (TextView) view.findViewById(R.id.tv_date);
            mTvLeaseDetail = (TextView) view.findViewById(R.id.tv_lease_detail);
        }

        public void bindData(ContractDTO contractDTO){
            if (!Utils.isNullString(contractDTO.getContractNumber())){
                mTvTitle.setText("租赁合同: " + contractDTO.getContractNumber());
            }else {
                // A missing contract number keeps the same prefix with a fixed placeholder instead
                // of the number.
                mTvTitle.setText("租赁合同: 无");
            }

            String endDateStr = DateUtils.changeDate2String1(contractDTO.getContractEndDate());
            mTvDate.setText(endDateStr);
            // The buildings list must be non-null because its size drives the loop below.
            List<BuildingApartmentDTO> buildApartList = contractDTO.getBuildings();
            int size = buildApartList.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++){
                BuildingApartmentDTO buildingApartment = buildApartList.get(i);
                sb.append(buildingApartment.getBuildingName());
                sb.append(buildingApartment.getApartmentName());
                // A newline goes between entries but not after the last one, and building and
                // apartment names are joined with no separator; for example entries A/101 and
                // B/202 give "A101\nB202".
                if (i < size - 1){
                    sb.append("\n");
                }
            }
            mTvLeaseDetail.setText(sb);
        }
    }
}
