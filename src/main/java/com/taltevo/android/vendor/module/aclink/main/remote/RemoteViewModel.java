/*
 * Turns each openDoor call into one remote-open request. The auth id goes into _authId, and
 * switchMap then builds the command, a fresh holder and the request, with the view model as the
 * request's tag. No request starts until getOpenStatus has an active observer, because switchMap
 * runs its function only then. A later openDoor switches observers to the new request's holder.
 */
package com.taltevo.android.vendor.module.aclink.main.remote;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.RestLiveData;
import com.taltevo.rest.RestResponseBase;

/**
 * Remote door opening: each openDoor sends /aclink/remoteOpen for the key, and openStatus gives
 * its outcome.
 */
public class RemoteViewModel extends AndroidViewModel {
    private final MutableLiveData<Long> _authId = new MutableLiveData<>();
    private final LiveData<Resource<? extends RestResponseBase>> openStatus = Transformations.switchMap(_authId, authId -> {
        AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
        cmd.setAuthId(authId);
        MutableLiveData<Resource<? extends RestResponseBase>> data = new MutableLiveData<>();
        // The holder stays empty until the request completes, fails or quits.
        RestLiveData.INSTANCE.call(new AclinkRemoteOpenRequest(getApplication(), cmd), data, this);
        return data;
    });

    public RemoteViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Resource<? extends RestResponseBase>> getOpenStatus() {
        return openStatus;
    }

    public void openDoor(Long authId) {
        _authId.setValue(authId);
    }
}
