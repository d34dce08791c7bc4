/*
 * Holds one door's QR access key for a detail screen and derives display state from it. The caller
 * stores a key with setDoorAccessQRKeyDTO, observes refresh() and sets reloadTrigger through
 * refresh(needClick). At that moment the stored key's door type picks which chain mLiveData
 * follows. Union doors read a mixed key from the union key list. Other doors read the user key
 * info by the stored id and fall back to a cached key list when the request fails. The mapped
 * flags and strings follow only the key passed to setDoorAccessQRKeyDTO, not the key that a reload
 * returns.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.utils.Stash
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status
import timber.log.Timber

class QRCodeDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    companion object {
        /**
         * Sixty seconds in milliseconds, 60 * 1000 = 60000; nothing in this class reads it.
         */
        const val QR_REFRESH_INTERVAL: Long = 60 * 1000
    }

    /**
     * Read once at construction; a missing "data" entry falls back to an empty string rather than
     * null.
     */
    val data: String =  savedStateHandle.get<String>("data") ?: ""

    /**
     * The key this screen is about. Every mapped value below and both request chains read it, so
     * it must be set before the trigger fires.
     */
    private val _doorAccessQRKeyDTO : MutableLiveData<DoorAccessQRKeyDTO> = MutableLiveData()

    /**
     * Each assignment re-emits, even the same Boolean again, and reruns the switchMaps below; no
     * chain reads the Boolean itself.
     */
    private val reloadTrigger = MutableLiveData<Boolean>()

    // Union doors take their key from the union key list, other doors from the user key info
    private val mLiveData : LiveData<DoorAccessQRKeyDTO> = reloadTrigger.switchMap {
        Timber.i(_doorAccessQRKeyDTO.value?.doorType.toString())
        // let runs even when no key is stored; the door type is then null, matches neither union
        // code, and the user key chain is chosen.
        _doorAccessQRKeyDTO.value?.doorType.let {
            if(it == DoorAccessType.ZLACLINK_UNION.code){
                mMixKeyUnionInfo
            }else if( it == DoorAccessType.WEIGEN_UNION.code ){
                mWeiGenUnionInfo
            }else{
                mUserKeyInfo
            }
        }
    }

    /**
     * On each trigger it sends the stored key's id as authId; with no stored key, authId is null.
     */
    private val mDataSourceLiveData =
        reloadTrigger.switchMap {
            val cmd = GetUserKeyInfoCommand()
            cmd.authId = _doorAccessQRKeyDTO.value?.id
            QRCodeDataRepository.getUserKeyInfo(getApplication(), cmd)
        }

    /**
     * Both union chains observe this one source, so a single trigger feeds both of them.
     */
    private val mUnionDataSourceLiveData =
        reloadTrigger.switchMap {
            QRCodeDataRepository.listDoorAccessQRKeyNew( getApplication() , null )
        }

    private val mMixKeyUnionInfo : LiveData<DoorAccessQRKeyDTO> =
        mUnionDataSourceLiveData.switchMap{
            val liveData = MutableLiveData<DoorAccessQRKeyDTO>()
            // A key is emitted only for a SUCCESS resource that holds a
            // ListDoorAccessQRKeyNewRestResponse with a non-null mixKey. Any other resource,
            // including one still loading, emits null.
            if (it != null && it.status == Status.SUCCESS && it.data != null && it.data is ListDoorAccessQRKeyNewRestResponse ) {
                val restResponse = it.data as ListDoorAccessQRKeyNewRestResponse
                restResponse.response?.mixKey?.let { doorAccessQRKeyDTO ->
                    liveData.value = doorAccessQRKeyDTO
                    // Returning here skips the null assignment below.
                    return@switchMap liveData
                }
            }
            liveData.value = null
            liveData
        }

    private val mWeiGenUnionInfo: LiveData<DoorAccessQRKeyDTO> =
        mUnionDataSourceLiveData.switchMap{
            val liveData = MutableLiveData<DoorAccessQRKeyDTO>()
            // Same rules as the mixed key chain, but it reads wgMixKey.
            if (it != null && it.status == Status.SUCCESS && it.data != null && it.data is ListDoorAccessQRKeyNewRestResponse ) {
                val restResponse = it.data as ListDoorAccessQRKeyNewRestResponse
                restResponse.response?.wgMixKey?.let { doorAccessQRKeyDTO ->
                    liveData.value = doorAccessQRKeyDTO
                    return@switchMap liveData
                }
            }
            liveData.value = null
            liveData
        }


    private val mUserKeyInfo :  LiveData<DoorAccessQRKeyDTO> =
        mDataSourceLiveData.switchMap {
            val liveData = MutableLiveData<DoorAccessQRKeyDTO>()
            // Unlike the union chains, a missing key or any other status leaves the returned
            // LiveData unset, so observers get no new value instead of null.
            when (it?.status) {
                Status.SUCCESS -> {
                    if (it != null && it.data != null && it.data is GetUserKeyInfoRestResponse) {
                        val restResponse = it.data as GetUserKeyInfoRestResponse
                        restResponse.response?.qrInfo?.let { doorAccessQRKeyDTO ->
                            liveData.value = doorAccessQRKeyDTO
                        }
                    }
                }
                Status.ERROR, Status.QUIT -> {
                    // Fall back to the cached key list when the request fails
                    val cachedRestResponse = CacheAccessControl.loadCacheQRRestResponseBase(getApplication())
                    cachedRestResponse?.response?.let {
                        if (!it.keys.isNullOrEmpty()) {
                            // Elvis binds tighter than ==, so each cached key's id is compared
                            // with the stored id, or with 0 when no key is stored. For example,
                            // stored id 42 picks the first cached key with id 42, and no match
                            // emits nothing.
                            val cachedQRKeyDTO: DoorAccessQRKeyDTO? =
                                cachedRestResponse.response.keys.filter { key -> key.id == _doorAccessQRKeyDTO.value?.id ?: 0 }.getOrNull(0)
                            cachedQRKeyDTO?.let { doorAccessQRKeyDTO ->
                                liveData.value = doorAccessQRKeyDTO
                            }
                        }
                    }
                }
                else -> {}
            }
            liveData
        }

    /**
     * Read once from Stash with an empty default. It is exposed as the same mutable object, so
     * writes through qRIntro change it here too.
     */
    private val _qrIntro: MutableLiveData<String> = MutableLiveData<String>().apply { value = Stash.getString("qrIntro", "") }
    val qRIntro: MutableLiveData<String> = _qrIntro

    /* Mapping */

    private val _name: LiveData<String> = Transformations.map(_doorAccessQRKeyDTO) { doorAccessQRKeyDTO: DoorAccessQRKeyDTO ->
        if (!doorAccessQRKeyDTO.doorDisplayName.isNullOrBlank())
            // A display name made only of spaces counts as blank, so doorName is used instead.
            doorAccessQRKeyDTO.doorDisplayName
        else
            doorAccessQRKeyDTO.doorName
    }
    val name: LiveData<String> = _name

    /**
     * This and isNotUnion are always opposites; a null key gives false here and true there.
     */
    private val _isUnion: LiveData<Boolean> = Transformations.map(_doorAccessQRKeyDTO) { doorAccessQRKeyDTO: DoorAccessQRKeyDTO? ->
        (doorAccessQRKeyDTO?.doorType?.equals(DoorAccessType.ZLACLINK_UNION.code) == true
                || doorAccessQRKeyDTO?.doorType?.equals(DoorAccessType.WEIGEN_UNION.code) == true)
    }
    val isUnion: LiveData<Boolean> = _isUnion

    private val _isNotUnion: LiveData<Boolean> = Transformations.map(_doorAccessQRKeyDTO) { doorAccessQRKeyDTO: DoorAccessQRKeyDTO? ->
        !(doorAccessQRKeyDTO?.doorType?.equals(DoorAccessType.ZLACLINK_UNION.code) == true
                || doorAccessQRKeyDTO?.doorType?.equals(DoorAccessType.WEIGEN_UNION.code) == true)
    }
    val isNotUnion: LiveData<Boolean> = _isNotUnion

    /**
     * True only when parentId is non-null and not equal to 0; a null key or null parentId gives
     * false.
     */
    private val _isTempAuth: LiveData<Boolean> = Transformations.map(_doorAccessQRKeyDTO) { doorAccessQRKeyDTO: DoorAccessQRKeyDTO? ->
        doorAccessQRKeyDTO?.parentId?.equals(0) == false
    }
    val isTempAuth: LiveData<Boolean> = _isTempAuth

    private val _isWeiGenUnion:LiveData<Boolean> = Transformations.map(_doorAccessQRKeyDTO) { doorAccessQRKeyDTO: DoorAccessQRKeyDTO? ->
        doorAccessQRKeyDTO?.doorType?.equals(DoorAccessType.WEIGEN_UNION.code) == true
    }
    val isWeiGenUnion: LiveData<Boolean> = _isWeiGenUnion

    private val _isZuoLinUnion:LiveData<Boolean> = Transformations.map(_doorAccessQRKeyDTO) { doorAccessQRKeyDTO: DoorAccessQRKeyDTO? ->
        doorAccessQRKeyDTO?.doorType?.equals(DoorAccessType.ZLACLINK_UNION.code) == true
    }
    val isZuoLinUnion: LiveData<Boolean> = _isZuoLinUnion

    /**
     * The Boolean says whether encryptedKey has text; a null or empty key gives (false, "").
     */
    private val _qrCode: LiveData<Pair<Boolean, String>> = Transformations.map(_doorAccessQRKeyDTO) { doorAccessQRKeyDTO: DoorAccessQRKeyDTO? ->
        val text = doorAccessQRKeyDTO?.encryptedKey
        if (!text.isNullOrEmpty()) return@map Pair(true, text)
        return@map Pair(false, "")
    }
    val qrCode: LiveData<Pair<Boolean, String>> = _qrCode

    /**
     * Same rule as qrCode, applied to qrKey.
     */
    private val _qrKey: LiveData<Pair<Boolean, String>> = Transformations.map(_doorAccessQRKeyDTO) { doorAccessQRKeyDTO: DoorAccessQRKeyDTO? ->
        val text = doorAccessQRKeyDTO?.qrKey
        if (!text.isNullOrEmpty()) return@map Pair(true, text)
        return@map Pair(false, "")
    }
    val qrKey: LiveData<Pair<Boolean, String>> = _qrKey

    /* end */

    fun refresh(needClick: Boolean = false){
        // Any value fires a reload, true or false alike.
        reloadTrigger.value = needClick
    }

    /**
     * Returns the chain without fetching; the requests run only while it is observed and the
     * trigger holds a value.
     */
    fun refresh(): LiveData<DoorAccessQRKeyDTO> = mLiveData

    fun setDoorAccessQRKeyDTO(doorAccessQRKeyDTO: DoorAccessQRKeyDTO){
        // Uses setValue, so it must be called on the main thread. It updates every mapped value at
        // once but does not start a reload by itself.
        _doorAccessQRKeyDTO.value = doorAccessQRKeyDTO
    }


}
