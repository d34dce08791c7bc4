/*
 * Pages through the user's door keys and marks which are nearby by scanning for Bluetooth devices,
 * exposing the results as LiveData. Setting the page anchor triggers a repository request, and its
 * response is turned into key models tagged by group. A BLE scan then runs, and when it stops,
 * each key whose hardware id matches a scanned device's MAC is retagged and linked to that device.
 * Request status is exposed separately, and refresh(true) starts a Bluetooth status check.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.main.key.KeyDataRepository
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.ble.data.BleDevice
import org.apache.commons.collections4.CollectionUtils

class MySmartCardKeyViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Anchor of the page being requested, and a null value is treated as the first page, the only
     * page where top keys are added.
     */
    private val _pageAnchor = MutableLiveData<Long>()
    /**
     * Anchor reported by the last response, exposed through getNextPageAnchor for requesting the
     * following page.
     */
    private val _nextPageAnchor = MutableLiveData<Long>()
    private val _resp = Transformations.switchMap(_pageAnchor) {
        KeyDataRepository.listAesUserKeyByUser(getApplication(), it)
    }
    private val _networkKeys = Transformations.switchMap(_resp) {
        val liveData = MutableLiveData<ArrayList<AclinkModel>>()
        val response = it.data
        // A response of another type, or one with no inner response, yields a LiveData that never
        // emits, so keys does not update for that page.
        if (response != null && response is ListUserAuthRestResponse) {
            if (response.response != null) {
                _nextPageAnchor.value = response.response.nextPageAnchor
                val networkKeys = ArrayList<AclinkModel>()
                // Top keys are only added on the first page
                if (_pageAnchor.value == null && response.response.topAuths != null && response.response.topAuths.isNotEmpty()) {
                    response.response.topAuths.forEach {
                        val key = AclinkModel()
                        it.groupName = "top"
                        key.dto = it
                        networkKeys.add(key)
                    }
                }
                if (response.response.auths != null && response.response.auths.isNotEmpty()) {
                    response.response.auths.forEach {
                        val key = AclinkModel()
                        it.groupName = "other"
                        key.dto = it
                        networkKeys.add(key)
                    }
                }
                liveData.setValue(networkKeys)
            }
        }
        liveData
    }

    /**
     * Status is mapped from the same response, so it still updates when the key list never emits.
     */
    private val _keyStatus = Transformations.map(_resp) { it.status }

    // Scans for nearby door devices and marks the keys whose hardware id matches a found device
    private val _keys = Transformations.switchMap(_networkKeys) {
        val liveData = MutableLiveData<ArrayList<AclinkModel>>()
        val bleDevices = ArrayList<BleDevice>()
        // Each new key list starts a fresh scan, and the list is published only when the scan
        // stops.
        AclinkController.instance().scan(object : AclinkController.ScanCallback {
            override fun scanResult(bleDevice: BleDevice) {
                if (AclinkUtil.isAclink(bleDevice)) {
                    bleDevices.add(bleDevice)
                }
            }

            override fun scanStop() {
                // If either the keys or the found devices are empty, no toast is shown and the
                // keys are published with their groups unchanged.
                if (CollectionUtils.isNotEmpty(it) && CollectionUtils.isNotEmpty(bleDevices)) {
                    // Set when any key matches any device, e.g. three keys and two devices with no
                    // matching MAC leave it false and the toast is shown once.
                    var find = false
                    it.forEach { key ->
                        bleDevices.forEach { device ->
                            if (device.mac == key.dto.hardwareId) {
                                find = true
                                if ("top" == key.dto.groupName) {
                                    key.dto.groupName = "top_near"
                                } else {
                                    key.dto.groupName = "near"
                                }
                                // If several scanned devices share a key's MAC, the last one in
                                // the list is kept.
                                key.bleDevice = device
                            }
                        }
                    }
                    if (!find) {
                        ToastManager.show(getApplication(), "未搜索到附近门禁")
                    }
                }
                liveData.value = it
            }

            override fun scanStart() {}
        })
        liveData
    }
    val keyStatus: LiveData<Status> = _keyStatus
    val keys: LiveData<ArrayList<AclinkModel>> = _keys
    private val reloadTrigger = MutableLiveData<Boolean>()

    private val _checkBluetoothStatus = Transformations.switchMap(reloadTrigger) {
        val liveData = MutableLiveData<Int>()
        // refresh(false) emits nothing, since the returned LiveData is never given a value.
        if (it) AclinkController.instance().checkBluetoothStatus(getApplication()) { status ->
            liveData.value = status
        }
        liveData
    }

    val checkBluetoothStatus: LiveData<Int> = _checkBluetoothStatus

    override fun onCleared() {
        super.onCleared()
        // Releases the scanning controller obtained through instance() when this ViewModel is
        // cleared.
        AclinkController.instance().destroy()
    }

    fun getNextPageAnchor(): Long? {
        return _nextPageAnchor.value
    }

    fun getPageAnchor(): Long? {
        return _pageAnchor.value
    }

    /**
     * Each call, even with the same anchor, reruns the request and the scan through the switchMap
     * chain.
     */
    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    fun refresh(reload: Boolean = false) {
        reloadTrigger.value = reload
    }
}
