/*
 * Wraps two QR-key requests. Each call returns a new MutableLiveData that RestLiveData.call fills
 * once the request completes, fails or quits. The holder starts empty, so observers see nothing
 * until then. The repository object itself is passed as the request tag.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.RestLiveData
import com.taltevo.rest.RestResponseBase

/**
 * The QR-key REST calls; each call returns a fresh LiveData that the request fills once.
 */
object QRCodeDataRepository {

    fun getUserKeyInfo(context: Context, cmd: GetUserKeyInfoCommand): MutableLiveData<Resource<RestResponseBase>?> {
        val data = MutableLiveData<Resource<RestResponseBase>?>()
        RestLiveData.call(GetUserKeyInfoRequest(context, cmd), data, this)
        return data
    }

    fun listDoorAccessQRKeyNew(context: Context, doorId: Long?): MutableLiveData<Resource<RestResponseBase>?> {
        val cmd = ListDoorAccessQRKeyNewCommand()
        // The door id goes into the command unchanged, null included. The QR tab passes null.
        cmd.setDoorId(doorId)
        val data = MutableLiveData<Resource<RestResponseBase>?>()
        RestLiveData.call(ListDoorAccessQRKeyNewRequest(context, cmd), data, this)
        return data
    }
}
