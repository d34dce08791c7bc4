/*
 * Tab page for applying for a parking card. It reuses the view and behaviour of ParkFragment and
 * only wires its submit view to record a statistics event and then start the card application.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.statistics.ParkStatistics;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;

/**
 * 申领车卡
 */

public class ApplyCardFragment extends ParkFragment{

    /**
     * The bundle becomes the fragment arguments, so it survives recreation by the fragment
     * manager.
     */
    public static ApplyCardFragment newInstance(Bundle bundle) {

        ApplyCardFragment applyCardFragment = new ApplyCardFragment();
        applyCardFragment.setArguments(bundle);
        return applyCardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mSubmit is a ParkFragment field; the listener is set only after super.onViewCreated has
        // run.
        mSubmit.setOnClickListener(mMildClickListener);
    }

    /**
     * 监听事件
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                // The tap is tracked before applyCard, which is inherited from ParkFragment,
                // starts the application.
                case R.id.tv_submit:
                    //申领车卡的统计
                    ParkStatistics.track(getContext(), ParkStatistics.B0007_0006);

                    applyCard();
                    break;
            }
        }
    };

}
