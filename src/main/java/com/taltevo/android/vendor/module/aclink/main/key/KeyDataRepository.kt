/*
 * Starts the key REST requests. Each function fills a command, creates a new MutableLiveData,
 * hands both to RestLiveData.call and returns the LiveData at once for the caller to observe.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.ListUserAuthCommand
import com.taltevo.aclink.rest.aclink.ListUserAuthRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.RestLiveData
import com.taltevo.rest.RestResponseBase

/**
 * The key REST calls; each call returns a fresh LiveData that the request fills once.
 */
object KeyDataRepository {

    /**
     * Returns before the request completes; the value arrives later through RestLiveData.
     */
    fun getKeyInfo(context: Context, authId: Long): MutableLiveData<Resource<RestResponseBase>> {
        val cmd = GetUserKeyInfoCommand()
        cmd.authId = authId
        val data = MutableLiveData<Resource<RestResponseBase>>()
        RestLiveData.call(GetUserKeyInfoRequest(context, cmd), data, this)
        return data
    }

    /**
     * The anchor goes into the command unchanged; UserAuthListFragment passes null here.
     */
    fun listAesUserKeyByUser(context: Context, pageAnchor: Long?): MutableLiveData<Resource<RestResponseBase>> {
        val cmd = ListUserAuthCommand()
        cmd.setPageAnchor(pageAnchor)
        val data = MutableLiveData<Resource<RestResponseBase>>()
        RestLiveData.call(ListUserAuthRequest(context, cmd), data, this)
        return data
    }
}
