package com.taltevo.android.vendor.module.aclink.main.remote;

import com.taltevo.android.vendor.module.aclink.main.key.UserAuthListFragment;

/**
 * The remote tab: the doors the user may open from afar.
 */
public class RemoteFragment extends UserAuthListFragment {
    @Override
    protected String emptyText() {
        return "暂无可远程开门的门禁";
    }
}
