/*
 * Feeds a ListView of activities in the enterprise layout, using the same recycle-then-bind path.
 * getView inflates list_item_activity_for_enterprise only when no row is passed in, getHolder
 * keeps one Holder per row in the view tag, and Holder.bindView fills that Holder from an
 * ActivityDTO. Unlike the plain list, row ids come from each activity's id. The tag is styled with
 * an icon and a background color, chosen by matching its text against string resources. Each bind
 * resets that styling first, so a reused row does not keep the previous activity's look.
 */
package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.utils.TimeUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.activity.ActivityDTO;

import java.util.ArrayList;
import java.util.List;

public class ActivityShotsForEnterpriseAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater mInflater;
    /**
     * Overwritten by the constructor; a null list makes getCount report zero rows.
     */
    public List<ActivityDTO> activityDTOs = new ArrayList<ActivityDTO>();

    public ActivityShotsForEnterpriseAdapter(Context context, List<ActivityDTO> activityDTOs) {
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
    	// Returns the activity id unboxed to a long, or 0 when the item or its id is null, so
    	// several rows can share id 0.
    	ActivityDTO activityDTO = getItem(i);
    	if(activityDTO != null && activityDTO.getActivityId() != null) {
    		return activityDTO.getActivityId();
    	}

    	return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (null == view) {
            // attachToRoot is false, so the list, not the inflater, adds the row.
            view = mInflater.inflate(R.layout.list_item_activity_for_enterprise, viewGroup, false);
        }
        ActivityDTO activityDTO = getItem(i);

        Holder holder = getHolder(view);
        holder.bindView(activityDTO);
        return view;
    }

    public Holder getHolder(View view) {

    	// The first bind of a row finds no tag and creates the Holder; recycled rows reuse the
    	// cached one and skip the findViewById calls.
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
            ivTagLogo = (ImageView) view.findViewById(R.id.iv_tag_logo);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvEnrollCount = (TextView) view.findViewById(R.id.tv_enroll_count);
        }

        public NetworkImageView imgPoster;
        public ImageView ivTagLogo;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvAddress;
        public TextView tvTag;
        public TextView tvDesc;
        public TextView tvEnrollCount;

        public void bindView(ActivityDTO activityDTO) {
            if (TextUtils.isEmpty(activityDTO.getSubject())) {
                tvTitle.setText(R.string.activity_subject_default);
            } else {
                tvTitle.setText(activityDTO.getSubject());
            }

            // The start time passes through TimeUtils.format4Activity and then
            // getDateAndTimeString before it is shown.
            String value = TimeUtils.format4Activity(context, activityDTO.getStartTime());
            tvTime.setText(DateTimePickerDialog.getDateAndTimeString(context, value));

            // Shows the location alone, or the location followed by the honored-guest label and
            // the guest when Utils.isNullString rejects the guest.
            if (!Utils.isNullString(activityDTO.getGuest())) {
                tvAddress.setText(activityDTO.getLocation() +
                                context.getString(R.string.activity_honored_guest) +
                                activityDTO.getGuest());
            } else {
                tvAddress.setText(activityDTO.getLocation());
            }

            // The branches below set the icon and background only for a known tag. Without this
            // reset, a recycled row, or one with an empty tag, would keep the last tag's icon and
            // color.
            ivTagLogo.setImageDrawable(null);
            tvTag.setBackgroundColor(Color.TRANSPARENT);
            if (TextUtils.isEmpty(activityDTO.getTag())) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setText(activityDTO.getTag());
                tvTag.setVisibility(View.VISIBLE);

                // A tag that matches none of these shows no icon and a transparent background.
                if (activityDTO.getTag().equals(context.getString(R.string.activity_tag_other))) {//其他
                    ivTagLogo.setImageResource(R.drawable.ic_tag_other);
                    tvTag.setBackgroundColor(Color.parseColor("#f2c500"));
                } else if (activityDTO.getTag().equals(context.getString(R.string.activity_tag_maker))) {//创客
                    ivTagLogo.setImageResource(R.drawable.ic_tag_maker);
                    tvTag.setBackgroundColor(Color.parseColor("#d20001"));
                } else if (activityDTO.getTag().equals(context.getString(R.string.activity_tag_hall))) {//开放讲堂
                    ivTagLogo.setImageResource(R.drawable.ic_tag_lecture_hall);
                    tvTag.setBackgroundColor(Color.parseColor("#1fa24d"));
                } else if (activityDTO.getTag().equals(context.getString(R.string.activity_tag_social))) {//社交活动
                    ivTagLogo.setImageResource(R.drawable.ic_tag_socials);
                    tvTag.setBackgroundColor(Color.parseColor("#e12324"));
                } else if (activityDTO.getTag().equals(context.getString(R.string.activity_tag_project))) {//项目对接
                    ivTagLogo.setImageResource(R.drawable.ic_tag_project_matching);
                    tvTag.setBackgroundColor(Color.parseColor("#f58f3e"));
                } else if (activityDTO.getTag().equals(context.getString(R.string.activity_tag_salon))) {
                    ivTagLogo.setImageResource(R.drawable.ic_tag_president_salon);
                    tvTag.setBackgroundColor(Color.parseColor("#2468ac"));
                }

            }

            // Checked for null before the comparison with 3, because unboxing a null status would
            // throw; only status 3 shows the expired note, and every other status hides it.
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
