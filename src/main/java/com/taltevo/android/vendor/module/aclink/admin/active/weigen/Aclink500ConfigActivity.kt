/*
 * Collects a controller SN and a passage number, asks the server whether that controller exists,
 * and if it does opens Aclink500ConfigNextActivity with both values. Two listeners on the SN field
 * drive the form: SNTextCheckUtils enables or disables the next button, and a TextWatcher shows
 * the format tip. For SNs starting with 1, the TextWatcher also forces passage 1 and locks the
 * picker. The passage picker is created lazily and filled from mTunnel. Pressing next runs
 * checkIsExist, which parses both fields and observes the view model's result, mapping each Status
 * to a button state and a TopTip.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRestResponse
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.picker.PickerView
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.SNTextCheckUtils
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar

class Aclink500ConfigActivity : BaseFragmentActivity() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    private val mViewModel : Aclink500ViewModel by viewModels()
    
    companion object{
        @JvmStatic
        fun actionActivity(context: Context){
            // Starts the screen without extras; every value comes from user input.
            context.startActivity(Intent(context, Aclink500ConfigActivity::class.java))
        }
    }
    
    /**
     * Null until the first showPickerView call, then created once and reused.
     */
    var mPickerView: PickerView? = null
    /**
     * Passage choices offered by the picker, filled with "1" and "2" in init; each must parse as a
     * Byte in checkIsExist.
     */
    val mTunnel = ArrayList<String>()

    init {
        mTunnel.add("1")
        mTunnel.add("2")
    }
    
    private fun checkIsExist() {
        // toIntOrNull gives null for blank or non-numeric text, and for values above
        // Int.MAX_VALUE. Every 9-digit SN fits, since 999999999 < 2147483647.
        val sn = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim().toIntOrNull()
        if (sn == null) {
            TopTip.show(this, TopTip.Param().apply { message = "请输入SN号码" })
            return
        } 
        // The text comes from the picker or is forced to "1". It stays empty until one of those
        // happens, which yields null here.
        val passage = findViewById<TextView>(R.id.tv_passage).text.toString().trim().toByteOrNull()
        
        if (passage == null) {
            TopTip.show(this, TopTip.Param().apply { message = "请选择通道" })
            return
        }

        // The observer is bound to this activity's lifecycle, so results arriving after destroy
        // are not delivered to it.
        mViewModel.checkWeigen(this,sn,passage).observe(this, object : Observer<Resource<out RestResponseBase>> {
            override fun onChanged(resource: Resource<out RestResponseBase>) {
                when(resource.status){
                    Status.SUCCESS -> {
                        // State 1 is restored after every outcome, so the user can retry whether
                        // or not the controller is found.
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                        // The controller counts as existing only if the response has a non-empty
                        // doors list with a non-null first entry. Null data, a different response
                        // type or a missing response all fall to the else branch.
                        if ((resource.data as? CheckWeigenRestResponse)?.response?.doors?.isNotEmpty() == true 
                            && (resource.data as? CheckWeigenRestResponse)?.response?.doors?.get(0) != null) {
                            Aclink500ConfigNextActivity.actionActivity(this@Aclink500ConfigActivity, sn, passage)
                        } else {
                            TopTip.show(this@Aclink500ConfigActivity, TopTip.Param().apply { message = "该门禁不存在" })
                        }
                    }
                    // State 2 is used only while the request is in flight. The other states set in
                    // this activity are 1 and 0, and 0 comes from the SN check.
                    Status.LOADING -> findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(2)
                    Status.ERROR -> {
                        TopTip.show(this@Aclink500ConfigActivity, TopTip.Param().apply { message = resource.message })
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                    }
                    // QUIT is handled exactly like ERROR: show the message and re-enable the
                    // button.
                    Status.QUIT -> {
                        TopTip.show(this@Aclink500ConfigActivity, TopTip.Param().apply { message = resource.message })
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .keyboardEnable(true, 36)
                .init()
        
        // The button is enabled only if the listener reports complete and isSNValid also passes.
        // So the length and first-digit rule applies whatever SNTextCheckUtils treats as complete.
        SNTextCheckUtils(findViewById<CleanableEditText>(R.id.et_sn)).setOnCompleteListener(object : SNTextCheckUtils.OnCompleteListener {
            override fun isComplete(complete: Boolean) {
                if (complete && isSNValid()) {
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                }else {
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(0)
                }
            }
        })
        
        // The soft keyboard is hidden first because the picker is drawn over the content view.
        findViewById<LinearLayout>(R.id.passage_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (SmileyUtils.isKeyBoardShow(this@Aclink500ConfigActivity)) {
                    hideSoftInputFromWindow()
                }
                showPickerView()
            }
        })
        
        // Runs after every edit and only updates the tip and the passage field; button enabling is
        // left to the SNTextCheckUtils listener.
        findViewById<CleanableEditText>(R.id.et_sn).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                if (!Utils.isNullString(str)) {
                    if (str.startsWith("1")) {
                        // An SN starting with 1 fixes the passage to 1 and locks the picker
                        findViewById<TextView>(R.id.tv_passage).text = "1"
                        findViewById<TextView>(R.id.tv_passage).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        findViewById<LinearLayout>(R.id.passage_container).isEnabled = false
                        findViewById<LinearLayout>(R.id.passage_container).isClickable = false
                        // Only length is checked here. For example, "1234" shows the tip and
                        // "123456789" hides it.
                        if (str.length < 9) {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                        }else {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                        }
                    }else if (str.startsWith("2")) {
                        findViewById<TextView>(R.id.tv_passage).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@Aclink500ConfigActivity, R.drawable.navigation_next), null)
                        findViewById<LinearLayout>(R.id.passage_container).isEnabled = true
                        findViewById<LinearLayout>(R.id.passage_container).isClickable = true
                        if (str.length < 9) {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                        }else {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                        }
                    }else {
                        // Any other first character shows the tip but leaves the passage field and
                        // picker in their previous state.
                        findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_tips).text = "控制器SN号应为9位数字，且首位是1或2"
                        findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                    }
                }else {
                    // Blank text hides the tip; the passage field keeps its last value.
                    findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                }
            }
        })

        // Every click goes to checkIsExist, which revalidates both fields before contacting the
        // server.
        findViewById<SubmitMaterialButton>(R.id.btn_next).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                checkIsExist()
            }
        })
    }

    /**
     * Returns true only for trimmed text of exactly 9 characters whose first character is 1 or 2.
     * For example, "212345678" passes, while "312345678" and "12345678" fail. The remaining
     * characters are not checked here; checkIsExist rejects non-numeric text through toIntOrNull.
     */
    private fun isSNValid(): Boolean {
        val str = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim()
        if (str.length == 9) {
            if (str.startsWith("1") || str.startsWith("2")) {
                return true
            }
        }
        return false
    }
    
    /**
     * The picker's view is added to android.R.id.content only on the first call, so repeated taps
     * do not stack views.
     */
    private fun showPickerView() {
        if (mPickerView == null) {
            mPickerView = PickerView(this)
            val pickView = mPickerView?.view
            val window = this.window
            val contentView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            contentView.addView(pickView)
            mPickerView?.setCancelButtonVisibility(true)
            mPickerView?.setPositiveTextColor(ContextCompat.getColor(this, R.color.sdk_color_099))
        }
        // Data and the positive listener are reset on every show. A null item is written as empty
        // text, which checkIsExist then rejects as no passage chosen.
        mPickerView?.setDataList(mTunnel)
        mPickerView?.setOnPositiveClickListener(object : PickerView.OnPositiveClickListener {
            override fun onClick(index: Int) {
                val item: String? = mPickerView?.getItem(index)
                findViewById<TextView>(R.id.tv_passage).text = item ?: ""
            }
        })
        mPickerView?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // TopTip is dismissed on destroy because the tips were shown with this activity as their
        // context.
        TopTip.dismiss()
    }
}
