/*
 * Binds a list of camera video DTOs to RecyclerView cards. Each card shows a preview picture, the
 * camera name, the owner name and a link status text. The list given to the constructor is kept by
 * reference and read on every count and bind, so the rows follow whatever that list holds when the
 * RecyclerView asks. The item click listener is read when each ViewHolder is built, so holders
 * created before it is set get no click handler.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO;
import com.taltevo.aclink.rest.aclink.monitor.StatusType;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public class RealTimeMonitorAdapter extends RecyclerView.Adapter<RealTimeMonitorAdapter.ViewHolder> {

    /**
     * Backing list, kept by reference and never copied; it must not be null, since getItemCount
     * calls size on it directly.
     */
    public List<AclinkCameraVideoDTO> mVideos;
    public OnItemClickListener mOnItemClickListener;

    public RealTimeMonitorAdapter(List<AclinkCameraVideoDTO> videos) {
        mVideos = videos;
    }

    @Override
    public int getItemCount() {
        return mVideos.size();
    }

    /**
     * Only affects ViewHolders created after this call, because the click handler is attached in
     * the ViewHolder constructor; set it before the adapter is attached to its RecyclerView.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public RealTimeMonitorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aclink_monitor_real_time_adapter, parent, false);
        RealTimeMonitorAdapter.ViewHolder holder = new RealTimeMonitorAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RealTimeMonitorAdapter.ViewHolder holder, int position) {
        // Empty or missing text hides the view with INVISIBLE rather than GONE, so the card keeps
        // its layout space. Every branch sets visibility explicitly because a recycled holder
        // still carries the previous row's state.
        AclinkCameraVideoDTO dto = mVideos.get(position);
        String cameraName = dto.getName();
        if (!Utils.isEmpty(cameraName)) {
            holder.cameraName.setText(cameraName);
            holder.cameraName.setVisibility(View.VISIBLE);
        } else {
            holder.cameraName.setVisibility(View.INVISIBLE);
        }

        String ownerName = dto.getOwnerName();
        if (!Utils.isEmpty(ownerName)) {
            holder.ownerName.setText(ownerName);
            holder.ownerName.setVisibility(View.VISIBLE);
        } else {
            holder.ownerName.setVisibility(View.INVISIBLE);
        }

        // monitor_default_bg is passed as the default drawable alongside the picture URL.
        RequestManager.applyPortrait(holder.image, R.drawable.monitor_default_bg, dto.getPicUrl());
        // The status text appears only when the code is non-null and StatusType.fromCode maps it
        // to a type. A null code or an unknown code hides the label.
        if (dto.getStatus() != null) {
            if (StatusType.fromCode(dto.getStatus()) != null) {
                StatusType statusType = StatusType.fromCode(dto.getStatus());
                holder.linkStatus.setText(statusType.getDescription());
                holder.linkStatus.setVisibility(View.VISIBLE);
            } else {
                holder.linkStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.linkStatus.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedNetworkImageView image;
        public TextView cameraName;
        public TextView ownerName;
        public TextView linkStatus;

        private ViewHolder(View view) {
            super(view);
            image = (RoundedNetworkImageView) view.findViewById(R.id.image);
            cameraName = (TextView) view.findViewById(R.id.camera_name);
            ownerName = (TextView) view.findViewById(R.id.owner_name);
            linkStatus = (TextView) view.findViewById(R.id.link_status);
            // The adapter's listener is checked once here at creation time. The second null check
            // inside the click guards against a listener cleared later. getAdapterPosition can
            // return NO_POSITION (-1) if the item was removed before the click is delivered.
            if (mOnItemClickListener != null) {
                view.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                });
            }
        }
    }
}
