/*
 * Shows a card for an activity embedded in a post. bindView parses the post's embedded JSON as an
 * ActivityDTO; when that yields nothing or has no activity id, it parses the JSON again as an
 * ActivityListResponse and takes its activity. updateUi then fills the subject, time range,
 * location and cover, hiding each view whose source string is empty. newView must run first, since
 * it finds those views and sizes the cover to a 21:9 banner across the screen width.
 * mMildClickListener opens the activity detail screen with the DTO serialized back to JSON when
 * option is OPTION_DETAIL.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListResponse;

public class Activity extends PostView {

    public static final String TAG = Activity.class.getName();

    //extra 数据
    public static final int EXTRA_CHECK_IN = 0x01; //已报名
    public static final int EXTRA_TO_BE_CONFIRMED = 0x02; // 待确认
    public static final int EXTRA_INVALID = 0x03; // 无报名
    //按钮
    public static final int OPTION_ENROLL = 0x01;
    public static final int OPTION_ENROLL_CANCEL = 0x02;
    public static final int OPTION_DETAIL = 0x03;
    public static final int OPTION_CHECK_IN = 0x04;
    public static final int OPTION_END = 0x05;
    public static final int OPTION_INVALID = 0x06;
    /**
     * Starts at OPTION_INVALID and is read by the click listener, where only OPTION_DETAIL
     * triggers an action; the other listed options break out without effect.
     */
    public int option = OPTION_INVALID;
    public int extra = EXTRA_INVALID;
    public RoundAngleImageView imgCover;
    public TextView tvSubject;
    public TextView tvTimeDelta;
    public TextView tvActiveLocate;

    public int maxSize = ModuleApplication.getContext().getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);
    public static final int REST_ENROLL = 1;
    public static final int REST_ENROLL_CANCEL = 2;

    public ActivityDTO activityDTO;

    public Activity(android.app.Activity context, PostHandler handler, byte inDetail) {
        super(context, handler, inDetail);
    }


    /**
     * Reacts only to taps on R.id.layout_options, and does nothing until bindView has produced an
     * activityDTO.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_options:
                    if (activityDTO == null)
                        return;

                    switch (option) {
                        case OPTION_ENROLL:
                        case OPTION_ENROLL_CANCEL:
                        case OPTION_CHECK_IN:
                        case OPTION_END:
                            break;
                        case OPTION_DETAIL:
                            ActivityDetailActivity.actionActivity(context, GsonHelper.toJson(activityDTO));
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Returns early when no activity was parsed, so the views keep whatever they showed before.
     */
    private void updateUi() {
        if (activityDTO == null) {
            return;
        }

        // An empty subject makes the view INVISIBLE rather than GONE, so its space in the layout
        // stays; the time, location and cover views collapse instead.
        if (Utils.isNullString(activityDTO.getSubject())) {
            tvSubject.setVisibility(View.INVISIBLE);
        } else {
            tvSubject.setText(activityDTO.getSubject());
            tvSubject.setVisibility(View.VISIBLE);
        }

        if (Utils.isNullString(activityDTO.getStartTime())) {
            tvTimeDelta.setVisibility(View.GONE);
        } else {
            // The start and stop strings are parsed into dates and reformatted; a stop time
            // appends "  ~  " and the second date, otherwise only the start is shown.
            String timeSpan = DateUtils.changeDate2String4(DateUtils.changeString2DateDetail(activityDTO.getStartTime()));

            if (!Utils.isNullString(activityDTO.getStopTime())) {
                timeSpan = timeSpan + "  ~  " + DateUtils.changeDate2String4(DateUtils.changeString2DateDetail(activityDTO.getStopTime()));
            }

            tvTimeDelta.setText(timeSpan);
            tvTimeDelta.setVisibility(View.VISIBLE);
        }

        if (Utils.isNullString(activityDTO.getLocation())) {
            tvActiveLocate.setVisibility(View.GONE);
        } else {
            tvActiveLocate.setText(activityDTO.getLocation());
            tvActiveLocate.setVisibility(View.VISIBLE);
        }

        if (Utils.isNullString(activityDTO.getPosterUrl())) {
            imgCover.setVisibility(View.GONE);
        } else {
            ForumUtils.loadGlideInto(context, activityDTO.getPosterUrl(), imgCover, R.drawable.forum_article_cover_default_img);
            imgCover.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void bindView() {
        activityDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), ActivityDTO.class);
        // Falls back to JSON that wraps the activity inside a list-response object; if that parse
        // also yields null, bindView returns and leaves the views untouched, and if the wrapper
        // holds no activity, updateUi returns early.
        if (activityDTO == null || activityDTO.getActivityId() == null) {
            ActivityListResponse response = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), ActivityListResponse.class);
            if (response == null) {
                return;
            }
            activityDTO = response.getActivity();
        }

        updateUi();
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_activity, null);
        imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
        tvSubject = (TextView) view.findViewById(R.id.tv_subject);
        tvTimeDelta = (TextView) view.findViewById(R.id.tv_time_delta);
        tvActiveLocate = (TextView) view.findViewById(R.id.tv_active_locate);

        //set images
        int maxWidth = DensityUtils.displayWidth(context);
        // Height is 9/21 of the screen width with integer division, e.g. a 1080 px wide screen
        // gives 9720 / 21 = 462 px.
        int maxHeight = maxWidth * 9 / 21;
        imgCover.setMaxWidth(maxWidth);
        imgCover.setMaxHeight(maxHeight);
        // The fixed height is also written into the layout params, with the width matching the
        // parent, so the cover takes that size before any image loads.
        ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = maxHeight;
        imgCover.setLayoutParams(layoutParams);
        return view;
    }
}
