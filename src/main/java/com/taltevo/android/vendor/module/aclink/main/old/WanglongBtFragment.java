/*
 * A list tab that shows no rows, only one message, chosen from the shared Wanglong controller's
 * automatic-calling flag when its view is created.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.vendor.module.aclink.main.common.AclinkListFragment;
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController;

/**
 * The Bluetooth tab for Wanglong locks: they open by themselves when the phone comes near
 * (WanglongController's automatic calling), so the tab says whether that is on.
 */
public class WanglongBtFragment extends AclinkListFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is read only once here, so a later setAutoHuti call does not change the text
        // until the view is created again.
        showMessage(WanglongController.instance().isAutoHuti() ? "靠近门禁自动开门已开启" : "靠近门禁自动开门已关闭");
    }
}
