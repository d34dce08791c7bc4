/*
 * Loads the user's door keys and joins them with a Bluetooth scan through chained LiveData.
 * refresh sets reloadTrigger, which switches to a repository request, then to a list of keys, then
 * to ScanDataSource built with this view model. getLockDevices and getStatus both derive from that
 * scan source. mLockDevices and mDevices are mutable public state shared with
 * BluetoothScanCallback, which clears and fills them during a scan.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothDataRepository
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.ble.data.BleDevice
import com.taltevo.rest.RestResponseBase
import org.apache.commons.collections4.CollectionUtils

class BluetoothViewModel(application: Application) : AndroidViewModel(application) {
    private val reloadTrigger: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The trigger's Boolean is ignored, so every refresh call starts a new request, whether it
     * passes true or false.
     */
    private val _resp = Transformations.switchMap(reloadTrigger) {
        BluetoothDataRepository.listAesUserKeyByUser(
            getApplication())
    }

    private val _networkDataSource = Transformations.switchMap(_resp) { resource: Resource<RestResponseBase>? ->
        val livedata: MutableLiveData<List<AesUserKeyDTO>> = MutableLiveData()
        // Loading, error, wrong response types and empty key lists all produce an empty list,
        // never null.
        if (resource?.status == Status.SUCCESS && resource.data != null && resource.data is ListAesUserKeyRestResponse) {
            val response = resource.data as ListAesUserKeyRestResponse
            if (response.response != null) {
                val aesUserKeys = response.response!!.aesUserKeys
                if (aesUserKeys != null && aesUserKeys.isNotEmpty()) {
                    // Only FOREVER keys that have a hardwareId and a secret get the response's
                    // driver, or ZUOLIN if it is null. The full aesUserKeys list is emitted,
                    // including keys of other types.
                    val forever: List<AesUserKeyDTO> = aesUserKeys.filter { dto ->
                        val keyType: Byte? = dto.keyType
                        keyType == DoorAuthType.FOREVER.code && !Utils.isNullString(
                            dto.hardwareId) && !Utils.isNullString(dto.secret)
                    }
                    forever.forEach {
                        it.macCopy = response.response!!.driver ?: DoorAccessDriverType.ZUOLIN.code
                    }
                    livedata.value = aesUserKeys
                    return@switchMap livedata
                }
            }
        }
        livedata.value = emptyList()
        livedata
    }

    /**
     * mLockDevices holds every door-access device seen in the current scan, and mDevices holds the
     * ones matched to a key.
     */
    val mLockDevices = ArrayList<LockDevice>()
    val mDevices = ArrayList<LockDevice>()

    private val _scanDataSource = Transformations.switchMap(_networkDataSource, ScanDataSource(this))

    /**
     * Any non-SUCCESS resource maps to a null list, so observers also receive null while loading.
     */
    private val _lockDevice = Transformations.switchMap(_scanDataSource) { resource: Resource<ArrayList<LockDevice>>? ->
        val livedata: MutableLiveData<ArrayList<LockDevice>> = MutableLiveData()
        if (resource?.status == Status.SUCCESS) {
            livedata.value = resource.data
        } else {
            livedata.value = null
        }
        livedata
    }

    private val mStatusLiveData = Transformations.map(_scanDataSource) {
        return@map it.status
    }

    fun refresh(reld: Boolean = false) {
        reloadTrigger.value = reld
    }

    fun getLockDevices(): LiveData<ArrayList<LockDevice>> = _lockDevice

    fun getStatus(): LiveData<Status> = mStatusLiveData

    fun bleScanResult(device: BleDevice, keys: List<AesUserKeyDTO>) {
        val lockDevice = LockDevice()
        lockDevice.btName = device.name
        lockDevice.deviceAddress = device.mac
        lockDevice.lockVersion = device.version
        lockDevice.deviceRssi = device.rssi
        lockDevice.bleDevice = device
        // The loop does not break, so if two keys share this MAC, the later key's doorName is
        // kept.
        if (CollectionUtils.isNotEmpty(keys) && !Utils.isNullString(
                device.mac)) {
            for (userKeyDTO in keys) {
                if (!Utils.isNullString(userKeyDTO.hardwareId) && userKeyDTO.hardwareId.equals(
                        device.mac, true)) {
                    lockDevice.displayName = userKeyDTO.doorName
                }
            }
        }
        // A name containing "aclink" in any case gives type 6. An empty or missing name and all
        // other names give type 5.
        if (!Utils.isNullString(device.name)) {
            if (device.name.contains("aclink", true)) {
                lockDevice.deviceType = 6
            } else {
                lockDevice.deviceType = 5
            }
        } else {
            lockDevice.deviceType = 5
        }
        //去重
        if (!mLockDevices.contains(lockDevice)) {
            mLockDevices.add(lockDevice)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This releases the controller returned by instance() when the screen's view model is
        // discarded.
        AclinkController.instance().destroy()
    }
}
