/*
 * A singleton object whose one method wraps ListAesUserKeyRequest in RestLiveData.call. It passes
 * the repository itself along with the request and a new MutableLiveData, which is returned before
 * the response arrives.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.RestLiveData
import com.taltevo.rest.RestResponseBase

/**
 * The Bluetooth-key REST calls; each call returns a fresh LiveData that the request fills once.
 */
object BluetoothDataRepository {

    fun listAesUserKeyByUser(context: Context): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        RestLiveData.call(ListAesUserKeyRequest(context), data, this)
        return data
    }
}
