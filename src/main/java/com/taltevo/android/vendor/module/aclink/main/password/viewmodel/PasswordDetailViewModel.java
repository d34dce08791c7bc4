/*
 * Backs the password detail screen from two inputs. setDoorAuthDTO takes the authorisation the
 * screen was given, and the door name, owner, both codes and the sync pair are mapped straight off
 * it. setAuthId, through switchMap, starts a key-info request, and its status and typed response
 * are mapped out of it. refresh sends a separate update-code request into mUpdate, and the update
 * status and typed result are derived from that. Every derived value is computed only while it has
 * an active observer, because map and switchMap subscribe to their source lazily.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse;
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand;
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeRequest;
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse;
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeRestResponse;
import com.taltevo.android.vendor.module.aclink.main.key.KeyDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.RestLiveData;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;

import kotlin.Pair;

/**
 * A door password's detail: the authorisation passed in (door, owner, codes), the key's info
 * from getUserKeyInfo for the current auth id, and renewing the password (Yunding updateCode).
 */
public class PasswordDetailViewModel extends AndroidViewModel {
    /**
     * Input set by the screen; every door-side value below is derived only from it.
     */
    private final MutableLiveData<DoorAuthDTO> mDoorAuthDTO = new MutableLiveData<>();
    private final MutableLiveData<Long> mAuthId = new MutableLiveData<>();
    /**
     * Follows the LiveData of the newest getKeyInfo request. When mAuthId changes, the earlier
     * request's late result is no longer forwarded.
     */
    private final LiveData<Resource<RestResponseBase>> mKeyInfo;
    /**
     * Filled by RestLiveData.call from refresh. The same holder is reused, so each finished update
     * overwrites the previous outcome.
     */
    private final MutableLiveData<Resource<? extends RestResponseBase>> mUpdate = new MutableLiveData<>();
    private final LiveData<Status> mStatus;
    private final LiveData<GetUserKeyInfoResponse> mUserKeyInfo;
    private final LiveData<String> mDoorName;
    private final LiveData<String> mOwnerName;
    private final LiveData<Boolean> mIsTempAuth;
    private final LiveData<String> mNewCode;
    private final LiveData<String> mOldCode;
    private final LiveData<Pair<Boolean, Boolean>> mIsAuditSuccess;
    private final LiveData<Status> mUpdateStatus;
    private final LiveData<YunDingUpdateCodeResponse> mUpdateResult;

    public PasswordDetailViewModel(@NonNull Application application, @NonNull SavedStateHandle handle) {
        super(application);
        // A null id is turned into 0L before the repository is called.
        mKeyInfo = Transformations.switchMap(mAuthId, id -> KeyDataRepository.INSTANCE.getKeyInfo(application, id == null ? 0L : id));
        mStatus = Transformations.map(mKeyInfo, resource -> resource == null ? null : resource.getStatus());
        // Both the status check and the instanceof check must pass. An ERROR resource carries a
        // bare RestResponseBase built by RestLiveData, so it yields null instead of reaching the
        // cast.
        mUserKeyInfo = Transformations.map(mKeyInfo, resource -> resource != null && resource.getStatus() == Status.SUCCESS
                && resource.getData() instanceof GetUserKeyInfoRestResponse
                ? ((GetUserKeyInfoRestResponse) resource.getData()).getResponse() : null);
        mDoorName = Transformations.map(mDoorAuthDTO, dto -> dto == null ? null : dto.getDoorName());
        mOwnerName = Transformations.map(mDoorAuthDTO, dto -> dto == null ? null : dto.getOwnerName());
        // True only when the key info has arrived and its support flag equals TRUE's code. A null
        // info, during loading or after a failure, reads as false.
        mIsTempAuth = Transformations.map(mUserKeyInfo, info -> info != null
                && TrueOrFalseFlag.TRUE.getCode().equals(info.getIsSupportTempAuth()));
        mNewCode = Transformations.map(mDoorAuthDTO, dto -> dto == null ? null : dto.getNewCode());
        mOldCode = Transformations.map(mDoorAuthDTO, dto -> dto == null ? null : dto.getOldCode());
        // Example: code status TRUE gives (true, false). A status other than TRUE with a non-empty
        // new code gives (false, true). A null DTO, or a status other than TRUE with a null or
        // empty new code, gives (false, false). The pair is never (true, true), because syncing
        // requires !synced.
        mIsAuditSuccess = Transformations.map(mDoorAuthDTO, dto -> {
            boolean synced = dto != null && TrueOrFalseFlag.TRUE.getCode().equals(dto.getCodeStatus());
            boolean syncing = !synced && dto != null && dto.getNewCode() != null && !dto.getNewCode().isEmpty();
            return new Pair<>(synced, syncing);
        });
        mUpdateStatus = Transformations.map(mUpdate, resource -> resource == null ? null : resource.getStatus());
        // Same pattern as the key info: only a SUCCESS carrying the update-code response class
        // yields a value, and anything else gives null.
        mUpdateResult = Transformations.map(mUpdate, resource -> resource != null && resource.getStatus() == Status.SUCCESS
                && resource.getData() instanceof YunDingUpdateCodeRestResponse
                ? ((YunDingUpdateCodeRestResponse) resource.getData()).getResponse() : null);
    }

    public void setDoorAuthDTO(DoorAuthDTO dto) {
        mDoorAuthDTO.setValue(dto);
    }

    public LiveData<DoorAuthDTO> getDoorAuthDTO() {
        return mDoorAuthDTO;
    }

    /** Each call asks the server for the key's info again. */
    public void setAuthId(Long authId) {
        mAuthId.setValue(authId);
    }

    public LiveData<Long> getAuthId() {
        return mAuthId;
    }

    public LiveData<Status> getStatus() {
        return mStatus;
    }

    /** The key's info once the server gave it; null while loading or after a failure. */
    public LiveData<GetUserKeyInfoResponse> getUserKeyInfo() {
        return mUserKeyInfo;
    }

    public LiveData<String> getDoorName() {
        return mDoorName;
    }

    public LiveData<String> getOwnerName() {
        return mOwnerName;
    }

    /** Whether the key may be lent to a visitor for a while. */
    public LiveData<Boolean> getIsTempAuth() {
        return mIsTempAuth;
    }

    public LiveData<String> getNewCode() {
        return mNewCode;
    }

    public LiveData<String> getOldCode() {
        return mOldCode;
    }

    /**
     * First: the new password reached the lock (code status TRUE); second: it is still on its way
     * (a new password exists but has not reached the lock).
     */
    public LiveData<Pair<Boolean, Boolean>> getIsAuditSuccess() {
        return mIsAuditSuccess;
    }

    /** Asks for a new password of the door's lock. */
    public void refresh(boolean force, long authId) {
        // Only authId goes into the command. The view model is passed as the request's tag, and
        // the outcome lands in mUpdate when the request completes, fails or quits.
        YunDingUpdateCodeCommand cmd = new YunDingUpdateCodeCommand();
        cmd.setAuthId(authId);
        RestLiveData.INSTANCE.call(new YunDingUpdateCodeRequest(getApplication(), cmd), mUpdate, this);
    }

    public LiveData<Status> getUpdateStatus() {
        return mUpdateStatus;
    }

    public LiveData<YunDingUpdateCodeResponse> getUpdateResult() {
        return mUpdateResult;
    }
}
