/*
 * Shows the user's face-recognition photo status by requesting their photo list and displaying one
 * of six status fragments over the activity content. Both onCreate and refresh issue the request
 * through mHandler. Its completion callback goes to onRequestComplete, which maps the first
 * photo's status code to a fragment and calls switchContent. mCurrentFragment is the state shared
 * along this path: each branch passes it to switchContent as the fragment to hide, then stores the
 * fragment just shown.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.Stash
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.AclinkHandler
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

class AclinkFaceStatusActivity : BaseFragmentActivity() {

    private var mCurrentFragment: Fragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //上传照片的时候
        if (resultCode == Activity.RESULT_OK && requestCode == 18) {
            refresh()
        }
    }


    /**
     * Adapts handler callbacks to this activity. It runs requests through executeRequest, and it
     * forwards completion, error and state callbacks only when every argument is non-null. An
     * error with a null request or null message returns false without reaching onRequestError.
     */
    private val mHandler: AclinkHandler = object : AclinkHandler(this) {
        override fun call(request: Request<*>) {
            executeRequest(request)
        }

        override fun onComplete(restRequestBase: RestRequestBase?, response: RestResponseBase?) {
            if (restRequestBase != null && response != null) {
                onRequestComplete(restRequestBase, response)
            }
        }

        override fun onError(restRequestBase: RestRequestBase?, errorCode: Int, errorMessage: String?): Boolean {
            if (restRequestBase != null && errorMessage != null) {
                return onRequestError(restRequestBase, errorCode, errorMessage)
            }
            return false
        }

        override fun onStateChanged(restRequestBase: RestRequestBase?, state: RestRequestBase.RestState?) {
            if (restRequestBase != null && state != null) {
                onRequestStateChanged(restRequestBase, state)
            }
        }

        override fun cancel(request: Request<*>?) {
        }

        override fun progressShow() {
        }

        override fun progressHide() {
        }

        override fun requestForResult(listener: RequestHandler.OnRequestForResultListener?, intent: Intent?, requestCode: Int) {
        }

    }

    /**
     * Each page fragment is created lazily on first use and then reused. That lets switchContent
     * add it the first time and only show it on later switches.
     */
    private val fragment: AclinkFaceStatusFragment by lazy { AclinkFaceStatusFragment.newInstance() }
    private val fragment1: AclinkFacePhotoUploadedFragment by lazy { AclinkFacePhotoUploadedFragment.newInstance() }
    private val fragment2: AclinkFacePhotoAuditingFragment by lazy { AclinkFacePhotoAuditingFragment.newInstance() }
    private val fragment3: AclinkFaceStatusUnqualifiedFragment by lazy { AclinkFaceStatusUnqualifiedFragment.newInstance() }
    private val fragment4: AclinkFacePhotoUnqualifiedWithOldFragment by lazy { AclinkFacePhotoUnqualifiedWithOldFragment.newInstance() }
    private val fragment5: AclinkFaceStatusAuditSuccessFragment by lazy { AclinkFaceStatusAuditSuccessFragment.newInstance() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colours the status bar and lets ImmersionBar pick dark or light status-bar icons
        // automatically.
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()

        if (mCurrentFragment == null) {
            // This placeholder is a separate instance from the lazy fragment, and nothing here
            // adds it to the fragment manager. The first switchContent passes it as the fragment
            // to hide, then adds the chosen page.
            mCurrentFragment = AclinkFaceStatusFragment.newInstance()
        }
        mHandler.listFacialRecognitionPhotoByUser()

        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle)
        }
    }

    fun refresh(){
        // The fragment on screen is kept as the current one, so the next switchContent hides it
        // before showing the newly selected fragment.
        if (mCurrentFragment == null) {
            mCurrentFragment = AclinkFaceStatusFragment.newInstance()
        }
        mHandler.listFacialRecognitionPhotoByUser()
    }

    private fun onRequestStateChanged(restRequest: RestRequestBase, state: RestRequestBase.RestState) {}

    private fun onRequestComplete(restRequest: RestRequestBase, response: RestResponseBase) {
        when (restRequest.id) {
            1000 -> {
                // The cast assumes every id-1000 response is a
                // ListFacialRecognitionPhotoByUserRestResponse; any other type throws
                // ClassCastException here.
                val ListFacialRecognitionPhotoByUserRestResponse = response as ListFacialRecognitionPhotoByUserRestResponse
                val listFacialRecognitionPhotoByUserResponse = ListFacialRecognitionPhotoByUserRestResponse.response

                if (null != listFacialRecognitionPhotoByUserResponse) {
                    // The upload intro is stashed only when non-empty, so an empty value leaves
                    // any earlier stashed text in place.
                    if (!Utils.isNullString(listFacialRecognitionPhotoByUserResponse.uploadIntro)) {
                        Stash.put("uploadIntro", listFacialRecognitionPhotoByUserResponse.uploadIntro)
                    }
                    if(CollectionUtils.isNotEmpty(listFacialRecognitionPhotoByUserResponse.listPhoto)){
                        val faceRecognitionPhotoDTO = listFacialRecognitionPhotoByUserResponse.listPhoto[0]
                        // A missing photo entry or a null status both fall back to
                        // FaceSyncStatus.NOT_UPLOADED.code, and that value then goes through the
                        // same byte comparisons below.
                        val code = faceRecognitionPhotoDTO?.let {
                            if(it.status != null){
                                it.status
                            }else{
                                FaceSyncStatus.NOT_UPLOADED.code
                            }
                        }?: FaceSyncStatus.NOT_UPLOADED.code
                        // Codes 0, 1, 2, 4 and 5 each map straight to one fragment. A code outside
                        // 0 to 5 matches no branch, so the current page stays on screen.
                        if(code != null && code == 0.toByte()){
                            switchContent(mCurrentFragment, fragment)
                            mCurrentFragment = fragment
                        }else if(code != null && code == 1.toByte()){
                            switchContent(mCurrentFragment, fragment1)
                            mCurrentFragment = fragment1
                        }else if(code != null && code == 2.toByte()){
                            switchContent(mCurrentFragment, fragment2)
                            mCurrentFragment = fragment2
                        } else if(code != null && code == 3.toByte()){
                            // For code 3 the list size decides the page. One photo shows
                            // fragment4. Two photos are handled only when the second has status
                            // UPLOAD_SUCCEED.code. Any other size, or a second photo with another
                            // status, leaves the page unchanged.
                            if(listFacialRecognitionPhotoByUserResponse.listPhoto.size == 1){
                                //不合格照片只有一张
                                switchContent(mCurrentFragment, fragment4)
                                mCurrentFragment = fragment4
                            } else if(listFacialRecognitionPhotoByUserResponse.listPhoto.size == 2){
                                val faceRecognitionPhotoDTOOld = listFacialRecognitionPhotoByUserResponse.listPhoto[1]
                                // Example: listPhoto holds two photos with statuses [3,
                                // UPLOAD_SUCCEED.code]. If the stashed "is_i_know" flag is true,
                                // fragment1 is shown; if it is false or unset, fragment3 is shown.
                                if(faceRecognitionPhotoDTOOld != null && faceRecognitionPhotoDTOOld.status != null && FaceSyncStatus.UPLOAD_SUCCEED.code == faceRecognitionPhotoDTOOld.status){
                                    //不合格照片有两张，第二张是已处理的，可以再次上传
                                    if(Stash.getBoolean("is_i_know", false)){
                                        //需要展示再次点击上传按钮
                                        switchContent(mCurrentFragment, fragment1)
                                        mCurrentFragment = fragment1
                                    }else {
                                        switchContent(mCurrentFragment, fragment3)
                                        mCurrentFragment = fragment3
                                    }

                                }
                            }

                        }
                        else if(code != null && code == 4.toByte()){
                            switchContent(mCurrentFragment, fragment4)
                            mCurrentFragment = fragment4
                        }
                        else if(code != null && code == 5.toByte()){
                            //审核合格后
                            switchContent(mCurrentFragment, fragment5)
                            mCurrentFragment = fragment5
                        }
                    }else{
                        // An empty or null photo list shows the first status fragment.
                        switchContent(mCurrentFragment, fragment)
                        mCurrentFragment = fragment
                    }
                }else{
                    // A null response body also shows the first status fragment.
                    switchContent(mCurrentFragment, fragment)
                    mCurrentFragment = fragment
                }

            }

        }
    }

    /**
     * Errors for request 1000 are left unhandled, so the default toast tells why no page shows.
     * Every other request id returns false too.
     */
    private fun onRequestError(restRequest: RestRequestBase, errorCode: Int, errorMessage: String): Boolean {
        when (restRequest.id) {
            1000 -> {
                return false
            }
        }

        return false
    }

    fun switchContent(from: Fragment?, to: Fragment?) {
        // Does nothing if either side is null, so callers must keep mCurrentFragment non-null
        // before switching.
        if (to == null || from == null) {
            return
        }
        // isAdded decides between adding and showing. Adding the same fragment instance a second
        // time would make the fragment manager throw.
        if (!to.isAdded) { // 先判断是否被add过
            val transaction = supportFragmentManager.beginTransaction()
            // New pages go into android.R.id.content, so they sit over the activity's whole
            // content area.
            transaction.hide(from).add(android.R.id.content, to) // 隐藏当前的fragment，add下一个到Activity中
            // commitAllowingStateLoss lets the switch commit even after the activity state has
            // been saved, for example when a response arrives in the background. A plain commit
            // would throw in that case.
            transaction.commitAllowingStateLoss()
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(from).show(to) // 隐藏当前的fragment，显示下一个
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {

        @JvmStatic
        fun actionActivity(context: Context, displayName : String?) {
            val intent = Intent(context, AclinkFaceStatusActivity::class.java)
            intent.putExtra("displayName", displayName)
            context.startActivity(intent)
        }
    }

}
