/*
 * Single entry point for the face-photo REST requests. Each public function builds the matching
 * request and passes it to call. call creates a new MutableLiveData, hands it to RestLiveData.call
 * together with this object, and returns it at once. Nothing is cached or shared between calls, so
 * two calls mean two requests and two separate LiveData objects to observe.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.GetPrivatePolicyRequest
import com.taltevo.aclink.rest.aclink.GetSyncFailedFacialAuthStatusRequest
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRequest
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRequest
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.RestLiveData
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

/**
 * The face-photo REST calls; each call returns a fresh LiveData that the request fills once.
 */
object FaceDataRepository {

    fun listFacialRecognitionPhotoByUser(context: Context) = call(ListFacialRecognitionPhotoByUserRequest(context))

    fun syncFailedFacialAuth(context: Context, cmd: SyncFailedFacialAuthCommand) = call(SyncFailedFacialAuthRequest(context, cmd))

    fun getSyncFailedFacialAuthStatus(context: Context, cmd: SyncFailedFacialAuthCommand) = call(GetSyncFailedFacialAuthStatusRequest(context, cmd))

    fun listFacialRecognitionKeyByUser(context: Context, cmd: ListFacialRecognitionKeyByUserCommand) = call(ListFacialRecognitionKeyByUserRequest(context, cmd))

    fun getPrivatePolicy(context: Context) = call(GetPrivatePolicyRequest(context))

    /**
     * Returns before the request finishes, with no value set yet. The value is typed loosely as
     * RestResponseBase, so observers check the concrete response class themselves.
     */
    private fun call(request: RestRequestBase): MutableLiveData<Resource<RestResponseBase?>?> {
        val data = MutableLiveData<Resource<RestResponseBase?>?>()
        RestLiveData.call(request, data, this)
        return data
    }
}
