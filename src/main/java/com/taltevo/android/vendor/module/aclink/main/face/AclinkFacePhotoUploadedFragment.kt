/*
 * Shows the user's uploaded face-recognition photo and lets them open its door-sync details,
 * retake it or delete it. Once the host activity exists, the fragment builds an AclinkHandler
 * whose callbacks forward to the private onRequest methods, then starts the photo-list query. That
 * query's completion sets mDTO, mAvatarUrl and mUploadIntro, draws the avatar and upload time, and
 * marks the doors entry for sync codes other than SUCCESS. The click handlers and the delete
 * completion later read those same three fields. A delete goes through a bottom dialog and the
 * handler's deletePhotoById, and its result swaps this fragment for the deleted or apply-delete
 * screen.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.AclinkHandler
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

import java.sql.Timestamp
import java.util.Date

class AclinkFacePhotoUploadedFragment : BaseFragment() {

    /**
     * Created in onActivityCreated, so the delete click handler can only use it after the host
     * activity exists.
     */
    private lateinit var mHandler: AclinkHandler
    /**
     * Built on the first delete tap and reused for every later tap, so the dialog's items are
     * created only once.
     */
    private var mBottomDialog: BottomDialog? = null
    /**
     * The photo picked from the list response; it stays null until that response arrives, which is
     * why every click handler checks it first.
     */
    private var mDTO: FaceRecognitionPhotoDTO? = null
    /**
     * Holds an empty string when the chosen photo has no URL, so it is still set when it is passed
     * to the apply-delete screen.
     */
    private lateinit var mAvatarUrl: String
    private lateinit var mUploadIntro: String
    private val mViewModel: FaceViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): AclinkFacePhotoUploadedFragment {
            return AclinkFacePhotoUploadedFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Restyles the bars only under AclinkFaceStatusActivity with an action bar; other hosts
        // keep their own toolbar look.
        if (activity is AclinkFaceStatusActivity && supportActionBar !=null) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            (activity as AclinkFaceStatusActivity).mDefaultToolbar?.apply {
                setTitleTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light))
                // The navigation icon is tinted the same dark colour as the title so both stay
                // visible on the white bar.
                navigationIcon = TintUtils.tintDrawable(navigationIcon, ContextCompat.getColor(context, R.color.sdk_color_black_light))
            }
            // Window.statusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                val window: Window = requireActivity().getWindow()
                window.statusBarColor = Color.WHITE
            }
        }
        // Each callback drops calls with a null request or payload and forwards the rest to this
        // fragment. The progress callbacks stay empty because the fragment shows and hides its own
        // progress around the delete.
        mHandler = object : AclinkHandler(activity) {
            override fun requestForResult(listener: RequestHandler.OnRequestForResultListener?, intent: Intent?, requestCode: Int) {
            }

            override fun onStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (request != null && state != null) {
                    onRequestStateChanged(request, state)
                }
            }

            override fun onComplete(request: RestRequestBase?, response: RestResponseBase?) {
                if (request != null && response != null) {
                    onRequestComplete(request, response)
                }
            }

            override fun onError(request: RestRequestBase?, errorCode: Int, s: String?): Boolean {
                if (request != null && s != null) {
                    return onRequestError(request, errorCode, s)
                }
                // A null request or message reports the error as unhandled, leaving it to the
                // default handling.
                return false;
            }

            // Requests are run through the base fragment's executeRequest, tying their lifetime to
            // this fragment.
            override fun call(request: Request<*>) {
                executeRequest(request)
            }

            override fun cancel(request: Request<*>?) {

            }

            override fun progressHide() {
            }

            override fun progressShow() {
            }
        }
        // This is the only request sent at startup; everything the screen shows comes from its
        // completion.
        mHandler.listFacialRecognitionPhotoByUser()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any OK result reloads, whatever request code it carried.
        if (Activity.RESULT_OK == resultCode) {
            if (parentFragment != null) {
                val fragment = parentFragment
                if (fragment != null) {
                    val fragmentManager = fragment.childFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // A fresh instance runs onActivityCreated again and re-queries the list, so a
                    // retaken photo shows up. Nothing is replaced when there is no parent
                    // fragment.
                    transaction.replace(R.id.content, newInstance())
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.aclink_fragment_face_status1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retake and delete icons are tinted and set as top drawables, so each sits above its
        // label.
        var drawable: Drawable? = TintUtils.tintDrawableRes(context, R.drawable.entrance_guard_face_recognition_retake, R.color.sdk_color_black_light)
        requireView().findViewById<TextView>(R.id.tv_retake).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

        drawable = TintUtils.tintDrawableRes(context, R.drawable.entrance_guard_face_recognition_remove, R.color.sdk_color_black_light)
        requireView().findViewById<TextView>(R.id.tv_delete).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

        requireView().findViewById<TextView>(R.id.tv_support_doors).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // Opens the sync screen with the photo's id and status; taps before a photo with
                // an id has loaded are ignored.
                if (mDTO != null && mDTO!!.getId() != null) {
                    AclinkSyncActivity.actionActivity(requireContext(), mDTO!!.getId()!!, mDTO!!.getStatus()!!)
                }
            }
        })

        requireView().findViewById<TextView>(R.id.tv_retake).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // When nested, the fragment starts the camera itself so its own onActivityResult
                // receives the result. Otherwise the helper starts it from the host activity, and
                // the result goes to that activity.
                if (parentFragment != null) {
                    val intent = Intent(context, ShotFaceActivity::class.java)
                    startActivityForResult(intent, 18)
                } else {
                    ShotFaceActivity.actionActivityForResult(activity, 18)
                }
            }
        })

        requireView().findViewById<TextView>(R.id.tv_delete).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // The listener reads mDTO at click time rather than when the dialog is built, so a
                // reload before the tap is still honoured.
                if (mBottomDialog == null) {
                    val items: ArrayList<BottomDialogItem> = ArrayList<BottomDialogItem>()
                    items.add(BottomDialogItem(1, "关联服务器中将会删除该照片，届时将无法使用人脸识别开门，确认继续？", 2))
                    items.add(BottomDialogItem(2, "确认删除", 1))

                    mBottomDialog = BottomDialog(context, items, object : BottomDialog.OnBottomDialogClickListener {
                        override fun onClick(item: BottomDialogItem) {
                            // Only the entry with id 2 acts; the first entry does nothing when
                            // tapped.
                            if (item.getId() == 2) {
                                // The progress shown here is hidden in onRequestError or
                                // onRequestComplete under request id 1001.
                                showProgress("删除中")

                                if (mDTO != null && mDTO!!.getId() != null) {
                                    mHandler.deletePhotoById(mDTO!!.getId())
                                }
                            }
                        }
                    })
                }
                mBottomDialog!!.show()
            }
        })

        requireView().findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // Opens the intro link only after the list response has set it to a non-empty
                // value.
                if (::mUploadIntro.isInitialized && !Utils.isNullString(mUploadIntro)) UrlHandler.redirect(context, mUploadIntro)
            }
        })
    }

    /**
     * Request state changes are received but ignored.
     */
    private fun onRequestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {

    }

    private fun onRequestError(request: RestRequestBase, errorCode: Int, message: String): Boolean {
        // Errors from the list query (1000) are left to the default toast. The delete (1001) is
        // marked handled so no default error handling follows; its progress is hidden.
        when (request.id) {
            1000 -> {
                return false
            }
            1001 -> {
                hideProgress()
                return true
            }
        }
        return false
    }

    /**
     * Dispatches on the request id, so each handler call must carry the id of the request it
     * belongs to.
     */
    private fun onRequestComplete(request: RestRequestBase, response: RestResponseBase) {
        when (request.id) {
            1000 -> {
                // The cast expects the list request to always answer with this response type.
                val restResponse = response as ListFacialRecognitionPhotoByUserRestResponse
                val value: ListFacialRecognitionPhotoByUserResponse? = restResponse.getResponse()
                var createTime: Timestamp? = null
                if (value != null) {
                    // mUploadIntro is lateinit and is set only here, so a delete before this
                    // response arrives reads an uninitialized property.
                    mUploadIntro = value.getUploadIntro()
                    if (value.getListPhoto() != null && value.getListPhoto()!!.isNotEmpty()){
                        val listPhoto: MutableList<FaceRecognitionPhotoDTO?>? = value.getListPhoto()
                        // With exactly two photos, only the second is taken, and only when its
                        // status equals UPLOAD_SUCCEED; otherwise mDTO keeps its earlier value,
                        // which may still be null.
                        if (listPhoto?.size == 2) {
                            if (listPhoto[1] != null && listPhoto[1]!!.getStatus() != null && FaceSyncStatus.UPLOAD_SUCCEED.code == listPhoto[1]!!.getStatus()) {
                                mDTO = listPhoto[1]
                            }
                        } else {
                            // Any size other than two takes the first entry. For example, a
                            // one-photo list uses index 0, and a two-photo list uses index 1 only
                            // when it is uploaded.
                            mDTO = listPhoto!![0]
                        }
                        // These reads allow for mDTO still being null; a two-photo list whose second
                        // entry is null or not yet uploaded leaves it null on a first load.
                        createTime = mDTO?.getCreateTime()
                        // An empty string makes the check below skip Glide, leaving the layout's
                        // avatar unchanged.
                        mAvatarUrl = mDTO?.getImgUrl() ?: ""
                        if (!Utils.isNullString(mAvatarUrl)) {
                            // The avatar is loaded at the 180 dimension size, cropped to a circle
                            // and decoded as RGB_565, which uses 2 bytes per pixel instead of
                            // ARGB_8888's 4. The placeholder shows while it loads, and a
                            // cross-fade replaces it.
                            val size: Int = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_180)
                            Glide.with(this@AclinkFacePhotoUploadedFragment)
                                    .load(mAvatarUrl)
                                    .apply(RequestOptions().override(size)
                                            .circleCrop()
                                            .format(DecodeFormat.PREFER_RGB_565)
                                            .placeholder(R.drawable.aclink_placeholder_avatar_180))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
                        }

                        if (createTime != null) {
                            // The timestamp becomes a Date through its epoch milliseconds; the
                            // label is set only if formatting gives a non-empty string.
                            val dateString: String? = DateUtils.changeDate2String3(Date(createTime.time))
                            if (!Utils.isNullString(dateString)) {
                                requireView().findViewById<TextView>(R.id.tv_upload_time).setText("上传时间:"+dateString)
                            }
                        }
                    }

                    // A missing or unknown sync code returns early, leaving the doors entry
                    // without an icon.
                    if (value.getSystemSyncResult() == null || PhotoSyncOperateCode.fromCode(value.getSystemSyncResult()) == null) {
                        return
                    }

                    val photoSyncOperateCode = PhotoSyncOperateCode.fromCode(value.getSystemSyncResult())
                    photoSyncOperateCode?.let {
                        when (it) {
                            // Every code other than SUCCESS gets the info icon, through either
                            // this branch or the else branch. SUCCESS leaves the entry as the
                            // layout drew it.
                            PhotoSyncOperateCode.WAITING, PhotoSyncOperateCode.SYNCING, PhotoSyncOperateCode.RESYNC, PhotoSyncOperateCode.REPHOTO -> {
                                requireView().findViewById<TextView>(R.id.tv_support_doors).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_circle, 0)
                            }
                            PhotoSyncOperateCode.SUCCESS -> {

                            }
                            else -> requireView().findViewById<TextView>(R.id.tv_support_doors).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_circle, 0)
                        }
                    }
                }
            }
            1001 -> {
                hideProgress()
                // The delete answer is a byte status code mapped through
                // AclinkPhotoStatus.fromCode. A non-byte response, an unknown code or any other
                // status leaves this screen in place with the progress already hidden.
                if (response is ByteRestResponse) {
                    val photoStatus: AclinkPhotoStatus? = AclinkPhotoStatus.fromCode(response.getResponse())
                    if (photoStatus != null) {
                        when (photoStatus) {
                            AclinkPhotoStatus.INVALID -> {
                                // Nested, the swap happens in the parent's child manager at
                                // R.id.content; otherwise it replaces the activity's whole
                                // android.R.id.content.
                                if (parentFragment != null) {
                                    val fragment = requireParentFragment()
                                    val fragmentManager = fragment.childFragmentManager
                                    val transaction = fragmentManager.beginTransaction()
                                    transaction.replace(R.id.content, AclinkFacePhotoDeletedFragment.newInstance(mUploadIntro))
                                    // commitAllowingStateLoss lets the swap go through even when
                                    // the response arrives after state was saved. The swap may
                                    // then be lost if the state is restored.
                                    transaction.commitAllowingStateLoss()
                                } else {
                                    val fragmentManager = requireActivity().supportFragmentManager
                                    val transaction = fragmentManager.beginTransaction()
                                    transaction.replace(android.R.id.content, AclinkFacePhotoDeletedFragment.newInstance(mUploadIntro))
                                    transaction.commitAllowingStateLoss()
                                }
                            }
                            // A deletion still pending or failed leads to the apply-delete screen,
                            // which gets the avatar URL as well as the intro.
                            AclinkPhotoStatus.DELETING, AclinkPhotoStatus.DELETFAILED -> {
                                if (parentFragment != null) {
                                    val fragment = requireParentFragment()
                                    val fragmentManager = fragment.childFragmentManager
                                    val transaction = fragmentManager.beginTransaction()
                                    transaction.replace(R.id.content, AclinkFacePhotoApplyDeleteFragment.newInstance(mAvatarUrl, mUploadIntro))
                                    transaction.commitAllowingStateLoss()
                                } else {
                                    val fragmentManager = requireActivity().supportFragmentManager
                                    val transaction = fragmentManager.beginTransaction()
                                    transaction.replace(android.R.id.content, AclinkFacePhotoApplyDeleteFragment.newInstance(mAvatarUrl, mUploadIntro))
                                    transaction.commitAllowingStateLoss()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

}
