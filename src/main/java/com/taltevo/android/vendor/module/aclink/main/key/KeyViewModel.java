/*
 * Holds the state for one door-access key screen and for a paged list of the user's keys, and
 * exposes both as LiveData chains. Setting a DoorAuthLiteDTO drives the detail chain. Its id goes
 * through switchMap to a key-info request, ResponseMapper unwraps a successful reply, and many map
 * steps turn that reply into flags, counts, lists and an ExtraKeyAuthInfoModel, each with a fixed
 * default for missing fields. Setting a page anchor drives the list chain: a list request is made,
 * top keys are tagged and put first on the first page, and the next anchor is stored for the
 * following call. The chains are lazy, so a request only runs while something observes a LiveData
 * built on it.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse;
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Each underscored field and its plain-named twin point to the same LiveData object, so the getter
 * can return either one.
 */
public final class KeyViewModel extends AndroidViewModel {
    /**
     * Source of the detail chain. data and getData return this same instance, so a value set
     * through any of them reaches every mapper in the constructor.
     */
    public final MutableLiveData<DoorAuthLiteDTO> _data = new MutableLiveData<>();
    public final MutableLiveData<DoorAuthLiteDTO> data = _data;
    public final MutableLiveData<DoorAuthLiteDTO> getData() {
        return _data;
    }

    /**
     * Returns null until a value has been set once.
     */
    public final DoorAuthLiteDTO getDoorAuthLiteDTO() {
        return _data.getValue();
    }

    /**
     * The constructor's mappers call getters on this value without a null check, so pass a
     * non-null DTO. Each call reruns the authId mapping and the switchMap into
     * KeyDataRepository.getKeyInfo.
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

    /**
     * map results are only computed while observed, so this stays null unless isSupportQR has an
     * active observer and the first reply has arrived.
     */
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

    /**
     * The fallback is a Byte 0, while a present count keeps its own type, so observers of this
     * Object must handle both.
     */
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

    /**
     * Like getIsSupportQR, this is null unless isAuthByCount is being observed.
     */
    public final Byte getIsAuthByCount() {
        return _isAuthByCount.getValue();
    }

    /**
     * _maxAuthDay has no LiveData getter, so getMaxAuthDay returns null unless an observer is
     * attached to the field itself.
     */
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

    /**
     * Same rule as getMaxAuthDay: the value exists only while _customFields is observed, and once
     * present it is never null.
     */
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
     * Plain holder with no derived chain; it is null until setHotline runs.
     */
    public final MutableLiveData<String> _hotline;
    public final String getHotline(){
        return _hotline.getValue();
    }
    public final void setHotline(String hotline){
        this._hotline.setValue(hotline);
    }

    /**
     * Input of the list chain. A fresh MutableLiveData holds no value, so no list request is made
     * until setPageAnchor is called. Pass null for the first page, which is also the only page
     * that gets the top keys.
     */
    public final MutableLiveData<Long> _pageAnchor;
    public final Long getPageAnchor(){
        return _pageAnchor.getValue();
    }
    public final void setPageAnchor(Long pageAnchor){
        this._pageAnchor.setValue(pageAnchor);
    }

    /**
     * Filled from each list reply inside the _keys switchMap. Pass it to setPageAnchor to load the
     * following page.
     */
    public final MutableLiveData<Long> _nextPageAnchor;
    public final Long getNextPageAnchor(){
        return _nextPageAnchor.getValue();
    }

    /**
     * Each anchor change swaps in the LiveData returned by listAesUserKeyByUser, and both _keys
     * and _keyStatus read from it.
     */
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
        this._doorName = Transformations.map(data, input -> {
            return input.getDoorName() != null ? input.getDoorName() : "";
        });
        this.doorName = _doorName;

        this._ownerName = Transformations.map(_data, input -> {
            return input.getOwnerName() != null ? input.getOwnerName() : "";
        });
        this.ownerName = _ownerName;

        this._authType = Transformations.map(_data, input -> {
            return input.getAuthType() != null ? input.getAuthType() : 0;
        });
        this.authType = _authType;

        // A missing id becomes 0, and that 0 is still passed on to getKeyInfo by the switchMap
        // below.
        this._authId = Transformations.map(_data, input -> {
            return input.getId() != null ? input.getId() : 0;
        });
        this.authId = _authId;


        // 调用了getKeyInfo接口
        this._restResponse = Transformations.switchMap(this.authId, (it) ->
                KeyDataRepository.INSTANCE.getKeyInfo(application, it)
        );

        // This emits null on any status other than SUCCESS, including a loading state. The mappers
        // built on _response all tolerate that null.
        this._response = Transformations.switchMap(_restResponse, ResponseMapper.INSTANCE);
        this.response = _response;

        // Unlike _response, this passes on every status, loading and errors included, so observers
        // can show progress while the detail fields sit at their defaults.
        this._status = Transformations.map(_restResponse, (it) -> {
            return it.getStatus();
        });

        this.status = _status;

        // True only when the supported value is exactly 1. A null reply, as during loading or on
        // error, gives false.
        this._isSupport = Transformations.map(_response, input -> {
            return input != null && input.getSupported() != null && input.getSupported() == 1;
        });
        this.isSupport = _isSupport;

        // The byte flags below all follow one rule: a null reply or a null field gives 0,
        // otherwise the raw byte is passed on.
        this._isSupportQR = Transformations.map(_response, input -> {
            return input != null && input.getIsSupportQR() != null ? input.getIsSupportQR() : 0;
        });
        this.isSupportQR = _isSupportQR;

        this._isSupportBt = Transformations.map(_response, input -> {
            return input != null && input.getIsSupportBt() != null ? input.getIsSupportBt() : 0;
        });
        this.isSupportBt = _isSupportBt;

        this._isSupportRemote = Transformations.map(_response, input -> {
            return input != null && input.getIsSupportRemote() != null ? input.getIsSupportRemote() : 0;
        });
        this.isSupportRemote = _isSupportRemote;

        this._isSupportCodeOpen = Transformations.map(_response, input ->{
            return input != null && input.getIsSupportCodeOpen() != null ? input.getIsSupportCodeOpen() : 0;
        });
        this.isSupportCodeOpen = _isSupportCodeOpen;

        this._isSupportTempAuth = Transformations.map(_response, input ->{
            return input != null && input.getIsSupportTempAuth() != null ? input.getIsSupportTempAuth() : 0;
        });
        this.isSupportTempAuth = _isSupportTempAuth;

        this._isSupportFaceOpen = Transformations.map(_response, input -> {
            return input != null && input.getIsSupportFaceOpen() != null ? input.getIsSupportFaceOpen() : 0;
        });
        this.isSupportFaceOpen = _isSupportFaceOpen;

        this._openRemainCount = Transformations.map(_response, input -> {
            return input != null && input.getRemainCount() != null ? (Object) input.getRemainCount() : (Object) (byte) 0;
        });
        this.openRemainCount = _openRemainCount;

        this._isAuthByCount = Transformations.map(_response, input -> {
            return input != null && input.getIsAuthByCount() != null ? input.getIsAuthByCount() : 0;
        });
        this.isAuthByCount = _isAuthByCount;

        // Both mapper classes turn a null reply or a null field into 0. The int result is boxed
        // into the Integer LiveData.
        this._maxAuthDay = Transformations.map(_response, MaxAuthDayMapper.INSTANCE);

        this._maxAuthCount = Transformations.map(_response, MaxAuthCountMapper.INSTANCE);

        // Gives the server's list when it has entries and a new empty list otherwise, so observers
        // never receive null. Custom fields and extra actions below use the same fallback.
        this._authInfo = Transformations.map(_response, (it) -> {
            if (it != null && it.getAuthInfo() != null &&
                    !it.getAuthInfo().isEmpty()) {
                return it.getAuthInfo();
            } else {
                return new ArrayList<KeyAuthInfoDTO>();
            }
        });
        this.authInfo = _authInfo;

        this._customFields = Transformations.map(_response, (it) -> {
            if (it != null && it.getCustomFields() != null &&
                    !it.getCustomFields().isEmpty()) {
                return it.getCustomFields();
            } else {
                return new ArrayList<AclinkFormTitlesDTO>();
            }
        });

        this._extraActions = Transformations.map(_response, (it) -> {
            if (it != null && it.getExtraActions() != null &&
                    !it.getExtraActions().isEmpty()) {
                return it.getExtraActions();
            } else {
                return new ArrayList<AclinkKeyExtraActionsDTO>();
            }
        });
        this.extraActions = _extraActions;

        // Falls back to an empty DoorAccessQRKeyDTO instead of null, so observers can call its
        // getters without checking the object first.
        this._qrInfo = Transformations.map(_response, (it) -> {
            if (it != null && it.getQrInfo() != null ) {
                return it.getQrInfo();
            } else {
                return new DoorAccessQRKeyDTO();
            }
        });
        this.qrInfo = _qrInfo;

        // The mapper's result is never null, even for a null reply.
        this._extraModel = Transformations.map(_response, ExtraModelMapper.INSTANCE);
        this.extraModel = _extraModel;

        this._hotline = new MutableLiveData<>();
        this._pageAnchor = new MutableLiveData<>();
        this._nextPageAnchor = new MutableLiveData<>();
        // The repository receives the raw anchor, which is null for the first page.
        this._resp = Transformations.switchMap(this._pageAnchor, (it) -> {
            return KeyDataRepository.INSTANCE.listAesUserKeyByUser(getApplication(), it);
        });
        this._keys = Transformations.switchMap(_resp, (it) -> {
            // A new holder is built for each reply. When the reply is not a
            // ListUserAuthRestResponse with a body, as while loading or on error, it is returned
            // without a value, so keys keeps its previous list instead of being cleared.
            MutableLiveData<List<DoorAuthLiteDTO>> data = new MutableLiveData<>();
            RestResponseBase restResponseBase = it.getData();
            if (restResponseBase != null && restResponseBase instanceof ListUserAuthRestResponse) {
                ListUserAuthRestResponse response = (ListUserAuthRestResponse) restResponseBase;
                if (response.getResponse() != null) {
                    List<DoorAuthLiteDTO> temp = new ArrayList<>();
                    // 首页时才加入置顶钥匙，并标记分组
                    if (_pageAnchor.getValue() == null) {
                        if (response.getResponse().getTopAuths() != null &&
                                !response.getResponse().getTopAuths().isEmpty()) {
                            for (DoorAuthLiteDTO topAuth : response.getResponse().getTopAuths()) {
                                // This changes the DTOs inside the reply itself, so observers can
                                // tell top keys apart by group name.
                                topAuth.setGroupName("top");
                            }
                            temp.addAll(response.getResponse().getTopAuths());
                        }
                    }

                    // Regular keys follow the top keys. Example: a first page with 2 top and 10
                    // regular keys gives 12 entries with the top ones first, while a later page
                    // with 10 regular keys gives just those 10, because each emission holds only
                    // its own page.
                    if (response.getResponse().getAuths() != null &&
                            !response.getResponse().getAuths().isEmpty()) {
                        temp.addAll(response.getResponse().getAuths());
                    }
                    // This is set before the list is emitted, so an observer of keys that reads
                    // getNextPageAnchor already sees the anchor for the page after this one. A
                    // null here is taken directly from the reply.
                    _nextPageAnchor.setValue(response.getResponse().getNextPageAnchor());
                    data.setValue(temp);
                    return data;
                }
            }
            return data;
        });
        // Reports each status of the list request, loading included, because keys only changes
        // when a reply body arrives.
        this._keyStatus = Transformations.map(_resp, (it) -> {
            return it.getStatus();
        });
        this.keyStatus = this._keyStatus;
        this.keys = this._keys;
    }

    /**
     * switchMap function that turns a Resource into a LiveData holding the key-info body.
     * Transformations calls it through the raw Function interface.
     */
    static final class ResponseMapper implements Function {
        public static final ResponseMapper INSTANCE;

        /**
         * A body is passed on only when the status is SUCCESS, the data is a
         * GetUserKeyInfoRestResponse and its inner response is not null. Every other case falls
         * through to the null emission below.
         */
        public final MutableLiveData<GetUserKeyInfoResponse> apply(Resource<? extends RestResponseBase> it) {
            MutableLiveData data = new MutableLiveData<>();
            if (it != null && (it.getStatus() == Status.SUCCESS)) {
                RestResponseBase bean = it.getData();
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
            data.setValue(null);
            return data;
        }

        /**
         * Bridge for the raw Function type that Transformations calls. The cast expects a Resource
         * and throws ClassCastException for anything else.
         */
        @Override
        public Object apply(Object input) {
            return this.apply((Resource) input);
        }

        static {
            INSTANCE = new ResponseMapper();
        }
    }

    /**
     * Its type parameters go unused. The raw bridge casts the input to GetUserKeyInfoResponse and
     * returns the boxed int.
     */
    static final class MaxAuthDayMapper<I, O> implements Function {
        public static final MaxAuthDayMapper INSTANCE = new MaxAuthDayMapper();

        @Override
        public Object apply(Object input) {
            return apply((GetUserKeyInfoResponse) input);
        }

        public final int apply(GetUserKeyInfoResponse it) {
            // Example: a reply without a max-day value gives 0, the same as no reply at all.
            return it != null && it.getMaxAuthDay() != null ? (int) it.getMaxAuthDay() : 0;
        }
    }

    /**
     * Works like MaxAuthDayMapper, but reads the max-count field.
     */
    static final class MaxAuthCountMapper<I, O> implements Function {
        public static final MaxAuthCountMapper INSTANCE = new MaxAuthCountMapper();

        @Override
        public Object apply(Object input) {
            return apply((GetUserKeyInfoResponse) input);
        }

        public final int apply(GetUserKeyInfoResponse it) {
            return it != null && it.getMaxAuthCount() != null ? (int) it.getMaxAuthCount(): 0;
        }
    }

    /**
     * Builds the model for the extra key-info panel: the server's own authInfo rows when they are
     * present, otherwise four rows built from the reply's flags.
     */
    static final class ExtraModelMapper implements Function {
        public static final ExtraModelMapper INSTANCE;

        public final ExtraKeyAuthInfoModel apply(GetUserKeyInfoResponse it) {
            ExtraKeyAuthInfoModel model = new ExtraKeyAuthInfoModel();
            // A null reply gives a model whose object is never set.
            if (it == null) {
                return model;
            }
            // Rows are built only when the server sent no authInfo entries.
            if (!(it.getAuthInfo() != null && !it.getAuthInfo().isEmpty())) {
                String string = "";
                // Each flag equal to 1 appends its label and a slash, always in this order: QR
                // code, password, Bluetooth, remote, face recognition.
                if (it.getIsSupportQR() != null && it.getIsSupportQR() == (byte) 1) {
                    string = string + "二维码/";
                }
                if (it.getIsSupportCodeOpen() != null && it.getIsSupportCodeOpen() == (byte) 1) {
                    string = string + "密码/";
                }
                if (it.getIsSupportBt() != null && it.getIsSupportBt() == (byte) 1) {
                    string = string + "蓝牙/";
                }
                if (it.getIsSupportRemote() != null && it.getIsSupportRemote() == (byte) 1) {
                    string = string + "远程/";
                }
                if (it.getIsSupportFaceOpen() != null && it.getIsSupportFaceOpen() == (byte) 1) {
                    string = string + "人脸识别/";
                }
                // Example: with QR and Bluetooth set and the rest null, the text is 二维码/蓝牙/, which
                // becomes 二维码/蓝牙 after the trailing slash is cut. With no flag set, the text stays
                // empty.
                if (string.endsWith("/")) {
                    string = string.substring(0, string.length() - 1);
                }

                List list = new ArrayList<>(5);
                String doorName = "";
                // The door name comes from the QR info's display name and is empty when either of
                // them is missing.
                if (it.getQrInfo() != null &&
                        it.getQrInfo().getDoorDisplayName() != null) {
                    doorName = it.getQrInfo().getDoorDisplayName();
                }
                // The rows, in order: authorized door, allowed open methods, temporary
                // authorization, remote open.
                list.add(new KeyAuthInfoDTO("被授权门禁", doorName));
                list.add(new KeyAuthInfoDTO("允许开门方式", string));
                String permission = "允许";
                // Any value other than 1, null included, gives the not-allowed text. The remote
                // row below uses the same rule, so the remote flag shows up both here and in the
                // method list.
                if (!(it.getIsSupportTempAuth() != null
                        && it.getIsSupportTempAuth() == (byte) 1)) {
                    permission = "不允许";
                }

                list.add(new KeyAuthInfoDTO("临时授权", permission));
                String remote = "允许";
                if (!(it.getIsSupportRemote() != null
                        && it.getIsSupportRemote() == (byte) 1)) {
                    remote = "不允许";
                }

                list.add(new KeyAuthInfoDTO("远程开门", remote));
                model.setObject(list);

                return model;
            } else {
                // The server's list is used as it is, without any rows built from the flags.
                model.setObject(it.getAuthInfo());
                return model;
            }
        }

        /**
         * Bridge for the raw Function type, used by Transformations.map.
         */
        @Override
        public Object apply(Object input) {
            return this.apply((GetUserKeyInfoResponse) input);
        }

        static {
            INSTANCE = new ExtraModelMapper();
        }
    }
}
