/*
 * Shows one door-access password record: it takes a JSON DoorAuthDTO and a list position from the
 * launching intent, hands them to PasswordDetailViewModel, and binds that view model's LiveData
 * streams to the screen. Key-info responses overwrite the DTO's validity and code fields and
 * re-submit it. An audit result then switches the screen into a "success" mode (rotating refresh
 * icon) or a "sync" mode (refresh button plus original-code link). Request outcomes drive a shared
 * UiProgress overlay and TopTip banners. Temporary authorisation is gated by a one-time warning
 * dialog whose acceptance is cached.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory

import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordDetailViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar

import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

/**
 * UiProgress.Callback is implemented so this activity can be passed to UiProgress, but the overlay
 * is driven directly by the status observer instead of through these callbacks.
 */
class PasswordDetailActivity : BaseFragmentActivity(), UiProgress.Callback {

    /**
     * The pattern gives month-day and 24-hour time, e.g. 03-07 14:05. Locale.US keeps the digits
     * ASCII whatever the device language.
     */
    val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.US)

    // 临时授权提示是否已显示过
    private var mIsTempAuthTipShow = false

    /**
     * The view model is created lazily on first access and survives configuration changes. The
     * saved-state factory lets it receive a SavedStateHandle bound to this activity.
     */
    private val mViewModel: PasswordDetailViewModel by viewModels {
        SavedStateViewModelFactory(application, this)
    }

    /**
     * This is created only on the first click of the original-code link and is then reused for
     * later clicks. onDestroy drops the reference.
     */
    private var mOriginalPwdBottomDialogFragment: ShowOriginalPasswordBottomDialogFragment? = null

    /**
     * This is assigned at the top of onCreate, before any observer is registered. Every observer
     * that calls loadingSuccess relies on that order.
     */
    private lateinit var mUiProgress: UiProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_password_detail)

        // The status bar uses the same colour resource as the action bar background set below, so
        // the two read as one band.
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_155).init()

        // init progress
        mUiProgress = UiProgress(this, 1, this).attach(findViewById<ViewGroup>(android.R.id.content), findViewById<ScrollView>(R.id.content_container))
        // The loading state stays until the status observer reports SUCCESS, QUIT or ERROR. Each
        // of those branches calls loadingSuccess, so a failure still reveals the content.
        mUiProgress.loading()

        // config actionbar
        baseActionBar.setBackArrow(R.drawable.uikit_navigator_back_white_btn_selector)
        // The title is left empty, so only the white back arrow shows on the coloured bar.
        baseActionBar.setTitle("")
        baseActionBar.setBackgroundColor(ContextCompat.getColor(this@PasswordDetailActivity, R.color.sdk_color_155))

        // The list position picks one of four colour themes in rotation. For example, position 6
        // gives 6 % 4 = 2, which is purple. A negative position yields -1 to -3, matches no branch
        // and keeps the layout's default styling.
        when (intent.getIntExtra("position", 0) % 4) {
            0 -> {
                findViewById<LinearLayout>(R.id.info_container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this@PasswordDetailActivity, R.color.aclink_bluetooth_gradient_blue_start_color))
            }
            1 -> {
                findViewById<LinearLayout>(R.id.info_container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this@PasswordDetailActivity, R.color.aclink_bluetooth_gradient_green_start_color))
            }
            2 -> {
                findViewById<LinearLayout>(R.id.info_container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this@PasswordDetailActivity, R.color.aclink_bluetooth_gradient_purple_start_color))
            }
            3 -> {
                findViewById<LinearLayout>(R.id.info_container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this@PasswordDetailActivity, R.color.aclink_bluetooth_gradient_orange_start_color))
            }
        }

        // receiver data
        val dto = GsonHelper.fromJson<DoorAuthDTO>(intent.getStringExtra("data"), DoorAuthDTO::class.java)
        // The same dto instance is mutated in place by the userKeyInfo observer and then pushed
        // again. Every later read of mViewModel.doorAuthDTO therefore sees the latest codes.
        mViewModel.setDoorAuthDTO(dto)

        // The flag comes from a persistent cache, so the temporary-auth warning appears once per
        // install rather than once per screen.
        mIsTempAuthTipShow = CacheAccessControl.loadTempAuthTipHaveShow(this@PasswordDetailActivity)

        // The refresh actions later read this id back from mViewModel.authId, falling back to 0
        // when it is missing.
        mViewModel.setAuthId(dto.id)

        // A non-null response always reveals the auth-info link, and the link's listener captures
        // that specific response. A null response hides the link.
        mViewModel.userKeyInfo.observe(this@PasswordDetailActivity, object : Observer<GetUserKeyInfoResponse> {
            override fun onChanged(response: GetUserKeyInfoResponse?) {
                if (response != null) {
                    // The server's codeInfo overrides the validity window, status and both codes
                    // received through the intent. If codeInfo is absent, the dto stays exactly as
                    // received.
                    response.codeInfo?.let {
                        dto.validFromMs = it.validFromMs
                        dto.validEndMs = it.validEndMs
                        dto.status = it.status
                        dto.codeStatus = it.codeStatus
                        dto.newCode = it.newCode
                        dto.oldCode = it.oldCode
                        mViewModel.setDoorAuthDTO(dto)
                    }
                    findViewById<TextView>(R.id.tv_show_auth_info).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_show_auth_info).setOnClickListener(AuthInfoClickListener(response))
                    // 剩余次数
                    if (dto.authType != null && (dto.authType == DoorAuthType.TEMPERATE.code && response?.isAuthByCount != null && response.isAuthByCount == 1.toByte())) {
                        findViewById<TextView>(R.id.tv_left_num).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_left_num).text = "剩余${response.remainCount ?: 0}次"
                    }
                } else {
                    findViewById<TextView>(R.id.tv_show_auth_info).visibility = View.GONE
                }
            }
        })

        // SUCCESS, QUIT and ERROR all end the loading overlay. QUIT and ERROR also hide the
        // auth-info link and show a banner. Other statuses are ignored.
        mViewModel.status.observe(this@PasswordDetailActivity, object : Observer<Status> {
            override fun onChanged(status: Status?) {
                if (status != null) {
                    when(status) {
                        Status.SUCCESS -> {
                            // The refresh button is only visible in sync mode. Its busy state (set
                            // to 2 on click) is returned to 1 here only when it is showing.
                            if (findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility == View.VISIBLE) {
                                findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(1)
                            }
                            mUiProgress.loadingSuccess()
                        }
                        Status.QUIT -> {
                            // QUIT is split by current connectivity: no connection shows the
                            // "network disconnected" message, otherwise the "network timeout"
                            // message.
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                TopTip.show(this@PasswordDetailActivity, TopTip.Param().apply {
                                    style = 1
                                    message = "网络连接中断，请检查您的网络环境"
                                })
                            } else {
                                TopTip.show(this@PasswordDetailActivity, TopTip.Param().apply {
                                    style = 1
                                    message = "网络连接超时，请检查您的网络环境"
                                })
                            }

                            if (findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility == View.VISIBLE) {
                                findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(1)
                            }
                            findViewById<TextView>(R.id.tv_show_auth_info).visibility = View.GONE
                            mUiProgress.loadingSuccess()
                        }
                        Status.ERROR -> {
                            TopTip.show(this@PasswordDetailActivity, TopTip.Param().apply {
                                style = 1
                                message = getString(R.string.load_data_error_2)
                            })
                            findViewById<TextView>(R.id.tv_show_auth_info).visibility = View.GONE
                            mUiProgress.loadingSuccess()
                            if (findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility == View.VISIBLE) {
                                findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(1)
                            }
                        }
                        else -> {}
                    }
                }
            }
        })
        mViewModel.doorName.observe(this@PasswordDetailActivity, object : Observer<String> {
            override fun onChanged(name: String?) {
                findViewById<TextView>(R.id.tv_name).text = name
            }
        })

        mViewModel.ownerName.observe(this@PasswordDetailActivity, object : Observer<String> {
            override fun onChanged(name: String?) {
                findViewById<TextView>(R.id.tv_owner_name).text = name
            }
        })

        // Each true emission re-attaches a click listener that routes through the one-time warning
        // before opening temporary authorisation.
        mViewModel.isTempAuth.observe(this@PasswordDetailActivity, object : Observer<Boolean> {
            override fun onChanged(isTempAuth: Boolean?) {
                if (isTempAuth == true) {
                    findViewById<TextView>(R.id.tv_temp_auth).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_temp_auth).setOnClickListener(object : MildClickListener() {
                        override fun onMildClick(v: View?) {
                            navigationToTempAuth()
                        }
                    })
                } else {
                    findViewById<TextView>(R.id.tv_temp_auth).visibility = View.GONE
                }
            }
        })

        // A null, empty or blank code is ignored, and the digits already drawn stay on screen.
        // Otherwise the container is cleared and rebuilt with one TextView per character.
        mViewModel.newCode.observe(this@PasswordDetailActivity, object : Observer<String> {
            override fun onChanged(password: String?) {
                if (!password.isNullOrEmpty() && !password!!.isBlank()) {
                    findViewById<LinearLayout>(R.id.password_container).removeAllViews()

                    val inflater = LayoutInflater.from(this@PasswordDetailActivity)
                    for (each in password.indices) {
                        // The view is inflated without a parent so that the LayoutParams built
                        // here, passed to addView, are the ones applied.
                        val childView = inflater.inflate(R.layout.aclink_layout_password_text, null) as? TextView
                        childView.let {
                            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(this@PasswordDetailActivity, 56f))
                            // For example, the code 4821 gives four 56dp-tall cells, each followed
                            // by an 8dp gap except the last, which has no trailing margin.
                            if (each == password.length - 1) {
                                params.rightMargin = 0
                            } else {
                                params.rightMargin = DensityUtils.dp2px(this@PasswordDetailActivity, 8f)
                            }
                            params.gravity = Gravity.CENTER
                            it?.text = "${password[each]}"
                            findViewById<LinearLayout>(R.id.password_container).addView(it, params)
                        }
                    }
                }
            }
        })

        // first == true wins and shows success mode. Only when first is not true does second ==
        // true show sync mode. A null pair or two false values leave the screen unchanged.
        mViewModel.isAuditSuccess.observe(this@PasswordDetailActivity, object : Observer<Pair<Boolean, Boolean>> {
            override fun onChanged(pair: Pair<Boolean, Boolean>?) {
                Timber.i("${pair?.first}, ${pair?.second}")
                if (pair?.first == true) {
                    showSuccess()
                } else if (pair?.second == true) {
                    showSync()
                }
            }

        })

        // This stream only reports failures of the code-update request. Success is silent here,
        // and its payload is handled by the updateResult observer.
        mViewModel.updateStatus.observe(this@PasswordDetailActivity, object : Observer<Status> {
            override fun onChanged(status: Status?) {
                if (status != null) {
                    when (status) {
                        Status.ERROR -> {
                            TopTip.show(this@PasswordDetailActivity, TopTip.Param().apply {
                                style = 1
                                message = getString(R.string.load_data_error_2)
                            })
                        }
                        Status.QUIT -> {
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                TopTip.show(this@PasswordDetailActivity, TopTip.Param().apply {
                                    style = 1
                                    message = "网络连接中断，请检查您的网络环境"
                                })
                            } else {
                                TopTip.show(this@PasswordDetailActivity, TopTip.Param().apply {
                                    style = 1
                                    message = "网络连接超时，请检查您的网络环境"
                                })
                            }
                        }
                        else -> {}
                    }
                }
            }
        })

        // A FALSE status shows the server's errorMsg if it is non-empty. A TRUE status calls
        // setAuthId again with the dto's id (or 0), which is the same call the sync-mode refresh
        // button makes.
        mViewModel.updateResult.observe(this@PasswordDetailActivity, object : Observer<YunDingUpdateCodeResponse> {
            override fun onChanged(response: YunDingUpdateCodeResponse?) {
                if (response != null && response.status != null) {
                    if (response!!.status!! == TrueOrFalseFlag.FALSE.code) {
                        if (response!!.errorMsg != null && response!!.errorMsg!!.isNotEmpty()) {
                            TopTip.show(this@PasswordDetailActivity, TopTip.Param().apply {
                                style = 1
                                message = response!!.errorMsg!!
                            })
                        }
                    } else if (response!!.status!! == TrueOrFalseFlag.TRUE.code) {
                        mViewModel.setAuthId(mViewModel.doorAuthDTO.value?.id ?: 0L)
                    }
                }
            }
        })
    }

    /**
     * Success mode hides the sync-only controls: the original-code link and the refresh button. It
     * shows the icon-style refresh container instead.
     */
    private fun showSuccess() {
        // 显示为成功状态
        findViewById<TextView>(R.id.tv_tips).text = "请在门锁输入密码以开门"
        findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.GONE
        findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility = View.GONE
        findViewById<LinearLayout>(R.id.refresh_container).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.refresh_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // rotationBy adds to the current angle, so repeated taps keep turning the icon.
                // Each tap spins it just under two full turns in 800ms at constant speed.
                findViewById<ImageView>(R.id.iv_refresh).animate().rotationBy(719f).setDuration(800).setInterpolator(LinearInterpolator()).start()
                TopTip.show(this@PasswordDetailActivity, TopTip.Param().apply {
                    message = "已发起更新请求"
                })
                // The refresh is issued with true and the current authId, falling back to 0 when
                // none has been set.
                mViewModel.refresh(true, mViewModel.authId.value ?: 0)
            }
        })
    }

    /*?************************ 显示同步状态 *************************/
    private fun showSync() {
        // 显示为同步状态
        findViewById<TextView>(R.id.tv_tips).text = "密码同步中，请检查实际有效情况"

        // The original-code link is only wired after sync mode is entered. It shows when oldCode
        // is non-blank and is hidden otherwise, with the listener bound to that specific code.
        mViewModel.oldCode.observe(this@PasswordDetailActivity, object : Observer<String> {
            override fun onChanged(originalPwd: String?) {
                if (!originalPwd.isNullOrEmpty() && !originalPwd.isNullOrBlank()) {
                    findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_show_original_pwd).setOnClickListener(OldCodeClickListener(originalPwd))
                } else {
                    findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.GONE
                }
            }
        })

        // Sync mode shows the opposite controls to showSuccess: the refresh button is visible and
        // the rotating-icon container is hidden.
        findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.refresh_container).visibility = View.GONE
        findViewById<SubmitMaterialButton>(R.id.btn_refresh).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // The button is put in state 2 while the request runs. The status observer sets it
                // back to 1 on SUCCESS, QUIT or ERROR.
                findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(2)
                mViewModel.setAuthId(mViewModel.authId.value ?: 0)
            }
        })
    }


    override fun todoAfterEmpty() {}

    override fun todoAfterError() {}

    override fun todoAfterNetworkBlocked() {}

    /**
     * A non-empty authInfo list from the server is passed through unchanged. Otherwise four rows
     * are built from the response's support flags, where a flag counts only when it equals 1.
     */
    private fun navigationToAuthInfo(response: GetUserKeyInfoResponse) {
        val extra = ExtraKeyAuthInfoModel()

        if (response.authInfo != null && !response.authInfo!!.isEmpty()) {
            extra.`object` = response.authInfo
        } else {
            var authMethod = ""

            if (response.isSupportQR == ((1).toByte())) {
                authMethod += "二维码/"
            }

            if (response.isSupportCodeOpen == ((1).toByte())) {
                authMethod += "密码/"
            }

            if (response.isSupportBt == ((1).toByte())) {
                authMethod += "蓝牙/"
            }

            if (response.isSupportRemote == ((1).toByte())) {
                authMethod += "远程/"
            }

            if (response.isSupportFaceOpen == ((1).toByte())) {
                authMethod += "人脸识别/"
            }

            // Each supported method appends a trailing slash, so the last character is dropped.
            // For example, "二维码/蓝牙/" becomes "二维码/蓝牙". If no method is supported, the string stays
            // empty.
            authMethod = authMethod.dropLast(1)

            val items = arrayListOf<KeyAuthInfoDTO>()
            // The door name falls back to an empty string when either qrInfo or its display name
            // is null.
            items.add(KeyAuthInfoDTO("被授权门禁", if (response.qrInfo != null && response.qrInfo!!.doorDisplayName != null) response.qrInfo!!.doorDisplayName else ""))
            items.add(KeyAuthInfoDTO("允许开门方式", authMethod))
            items.add(KeyAuthInfoDTO("临时授权", if (response.isSupportTempAuth == 1.toByte()) "允许" else "不允许"))
            items.add(KeyAuthInfoDTO("远程开门", if (response.isSupportRemote != 1.toByte()) "不允许" else "允许"))

            extra.`object` = items
        }

        // The model is serialised to JSON, and AuthorizeInfoActivity receives only that string.
        AuthorizeInfoActivity.actionActivity(this@PasswordDetailActivity, GsonHelper.toJson(extra))
    }

    private fun navigationToTempAuth() {
        // Until the warning has been accepted, every tap opens the dialog instead of navigating.
        // Accepting the dialog re-enters this method, which then takes the navigation branch.
        if (!mIsTempAuthTipShow) {
            // 防误操作提示只显示一次，此处显示一个提示框
            showAlertDialog(this@PasswordDetailActivity)
        } else {
            // 进入临时授权界面
            val extra = ExtraCustomFieldModel()
            // The custom fields come from the latest key-info response, or null if none has
            // arrived yet. They travel as JSON inside ExtraCustomFieldModel.
            extra.data = mViewModel.userKeyInfo.value?.customFields
            val extraString = GsonHelper.toJson(extra)

            Timber.i("${mViewModel.doorAuthDTO.value?.hardwareId}, ${mViewModel.doorAuthDTO.value?.doorId}")

            // Missing values fall back to defaults: an empty hardware id and door name, door id 0,
            // no count-based limit, a maximum count of 0 and a maximum of 2 days.
            AuthorizeTempActivity.actionActivity(
                this@PasswordDetailActivity,
                mViewModel.doorAuthDTO.value?.hardwareId ?: "",
                mViewModel.doorAuthDTO.value?.doorId ?: 0L,
                mViewModel.doorAuthDTO.value?.doorName ?: "",
                mViewModel.userKeyInfo.value?.isAuthByCount == 1.toByte(),
                mViewModel.userKeyInfo.value?.maxAuthCount ?: 0,
                mViewModel.userKeyInfo.value?.maxAuthDay ?: 2,
                extraString
            )
        }
    }

    /**
     * The dialog itself is built on this activity. The context parameter is used only for the
     * cache write.
     */
    private fun showAlertDialog(context: Context) {
        AlertDialog.Builder(this@PasswordDetailActivity)
            .setTitle("使用提示")
            .setMessage("请谨慎使用门禁临时授权功能，避免向未知用户授权，以防安全隐患")
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton("我知道了") { _, _ ->
                mIsTempAuthTipShow = true
                // The flag is set in memory before the recursive call, so navigationToTempAuth
                // proceeds instead of reopening the dialog. Cancelling changes nothing, so the
                // warning appears again on the next tap.
                CacheAccessControl.cacheTempAuthTipHaveShow(context, true)
                navigationToTempAuth()
            }
            .create()
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any banner still on screen is dismissed together with the activity.
        TopTip.dismiss()
        mOriginalPwdBottomDialogFragment = null
    }

    companion object {
        /**
         * JvmStatic exposes this as a plain static method for Java callers.
         */
        @JvmStatic
        fun actionActivity(context: Context, position: Int, data: String) {
            // data must be the JSON form of a DoorAuthDTO, because onCreate parses it back into
            // that type. position only selects the colour theme.
            val intent = Intent(context, PasswordDetailActivity::class.java)
                .apply {
                    putExtra("position", position)
                    putExtra("data", data)
                }
            context.startActivity(intent)
        }
    }

    /*?************************ 授权信息 *************************/
    private inner class AuthInfoClickListener(private val response: GetUserKeyInfoResponse) : MildClickListener() {
        override fun onMildClick(v: View?) {
            // This always opens auth info for the response captured when the listener was
            // attached, not for whatever userKeyInfo holds at click time.
            navigationToAuthInfo(response)
        }
    }

    /*?************************ 查看原密码 *************************/
    private inner class OldCodeClickListener(private val originalPassword: String) : MildClickListener() {
        override fun onMildClick(v: View?) {
            // The bottom sheet is built once and reused; each click hands it this link's password.
            if (mOriginalPwdBottomDialogFragment == null) {
                mOriginalPwdBottomDialogFragment = ShowOriginalPasswordBottomDialogFragment()
            }
            mOriginalPwdBottomDialogFragment?.setOriginalPassword(originalPassword)
            mOriginalPwdBottomDialogFragment?.show(supportFragmentManager, "original_password")
        }
    }
}
