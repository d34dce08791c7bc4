/*
 * Feeds a RecyclerView with one row per reminder setting, each inflated from the
 * oa_remind_setting_item layout and bound by OARemindSettingHolder together with the shared
 * remindTypeId. Only setData triggers a refresh, so the type id and click listener should be set
 * before or along with the data.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.holder.OARemindSettingHolder;
import com.taltevo.rest.remind.RemindSettingDTO;

import java.util.List;

public class OARemindSettingAdapter extends RecyclerView.Adapter {

    public List<RemindSettingDTO> list;
    public OARemindSettingHolder.OnItemClickListener listener;
    public int remindTypeId;

    @Override
    public int getItemCount() {
        // A null list, as before the first setData call, shows an empty list instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof OARemindSettingHolder){
            OARemindSettingHolder oaRemindSettingHolder = (OARemindSettingHolder) holder;
            oaRemindSettingHolder.bindData(list.get(position), remindTypeId);
            // Skipping a null listener leaves a recycled holder with whatever listener it already
            // had.
            if(listener != null){
                oaRemindSettingHolder.setOnItemClickListener(listener);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_remind_setting_item, parent, false);
        return new OARemindSettingHolder(v);
    }

    public void setData(List<RemindSettingDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh rows by itself; already bound rows see the new id only on their next bind,
     * such as after setData.
     */
    public void setRemindTypeId(int remindTypeId){
        this.remindTypeId = remindTypeId;
    }

    public void setOnItemClickListener(OARemindSettingHolder.OnItemClickListener listener){
        this.listener = listener;
    }

}
