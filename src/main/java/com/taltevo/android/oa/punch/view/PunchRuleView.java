/*
 * Inflates view_punch_rule into the given group in the constructor, so creating the object is
 * enough to place it. The rule name comes from a day-status response and the hint from a
 * PunchType, and each setter touches only its own text view. A tap on the hint goes to an optional
 * listener that can be set later.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchType;

/**
 * The rule line of the punch screen: the day's time rule and what the next punch is. It is added
 * to the end of the given container; a tap on the punch hint is handed to the listener (it opens
 * the overtime punch).
 */
public class PunchRuleView {

    public View mView;
    public View mRuleContainer;
    public TextView mTvRuleName;
    public TextView mTvPunchHint;
    public OnItemClickListener mOnItemClickListener;

    public PunchRuleView(Context context, ViewGroup viewGroup) {
        // Inflated with the group for layout params but not attached; the addView at the end of
        // the constructor attaches it.
        mView = LayoutInflater.from(context).inflate(R.layout.view_punch_rule, viewGroup, false);
        mRuleContainer = mView.findViewById(R.id.ll_punch_rule_container);
        mTvRuleName = mView.findViewById(R.id.tv_punch_rule_name);
        mTvPunchHint = mView.findViewById(R.id.tv_punch_rule_hint);
        mTvPunchHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener is optional, so a tap before one is set does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
            }
        });
        // The view is appended to viewGroup, so the order of construction decides its position
        // among siblings.
        viewGroup.addView(mView);
    }

    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse response) {
        // A null response, or a name that Utils.isNullString rejects, leaves the label empty.
        String name = response == null ? null : response.getTimeRuleName();
        mTvRuleName.setText(Utils.isNullString(name) ? "" : name);
    }

    /**
     * The hint says what the next punch is; the normal pair needs none.
     */
    public void setPunchType(PunchType punchType) {
        // 0 stands for "no hint". Android resource ids are never 0, so this value cannot clash
        // with a real string.
        int hint = 0;
        if (punchType != null) {
            switch (punchType) {
                case NOT_WORKTIME:
                    hint = R.string.punch_rule_not_worktime;
                    break;
                case NOT_WORKDAY:
                // Both types show the same not-workday text.
                case MEIPAIBAN:
                    hint = R.string.punch_rule_not_workday;
                    break;
                case FINISH:
                    hint = R.string.punch_rule_finish;
                    break;
                case OVERTIME_ON_DUTY:
                case OVERTIME_OFF_DUTY:
                    hint = R.string.punch_rule_overtime;
                    break;
                // Every other type, and a null type, leaves hint at 0, which hides the hint.
                default:
                    break;
            }
        }
        if (hint == 0) {
            mTvPunchHint.setVisibility(View.GONE);
        } else {
            // The int overload of setText resolves the string resource.
            mTvPunchHint.setText(hint);
            mTvPunchHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides only the rule block; setVisibility below hides the whole view.
     */
    public void setRuleContainerVisiable(int visibility) {
        mRuleContainer.setVisibility(visibility);
    }

    public void setVisibility(int visibility) {
        mView.setVisibility(visibility);
    }

    public void setOnItemClickListner(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
