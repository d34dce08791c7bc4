package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

/**
 * Unwraps a key-info Resource into the payload. Each call returns a fresh LiveData that already
 * holds its value, so switchMap emits it immediately.
 */
public final class KeyViewModel$_response$1 implements Function {
    public static final KeyViewModel$_response$1 INSTANCE;

    public final MutableLiveData<GetUserKeyInfoResponse> apply(Resource<? extends RestResponseBase> it) {
        MutableLiveData data = new MutableLiveData<>();
        // Only SUCCESS is unwrapped. Loading, error and a null resource all fall through to a null
        // value.
        if (it != null && (it.getStatus() == Status.SUCCESS)) {
            RestResponseBase bean = it.getData();
            // The instanceof check keeps a response of another type from reaching the cast below,
            // sending it to the null branch instead.
            if (bean != null && bean instanceof GetUserKeyInfoRestResponse) {
                GetUserKeyInfoRestResponse response = (GetUserKeyInfoRestResponse) bean;
                if (response.getResponse() != null) {
                    data.setValue(response.getResponse());
                    return data;
                }
            }
        }

        // An explicit null still counts as an emission, so downstream maps run with null input
        // and handle it.
        data.setValue((GetUserKeyInfoResponse) null);
        return data;
    }

    @Override
    public Object apply(Object input) {
        return this.apply((Resource) input);
    }

    static {
        KeyViewModel$_response$1 instance = new KeyViewModel$_response$1();
        INSTANCE = instance;
    }
}
