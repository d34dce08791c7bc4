/*
 * Shows a fixed pay-success page that needs no request and no arguments. Its only logic is the
 * done button, which reports RESULT_OK to whatever started the host activity and then closes it.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * Told after a repair order was paid: a success message and a button that closes the page with
 * RESULT_OK.
 */
public class PaySuccessFragment extends BaseFragment {

    /**
     * Plain launch without a result; a caller that needs to receive RESULT_OK uses
     * PaySuccessActivity.actionActivityForResult instead.
     */
    public static void actionActivity(Context context, Bundle args) {
        FragmentLaunch.launch(context, PaySuccessFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_propertyrepair_pay_success, container, false);
        setTitle(R.string.vendor_pay_success);
        view.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // The fragment may already be detached when the click arrives; getActivity() is
                // then null and the click does nothing.
                if (activity != null) {
                    // The result is set before finish so that it is the one delivered to the
                    // caller when the activity closes.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        });
        return view;
    }
}
