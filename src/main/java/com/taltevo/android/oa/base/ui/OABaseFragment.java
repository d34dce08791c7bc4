/*
 * Lazily loads a fragment's data once per view lifetime by calling the lazyFetchData hook only
 * when the view exists, the fragment is visible to the user and not hidden, and no fetch has run
 * yet. The check is repeated from onViewCreated, from a visible user hint and from unhiding, so
 * whichever of these happens last triggers the fetch.
 */
package com.taltevo.android.oa.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

public class OABaseFragment extends BaseFragment {
    public boolean isViewPrepared;
    //是否第一次加載數據
    public boolean hasFetchData;

    public boolean isHideShow = true;//是否显示



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewPrepared = true;
        lazyFetchDataIfPrepared();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a recreated view fetch again.
        hasFetchData = false;
        isViewPrepared = false;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyFetchDataIfPrepared();
        }

    }



    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHideShow = !hidden;
        if (isHideShow) {
            lazyFetchDataIfPrepared();
        }
    }

    private void lazyFetchDataIfPrepared() {
        //用户可见fragment && 没有加載過數據 && 視圖已經準備完畢
        if (isHideShow &&getUserVisibleHint() && !hasFetchData && isViewPrepared) {
            // The flag is set before the hook runs, so a visibility change during lazyFetchData
            // cannot start a second fetch.
            hasFetchData = true;
            lazyFetchData();
        }
    }


    /**
     * The hook is empty here; override it to load data, and it runs at most once per view.
     */
    public void lazyFetchData() {
    }
}
