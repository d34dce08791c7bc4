/*
 * Turns a pager page into an empty FrameLayout and, on the page's first resume, creates the named
 * fragment class with the stored arguments inside that frame through the child fragment manager.
 * newInstance packs the class name and arguments into the delayer's own arguments. onCreateView
 * gives the frame an id that survives recreation through onSaveInstanceState. onResume looks the
 * child up by TAG_CHILD before creating one, so a child the manager restored is reused rather than
 * added a second time.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stands in a pager for a fragment that is only created when the page is first shown (resumed),
 * as a child of this one.
 */
public class FragmentDelayer extends BaseFragment {

    /**
     * These are the argument keys and the child's tag; the tag is how onResume finds a child that
     * the fragment manager restored.
     */
    public static final String KEY_FRAGMENT_NAME = "delayer_fragment_name";
    public static final String KEY_FRAGMENT_ARGS = "delayer_fragment_args";
    public static final String TAG_CHILD = "delayer_child";

    public static FragmentDelayer newInstance(String fragmentName, Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT_NAME, fragmentName);
        bundle.putBundle(KEY_FRAGMENT_ARGS, args);
        FragmentDelayer delayer = new FragmentDelayer();
        delayer.setArguments(bundle);
        return delayer;
    }

    /**
     * Caches the child; it is null until onResume either finds the child or adds it.
     */
    public Fragment mFragment;

    private static final String KEY_CONTAINER_ID = "delayer_container_id";

    /**
     * View id of the frame, 0 until onCreateView assigns one. The same id is kept across view
     * recreation and saved state, so a restored child lands in a container with a matching id.
     */
    private int mContainerId;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The saved id is restored before a new one is generated, so the frame keeps the id the
        // restored child is attached to; with a fresh id the child would have no container.
        if (mContainerId == 0 && savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID);
        }
        if (mContainerId == 0) {
            mContainerId = View.generateViewId();
        }
        layout.setId(mContainerId);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFragment == null) {
            mFragment = getChildFragmentManager().findFragmentByTag(TAG_CHILD);
        }
        // A null getView() means there is no frame yet, so nothing is added. commitNow adds the
        // child synchronously, so it is attached when onResume returns and getFragment already
        // sees it.
        if (mFragment == null && getView() != null) {
            mFragment = getChildFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), requireArguments().getString(KEY_FRAGMENT_NAME));
            mFragment.setArguments(requireArguments().getBundle(KEY_FRAGMENT_ARGS));
            getChildFragmentManager().beginTransaction().add(getView().getId(), mFragment, TAG_CHILD).commitNow();
        }
    }

    /**
     * The real fragment, or null before the page was first shown.
     */
    public Fragment getFragment() {
        return mFragment;
    }
}
