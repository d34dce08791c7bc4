/*
 * Builds a paging footer in code: a centred horizontal row holding a spinner and a message, whose
 * visibility switches with the state. Callers attach getView() to the list and call setState as
 * loading progresses. getState reports the last state set.
 */
package com.taltevo.android.vendor.modual.servicealliance.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Footer row for a ListView that pages: a spinner while loading and a line of text once the list
 * reached its end or everything is loaded.
 */
public class LoadFooter {

    public enum State {
        Idle,
        Loading,
        TheEnd,
        LoadAll
    }

    public State mState = State.Idle;
    public LinearLayout mView;
    public ProgressBar mProgressBar;
    public TextView mTvMsg;

    public LoadFooter(Context context) {
        mView = new LinearLayout(context);
        mView.setGravity(Gravity.CENTER);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        // Converts 16dp to pixels using the screen density. At a density of 2.0 this gives 32 px
        // on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mView.setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context);
        mTvMsg = new TextView(context);
        mView.addView(mProgressBar);
        mView.addView(mTvMsg);
        // Starting in Idle hides both the spinner and the text until a load begins.
        setState(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setVisibility(View.GONE);
                break;
            // TheEnd and LoadAll show the same message; only the stored state tells them apart.
            case TheEnd:
            case LoadAll:
                mProgressBar.setVisibility(View.GONE);
                mTvMsg.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.reserve_load_all);
                break;
            default:
                mProgressBar.setVisibility(View.GONE);
                mTvMsg.setVisibility(View.GONE);
                break;
        }
    }
}
