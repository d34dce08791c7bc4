/*
 * Shows the user's vehicles as list rows followed by one trailing add row, and lets a vehicle be
 * deleted through a confirmation dialog when manage mode is on. A delete goes through a
 * ParkHandler owned by the adapter, whose call passes the request to RestRequestManager. The
 * handler's onComplete forwards to onRequestComplete, which drops the vehicle from the shared
 * list, posts a RefreshVehicleEvent and redraws. Two flags, manage mode and lockable, change how
 * every vehicle row is drawn, and both setters trigger a redraw.
 */
package com.taltevo.android.vendor.modual.park.vehicle.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.rest.DeleteCarVerificationRequest;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class VehicleManageAdapter extends BaseAdapter {

    /**
     * This is the same list object the caller passed to the constructor, so completed deletes
     * shrink the caller's list too.
     */
    public List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();
    /**
     * When true, each vehicle row shows its delete icon.
     */
    public boolean mManageEnable;
    /**
     * When true, rows show the verification badge, the navigation icon and the default-car marker;
     * when false, all three are hidden.
     */
    public boolean mIsLockable;
    public ParkHandler mHandler;
    public Activity activity;
    /**
     * Badge sizes in pixels, converted once from dp in the constructor: height is 15dp, width is
     * 32dp for most statuses, and largeWidth is 41dp for FAILED.
     */
    public int height;
    public int width;
    public int largeWidth;
    public OnRemoveAllListener mOnRemoveAllListener;

    public VehicleManageAdapter(Activity activity, List<ParkingCarVerificationDTO> DTOs){
        mDTOs = DTOs;
        width = StaticUtils.dpToPixel(32);
        this.activity = activity;
        largeWidth = StaticUtils.dpToPixel(41);
        height = StaticUtils.dpToPixel(15);
        // Apart from call, cancel and onComplete, the callbacks of this handler are left empty.
        mHandler = new ParkHandler(activity) {
            @Override
            public void call(Request request) {
                // Passes this handler along with the request to the shared request manager.
                RestRequestManager.addRequest(request, this);
            }

            @Override
            public void cancel(Request request) {
                // Cancels the request itself.
                request.cancel();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Routes completions back to the adapter so it can update its list and the
                // listeners.
                VehicleManageAdapter.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    public boolean isManageEnable() {
        return mManageEnable;
    }

    /**
     * Both setters redraw the visible rows because getView reads the flags on every bind rather
     * than storing them per row.
     */
    public void setIsLockable(boolean lockable){
        mIsLockable = lockable;
        notifyDataSetChanged();
    }

    public void setManageEnable(boolean manageEnable) {
        mManageEnable = manageEnable;
        notifyDataSetChanged();
    }

    public void setOnRemoveAllListener(OnRemoveAllListener removeAllListener){
        mOnRemoveAllListener = removeAllListener;
    }

    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private void onRequestComplete(final RestRequestBase request, RestResponseBase response){
        // Because of the cast, any request that completes through mHandler must be a
        // DeleteCarVerificationRequest, or a ClassCastException is thrown. remove(Object) drops
        // the first element equal to the request's DTO and leaves the list unchanged if none
        // matches.
        ParkingCarVerificationDTO dto = ((DeleteCarVerificationRequest)request).getParkingCarVerificationDTO();
        mDTOs.remove(dto);

        // If the list is empty and a listener is registered, the listener runs and the event
        // carries false. In every other case, including an empty list with no listener, the event
        // carries true. For example, deleting the only vehicle with a listener set leaves size 0,
        // so onRemoveAll runs and false is posted.
        if(null!=mOnRemoveAllListener&&CollectionUtils.isEmpty(mDTOs)){
            mOnRemoveAllListener.onRemoveAll();
            EventBus.getDefault().post(new RefreshVehicleEvent(false));
        }else {
            EventBus.getDefault().post(new RefreshVehicleEvent(true));
        }
        // Redrawing last lets getCount reflect the removal: 2 vehicles become 1, and the count
        // drops from 3 to 2.
        notifyDataSetChanged();
    }

    /**
     * Caches the child lookups of list_item_vehicle_manage so each row finds its views only once;
     * getHolder stores it in the row's tag.
     */
    public static class ViewHolder {
        public ImageView delete;

        public TextView text;

        public TextView tvBrand;

        public TextView verify;

        public ImageView navigation;

        public TextView defaultVerify;

        public RelativeLayout rltContent;

        public TextView tvAdd;

        public View divider;

        private ViewHolder(View view) {
            delete = (ImageView) view.findViewById(R.id.iv_delete);
            text = (TextView) view.findViewById(R.id.text);
            verify = (TextView) view.findViewById(R.id.tv_verify);
            navigation = (ImageView) view.findViewById(R.id.iv_navigation);
            defaultVerify = (TextView) view.findViewById(R.id.tv_default_verify);
            tvBrand = (TextView) view.findViewById(R.id.text_brand);
            rltContent = (RelativeLayout) view.findViewById(R.id.rlt_content);
            tvAdd = (TextView) view.findViewById(R.id.tv_add_vehicle);
            divider = view.findViewById(R.id.divider);
        }
    }

    @Override
    public int getCount() {
        // The extra position is the trailing add row. With 3 vehicles the count is 4: positions 0
        // to 2 are vehicles and position 3 is the add row.
        return mDTOs.size()+1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vehicle_manage, parent, false);
        }
        ViewHolder holder = getHolder(convertView);

        // For the add row this is null, which does no harm because that branch returns before dto
        // is read.
        ParkingCarVerificationDTO dto = getItem(position);

        // A view can be recycled between the add row and a vehicle row, so both branches set all
        // three visibilities explicitly.
        if(position == mDTOs.size()){
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.rltContent.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            return convertView;
        }else {
            holder.tvAdd.setVisibility(View.GONE);
            holder.rltContent.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }

        if (mManageEnable) {
            holder.delete.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind so that it captures this row's dto;
            // otherwise a recycled view would delete the vehicle it showed before.
            holder.delete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // The negative button has no listener, so it only closes the dialog. Nothing
                    // leaves the list until a completed request reaches onRequestComplete.
                    new AlertDialog.Builder(activity)
                            .setMessage("\u786e\u8ba4\u8981\u5220\u9664\u8be5\u8f66\u724c\u5417\uff1f")
                            .setNegativeButton("\u53d6\u6d88", null)
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mHandler.deleteCarVerification(dto);
                        }
                    }).create().show();
                }
            });
        } else {
            // The listener from an earlier bind stays attached, but the hidden icon cannot be
            // tapped.
            holder.delete.setVisibility(View.GONE);
        }
        if (!Utils.isNullString(dto.getPlateNumber())) {
            holder.text.setText(dto.getPlateNumber());
            holder.text.setVisibility(View.VISIBLE);
        }else {
            holder.text.setText("");
        }

        // Brand and series are joined by a space. Only the brand is checked, so a brand with no
        // series name still takes this branch.
        if(!Utils.isNullString(dto.getCarBrand())){
            holder.tvBrand.setText(dto.getCarBrand()+" "+ dto.getCarSerieName());
        }else{
            holder.tvBrand.setText("\u53bb\u5b8c\u5584\u54c1\u724c\u8f66\u7cfb");
        }

        if(mIsLockable){
            holder.verify.setVisibility(View.VISIBLE);
            holder.navigation.setVisibility(View.VISIBLE);

            if (dto.getDefaultCarFlag() != null) {
                // The flag is compared by byte value, so the marker shows only when the flag
                // equals the TRUE code; a null flag hides it.
                holder.defaultVerify.setVisibility(dto.getDefaultCarFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() ? View.VISIBLE : View.GONE);
            }else{
                holder.defaultVerify.setVisibility(View.GONE);
            }
            if (null != dto.getStatus()) {
                LinearLayout.LayoutParams lp = null;
                // fromCode maps the stored status code to an enum constant. FAILED gets the wider
                // badge, and the other three statuses get the standard width.
                switch (ParkingCarVerificationStatus.fromCode(dto.getStatus())) {
                    case AUDITING:
                        holder.verify.setText(R.string.auth_auditing);
                        holder.verify.setTextColor(ContextCompat.getColor(holder.verify.getContext(), R.color.sdk_color_orange));
                        holder.verify.setBackgroundResource(R.drawable.shape_rounded_rectangle_orange);
                        lp = new LinearLayout.LayoutParams(width, height);
                        holder.verify.setLayoutParams(lp);
                        break;
                    case SUCCEED:
                        holder.verify.setText(R.string.auth_succeed);
                        holder.verify.setTextColor(ContextCompat.getColor(holder.verify.getContext(), R.color.color_4285f4));
                        holder.verify.setBackgroundResource(R.drawable.shape_rounded_rectangle_blue);
                        lp = new LinearLayout.LayoutParams(width, height);
                        holder.verify.setLayoutParams(lp);
                        break;
                    case FAILED:
                        holder.verify.setText(R.string.auth_failed);
                        holder.verify.setTextColor(ContextCompat.getColor(holder.verify.getContext(), R.color.sdk_color_red));
                        holder.verify.setBackgroundResource(R.drawable.shape_rounded_rectangle_red);
                        lp = new LinearLayout.LayoutParams(largeWidth, height);
                        holder.verify.setLayoutParams(lp);
                        break;
                    case UN_AUTHORIZED:
                        holder.verify.setText(R.string.unauth);
                        holder.verify.setTextColor(ContextCompat.getColor(holder.verify.getContext(), R.color.sdk_color_gray_light));
                        holder.verify.setBackgroundResource(R.drawable.shape_rounded_rectangle_gray_light);
                        lp = new LinearLayout.LayoutParams(width, height);
                        holder.verify.setLayoutParams(lp);
                        break;
                }

                holder.verify.setLayoutParams(lp);
            }
        }else{
            holder.verify.setVisibility(View.GONE);
            holder.navigation.setVisibility(View.GONE);
            holder.defaultVerify.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ParkingCarVerificationDTO getItem(int position) {
        if(position == mDTOs.size()){
            return null;
        }
        return mDTOs.get(position);
    }

    /**
     * 当删除所有车辆的时候，回调
     */
    public interface OnRemoveAllListener {
        /**
         * Called from onRequestComplete once a completed delete leaves the list empty.
         */
        void onRemoveAll();
    }
}
