/*
 * Inflates a key/value row layout on first access and fills its name and value text views when
 * bindData is called, and view and bindData share that single inflated instance.
 */
package com.taltevo.android.vendor.module.aclink.main.key.item

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.taltevo.android.vendor.module.aclink.R

class KeyValueItem(private val mContext: Context) {
    companion object {
        private val TAG = KeyValueItem::class.java.simpleName
    }

    /**
     * Inflated with a null parent, so the root's layout params are not applied until a caller adds
     * the view to a container.
     */
    private val mView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.aclink_item_key_value, null)
    }

    val view: View
        get() = mView

    fun bindData(
        keyName: String?,
        keyValue: String?
    ) {
        // A null key name leaves the row untouched, including any value text set earlier.
        if (keyName == null) {
            return
        }

        mView.findViewById<TextView>(R.id.tv_keyname).apply {
            text = keyName
        }

        mView.findViewById<TextView>(R.id.tv_value).apply {
            // Both null and empty values show a fixed placeholder text instead.
            text = if (TextUtils.isEmpty(keyValue)) "无" else keyValue
        }
    }
}
