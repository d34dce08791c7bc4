/*
 * Lists parking card requests with plate number, creation time and a status label, plus a
 * queue-position line shown only for queued requests. getView reuses or inflates a row, gets its
 * holder from the tag, and passes the DTO with the adapter-wide flowMode to ViewHolder.bindView,
 * which does all the formatting. The status code goes through ParkingCardRequestStatus.fromCode.
 * For SUCCEED, the label depends on whether flowMode equals the INTELLIGENT flow type code.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingCardRequestStatus;
import com.taltevo.rest.parking.ParkingRequestFlowType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScheduleAdapter extends BaseAdapter {

    public List<ParkingCardRequestDTO> parkingCardRequestDTOs = new ArrayList<>();
    /**
     * The same value applies to every row, and bindView only consults it for SUCCEED requests.
     */
    public Integer flowMode;

    public ScheduleAdapter(List<ParkingCardRequestDTO> parkingCardRequestDTOs,Integer flowMode) {
        this.parkingCardRequestDTOs = parkingCardRequestDTOs;
        this.flowMode = flowMode;
    }

    public static class ViewHolder {

        public TextView tvCarNo;

        public TextView tvDate;

        public TextView tvStatus;

        public TextView tvNumber;

        private ViewHolder(View view) {
            tvCarNo = (TextView) view.findViewById(R.id.tv_car_no);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
        }

        /**
         * Each field is set only when its source value is present, so a missing plate or time
         * leaves whatever text the view already shows.
         */
        public void bindView(ParkingCardRequestDTO dto,Integer mode) {
            if (!Utils.isNullString(dto.getPlateNumber())) {
                tvCarNo.setText(dto.getPlateNumber());
            }
            if (dto.getCreateTime() != null) {
                tvDate.setText(DATE_FORMAT.format(dto.getCreateTime()));
            }
            if(dto.getStatus() != null){
                // fromCode turns the stored code into the enum. A null result, like a status that
                // no case handles, leaves the status text and the number line untouched.
                ParkingCardRequestStatus parkingCardRequestStatus = ParkingCardRequestStatus.fromCode(dto.getStatus());

                if(parkingCardRequestStatus != null){

                    switch (parkingCardRequestStatus){
                        case QUEUEING:{
                            tvStatus.setText(R.string.queueing_status);
                            // A null ranking prints as 0 instead of failing on intValue. This is
                            // the only case that makes the number line visible.
                            tvNumber.setText("当前排队："+(dto.getRanking() == null ? 0 : dto.getRanking().intValue()));
                            tvNumber.setVisibility(View.VISIBLE);
                            break;
                        }
                        case INACTIVE:{
                            tvStatus.setText("已取消");
                            tvNumber.setVisibility(View.GONE);
                            break;
                        }
                        case OPENED:{
                            tvStatus.setText("已开通");
                            tvNumber.setVisibility(View.GONE);
                            break;
                        }
                        case AUDITING:{
                            tvStatus.setText("待审核");
                            tvNumber.setVisibility(View.GONE);
                            break;
                        }
                        case PROCESSING:{
                            tvStatus.setText("待办理");
                            tvNumber.setVisibility(View.GONE);
                            break;
                        }
                        case SUCCEED:{
                            // equals is called on the flow type's code, so a null mode compares
                            // false and the non-intelligent label is used.
                            if(ParkingRequestFlowType.INTELLIGENT.getCode().equals(mode)){
                                tvStatus.setText("待付款");
                            }else{
                                tvStatus.setText("办理成功");
                            }

                            tvNumber.setVisibility(View.GONE);
                            break;
                        }
                        default:{
                            break;
                        }

                    }

                }

            }
        }

    }

    /**
     * Formats with minute precision on a 24-hour clock. One static instance serves every holder.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * The holder is stored in the tag on first use, so the four view lookups run once per inflated
     * row.
     */
    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return parkingCardRequestDTOs.size();
    }

    @Override
    public ParkingCardRequestDTO getItem(int position) {
        return parkingCardRequestDTOs.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.list_item_schedule, parent, false);
        }
        view = convertView;

        ViewHolder holder = getHolder(view);

        ParkingCardRequestDTO dto = getItem(position);

        // The adapter-wide flowMode is passed on each bind, so every row sees the current value of
        // the field.
        holder.bindView(dto,flowMode);

        return view;
    }

}
