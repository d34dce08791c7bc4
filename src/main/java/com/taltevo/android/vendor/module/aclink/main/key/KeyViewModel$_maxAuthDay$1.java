package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

/**
 * Maps a key-info response to its max auth days. A null response or a null day count gives 0.
 */
public final class KeyViewModel$_maxAuthDay$1<I, O> implements Function {
    public static final KeyViewModel$_maxAuthDay$1 INSTANCE = new KeyViewModel$_maxAuthDay$1();

    @Override
    public Object apply(Object input) {
        return apply((GetUserKeyInfoResponse) input);
    }

    /**
     * Null-safe on the response too, so the null that _response emits on failure yields 0 instead
     * of throwing.
     */
    public final int apply(GetUserKeyInfoResponse it) {
        return it != null && it.getMaxAuthDay() != null ? (int) it.getMaxAuthDay() : 0;
    }
}
