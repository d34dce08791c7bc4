package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

/**
 * Maps a key-info response to its max auth count. A null response or a null count gives 0.
 */
public final class KeyViewModel$_maxAuthCount$1<I, O> implements Function {
    public static final KeyViewModel$_maxAuthCount$1 INSTANCE = new KeyViewModel$_maxAuthCount$1();

    @Override
    public Object apply(Object input) {
        return apply((GetUserKeyInfoResponse) input);
    }

    /**
     * Returns an int that is boxed when it reaches the Integer LiveData, so getMaxAuthCount reads
     * 0 rather than null after any response.
     */
    public final int apply(GetUserKeyInfoResponse it) {
        return it != null && it.getMaxAuthCount() != null ? (int) it.getMaxAuthCount(): 0;
    }
}
