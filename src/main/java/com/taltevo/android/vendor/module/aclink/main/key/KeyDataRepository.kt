package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.ListUserAuthCommand
import com.taltevo.aclink.rest.aclink.ListUserAuthRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * The key REST calls; each call returns a fresh LiveData that the request's callbacks fill once.
 */
object KeyDataRepository {

    fun getKeyInfo(context: Context, authId: Long): MutableLiveData<Resource<RestResponseBase>> {
        val cmd = GetUserKeyInfoCommand()
        cmd.authId = authId
        return call(GetUserKeyInfoRequest(context, cmd))
    }

    fun listAesUserKeyByUser(context: Context, pageAnchor: Long?): MutableLiveData<Resource<RestResponseBase>> {
        val cmd = ListUserAuthCommand()
        cmd.setPageAnchor(pageAnchor)
        return call(ListUserAuthRequest(context, cmd))
    }

    private fun call(request: RestRequestBase): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        request.setRestCallback(object : RestCallback {
            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errorCode: Int, errDesc: String?): Boolean {
                val response = RestResponseBase()
                response.errorCode = errorCode
                response.errorDescription = errDesc
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                if (state == RestRequestBase.RestState.QUIT) {
                    data.value = Resource(Status.QUIT, null, request.errDesc)
                }
            }
        })
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
