/*
 * Wraps a rating layout made of a star RatingBar and a hint TextView, inflated in the constructor
 * so the setters and getRating can be used right after construction.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taltevo.android.R;

public class EvaluateView {

    public final static String TAG = "EvaluateView";
    public Context mContext;
    public View mView;
    public RatingBar mEvaluateStar;
    public TextView mEvaluateHint;

    public EvaluateView(Context context) {
        this.mContext = context;
        // Inflated with no parent, so layout parameters on the layout's root take effect only once
        // a container adds the view.
        this.mView = LayoutInflater.from(this.mContext).inflate(R.layout.view_evaluate, null);

        this.mEvaluateHint = (TextView) mView.findViewById(R.id.evaluate_hint);
        this.mEvaluateStar = (RatingBar) mView.findViewById(R.id.evaluate_star);
    }

    public View getView() {
        return mView;
    }

    /**
     * A null hint leaves whatever text the layout already shows.
     */
    public void setEvaluateHint(String evaluateHint) {
        if (evaluateHint != null) {
            mEvaluateHint.setText(evaluateHint);
        }
    }

    public void setIsIndicator(boolean indicator) {
        mEvaluateStar.setIsIndicator(indicator);
    }

    public void setRating(float rating) {
        mEvaluateStar.setRating(rating);
    }

    public float getRating() {
        return mEvaluateStar.getRating();
    }

}
