/*
 * Feeds a ListView of activities. getView inflates list_item_activity only when no recycled row is
 * passed in, and getHolder keeps one Holder in each row's tag so the view lookups run once per
 * row. Holder.bindView then writes one ActivityDTO into those views. Holder is an inner class, so
 * it reads the adapter's context for strings and time formatting. Because rows are reused,
 * bindView sets each view's text or visibility on every call instead of relying on what the row
 * showed before.
 */
package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.utils.TimeUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.activity.ActivityDTO;

import java.util.ArrayList;
import java.util.List;

public class ActivityShotsAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater mInflater;
    /**
     * Replaced by the constructor argument, which may be null; getCount then reports zero rows.
     */
    public List<ActivityDTO> activityDTOs = new ArrayList<ActivityDTO>();

    public ActivityShotsAdapter(Context context, List<ActivityDTO> activityDTOs) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.activityDTOs = activityDTOs;
    }

    @Override
    public int getCount() {
        return null == activityDTOs ? 0 : activityDTOs.size();
    }

    @Override
    public ActivityDTO getItem(int i) {
        return null == activityDTOs ? null : activityDTOs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so a row's id changes when items are inserted or
        // removed above it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (null == view) {
            // attachToRoot is false so the layout params resolve against the list while the
            // ListView, not the inflater, adds the row.
            view = mInflater.inflate(R.layout.list_item_activity, viewGroup, false);
        }
        ActivityDTO activityDTO = getItem(i);

        Holder holder = getHolder(view);
        holder.bindView(activityDTO);
        return view;
    }

    public Holder getHolder(View view) {

    	// A fresh row has no tag, so the first call builds a Holder and stores it; later calls on
    	// the recycled row reuse it.
    	Holder holder = (Holder) view.getTag();

        if (null == holder) {
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;
    }

    public class Holder {
        public Holder(View view) {

            imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvEnrollCount = (TextView) view.findViewById(R.id.tv_enroll_count);
        }

        public NetworkImageView imgPoster;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvAddress;
        public TextView tvTag;
        public TextView tvDesc;
        public TextView tvEnrollCount;

        public void bindView(ActivityDTO activityDTO) {

        	// Only a null URL hides the poster; any non-null value, an empty one included, goes to
        	// RequestManager.applyPortrait.
        	if(null != activityDTO.getPosterUrl()){
	        	RequestManager.applyPortrait(imgPoster, activityDTO.getPosterUrl());
	        	imgPoster.setVisibility(View.VISIBLE);
        	} else {
        		imgPoster.setVisibility(View.GONE);
        	}

            if (TextUtils.isEmpty(activityDTO.getSubject())) {
                tvTitle.setText(R.string.activity_subject_default);
            } else {
                tvTitle.setText(activityDTO.getSubject());
            }

            // The start time is formatted by TimeUtils.format4Activity, and that text is passed
            // through getDateAndTimeString before display.
            String value = TimeUtils.format4Activity(context, activityDTO.getStartTime());
            tvTime.setText(DateTimePickerDialog.getDateAndTimeString(context, value));

            // With a guest the line reads location, then the honored-guest label, then the guest;
            // otherwise it shows only the location.
            if (!Utils.isNullString(activityDTO.getGuest())) {
                tvAddress.setText(activityDTO.getLocation() +
                                context.getString(R.string.activity_honored_guest) +
                                activityDTO.getGuest());
            } else {
                tvAddress.setText(activityDTO.getLocation());
            }

            if (TextUtils.isEmpty(activityDTO.getTag())) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setText(activityDTO.getTag());
                tvTag.setVisibility(View.VISIBLE);
            }

            // The null check must come first, because comparing a null boxed status with 3 unboxes
            // it and throws; only status 3 shows the expired note.
            if (null != activityDTO.getProcessStatus() && activityDTO.getProcessStatus() == 3) {
                tvDesc.setText(R.string.activity_expired);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            tvEnrollCount.setText(context.getString(R.string.activity_enroll_user_count)+activityDTO.getEnrollUserCount());

        }
    }

}
