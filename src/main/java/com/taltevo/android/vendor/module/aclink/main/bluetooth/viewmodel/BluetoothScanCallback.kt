/*
 * Turns Bluetooth scan events into one result for a LiveData of lock devices. scanStart empties
 * the view model's two device lists, and scanResult passes each door-access device to
 * bleScanResult, which fills mLockDevices. scanStop then matches those devices against the user's
 * keys, copies key fields onto each match, collects the matches in mDevices and posts them. Every
 * outcome is posted as SUCCESS; when nothing matched, the data is null and a message is set.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.ble.data.BleDevice
import org.apache.commons.collections4.CollectionUtils

class BluetoothScanCallback(val viewModel: BluetoothViewModel, val data: MutableLiveData<Resource<ArrayList<LockDevice>>>, val list: List<AesUserKeyDTO>) : AclinkController.ScanCallback {
    override fun scanResult(device: BleDevice) {
        //只处理门禁设备
        if (AclinkUtil.isAclink(device)) {
            // bleScanResult de-duplicates and sets the type, and uses the key list only to set a
            // display name.
            viewModel.bleScanResult(device, list)
        }
    }

    override fun scanStart() {
        // Without these clears, a new scan would append to the devices and matches from an earlier
        // scan.
        viewModel.mLockDevices.clear()
        viewModel.mDevices.clear()
    }

    override fun scanStop() {
        // An empty scan still reports SUCCESS, so observers must treat null data as "nothing
        // found" rather than as an error.
        if (CollectionUtils.isEmpty(viewModel.mLockDevices)) {
            data.value = Resource(
                Status.SUCCESS,
                null,
                "附近未找到授权的蓝牙门禁")
            return
        }
        // 比较网络获取到的数据+本地扫描到的数据
        for (device in viewModel.mLockDevices) {
            // The first key whose hardwareId equals the MAC (ignoring case) and has a secret wins,
            // and the break adds the device once. Only type 5 qualifies, so devices typed 6 by
            // bleScanResult are never matched.
            for (userKeyDTO in list) {
                if (!Utils.isNullString(userKeyDTO.hardwareId)) {
                    if (!Utils.isNullString(
                            device.deviceAddress) && userKeyDTO.hardwareId.equals(device.deviceAddress,
                            ignoreCase = true) && !Utils.isNullString(
                            userKeyDTO.secret) && device.deviceType == 5.toByte()) {
                        device.displayName = userKeyDTO.doorName ?: ""
                        device.doorId = userKeyDTO.doorId ?: 0
                        device.authId = userKeyDTO.authId ?: 0
                        device.keyId = userKeyDTO.id ?: 0
                        device.keyType = userKeyDTO.keyType ?: 0
                        device.deviceKey = userKeyDTO.secret ?: ""
                        // macCopy is filled upstream only for FOREVER keys, so the other keys fall
                        // back to the ZUOLIN code.
                        device.driverType = userKeyDTO.macCopy
                            ?: DoorAccessDriverType.ZUOLIN.code
                        device.ownerName = userKeyDTO.ownerName ?: ""
                        // This overwrites the scanned type 5 with 3 for LINGLING_VISITOR keys and
                        // 2 for all others.
                        if (userKeyDTO.keyType != null && userKeyDTO.keyType == DoorAuthType.LINGLING_VISITOR.code) {
                            device.deviceType = 3
                        } else {
                            device.deviceType = 2
                        }
                        // A missing creation or expiry time becomes the current time, so the
                        // validity window can collapse to a single instant.
                        device.startTimeMills = userKeyDTO.createTimeMs ?: System.currentTimeMillis()
                        device.endTimeMills = userKeyDTO.expireTimeMs ?: System.currentTimeMillis()
                        viewModel.mDevices.add(device)
                        break
                    }
                }
            }
        }
        if (CollectionUtils.isEmpty(viewModel.mDevices)) {
            data.value = Resource(Status.SUCCESS, null, "附近未找到授权的蓝牙门禁")
            return
        }
        data.value = Resource(Status.SUCCESS, viewModel.mDevices, "")
    }
}
