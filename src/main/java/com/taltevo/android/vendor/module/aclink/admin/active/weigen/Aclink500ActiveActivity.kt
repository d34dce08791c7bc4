/*
 * Collects the details needed to activate an access controller: serial number, channel, name,
 * location, remark and an enterprise address or community space. It asks the view model whether
 * that controller and channel are already activated, then submits the activation. onCreate
 * inflates one owner-type stub and wires the input listeners. The next button sets mIsActivate and
 * then calls checkIsExist, which either shows a confirmation dialog or calls active() straight
 * away; a successful activation opens Aclink500ActiveSuccessActivity. Building, floor and address
 * ids arrive through EventBus handlers, while onActivityResult only fills the visible address
 * text.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenDeviceResponse
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRestResponse
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.address.model.Address
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.picker.PickerView
import com.taltevo.android.utils.Stash
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.SearchSpaceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.SNTextCheckUtils
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The form's state lives mostly in the views, and active() reads it back at submit time; only the
 * ids chosen on other screens and the dialog and picker instances are kept in fields.
 */
class Aclink500ActiveActivity: BaseFragmentActivity() {

    /**
     * Supplies the checkWeigen and activeWeigen LiveData that checkIsExist and active observe.
     */
    private val mViewModel by viewModels<Aclink500ViewModel>()
    /**
     * Created on the first showPickerView call and reused after that, so the picker view is added
     * to the content root only once.
     */
    private var mPickerView: PickerView? = null
    /**
     * Set in onCreate before SNTextCheckUtils is built, so it decides which address TextView that
     * helper watches. It stays false for community, null or unlisted owner types.
     */
    private var isEnterprise: Boolean = false
    private var mBuildingName: String? = null
    /**
     * mBuildingId and mFloorNum are filled by onChooseBuildingEvent and sent with the activation;
     * they stay null until that event arrives.
     */
    private var mBuildingId: Long? = null
    private var mFloorNum: Long? = null
    /**
     * Filled by onChooseEvent from the chosen model's id and passed to activeWeigen as the address
     * id.
     */
    private var mAddressId: Long? = null
    /**
     * Starts false and is set to true only by the next button; while false, a check result only
     * updates the tips and never triggers activation.
     */
    private var mIsActivate = false
    /**
     * Built on the first "already activated" result and shown again on later ones instead of
     * building a new dialog.
     */
    private var mDialog: AlertDialog? = null
    /**
     * The only channel values the picker offers; the chosen text is later parsed with toByte() as
     * the channel.
     */
    private val mTunnel = arrayListOf("1", "2")
    /**
     * Kept so onDestroy can drop the reference to the last details sheet shown.
     */
    private var mActivatedTipsBottomDialogFragment: ActivatedTipsBottomDialogFragment? = null

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, Aclink500ActiveActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_active)
        with(ImmersionBar.with(this)) {
            supportActionBar(true)
            statusBarColor(R.color.sdk_color_status_bar)
            autoStatusBarDarkModeEnable(true)
            keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            init()
        }
        // Reads the owner type from Stash under "ac_owner_type", falling back to the enterprise
        // code, and converts it to a byte for fromCode. A null or unlisted result inflates no
        // stub.
        when (AclinkValueOwnerType.fromCode(Stash.getInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.code.toInt()).toByte())) {
            null -> {}
            AclinkValueOwnerType.ENTERPRISE -> {
                isEnterprise = true
                // The stub must be inflated before its child views such as tv_relative_company can
                // be found.
                findViewById<ViewStub>(R.id.stub_company).inflate()
                findViewById<TextView>(R.id.tv_relative_company).text = WorkbenchHelper.getCompanyName()
                findViewById<LinearLayout>(R.id.company_address_container).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View) {
                        // Request code 21 is matched in onActivityResult, which shows the returned
                        // "name" in tv_company_address.
                        startActivityForResult(AclinkChooseActivity.actionActivityForRequest(this@Aclink500ActiveActivity, AclinkValueOwnerType.ENTERPRISE.code, WorkbenchHelper.getOrgId().toLong(), 1), 21)
                    }
                })
            }
            AclinkValueOwnerType.COMMUNITY -> {
                isEnterprise = false
                findViewById<ViewStub>(R.id.stub_project).inflate()
                findViewById<TextView>(R.id.tv_relative_project).text = CommunityHelper.getCommunityName()
                findViewById<LinearLayout>(R.id.project_space_container).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View) {
                        // Request code 22 is matched in onActivityResult, which joins buildingName
                        // and floorName into tv_project_space.
                        val intent = Intent(this@Aclink500ActiveActivity, SearchSpaceActivity::class.java)
                        intent.putExtra("communityId", CommunityHelper.getCommunityId().toLong())
                        startActivityForResult(intent, 22)
                        overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
                    }
                })
            }
            else -> {}
        }

        findViewById<LinearLayout>(R.id.passage_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Hides the soft keyboard first so it does not cover the picker overlay.
                if (SmileyUtils.isKeyBoardShow(this@Aclink500ActiveActivity)) {
                    hideSoftInputFromWindow()
                }
                showPickerView()
            }
        })

        findViewById<CleanableEditText>(R.id.et_sn).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The first digit of the SN decides the channel. For example, "1234" forces channel
            // "1", removes the arrow, disables the channel row, and shows the format tip because
            // its length 4 is under 9. "212345678" enables the row and keeps the current channel
            // text, and its length of 9 hides the tips. "3..." always shows the tip, and an empty
            // field hides it.
            override fun afterTextChanged(s: Editable?) {
                val sn = s.toString().trim()
                when {
                    !Utils.isNullString(sn) -> {
                        when {
                            sn.startsWith("1") -> {
                                findViewById<TextView>(R.id.tv_passage).text = "1"
                                findViewById<TextView>(R.id.tv_passage).setCompoundDrawablesWithIntrinsicBounds(null, null,  null,null)
                                findViewById<LinearLayout>(R.id.passage_container).isEnabled = false
                                findViewById<LinearLayout>(R.id.passage_container).isClickable = false

                                // Only lengths under 9 show the tip here; longer input hides it,
                                // but isSNValid still blocks the next button unless the length is
                                // exactly 9.
                                if (sn.length < 9) {
                                    findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                                    findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                                } else {
                                    findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                                }
                            }
                            sn.startsWith("2") -> {
                                findViewById<TextView>(R.id.tv_passage).setCompoundDrawablesWithIntrinsicBounds(null, null,  ContextCompat.getDrawable(this@Aclink500ActiveActivity, R.drawable.navigation_next),null)
                                findViewById<LinearLayout>(R.id.passage_container).isEnabled = true
                                findViewById<LinearLayout>(R.id.passage_container).isClickable = true
                                if (sn.length < 9) {
                                    findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                                    findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                                } else {
                                    findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                                }
                            }
                            else -> {
                                findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                                findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                            }
                        }
                    }
                    else -> findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                }
            }
        })

        // Limits the name field to 16 characters and passes the hint text used when the limit is
        // hit.
        ValidatorUtil.lengthFilter(this, findViewById(R.id.et_name), 16, "不超过16个字")

        // Button state 1 is enabled and 0 is disabled. Whatever completion the helper reports is
        // also gated by isSNValid, so a complete form with SN "31234567" still gets state 0.
        SNTextCheckUtils(findViewById(R.id.et_sn), findViewById(R.id.et_name), findViewById(if (isEnterprise) R.id.tv_company_address else R.id.tv_project_space)).setOnCompleteListener(object : SNTextCheckUtils.OnCompleteListener{
            override fun isComplete(isComplete: Boolean) {
                if (isComplete && isSNValid()) {
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                } else {
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(0)
                }
            }
        })

        findViewById<LinearLayout>(R.id.location_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // The chosen location comes back through onAddressEvent, not onActivityResult.
                LocateAddressActivity.actionActivity(this@Aclink500ActiveActivity, bundleOf("displayName" to "门禁位置"), false)
            }
        })

        findViewById<SubmitMaterialButton>(R.id.btn_next).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                // The flag must be set before checkIsExist, because its success branch checks the
                // flag to decide whether to activate.
                mIsActivate = true
                checkIsExist()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the sheet reference and dismisses any TopTip that is still showing as the screen
        // goes away.
        mActivatedTipsBottomDialogFragment = null
        TopTip.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without data, leave the fields unchanged. These branches
        // only set display text; the ids used for activation come from the EventBus handlers.
        if (resultCode == RESULT_OK && data != null) {
            when(requestCode){
                21 -> {
                    findViewById<TextView>(R.id.tv_company_address).text = data.getStringExtra("name")
                }
                22 -> {
                    val buildingName = data.getStringExtra("buildingName")
                    val floorName = data.getStringExtra("floorName")
                    findViewById<TextView>(R.id.tv_project_space).text = "$buildingName $floorName"
                }
            }
        }
    }

    /**
     * Runs on the main thread so it can write to the view directly; a null address is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        if (address != null) {
            findViewById<TextView>(R.id.tv_location).text = address.address
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseBuildingEvent(event: ChooseBuildingEvent?) {
        // Ignores a null event; otherwise it copies the building name, id and floor number into
        // fields.
        event?.run {
            mBuildingName = buildingName
            mBuildingId = buildingId
            mFloorNum = floorNum
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent?) {
        // Ignores a null event; otherwise it keeps only the chosen model's id.
        event?.run {
            mAddressId = chooseModel.id
        }
    }

    /**
     * Each call resets the data list and the positive-click listener on the shared picker before
     * showing it. A selection writes the item text into tv_passage, or "" if getItem returns null.
     */
    private fun showPickerView() {

        if (mPickerView == null) {
            mPickerView = PickerView(this)

            val view = mPickerView?.view
            val viewGroup: ViewGroup = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            // attach the picker to the content view
            viewGroup.addView(view)
            mPickerView?.setCancelButtonVisibility(true)
            mPickerView?.setPositiveTextColor(ContextCompat.getColor(this, R.color.sdk_color_099))
        }
        
        mPickerView?.setDataList(mTunnel)
        mPickerView?.setOnPositiveClickListener(object : PickerView.OnPositiveClickListener {
            override fun onClick(position: Int) {
                findViewById<TextView>(R.id.tv_passage).text = mPickerView?.getItem(position) ?: ""
            }
        })

        mPickerView?.show()
    }

    /**
     * Does nothing for a blank SN. Otherwise the SN is parsed as an Int and the channel text as a
     * Byte, so "212345678" with channel "2" sends 212345678 and 2.
     */
    private fun checkIsExist() {
        val sn = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim()
        if (Utils.isNullString(sn)) {
            return
        }
        val snNum = sn.toInt()
        val type = findViewById<TextView>(R.id.tv_passage).text.toString().toByte()
        mViewModel.checkWeigen(this, snNum, type).observe(this, object : Observer<Resource<RestResponseBase>> {
            override fun onChanged(resource: Resource<RestResponseBase>) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Puts the button back in state 1 when this check was started by the next
                        // button.
                        if (mIsActivate) findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)

                        // The controller counts as already activated only when the response is a
                        // device response whose doors list is non-empty and whose first entry is
                        // not null.
                        if (resource.data is CheckWeigenRestResponse && (resource.data as CheckWeigenRestResponse).response is CheckWeigenDeviceResponse
                                && (resource.data as CheckWeigenRestResponse).response.doors != null && (resource.data as CheckWeigenRestResponse).response.doors.isNotEmpty()
                                && (resource.data as CheckWeigenRestResponse).response.doors[0] != null) {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips).text = "该控制器及对应通道已被激活，继续激活将会\n清除原有信息。"
                            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_activated_tips).visibility = View.VISIBLE
                            // Tapping the extra tip opens a bottom sheet describing the first door
                            // already linked to this controller.
                            findViewById<TextView>(R.id.tv_activated_tips).setOnClickListener(object : MildClickListener() {
                                override fun onMildClick(v: View?) {
                                    showActivatedTipsDialog((resource.data as CheckWeigenRestResponse).response.doors[0])
                                }
                            })

                            // Asks before re-activating; only the positive button calls active(),
                            // and cancel leaves the form as it is.
                            if (mIsActivate) {
                                if (mDialog == null) {
                                    mDialog = AlertDialog.Builder(this@Aclink500ActiveActivity)
                                            .setMessage("当前门禁已被激活，是否要进行重新激活？")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确认", object : DialogInterface.OnClickListener{
                                                override fun onClick(dialog: DialogInterface, which: Int) {
                                                    active()
                                                    dialog.dismiss()
                                                }

                                            })
                                            .create()
                                }
                                mDialog?.show()
                            }

                        } else {
                            // No existing activation, so the tips are hidden and, if the next
                            // button started this check, activation runs without a prompt.
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                            if (mIsActivate) active()
                        }
                    }
                    // Both ERROR and QUIT show the resource message in a TopTip; LOADING and other
                    // states change nothing here.
                    Status.ERROR -> {
                        TopTip.show(this@Aclink500ActiveActivity, TopTip.Param().apply { message = resource.message })
                    }
                    Status.QUIT -> {
                        TopTip.show(this@Aclink500ActiveActivity, TopTip.Param().apply { message = resource.message })
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * True only for exactly 9 characters starting with 1 or 2: "123456789" passes, while
     * "12345678" and "323456789" fail.
     */
    private fun isSNValid(): Boolean {
        val sn = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim()
        var flag = sn.length == 9 && (sn.startsWith("1") || sn.startsWith("2"))
        return flag
    }

    fun showActivatedTipsDialog(dto: DoorAccessDTO) {
        // The door DTO is passed to the sheet as a JSON string built with GsonHelper; the
        // reference is kept so onDestroy can release it.
        val json = GsonHelper.toJson(dto)
        mActivatedTipsBottomDialogFragment = ActivatedTipsBottomDialogFragment.newInstance(json)
        mActivatedTipsBottomDialogFragment?.show(supportFragmentManager, "activated_tips")
    }

    /**
     * Reads every form value at call time. An empty location or remark is sent as "", the floor
     * number is sent as text, and the building and address ids come from the event fields.
     */
    private fun active() {
        val sn = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim()
        val passage = findViewById<TextView>(R.id.tv_passage).text.toString().toByte()
        val name = findViewById<CleanableEditText>(R.id.et_name).text.toString().trim()
        val orientation = if (!Utils.isNullString(findViewById<TextView>(R.id.tv_location).text.toString())) findViewById<TextView>(R.id.tv_location).text.toString() else ""
        val remark = if (!Utils.isNullString(findViewById<CleanableEditText>(R.id.et_desc).text.toString().trim())) findViewById<CleanableEditText>(R.id.et_desc).text.toString().trim() else ""
        mViewModel.activeWeigen(this,
                sn,
                name,
                remark,
                orientation,
                mBuildingId,
                if (!Utils.isNullString(mFloorNum.toString())) mFloorNum.toString() else "",
                mAddressId,
                passage)
                .observe(this, object : Observer<Resource<RestResponseBase>> {
                    override fun onChanged(resource: Resource<RestResponseBase>) {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                // Re-enables the button before judging the body, so a failed
                                // result leaves it usable for another try.
                                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)

                                // Success requires a StringRestResponse whose body equals
                                // "success"; any other body, or another response type, shows the
                                // failure TopTip.
                                var flag = false
                                if (resource.data is StringRestResponse) {
                                    val str = (resource.data as StringRestResponse).response
                                    if (!str.isNullOrBlank() && str == "success") {
                                        flag = true
                                    }
                                }

                                if (flag) {
                                    // Passes the SN as an Int with the channel and name to the
                                    // success screen, then finishes so the back button does not
                                    // return to this form.
                                    Aclink500ActiveSuccessActivity.actionActivity(this@Aclink500ActiveActivity, sn.toInt(), passage, name)
                                    finish()
                                } else {
                                    TopTip.show(this@Aclink500ActiveActivity, TopTip.Param().apply { message = "激活关联失败" })
                                }
                            }
                            // Shows the error and restores the button so the user can submit
                            // again.
                            Status.ERROR -> {
                                TopTip.show(this@Aclink500ActiveActivity, TopTip.Param().apply { message = resource.message })
                                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                            }
                            Status.LOADING -> {
                                // State 2 is the button's loading state, shown while the request
                                // is in flight.
                                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(2)
                            }
                            Status.QUIT -> {
                                // QUIT is handled the same way as ERROR: show the message and
                                // restore state 1.
                                TopTip.show(this@Aclink500ActiveActivity, TopTip.Param().apply { message = resource.message })
                                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                            }
                            else -> {}
                        }
                    }

                })
    }
}
