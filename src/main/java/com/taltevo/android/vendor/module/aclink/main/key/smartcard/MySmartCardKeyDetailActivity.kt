/*
 * Shows one smart-card door key and lets the user open the door by Bluetooth or remotely, show its
 * QR code, or go to face photos, temporary authorisation, custom info or a hotline call. onCreate
 * reads the key JSON, a BleDevice and a list position from the Intent, passes the JSON to
 * KeyViewModel and QRCodeDetailViewModel, and then drives the screen from their LiveData:
 * capability flags set which controls are visible, and status sets the UiProgress state. Taps that
 * need key data mostly observe it and drop the observer on the first value. Bluetooth results come
 * back through the AclinkControlCallback methods, remote results through
 * RemoteViewModel.openStatus.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.navigationbar.BaseActionBar
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.support.qrcode.Encoder
import com.taltevo.android.support.utils.ScreenshotDetector
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusActivity
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity
import com.taltevo.android.vendor.module.aclink.main.key.DoorCustomInfoActivity
import com.taltevo.android.vendor.module.aclink.main.key.KeyViewModel
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.ble.data.BleDevice
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

import timber.log.Timber

class MySmartCardKeyDetailActivity : BaseFragmentActivity(), AclinkController.AclinkControlCallback, UiProgress.Callback {

    /**
     * Activity-scoped view models: KeyViewModel supplies the key data and capability flags,
     * RemoteViewModel sends remote opens and reports openStatus, and QRCodeDetailViewModel
     * supplies the QR content.
     */
    private val mViewModel: KeyViewModel by viewModels()
    private val mRemoteViewModel: RemoteViewModel by viewModels()
    private val mQRCodeViewModel: QRCodeDetailViewModel by viewModels()
    private val mTimerViewModel: LiveDataTimerViewModel by viewModels()
    /**
     * Assigned in onCreate before the status observer is registered; that observer calls it, so
     * this order keeps the lateinit from being read unset.
     */
    private lateinit var mUiProgress: UiProgress
    /**
     * Nearby door device passed in by the caller; when it is null, a Bluetooth tap shows a
     * not-nearby tip instead of connecting.
     */
    private var mBleDevice: BleDevice? = null
    /**
     * Listens for Bluetooth on/off changes; registered in onCreate and unregistered in onDestroy,
     * where the null check covers a destroy before registration.
     */
    private var mReceiver: BroadcastReceiver? = null

    /**
     * True once the user has accepted the temporary-authorisation warning. It is loaded from
     * CacheAccessControl in onCreate and set by the dialog's positive button, so the warning keeps
     * appearing until it is first accepted.
     */
    private var isTempAuthSwitch = false

    /**
     * System brightness on the 0–255 scale of the screen_brightness setting, saved in onResume and
     * restored in onPause; it keeps its previous value (0 at first) if the setting is missing.
     */
    private var screenBrightness = 0

    /**
     * A missing setting only prints the stack trace and leaves screenBrightness unchanged.
     */
    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(contentResolver, "screen_brightness")
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Overrides the brightness of this window only, mapping 0–255 onto the 0–1 range of
     * LayoutParams.screenBrightness: 255 gives 1.0, and a saved 128 gives about 0.50. Reassigning
     * window.attributes is what applies the change.
     */
    private fun setScreenBrightness(value: Float) {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.screenBrightness = value * (1f / 255f)
        window.attributes = lp
    }

    /**
     * Created on first access and nullable, so every use goes through a safe call.
     */
    private val mScreenshotDetector: ScreenshotDetector? by lazy {
        ScreenshotDetector.newInstance(this@MySmartCardKeyDetailActivity)
    }


    /**
     * One listener shared by every clickable view on the screen, dispatching on the view id.
     */
    private val mOnClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            when (v.id) {
                // btn_bt and btn_bt1 run the same action; which of the two is visible depends on
                // whether the QR image is shown.
                R.id.btn_bt, R.id.btn_bt1 -> {
                    if (mBleDevice == null) {
                        TopTip.show(this@MySmartCardKeyDetailActivity, TopTip.Param().apply {
                            style = 1
                            message = "门禁不在附近"
                        })
                        return
                    }

                    // The key details are read by observing response; if it already holds a value,
                    // the observer fires at once.
                    mViewModel.response.observe(this@MySmartCardKeyDetailActivity, { response ->
                        // One tap opens once: the observer leaves with the first value, so a later
                        // update of the key info sends no open command.
                        mViewModel.response.removeObservers(this@MySmartCardKeyDetailActivity)
                        // A null response or an empty secret stops here with an error tip, before
                        // any progress is shown.
                        if (response?.blueToothSecret.isNullOrEmpty()) {
                            TopTip.show(this@MySmartCardKeyDetailActivity, TopTip.Param().apply {
                                style = 1
                                message = "开门钥匙为空"
                            })
                            return@observe
                        }

                        // The progress is hidden again by the Bluetooth callbacks below:
                        // openDoorSuccess, onConnectFail or onDisConnected.
                        showProgress("正在开门")
                        // The key's qrDriver picks the protocol. A driver equal to the ZUOLIN_V2
                        // code, ignoring case, uses openDoorV2; an empty or different driver uses
                        // openDoor. This activity is passed as the callback for the result.
                        if (!response.qrInfo?.qrDriver.isNullOrEmpty() && response.qrInfo?.qrDriver.equals(DoorAccessDriverType.ZUOLIN_V2.code, ignoreCase = true)) {
                            AclinkController.instance().openDoorV2(mBleDevice, response.blueToothSecret, this@MySmartCardKeyDetailActivity)
                        } else {
                            AclinkController.instance().openDoor(mBleDevice, response.blueToothSecret, this@MySmartCardKeyDetailActivity)
                        }

                    })
                }
                R.id.btn_remote -> {
                    // Takes the first authId and removes the observer so the tap sends one
                    // request; the outcome arrives in the openStatus observer set up in onCreate.
                    mViewModel.authId.observe(this@MySmartCardKeyDetailActivity, { authId ->
                        mViewModel.authId.removeObservers(this@MySmartCardKeyDetailActivity)
                        mRemoteViewModel.openDoor(authId)
                    })
                }
                R.id.face_recognition_container -> {
                    AclinkFaceStatusActivity.actionActivity(this@MySmartCardKeyDetailActivity, "人脸照片")
                }
                R.id.tv_temp_auth_to -> {
                    navigationToTempAuth()
                }
                R.id.tv_show_auth_info -> {
                    mViewModel.authInfo.observe(this@MySmartCardKeyDetailActivity, { })
                    // Opens the custom info screen with the first extraModel value, then stops
                    // observing.
                    mViewModel.extraModel.observe(this@MySmartCardKeyDetailActivity, { extraModel ->
                        mViewModel.extraModel.removeObservers(this@MySmartCardKeyDetailActivity)
                        DoorCustomInfoActivity.actionActivity(this@MySmartCardKeyDetailActivity, extraModel)
                    })
                }

                R.id.hotline_container -> {
                    // When extraActions supplied no hotline, the tap does nothing.
                    if (mViewModel.hotline.isNullOrEmpty()) {
                        return
                    }
                    // Asks for confirmation before calling; the number is read again from the view
                    // model when the positive button is pressed.
                    AlertDialog.Builder(this@MySmartCardKeyDetailActivity)
                            .setTitle("提示")
                            .setMessage(mViewModel.hotline)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("呼叫", { _, _ ->
                                callPhone(this@MySmartCardKeyDetailActivity, mViewModel.hotline)
                            })
                            .create()
                            .show()
                }

                R.id.btn_know -> {
                    // Dismisses the tip that the screenshot listener made visible.
                    val screenshotLayout = findViewById<LinearLayout>(R.id.layout_screenshot_tip)
                    screenshotLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the screenshot tip whenever the detector reports a screenshot, then starts listening.
     * Called only when the key supports QR; after that, onStart and onPause start and stop the
     * listening.
     */
    private fun initScreenshotDetector() {
        mScreenshotDetector?.setListener { _ ->
            val screenshotLayout = findViewById<LinearLayout>(R.id.layout_screenshot_tip)
            screenshotLayout.visibility = View.VISIBLE
        }
        mScreenshotDetector?.startListen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_smart_card_key_detail)

        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_155).init()

        val uiProgress = UiProgress(this, 1, this)
                .attach(findViewById<ViewGroup>(android.R.id.content), findViewById<ScrollView>(R.id.content_container))
        uiProgress.loading()
        mUiProgress = uiProgress

        // actionBar
        val baseActionBar: BaseActionBar? = baseActionBar
        baseActionBar?.setBackArrow(R.drawable.uikit_navigator_back_white_btn_selector)
        baseActionBar?.setTitle("")
        baseActionBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_155))

        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only btn_bt is toggled. A missing EXTRA_STATE reads as 0, and the turning-on and
                // turning-off states match no branch, so the button keeps its last state through
                // them.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_OFF -> {
                        findViewById<Button>(R.id.btn_bt)?.isClickable = false
                        findViewById<Button>(R.id.btn_bt)?.isEnabled = false
                    }
                    BluetoothAdapter.STATE_ON -> {
                        findViewById<Button>(R.id.btn_bt)?.isClickable = true
                        findViewById<Button>(R.id.btn_bt)?.isEnabled = true
                    }
                }
            }
        }
        registerReceiver(mReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

        // The opening controls live in stub_tool, which is inflated only when isSupport is true.
        // The buttons and the QR, Bluetooth and remote observers are wired after the inflate
        // because their views do not exist before it.
        mViewModel.isSupport.observe(this, { isSupport ->
            Timber.i("${isSupport}")
            if (!isSupport) {
                return@observe
            }
            val stubView = findViewById<ViewStub>(R.id.stub_tool)
            stubView.inflate()
            findViewById<Button>(R.id.btn_bt)?.setOnClickListener(mOnClickListener)
            findViewById<Button>(R.id.btn_bt1)?.setOnClickListener(mOnClickListener)
            findViewById<Button>(R.id.btn_remote)?.setOnClickListener(mOnClickListener)
            findViewById<MaterialButton>(R.id.btn_know)?.setOnClickListener(mOnClickListener)

            // The QR LiveData emits a pair of a show flag and the content; when the flag is set,
            // the content is encoded into a bitmap for img_qr.
            mQRCodeViewModel.qrCode.observe(this@MySmartCardKeyDetailActivity, { (isShow, qrCode) ->
                findViewById<ImageView>(R.id.img_qr)?.visibility = if (isShow) View.VISIBLE else View.GONE
                if (isShow) {
                    findViewById<ImageView>(R.id.img_qr)?.setImageBitmap(Encoder.createQRCodeBitmap(qrCode, this@MySmartCardKeyDetailActivity, false))
                }
            })

            // Screenshot detection is set up only for keys whose QR flag is 1.
            mViewModel.isSupportQR.observe(this@MySmartCardKeyDetailActivity, {
                if (null != it && it == 1.toByte()) {
                    initScreenshotDetector()
                }
            })

            mViewModel.isSupportBt.observe(this@MySmartCardKeyDetailActivity, {
                if (it != null && it == 1.toByte()) {
                    // Chooses between the two Bluetooth buttons from the QR image's current
                    // visibility, so the result relies on the QR observer above having run first.
                    // For example, QR shown and Bluetooth supported gives btn_bt1 visible and
                    // btn_bt gone; Bluetooth unsupported hides both.
                    if (findViewById<ImageView>(R.id.img_qr)?.visibility == View.VISIBLE) {
                        findViewById<Button>(R.id.btn_bt)?.visibility = View.GONE
                        findViewById<Button>(R.id.btn_bt1)?.visibility = View.VISIBLE
                    } else {
                        findViewById<Button>(R.id.btn_bt)?.visibility = View.VISIBLE
                        findViewById<Button>(R.id.btn_bt1)?.visibility = View.GONE
                    }
                } else {
                    findViewById<Button>(R.id.btn_bt)?.visibility = View.GONE
                    findViewById<Button>(R.id.btn_bt1)?.visibility = View.GONE
                }
            })

            // The remote button is shown only when the flag is 1.
            mViewModel.isSupportRemote.observe(this@MySmartCardKeyDetailActivity, {
                if (it != null && it == 1.toByte()) {
                    findViewById<Button>(R.id.btn_remote)?.visibility = View.VISIBLE
                } else {
                    findViewById<Button>(R.id.btn_remote)?.visibility = View.GONE
                }
            })

        })

        // These four views are in the main layout, not the stub, so they get the listener
        // regardless of isSupport.
        findViewById<LinearLayout>(R.id.face_recognition_container)?.setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_temp_auth_to)?.setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_show_auth_info)?.setOnClickListener(mOnClickListener)
        findViewById<LinearLayout>(R.id.hotline_container)?.setOnClickListener(mOnClickListener)

        // The list position picks one of four colour themes in turn: position 6 gives 6 % 4 = 2,
        // which is purple. A negative position gives a negative remainder, matches no branch and
        // leaves the layout defaults.
        when (intent.getIntExtra(EXTRA_POSITION, 0) % 4) {
            0 -> {
                findViewById<LinearLayout>(R.id.container)?.setBackgroundResource(R.drawable.aclink_bg_key_item_blue_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth)?.setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_blue_start_color))
            }
            1 -> {
                findViewById<LinearLayout>(R.id.container)?.setBackgroundResource(R.drawable.aclink_bg_key_item_green_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth)?.setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_green_start_color))
            }
            2 -> {
                findViewById<LinearLayout>(R.id.container)?.setBackgroundResource(R.drawable.aclink_bg_key_item_purple_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth)?.setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_purple_start_color))
            }
            3 -> {
                findViewById<LinearLayout>(R.id.container)?.setBackgroundResource(R.drawable.aclink_bg_key_item_orange_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth)?.setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_orange_start_color))
            }
        }

        // May be null; see the Bluetooth branch of the click listener.
        mBleDevice = intent.getParcelableExtra(EXTRA_BLE_DEVICE)
        // The same JSON is parsed twice into two types, DoorAuthLiteDTO for KeyViewModel and
        // DoorAccessQRKeyDTO for the QR view model; Gson fills whichever fields each type shares
        // with the JSON.
        val dto: DoorAuthLiteDTO = intent.getStringExtra(EXTRA_DTO).run {
            GsonHelper.fromJson(this, DoorAuthLiteDTO::class.java)
        }
        mViewModel.doorAuthLiteDTO = dto
        mQRCodeViewModel.setDoorAccessQRKeyDTO(GsonHelper.fromJson(intent.getStringExtra(EXTRA_DTO), DoorAccessQRKeyDTO::class.java))
        // Keys emitted by the LiveData that refresh() returns replace the QR view model's stored
        // key; null emissions are skipped.
        mQRCodeViewModel.refresh().observe(this, { it?.let { key -> mQRCodeViewModel.setDoorAccessQRKeyDTO(key) } })
        mQRCodeViewModel.refresh(false)

        mViewModel.ownerName.observe(this, { ownerName ->
            val tvOwnerName: TextView? = findViewById<TextView>(R.id.tv_owner_name)
            tvOwnerName?.text = ownerName
        })

        // authType 0 hides the temporary-authorisation label, divider and time row, and 1 shows
        // them; null or any other value leaves them as they are.
        mViewModel.authType.observe(this, { authType ->

            if (authType == null) {
                return@observe
            }

            if (authType == 0.toByte()) {
                findViewById<TextView>(R.id.tv_temp_auth)?.visibility = View.GONE
                findViewById<View>(R.id.divider)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.temp_time_container)?.visibility = View.GONE
            } else if (authType == 1.toByte()) {
                findViewById<TextView>(R.id.tv_temp_auth)?.visibility = View.VISIBLE
                findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.temp_time_container)?.visibility = View.VISIBLE
            }
        })

        // tv_count is shown only when isAuthByCount is 1.
        mViewModel.isAuthByCount.observe(this, { isAuthByCount ->
            val tv = findViewById<TextView>(R.id.tv_count)
            if (isAuthByCount != null && isAuthByCount == 1.toByte()) {
                tv?.visibility = View.VISIBLE
            } else {
                tv?.visibility = View.GONE
            }
        })

        if (findViewById<TextView>(R.id.tv_count).visibility == View.VISIBLE) {
            mViewModel.openRemainCount.observe(this, { openRemainCount ->

                val tv = findViewById<TextView>(R.id.tv_count)
                // A remaining count of 3 gives 剩余3次.
                tv?.text = "剩余" + openRemainCount + "次"
            })
        }

        mViewModel.isSupportCodeOpen.observe(this, { isSupportCodeOpen ->
            if (isSupportCodeOpen != null && isSupportCodeOpen == 1.toByte()) {
            } else {
            }
        })

        // The face-recognition row shows only when the flag is 1; its tap opens
        // AclinkFaceStatusActivity.
        mViewModel.isSupportFaceOpen.observe(this, { isSupportFaceOpen ->

            if (isSupportFaceOpen != null && isSupportFaceOpen == 1.toByte()) {
                findViewById<LinearLayout>(R.id.face_recognition_container)?.visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.face_recognition_container)?.visibility = View.GONE
            }
        })

        // The temporary-authorisation link shows only when the flag is 1.
        mViewModel.isSupportTempAuth.observe(this, { isSupportTempAuth ->

            if (isSupportTempAuth != null && isSupportTempAuth == 1.toByte()) {
                findViewById<TextView>(R.id.tv_temp_auth_to)?.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_temp_auth_to)?.visibility = View.GONE
            }
        })

        mViewModel.doorName.observe(this, { doorName ->

            val tv = findViewById<TextView>(R.id.tv_name)
            tv?.text = doorName
        })

        // The QR info fills the door name only when doorName has left tv_name empty, and it sets
        // the validity text only when both the creation and expiry times are present.
        mViewModel.qrInfo.observe(this, { qrInfo ->

            if (qrInfo == null) {
                return@observe
            }

            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_name)?.text)) {
                if (!TextUtils.isEmpty(qrInfo.doorDisplayName)) {
                    findViewById<TextView>(R.id.tv_name)?.text = qrInfo.doorDisplayName
                }
            }

            if (null != qrInfo.createTimeMs && null != qrInfo.expireTimeMs) {
                // Both times are epoch milliseconds formatted by DateUtils without year and
                // milliseconds, then joined as start 至 end followed by 有效.
                val startTime = DateUtils.getTimeWithOutYearAndMillis(qrInfo.createTimeMs as Long)
                val endTime = DateUtils.getTimeWithOutYearAndMillis(qrInfo.expireTimeMs as Long)
                findViewById<TextView>(R.id.tv_time)?.text = "$startTime 至 $endTime" + "有效"
            }

        })

        mViewModel.extraActions.observe(this, { extraActions ->

            if (CollectionUtils.isNotEmpty(extraActions)) {

                // Keeps the non-null actions whose extraActionType equals the HOTLINE code; null
                // entries and null types are dropped.
                val hotLinePersons = extraActions?.filter { dto ->
                    var result = false
                    dto?.let { it ->
                        it.extraActionType?.let {
                            if (it == AclinkExtraActionsItemType.HOTLINE.code) {
                                result = true
                            }
                        }
                    }
                    result
                }

                // With several hotline actions, each one overwrites the previous, so the last
                // decides the number shown and dialled and whether the row shows. With non-empty
                // actions but no hotline among them, the row is left as it is.
                hotLinePersons?.forEach { extraLine ->
                    mViewModel.hotline = extraLine.extraActionContent
                    findViewById<TextView>(R.id.tv_hotline)?.text = extraLine.extraActionContent
                    if (!TextUtils.isEmpty(extraLine.extraActionContent)) {
                        findViewById<LinearLayout>(R.id.hotline_container)?.visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.hotline_container)?.visibility = View.GONE
                    }
                }

            } else {
                findViewById<LinearLayout>(R.id.hotline_container)?.visibility = View.GONE
            }

        })

        // Maps the load status to UiProgress: SUCCESS shows the content, QUIT shows no-network or
        // blocked depending on current connectivity, and ERROR shows a generic error; other
        // statuses change nothing.
        mViewModel.status.observe(this, { status ->
            when (status) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()

                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                else -> {}
            }
        })

        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow(this)
        // Every remote-open outcome hides the progress and shows a tip. ERROR falls back to a
        // generic message when the resource carries none, and QUIT chooses between a disconnected
        // tip and a timeout tip by current connectivity.
        mRemoteViewModel.openStatus.observe(this, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    TopTip.show(this@MySmartCardKeyDetailActivity, TopTip.Param().apply {
                        message = "开门指令发送成功"
                    })
                }
                Status.ERROR -> {
                    hideProgress()
                    TopTip.show(this@MySmartCardKeyDetailActivity, TopTip.Param().apply {
                        style = 1
                        message = resource.message ?: getString(R.string.load_data_error_2)
                    })
                }
                Status.QUIT -> {
                    hideProgress()
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        TopTip.show(this@MySmartCardKeyDetailActivity, TopTip.Param().apply {
                            style = 1
                            message = "网络连接中断，请检查您的网络环境"
                        })
                    } else {
                        TopTip.show(this@MySmartCardKeyDetailActivity, TopTip.Param().apply {
                            style = 1
                            message = "网络连接超时，请检查您的网络环境"
                        })
                    }
                }
                else -> {}
            }
        })

    }

    /**
     * Until the warning has been accepted once, this shows it and returns. Afterwards it takes the
     * first data value and launches AuthorizeTempActivity; missing fields fall back to an empty
     * hardware id and door name, door id 0, a count limit of 0 and a day limit of 2, and the
     * custom fields go along as JSON.
     */
    private fun navigationToTempAuth() {
        if (!isTempAuthSwitch) {
            showAlertDialog(this)
            return
        } else {
            // The observer is removed on its first value, so one tap opens one screen.
            mViewModel.data.observe(this, { dto ->
                mViewModel.data.removeObservers(this)
                val extraModel = ExtraCustomFieldModel()
                extraModel.setData(mViewModel.customFields)
                AuthorizeTempActivity.actionActivity(this@MySmartCardKeyDetailActivity,
                        dto.hardwareId ?: "", dto.doorId?.toLong() ?: 0L, dto.doorName
                        ?: "", mViewModel.getIsAuthByCount() == 1.toByte(), mViewModel.maxAuthCount?.toInt()
                        ?: 0, mViewModel.maxAuthDay?.toInt() ?: 2, GsonHelper.toJson(extraModel))
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
        }
    }

    /**
     * When QR is supported, saves the current system brightness and sets the window to full
     * brightness.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.isSupportQR.observe(this, {
            if (it != null && it == 1.toByte()) {
                getScreenBrightness()
                //调整为最亮
                setScreenBrightness(255f)
            }
        })
    }

    /**
     * Restores the saved brightness and stops screenshot listening; onStart starts the listening
     * again.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.isSupportQR.observe(this, {
            if (it != null && it == 1.toByte()) {
                setScreenBrightness(screenBrightness.toFloat())
            }
        })
        if (mScreenshotDetector != null) {
            mScreenshotDetector?.stopListen()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts the listening stopped in onPause, only for QR keys; the first start comes from
        // initScreenshotDetector.
        if (mScreenshotDetector != null && (mViewModel.getIsSupportQR() == 1.toByte())) {
            mScreenshotDetector?.startListen()
        }

    }

    /**
     * Result of a Bluetooth command sent through AclinkController. Types 2, 3 and 4 count as
     * opened when code is 1, and type 8 when code is 0; other types and codes are ignored here.
     */
    override fun aclinkControl(bleDevice: BleDevice, type: Byte, code: Int, content: String) {
        when (type) {
            2.toByte(), 3.toByte(), 4.toByte() -> {
                if (code == 1) {
                    openDoorSuccess()
                    val mediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
                    mediaPlayer.setLooping(false)
                    mediaPlayer.start()
                }
            }
            8.toByte() -> {
                if (code == 0) {
                    openDoorSuccess()
                    val mediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
                    mediaPlayer.setLooping(false)
                    mediaPlayer.start()
                }
            }
        }
    }

    /**
     * Nothing happens on connect; the progress stays until a result, failure or disconnect.
     */
    override fun onConnectSuccess(bleDevice: BleDevice, code: Int) {}

    /**
     * Any disconnect ends the progress, whether or not an open result arrived.
     */
    override fun onDisConnected(isActive: Boolean, bleDevice: BleDevice, code: Int) {
        hideProgress()
    }

    /**
     * A failed connection is reported with the same not-nearby tip as a missing device.
     */
    override fun onConnectFail() {
        hideProgress()
        TopTip.show(this, TopTip.Param().apply {
            style = 1
            message = "门禁不在附近"
        })
    }

    /**
     * Hides the progress, shows a success tip and plays the open sound once.
     */
    private fun openDoorSuccess() {
        hideProgress()
        TopTip.show(this, TopTip.Param().apply {
            message = "开门成功"
        })
        val mediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
        mediaPlayer.setLooping(false)
        mediaPlayer.start()
    }

    /**
     * 显示临时授权使用提示的弹框
     */
    private fun showAlertDialog(context: Context) {
        // The positive button records acceptance both in memory and in CacheAccessControl, then
        // calls navigationToTempAuth again, which now takes the launching branch; cancel leaves
        // the flag false.
        val alertDialog = AlertDialog.Builder(context)
                .setTitle("使用提示")
                .setMessage("请谨慎使用门禁临时授权功能，避免向未知用户授权，以防安全隐患")
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton("我知道了") { dialog, which ->
                    isTempAuthSwitch = true
                    CacheAccessControl.cacheTempAuthTipHaveShow(context, true)
                    navigationToTempAuth()

                }
                .create()
        alertDialog.show()
    }

    /**
     * Retry after a blocked network: parses the intent JSON again and assigns it to the view
     * model, as onCreate does.
     */
    override fun todoAfterNetworkBlocked() {
        val dto: DoorAuthLiteDTO = intent.getStringExtra(EXTRA_DTO).run {
            GsonHelper.fromJson(this, DoorAuthLiteDTO::class.java)
        }
        mViewModel.doorAuthLiteDTO = dto
    }

    /**
     * Empty and error states have no retry action here.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    /**
     * Intent extra keys, private so that actionActivity is the only way these extras are set from
     * outside.
     */
    companion object {
        private const val EXTRA_DTO = "dto"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_BLE_DEVICE = "ble_device"

        /**
         * Starts the screen with the key as a JSON string, the list position that picks the colour
         * theme, and the nearby device or null.
         */
        @JvmStatic
        fun actionActivity(context: Context, dto: String?, position: Int, data: BleDevice?) {
            val intent = Intent(context, MySmartCardKeyDetailActivity::class.java)
            intent.putExtra(EXTRA_DTO, dto)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_BLE_DEVICE, data)
            context.startActivity(intent)
        }
    }
}
