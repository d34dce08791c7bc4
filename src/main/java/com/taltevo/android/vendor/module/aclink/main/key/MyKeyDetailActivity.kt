/*
 * Shows the detail card for one access-control key: the caller passes the key as JSON plus its
 * list position, and the activity fills its views from the KeyViewModel's LiveData. onCreate
 * parses the key into the view model, registers one observer per field, and lets the status stream
 * move a UiProgress overlay from loading to success, error or network states. One shared click
 * listener serves four rows. The temporary-authorization flow is gated by isTempAuthSwitch: the
 * first tap shows a warning dialog, and accepting it stores a flag so later taps go straight to
 * AuthorizeTempActivity.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

class MyKeyDetailActivity : BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var mUiProgress: UiProgress
    /**
     * One shared listener instance, attached to the face-recognition, temp-auth, auth-info and
     * hotline views at the end of onCreate.
     */
    private val mOnClickListener: MildClickListener = MyKeyDetailActivityOnClickListener(this)
    /**
     * True once the temp-auth warning has been acknowledged. It is read from the cache at the end
     * of onCreate and set again when the dialog is accepted.
     */
    private var isTempAuthSwitch = false

    companion object {
        /**
         * The data argument is the key serialized as DoorAuthLiteDTO JSON. The position argument
         * only selects the card colour.
         */
        fun actionActivity(context: Context, data: String?, position: Int) {
            val intent = Intent(context, MyKeyDetailActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    val mViewModel: KeyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key_detail)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_155).init()

        val progressPlaceHolder = findViewById<FrameLayout>(R.id.content_container)
        // The overlay is attached over the content root, using the content_container placeholder,
        // and shows loading until the status observer reports a result.
        mUiProgress = UiProgress(this, 1, this).attach(findViewById<ViewGroup>(android.R.id.content), progressPlaceHolder)
        mUiProgress.loading()

        val baseActionBar = baseActionBar
        baseActionBar.setBackArrow(R.drawable.uikit_navigator_back_white_btn_selector)
        baseActionBar.setTitle("")
        baseActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_155))

        // the card colour cycles through four themes by list position
        val position = intent.getIntExtra("position", 0) % 4;
        // For example, position 5 gives 5 % 4 = 1, which selects green. A negative position yields
        // a negative remainder, so no branch matches and the layout's own background and colour
        // stay.
        when (position) {
            0 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_blue_start_color))
            }
            1 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_green_start_color))
            }
            2 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_purple_start_color))
            }
            3 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_orange_start_color))
            }
        }

        // The parsed key is stored on the view model before any observer is registered.
        mViewModel.doorAuthLiteDTO = GsonHelper.fromJson(intent.getStringExtra("data"), DoorAuthLiteDTO::class.java)


        mViewModel.ownerName.observe(this, { data -> findViewById<TextView>(R.id.tv_owner_name).text = data })
        // Only the byte values 0 and 1 change the temp-auth label, divider and time row. Any other
        // value, including null, leaves their visibility as it was.
        mViewModel.authType.observe(this, { data ->
            when (data) {
                0.toByte() -> {
                    findViewById<TextView>(R.id.tv_temp_auth).visibility = View.GONE
                    findViewById<View>(R.id.divider).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.temp_time_container).visibility = View.GONE

                }
                1.toByte() -> {
                    findViewById<TextView>(R.id.tv_temp_auth).visibility = View.VISIBLE
                    findViewById<View>(R.id.divider).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.temp_time_container).visibility = View.VISIBLE
                }
            }
        })

        // Only a value of exactly 1 shows the remaining-count label. Null or any other byte hides
        // it.
        mViewModel.isAuthByCount().observe(this, { isAuthByCount ->
            if (isAuthByCount != null && isAuthByCount == 1.toByte()) {
                findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE//剩余次数显示
            } else {
                findViewById<TextView>(R.id.tv_count).visibility = View.GONE
            }
        })

        if (findViewById<TextView>(R.id.tv_count).visibility == View.VISIBLE) {
            mViewModel.openRemainCount.observe(this, { openRemainCount ->
                findViewById<TextView>(R.id.tv_count).text = "剩余" + openRemainCount + "次"
            })
        }

        mViewModel.isSupportFaceOpen().observe(this, { isSupportFaceOpen ->
            if (isSupportFaceOpen != null && isSupportFaceOpen == 1.toByte()) {
                findViewById<LinearLayout>(R.id.face_recognition_container).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.face_recognition_container).visibility = View.GONE
            }
        })

        mViewModel.isSupportTempAuth().observe(this, { isSupportTempAuth ->
            if (isSupportTempAuth != null && isSupportTempAuth == 1.toByte()) {
                findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.GONE
            }
        })

        mViewModel.doorName.observe(this, { doorName ->
            findViewById<TextView>(R.id.tv_name).text = doorName
        })

        // The QR info supplies a fallback door name and the validity window shown in tv_time.
        mViewModel.qrInfo.observe(this, { qrInfo ->
            if (qrInfo == null) {
                return@observe
            }

            // The display name from the QR info is written only while tv_name is still empty. A
            // door name already set by the doorName observer is never overwritten.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_name).text)
                    && !TextUtils.isEmpty(qrInfo.doorDisplayName)) {
                findViewById<TextView>(R.id.tv_name).text = qrInfo.doorDisplayName
            }

            val createTimeMs: Long? = qrInfo.createTimeMs
            val expireTimeMs: Long? = qrInfo.expireTimeMs
            // The validity text needs both timestamps. If either is null, tv_time keeps its
            // previous text.
            if (createTimeMs != null && expireTimeMs != null) {
                val start = DateUtils.getTimeWithOutYearAndMillis(createTimeMs)
                val end = DateUtils.getTimeWithOutYearAndMillis(expireTimeMs)
                findViewById<TextView>(R.id.tv_time).text = "$start 至 $end" + "有效"
            }
        })
        mViewModel.extraActions.observe(this, { data ->
            if (CollectionUtils.isNotEmpty(data)) {
                // Only entries whose type code equals HOTLINE are kept. Null entries and entries
                // without a type are dropped.
                val hotline = data.filter { item ->
                    item != null && item.extraActionType != null && item.extraActionType == AclinkExtraActionsItemType.HOTLINE.code
                }
                // Each hotline entry overwrites the stored hotline and the label. With several
                // entries, the last one decides both the text and whether the row is visible.
                hotline.forEach { item ->
                    mViewModel.hotline = item.extraActionContent
                    findViewById<TextView>(R.id.tv_hotline).text = item.extraActionContent
                    if (!TextUtils.isEmpty(item.extraActionContent)) {
                        findViewById<LinearLayout>(R.id.hotline_container).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.hotline_container).visibility = View.GONE
                    }
                }
            } else {
                // A null or empty action list hides the hotline row.
                findViewById<LinearLayout>(R.id.hotline_container).visibility = View.GONE
            }
        })

        mViewModel.status.observe(this, { status ->
            when (status) {
                Status.SUCCESS -> mUiProgress.loadingSuccess()
                Status.ERROR -> mUiProgress.error(getString(R.string.load_data_error_2))
                // A QUIT status shows one of two overlays, chosen by current connectivity: "no
                // network" when disconnected, otherwise "network blocked". Any other status, such
                // as loading, leaves the overlay unchanged.
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {}
            }
        })
        findViewById<LinearLayout>(R.id.face_recognition_container).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_temp_auth_to).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_show_auth_info).setOnClickListener(mOnClickListener)
        findViewById<LinearLayout>(R.id.hotline_container).setOnClickListener(mOnClickListener)

        // The flag is loaded last, after all views and listeners are set up. It only matters when
        // navigationToTempAuth runs.
        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow(this)
    }

    /**
     * Without the acknowledgement flag, this shows the warning dialog instead of navigating.
     * Accepting the dialog calls this method again, which then takes the first branch.
     */
    fun navigationToTempAuth() {
        if (isTempAuthSwitch) {
            // The observer leaves with its first value, so each tap launches the activity once.
            mViewModel.getData().observe(this, { data: DoorAuthLiteDTO ->
                mViewModel.getData().removeObservers(this)
                // The custom fields are wrapped in a model and passed on as JSON. Missing values
                // fall back to an empty hardware id and door name, door id 0, max count 0 and max
                // days 2. Count-based authorization is passed as true only when the flag byte
                // equals 1.
                var model =
                        ExtraCustomFieldModel()
                model.data = mViewModel.customFields
                AuthorizeTempActivity.actionActivity(this, data.hardwareId
                        ?: "", data.doorId
                        ?: 0L, data.doorName
                        ?: "", mViewModel.getIsAuthByCount() == 1.toByte(), mViewModel.maxAuthCount
                        ?: 0, mViewModel.maxAuthDay ?: 2, GsonHelper.toJson(model))
            })
        } else {
            showAlertDialog(this)
        }
    }

    /**
     * Cancel dismisses the dialog and changes nothing, so the warning appears again on the next
     * tap.
     */
    private fun showAlertDialog(context: Context) {
        AlertDialog.Builder(context)
                .setTitle("使用提示")
                .setMessage("请谨慎使用门禁临时授权功能，避免向未知用户授权，以防安全隐患")
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton("我知道了") { dialog, which ->
                    isTempAuthSwitch = true
                    // The acknowledgement is cached before navigating, so the warning is skipped
                    // in later sessions as well as in this one.
                    CacheAccessControl.cacheTempAuthTipHaveShow(context, true)
                    navigationToTempAuth()
                }
                .create()
                .show()
    }

    /**
     * These UiProgress.Callback hooks run after the empty, error and network-blocked states. The
     * activity performs no action in any of them.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {

    }
}
