/*
 * Notification preference screen with voice and vibration switches, each loaded from
 * SharedPreferenceManager when the view is built. Tapping a row flips its switch and saves the new
 * checked state immediately, so the stored value and the switch stay in step.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.sdk.widget.MildClickListener;

public class SettingsNoticeFragment extends BaseFragment {
    public SwitchCompat mVoice;
    public SwitchCompat mVibration;

    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, SettingsNoticeFragment.class.getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_settings_notice, container, false);
        setTitle("消息通知");

        initViews(layout);
        return layout;
    }

    private void initViews(View layout) {
        layout.findViewById(R.id.layout_voice).setOnClickListener(mMildClickListener);
        layout.findViewById(R.id.layout_vibration).setOnClickListener(mMildClickListener);

        // The click listener reads these fields, so row taps depend on initViews having run first.
        mVoice = (SwitchCompat) layout.findViewById(R.id.switch_voice);
        mVibration = (SwitchCompat) layout.findViewById(R.id.switch_vibration);

        mVoice.setChecked(SharedPreferenceManager.getNotificationVoice(getActivity()));
        mVibration.setChecked(SharedPreferenceManager.getNotificationVibraton(getActivity()));
    }

    /**
     * Taps on the rows drive the toggle, and the saved value is read back from the switch after
     * flipping; for example, an unchecked voice switch becomes checked and true is stored.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_voice) {
                mVoice.setChecked(!mVoice.isChecked());
                SharedPreferenceManager.saveNotificationVoice(getActivity(), mVoice.isChecked());
            } else if (v.getId() == R.id.layout_vibration) {
                mVibration.setChecked(!mVibration.isChecked());
                SharedPreferenceManager.saveNotificationVibration(getActivity(), mVibration.isChecked());
            }
        }
    };
}
