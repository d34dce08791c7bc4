/*
 * Remote-open tab on the shared authorisation list. It supplies its empty message and, for a
 * tapped row, opens the key detail with that row's authorisation as JSON, its position and null
 * for the last argument.
 */
package com.taltevo.android.vendor.module.aclink.main.remote;

import com.taltevo.android.vendor.module.aclink.main.key.UserAuthListFragment;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * The remote tab: the doors the user may open from afar; a door opens its key's detail, whose
 * remote button opens it.
 */
public class RemoteFragment extends UserAuthListFragment {
    @Override
    protected String emptyText() {
        return "暂无可远程开门的门禁";
    }

    @Override
    protected void onRowClick(int position) {
        MySmartCardKeyDetailActivity.actionActivity(requireContext(), GsonHelper.toJson(mAuths.get(position)), position, null);
    }
}
