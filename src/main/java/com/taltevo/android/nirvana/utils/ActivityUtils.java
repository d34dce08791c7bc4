/*
 * Static helpers. checkNotNull throws a NullPointerException with no message on null and otherwise
 * returns its argument. addFragmentToActivity checks both arguments, then adds the fragment and
 * commits it in one transaction.
 */
package com.taltevo.android.nirvana.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment and null helpers for screens.
 */
public class ActivityUtils {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Adds the fragment into the container view {@code frameId}. */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
