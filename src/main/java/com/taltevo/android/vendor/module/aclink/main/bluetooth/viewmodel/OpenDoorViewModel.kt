/*
 * Checks Bluetooth state and opens a door, turning controller callbacks into integer codes on
 * openDoorStatus. refresh(true) starts a Bluetooth status check whose result reaches
 * checkBluetoothStatus through CheckBluetoothStatusCallback. openDoor chooses the V1 or V2
 * controller command by driver type and registers this object for callbacks. Those callbacks then
 * post negative codes for failures, 1 when authentication succeeds and 2 when the door opens.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.android.developer.ELog
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.ble.data.BleDevice

class OpenDoorViewModel(application: Application) : AndroidViewModel(application), AclinkController.AclinkControlCallback {
    private val reloadTrigger = MutableLiveData<Boolean>()

    private val _checkBluetoothStatus = Transformations.switchMap(reloadTrigger) { v ->
        val livedata = MutableLiveData<Int>()
        // For false, the returned LiveData never gets a value, so observers see nothing.
        if (v) {
            AclinkController.instance().checkBluetoothStatus(getApplication(),
                CheckBluetoothStatusCallback(livedata))
        }
        livedata
    }
    val checkBluetoothStatus = _checkBluetoothStatus

    private val _openDoorStatus = MutableLiveData<Int>()
    val openDoorStatus = _openDoorStatus

    fun refresh(reload: Boolean = false) {
        reloadTrigger.value = reload
    }

    override fun onCleared() {
        AclinkController.instance().destroy()
    }

    override fun onConnectFail() {
        // Connection failure gives -2, and any disconnect gives -3 whatever isActive and event
        // are.
        _openDoorStatus.value = -2
    }

    override fun onDisConnected(isActive: Boolean, device: BleDevice, event: Int) {
        _openDoorStatus.value = -3
    }

    override fun aclinkControl(device: BleDevice, data: Byte, event: Int, message: String) {
        // The status is reset to 0 first, so any data/event pair not listed below ends at 0.
        // Observers receive 0 before the specific code.
        _openDoorStatus.value = 0
        if (data == 2.toByte() || data == 3.toByte()) {
            if (event == 0x0001) {
                //手机认证门禁，门禁认证手机成功
                _openDoorStatus.value = 1
            }
        } else if (data == 8.toByte() || data == 9.toByte()) {
            // For data 8 or 9: event 0x0000 gives 2, 0x0105 gives -8, and 0x0400 to 0x0403 give -4
            // to -7 in order. For example, 0x0402 gives -6.
            if (event == 0x0000) {
                // 开门成功
                _openDoorStatus.value = 2
            } else if (event == 0x0105) {
                // 开门失败，按错误码设置状态
                _openDoorStatus.value = -8
            } else if (event == 0x0400) {
                _openDoorStatus.value = -4
            } else if (event == 0x0401) {
                _openDoorStatus.value = -5
            } else if (event == 0x0402) {
                _openDoorStatus.value = -6
            } else if (event == 0x0403) {
                _openDoorStatus.value = -7
            }
        }
    }

    fun openDoor(lockDevice: LockDevice) {
        // Types 6 and 8 are rejected with -1 without contacting the device, which includes devices
        // named with "aclink" by bleScanResult.
        if (lockDevice.deviceType == 6.toByte() || lockDevice.deviceType == 8.toByte()) {
            _openDoorStatus.value = -1
        } else {
            ELog.i("sendCmd.cmd_open_door.", lockDevice.deviceAddress + "....")
            // A null or ZUOLIN driver (ignoring case) uses openDoor, and ZUOLIN_V2 uses
            // openDoorV2. Any other driver sends nothing and leaves the status unchanged.
            if (lockDevice.driverType == null || lockDevice.driverType.equals(
                    DoorAccessDriverType.ZUOLIN.code, true)) {
                AclinkController.instance().openDoor(lockDevice.bleDevice, lockDevice.deviceKey, this)
            } else if (lockDevice.driverType.equals(DoorAccessDriverType.ZUOLIN_V2.code, true)) {
                AclinkController.instance().openDoorV2(lockDevice.bleDevice, lockDevice.deviceKey, this)
            }
        }
    }

    /**
     * Connecting does not change the status; only later control events do.
     */
    override fun onConnectSuccess(device: BleDevice, event: Int) {
        //nothing to do
    }
}
