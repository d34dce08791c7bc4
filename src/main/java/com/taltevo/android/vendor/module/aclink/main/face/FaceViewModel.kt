/*
 * Turns the repository's face-photo listing into LiveData for the UI. Calling refresh sets
 * reloadTrigger, which switchMaps to a fresh repository listing; that Resource feeds status, is
 * unwrapped to the response and then to the photo list, and avatarUrl, syncStatus and uploadIntro
 * are derived from those. syncStatus also reads the stored isIKnow flag when a photo failed audit.
 * A privacy-policy call runs at construction and is reduced to a string, and the other methods
 * pass commands straight to FaceDataRepository.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.utils.Stash
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse

class FaceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * It starts with no value, so nothing loads until refresh sets it. The lambda below never
     * reads the Boolean; any assignment, even a repeated one, restarts the chain.
     */
    private val reloadTrigger = MutableLiveData<Boolean>()

    private val mDataSourceLiveData = Transformations.switchMap(reloadTrigger) {
        FaceDataRepository.listFacialRecognitionPhotoByUser(application)
    }
    /**
     * A null Resource is shown as SUCCESS.
     */
    private val mStatusLiveData = Transformations.map(mDataSourceLiveData) { resource: Resource<RestResponseBase?>? ->
        resource?.status ?: Status.SUCCESS
    }

    val status: LiveData<Status>
        get() = mStatusLiveData

    /**
     * Data is unwrapped only on SUCCESS with the expected response type and a non-null payload.
     * Loading and error states emit null, which clears everything derived from it.
     */
    private val mDataLiveData = Transformations.switchMap(mDataSourceLiveData) { resource ->
        val liveData = MutableLiveData<ListFacialRecognitionPhotoByUserResponse?>()
        if (resource?.status == Status.SUCCESS &&
                resource.data is ListFacialRecognitionPhotoByUserRestResponse &&
                resource.data.response != null) {
            liveData.value = resource.data.response
        } else {
            liveData.value = null
        }
        liveData
    }
    /**
     * A null response becomes an empty list, so later steps never see null.
     */
    private val mPhotosLiveData = Transformations.map(mDataLiveData) { response ->
        response?.listPhoto ?: emptyList()
    }
    /**
     * Takes the first photo's imgUrl, or "" when there are no photos.
     */
    val avatarUrl = Transformations.map(mPhotosLiveData) { photos ->
        if (photos.isNotEmpty()) {
            photos[0].imgUrl
        } else {
            ""
        }
    }

    /**
     * 根据照片的审核状态计算同步状态
     */
    val syncStatus = Transformations.switchMap(mPhotosLiveData) { photos ->
        val liveData = MutableLiveData<Byte>()
        // Only the first two photos matter. For example, [AUDITFAILED, AUDITSUCCEESSED] gives
        // UPLOAD_SUCCEED if isIKnow is true and CHECK_FAILURE if not. A lone AUDITFAILED gives
        // CHECK_FAILURE_RETAKE.
        when {
            photos.isNullOrEmpty() -> {
                liveData.value = FaceSyncStatus.NOT_UPLOADED.code
            }
            photos[0].status == null -> {
                liveData.value = FaceSyncStatus.NOT_UPLOADED.code
            }
            photos[0].status == AclinkPhotoStatus.AUDITFAILED.code -> { // 自动审核失败 || 人工审核失败
                // With more than one photo, the second decides the status. If it is not
                // AUDITSUCCEESSED, a retake is required.
                when (photos.size) {
                    1 -> { // 自动审核失败,需要重新拍照
                        liveData.value = FaceSyncStatus.CHECK_FAILURE_RETAKE.code
                    }
                    else -> { // 手动审核失败 || 手动审核超过1次失败,可以使用自动审核状态失败
                        if (photos[1].status != null && photos[1].status == AclinkPhotoStatus.AUDITSUCCEESSED.code) {
                            // isIKnow is read once, when the photos emit, and is not observed.
                            // Changing it later does not recompute this value until the photos
                            // emit again.
                            if (isIKnow.value == true) { // 手动审核超过1次失败,可以使用自动审核状态失败
                                liveData.value = FaceSyncStatus.UPLOAD_SUCCEED.code
                            } else { // 提示审核失败
                                liveData.value = FaceSyncStatus.CHECK_FAILURE.code
                            }
                        } else {
                            liveData.value = FaceSyncStatus.CHECK_FAILURE_RETAKE.code
                        }
                    }
                }
            }
            else -> {
                // Any other photo status byte is passed on unchanged as the sync code.
                liveData.value = photos[0].status
            }
        }
        liveData
    }

    /**
     * The initial false is replaced right away by the stored "is_i_know" flag.
     */
    val isIKnow = MutableLiveData<Boolean>(false)
            .apply {
                value = Stash.getBoolean("is_i_know", false)
            }

    /**
     * Each emission starts as "". A non-empty uploadIntro is saved to Stash and then emitted. A
     * null or blank one leaves the value at "".
     */
    private val mUploadIntro = Transformations.switchMap(mDataLiveData) { response ->
        val liveData = MutableLiveData<String>("")
        if (response != null && !Utils.isNullString(response.uploadIntro)) {
            Stash.put("uploadIntro", response.uploadIntro)
            liveData.value = response.uploadIntro
        }
        liveData
    }

    val uploadIntro = mUploadIntro

    fun refresh(force: Boolean = false) {
        reloadTrigger.value = force
    }

    /**
     * Goes to the repository directly, not through reloadTrigger. Its result does not feed status,
     * avatarUrl or any other derived value.
     */
    fun listFacialRecognitionPhotoByUser(context: Context) =
            FaceDataRepository.listFacialRecognitionPhotoByUser(context)

    /**
     * 重新同步人脸图片和识别结果
     */
    fun syncFailedFacialAuth(context: Context, cmd: SyncFailedFacialAuthCommand) =
            FaceDataRepository.syncFailedFacialAuth(context, cmd)

    /**
     * 如果同步失败，可以调用此接口查询失败数据，重试
     */
    fun getSyncFailedFacialAuthStatus(context: Context, cmd: SyncFailedFacialAuthCommand) =
            FaceDataRepository.getSyncFailedFacialAuthStatus(context, cmd)

    /**
     * 该接口用来获取人脸识别或者指纹开门，底层传入的key值
     */
    fun listFacialRecognitionKeyByUser(context: Context, cmd: ListFacialRecognitionKeyByUserCommand) =
            FaceDataRepository.listFacialRecognitionKeyByUser(context, cmd)

    /**
     * The repository is called once, when the view model is built, not on refresh.
     */
    private val _getPrivatePolicy: MutableLiveData<Resource<RestResponseBase?>?> = FaceDataRepository.getPrivatePolicy(getApplication<Application>())
    /**
     * Emits the response text only for a successful, non-null StringRestResponse. Every other case
     * emits "".
     */
    private val _privatePolicy = Transformations.switchMap(_getPrivatePolicy) { result ->
        val liveData = MutableLiveData<String>()
        if (result != null
                && result.status == Status.SUCCESS
                && result.data != null && result.data is StringRestResponse
                && result.data.response != null) {
            liveData.value = result.data.response
        } else {
            liveData.value = ""
        }
        liveData
    }

    val privatePolicy: LiveData<String>
        get() = _privatePolicy
}
