package com.taltevo.android.vendor.module.aclink.main.key;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the currently selected key and derives its detail view state from it. Setting a key drives
 * the key-info request, and setting a page anchor drives the key-list request; every other
 * LiveData here is derived from one of those two chains.
 */
public final class KeyViewModel extends AndroidViewModel {
    public final MutableLiveData<DoorAuthLiteDTO> _data = new MutableLiveData<>();
    /**
     * Same object as _data, so setting through either name feeds the same derived chain.
     */
    public final MutableLiveData<DoorAuthLiteDTO> data = _data;
    public final MutableLiveData<DoorAuthLiteDTO> getData() {
        return _data;
    }

    public final DoorAuthLiteDTO getDoorAuthLiteDTO() {
        return _data.getValue();
    }

    /**
     * Uses setValue, so it must run on the main thread. Each call re-emits authId and therefore
     * triggers a fresh key-info request.
     */
    public final void setDoorAuthLiteDTO(DoorAuthLiteDTO doorAuthLiteDTO) {
        _data.setValue(doorAuthLiteDTO);
    }


    public final LiveData<String> _doorName;
    public final LiveData<String> getDoorName() {
        return this.doorName;
    }
    public final LiveData<String> doorName;

    public final LiveData<String> _ownerName;
    public final LiveData<String> getOwnerName() {
        return this.ownerName;
    }
    public final LiveData<String> ownerName;

    public final LiveData<Byte> _authType;
    public final LiveData<Byte> getAuthType() {
        return this.authType;
    }
    public final LiveData<Byte> authType;

    public final LiveData<Long> _authId;
    public final LiveData<Long> getAuthId() {
        return this.authId;
    }
    public final LiveData<Long> authId;

    public final LiveData<Resource<RestResponseBase>> _restResponse;
    public final LiveData<GetUserKeyInfoResponse> _response;
    public final LiveData<GetUserKeyInfoResponse> getResponse() {
        return this.response;
    }
    public final LiveData<GetUserKeyInfoResponse> response;

    public final LiveData<Status> _status;
    public final LiveData<Status> getStatus() {
        return status;
    }
    public final LiveData<Status> status;

    public final LiveData<Boolean> _isSupport;
    public final LiveData<Boolean> isSupport() {
        return isSupport;
    }
    public final LiveData<Boolean> isSupport;

    public final LiveData<Byte> _isSupportQR;
    public final LiveData<Byte> isSupportQR() {
        return isSupportQR;
    }
    public final LiveData<Byte> isSupportQR;

    public final Byte getIsSupportQR() {
        return _isSupportQR.getValue();
    }

    public final LiveData<Byte> _isSupportBt;
    public final LiveData<Byte> isSupportBt() {
        return isSupportBt;
    }
    public final LiveData<Byte> isSupportBt;

    public final LiveData<Byte> _isSupportRemote;
    public final LiveData<Byte> isSupportRemote() {
        return isSupportRemote;
    }
    public final LiveData<Byte> isSupportRemote;

    public final LiveData<Byte> _isSupportCodeOpen;
    public final LiveData<Byte> isSupportCodeOpen() {
        return isSupportCodeOpen;
    }
    public final LiveData<Byte> isSupportCodeOpen;

    public final LiveData<Byte> _isSupportTempAuth;
    public final LiveData<Byte> isSupportTempAuth() {
        return isSupportTempAuth;
    }
    public final LiveData<Byte> isSupportTempAuth;

    public final LiveData<Byte> _isSupportFaceOpen;
    public final LiveData<Byte> isSupportFaceOpen() {
        return isSupportFaceOpen;
    }
    public final LiveData<Byte> isSupportFaceOpen;

    public final LiveData<Object> _openRemainCount;
    public final LiveData<Object> getOpenRemainCount() {
        return openRemainCount;
    }
    public final LiveData<Object> openRemainCount;

    public final LiveData<Byte> _isAuthByCount;
    public final LiveData<Byte> isAuthByCount() {
        return isAuthByCount;
    }
    public final LiveData<Byte> isAuthByCount;

    public final Byte getIsAuthByCount() {
        return _isAuthByCount.getValue();
    }

    public final LiveData<Integer> _maxAuthDay;
    public final Integer getMaxAuthDay() {
        return _maxAuthDay.getValue();
    }

    public final LiveData<Integer> _maxAuthCount;
    public final Integer getMaxAuthCount() {
        return _maxAuthCount.getValue();
    }

    public final LiveData<List<KeyAuthInfoDTO>> _authInfo;
    public final LiveData<List<KeyAuthInfoDTO>> getAuthInfo() {
        return authInfo;
    }
    public final LiveData<List<KeyAuthInfoDTO>> authInfo;

    public final LiveData<List<AclinkFormTitlesDTO>> _customFields;
    public final List<AclinkFormTitlesDTO> getCustomFields() {
        return _customFields.getValue();
    }

    public final LiveData<List<AclinkKeyExtraActionsDTO>> _extraActions;
    public final LiveData<List<AclinkKeyExtraActionsDTO>> extraActions;
    public final LiveData<List<AclinkKeyExtraActionsDTO>> getExtraActions() {
        return this.extraActions;
    }

    public final LiveData<DoorAccessQRKeyDTO> _qrInfo;
    public final LiveData<DoorAccessQRKeyDTO> getQrInfo() {
        return this.qrInfo;
    }
    public final LiveData<DoorAccessQRKeyDTO> qrInfo;

    public final LiveData<ExtraKeyAuthInfoModel> getExtraModel() {
        return extraModel;
    }
    public final LiveData<ExtraKeyAuthInfoModel> _extraModel;
    public final LiveData<ExtraKeyAuthInfoModel> extraModel;



    /**
     * Plain holder with nothing derived from it; it only changes through setHotline.
     */
    public final MutableLiveData<String> _hotline;
    public final String getHotline(){
        return _hotline.getValue();
    }
    public final void setHotline(String hotline){
        this._hotline.setValue(hotline);
    }

    /**
     * A null anchor means the first page. Only then are the top keys put at the head of the list.
     */
    public final MutableLiveData<Long> _pageAnchor;
    public final Long getPageAnchor(){
        return _pageAnchor.getValue();
    }
    /**
     * Uses setValue, so it must run on the main thread. Each call starts a listAesUserKeyByUser
     * request for that anchor through the switchMap below.
     */
    public final void setPageAnchor(Long pageAnchor){
        this._pageAnchor.setValue(pageAnchor);
    }

    /**
     * Written only inside the keys switchMap from the list response, so it reads null until a page
     * has loaded.
     */
    public final MutableLiveData<Long> _nextPageAnchor;
    public final Long getNextPageAnchor(){
        return _nextPageAnchor.getValue();
    }

    public final LiveData<Resource<RestResponseBase>> _resp;

    public final LiveData<List<DoorAuthLiteDTO>> getKeys() {
        return this.keys;
    }
    public final LiveData<List<DoorAuthLiteDTO>> _keys;
    public final LiveData<List<DoorAuthLiteDTO>> keys;
    public final LiveData<Status> _keyStatus;
    public final LiveData<Status> getKeyStatus(){
        return keyStatus;
    }
    public final LiveData<Status> keyStatus;

    public KeyViewModel(Application application) {
        super(application);
        //过滤掉了null
        LiveData<String> _doorNameLiveData = Transformations.map(data, input -> {
            return input.getDoorName() != null ? input.getDoorName() : "";
        });
        this._doorName = _doorNameLiveData;
        this.doorName = _doorName;

        LiveData<String> _ownerNameLiveData = Transformations.map(_data, input -> {
            return input.getOwnerName() != null ? input.getOwnerName() : "";
        });
        this._ownerName = _ownerNameLiveData;
        this.ownerName = _ownerName;

        LiveData<Byte> _authTypeLiveData = Transformations.map(_data, input -> {
            return input.getAuthType() != null ? input.getAuthType() : 0;
        });
        this._authType = _authTypeLiveData;
        this.authType = _authType;

        // A key with no id maps to 0, and that 0 is still passed to getKeyInfo below.
        LiveData<Long> _authIdLiveData = Transformations.map(_data, input -> {
            return input.getId() != null ? input.getId() : 0;
        });
        this._authId = _authIdLiveData;
        this.authId = _authId;


        // 调用了getKeyInfo接口
        LiveData<Resource<RestResponseBase>> _restResponseLiveData = Transformations.switchMap(this.authId, (it) ->
                KeyDataRepository.INSTANCE.getKeyInfo(application, it)
        );
        this._restResponse = _restResponseLiveData;

        // This emits null on any status other than SUCCESS, including a loading state. The mappers
        // built on _response all tolerate that null.
        LiveData<GetUserKeyInfoResponse> _responseLiveData = Transformations.switchMap(_restResponse, KeyViewModel$_response$1.INSTANCE);
        this._response = _responseLiveData;
        this.response = _response;

        // Status comes from the raw resource, so loading and error states are visible here even
        // while _response carries null.
        LiveData<Status> _statusLiveData = Transformations.map(_restResponse, (it) -> {
            return it.getStatus();
        });

        this._status = _statusLiveData;
        this.status = _status;

        LiveData<Boolean> _isSupportLiveData = Transformations.map(_response, input -> {
            // Only a value of exactly 1 counts as supported; null and any other value give false.
            return input != null && input.getSupported() != null && input.getSupported() == 1;
        });
        this._isSupport = _isSupportLiveData;
        this.isSupport = _isSupport;

        LiveData<Byte> _isSupportQRLiveData = Transformations.map(_response, input -> {
            return input != null && input.getIsSupportQR() != null ? input.getIsSupportQR() : 0;
        });
        this._isSupportQR = _isSupportQRLiveData;
        this.isSupportQR = _isSupportQR;

        LiveData<Byte> _isSupportBtLiveData = Transformations.map(_response, input -> {
            return input != null && input.getIsSupportBt() != null ? input.getIsSupportBt() : 0;
        });
        this._isSupportBt = _isSupportBtLiveData;
        this.isSupportBt = _isSupportBt;

        LiveData<Byte> _isSupportRemoteLiveData =  Transformations.map(_response, input -> {
            return input != null && input.getIsSupportRemote() != null ? input.getIsSupportRemote() : 0;
        });
        this._isSupportRemote = _isSupportRemoteLiveData;
        this.isSupportRemote = _isSupportRemote;

        LiveData<Byte> _isSupportCodeOpenLiveData =  Transformations.map(_response, input ->{
            return input != null && input.getIsSupportCodeOpen() != null ? input.getIsSupportCodeOpen() : 0;
        });
        this._isSupportCodeOpen = _isSupportCodeOpenLiveData;
        this.isSupportCodeOpen = _isSupportCodeOpen;

        LiveData<Byte> _isSupportTempAuthLiveData = Transformations.map(_response, input ->{
            return input != null && input.getIsSupportTempAuth() != null ? input.getIsSupportTempAuth() : 0;
        });
        this._isSupportTempAuth = _isSupportTempAuthLiveData;
        this.isSupportTempAuth = _isSupportTempAuth;

        LiveData<Byte> _isSupportFaceOpenLiveData = Transformations.map(_response, input -> {
            return input != null && input.getIsSupportFaceOpen() != null ? input.getIsSupportFaceOpen() : 0;
        });
        this._isSupportFaceOpen = _isSupportFaceOpenLiveData;
        this.isSupportFaceOpen = _isSupportFaceOpen;

        // Typed as Object because a present count keeps its own type while a missing one becomes a
        // Byte 0. Observers must therefore handle both types.
        LiveData<Object> _openRemainCountLiveData = Transformations.map(_response, input -> {
            return input != null && input.getRemainCount() != null ? (Object) input.getRemainCount() : (Object) (byte) 0;
        });
        this._openRemainCount = _openRemainCountLiveData;
        this.openRemainCount = _openRemainCount;

        LiveData<Byte> _isAuthByCountLiveData = Transformations.map(_response, input -> {
            return input != null && input.getIsAuthByCount() != null ? input.getIsAuthByCount() : 0;
        });
        this._isAuthByCount = _isAuthByCountLiveData;
        this.isAuthByCount = _isAuthByCount;

        LiveData<Integer> _maxAuthDayLiveData = Transformations.map(_response, KeyViewModel$_maxAuthDay$1.INSTANCE);
        this._maxAuthDay = _maxAuthDayLiveData;

        LiveData<Integer> _maxAuthCountLiveData = Transformations.map(_response, KeyViewModel$_maxAuthCount$1.INSTANCE);
        this._maxAuthCount = _maxAuthCountLiveData;

        // The empty-list fallback gives observers a non-null list. The same holds for customFields
        // and extraActions below.
        LiveData<List<KeyAuthInfoDTO>> _authInfoLiveData = Transformations.map(_response, (it) -> {
            if (it != null && it.getAuthInfo() != null &&
                    !it.getAuthInfo().isEmpty()) {
                return it.getAuthInfo();
            } else {
                return new ArrayList<KeyAuthInfoDTO>();
            }
        });
        this._authInfo = _authInfoLiveData;
        this.authInfo = _authInfo;

        LiveData<List<AclinkFormTitlesDTO>> _customFieldsLiveData = Transformations.map(_response, (it) -> {
            if (it != null && it.getCustomFields() != null &&
                    !it.getCustomFields().isEmpty()) {
                return it.getCustomFields();
            } else {
                return new ArrayList<AclinkFormTitlesDTO>();
            }
        });
        this._customFields = _customFieldsLiveData;

        LiveData<List<AclinkKeyExtraActionsDTO>> _extraActionsLiveData = Transformations.map(_response, (it) -> {
            if (it != null && it.getExtraActions() != null &&
                    !it.getExtraActions().isEmpty()) {
                return it.getExtraActions();
            } else {
                return new ArrayList<AclinkKeyExtraActionsDTO>();
            }
        });
        this._extraActions = _extraActionsLiveData;
        this.extraActions = _extraActions;

        LiveData<DoorAccessQRKeyDTO> _qrInfoLiveData = Transformations.map(_response, (it) -> {
            if (it != null && it.getQrInfo() != null ) {
                return it.getQrInfo();
            } else {
                // A missing qrInfo becomes an empty DTO rather than null, so observers need no
                // null check.
                return new DoorAccessQRKeyDTO();
            }
        });
        this._qrInfo = _qrInfoLiveData;
        this.qrInfo = _qrInfo;

        LiveData<ExtraKeyAuthInfoModel> _extraModelLiveData = Transformations.map(_response, KeyViewModel$_extraModel$1.INSTANCE);
        this._extraModel = _extraModelLiveData;
        this.extraModel = _extraModel;

        this._hotline = new MutableLiveData<>();
        this._pageAnchor = new MutableLiveData<>();
        this._nextPageAnchor = new MutableLiveData<>();
        // getApplication is called inside the lambda, so it runs each time the anchor changes, not
        // once at construction.
        LiveData<Resource<RestResponseBase>> _respLiveData = Transformations.switchMap(this._pageAnchor, (it) -> {
            return KeyDataRepository.INSTANCE.listAesUserKeyByUser(getApplication(), it);
        });
        this._resp = _respLiveData;
        // A new MutableLiveData is made per response. A non-list response or a missing body leaves
        // it with no value, so observers see no emission for that page rather than an empty list.
        LiveData<List<DoorAuthLiteDTO>> _keysLiveData = Transformations.switchMap(_resp, (it) -> {
            MutableLiveData<List<DoorAuthLiteDTO>> data = new MutableLiveData<>();
            Resource<? extends RestResponseBase> resource = it;
            RestResponseBase restResponseBase = resource.getData();
            if (restResponseBase != null && restResponseBase instanceof ListUserAuthRestResponse) {
                ListUserAuthRestResponse response = (ListUserAuthRestResponse) restResponseBase;
                if (response.getResponse() != null) {
                    List<DoorAuthLiteDTO> temp = new ArrayList<>();
                    // 首页时才加入置顶钥匙，并标记分组
                    if (_pageAnchor.getValue() == null) {
                        if (response.getResponse().getTopAuths() != null &&
                                !response.getResponse().getTopAuths().isEmpty()) {
                            for (DoorAuthLiteDTO topAuth : response.getResponse().getTopAuths()) {
                                // This mutates the response objects in place to tag them as the
                                // top group.
                                topAuth.setGroupName("top");
                            }
                            temp.addAll(response.getResponse().getTopAuths());
                        }
                    }

                    if (response.getResponse().getAuths() != null &&
                            !response.getResponse().getAuths().isEmpty()) {
                        temp.addAll(response.getResponse().getAuths());
                    }
                    // Set before the list is emitted, so an observer of keys that reads
                    // getNextPageAnchor sees the anchor for the following page.
                    _nextPageAnchor.setValue(response.getResponse().getNextPageAnchor());
                    // Each emission holds only one page, with top keys first on the first page.
                    // Any accumulation across pages is left to the observer.
                    data.setValue(temp);
                    return data;
                }
            }
            return data;
        });
        this._keys = _keysLiveData;
        LiveData<Status> _keyStatusLiveData = Transformations.map(_resp, (it) -> {
            return it.getStatus();
        });
        this._keyStatus = _keyStatusLiveData;
        this.keyStatus = this._keyStatus;
        this.keys = this._keys;
    }
}
