/*
 * Backs a list with a JSONArray of pay styles taken straight from the server. Each style number is
 * mapped to a display name, and styles that are switched off are greyed with their description
 * shown.
 */
package com.taltevo.android.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows of the online pay styles the pay server lists; getItem gives the style's JSONObject. A
 * style with status 0 is shown greyed with its description.
 */
public class PayStyleAdapter extends BaseAdapter {

    public JSONArray mPayStyleArray;

    public PayStyleAdapter(JSONArray payStyleArray) {
        mPayStyleArray = payStyleArray;
    }

    @Override
    public int getCount() {
        // A null array counts as empty.
        return mPayStyleArray == null ? 0 : mPayStyleArray.length();
    }

    @Override
    public JSONObject getItem(int position) {
        // optJSONObject returns null for an index out of range or an element that is not an
        // object. getView handles that null.
        return mPayStyleArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_list_item, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvDesc = convertView.findViewById(R.id.tv_desc);

        JSONObject item = getItem(position);
        // A null item becomes an empty style code rather than throwing.
        String styleNo = item == null ? "" : item.optString("onlinePayStyleNo");
        PayConstant.OnLinePayStyleNo payStyleNo = PayConstant.OnLinePayStyleNo.fromCode(styleNo);
        if (payStyleNo == PayConstant.OnLinePayStyleNo.ALIPAY) {
            tvName.setText(R.string.pay_type_alipay);
        } else if (payStyleNo == PayConstant.OnLinePayStyleNo.WECHAT) {
            tvName.setText(R.string.pay_type_wechat);
        } else {
            // Any result other than ALIPAY or WECHAT lands here, and the row shows the raw style
            // code.
            tvName.setText(styleNo);
        }

        // optInt gives 0 when status is absent, so a style without a status counts as disabled,
        // and so does a null item. For example, status 1 enables the row and status 0 greys it.
        boolean enabled = item != null && item.optInt("status") != 0;
        tvName.setEnabled(enabled);
        // Only disabled rows show the second line, carrying the server's description. Enabled rows
        // clear and hide it.
        tvDesc.setText(enabled ? "" : item == null ? "" : item.optString("description"));
        tvDesc.setVisibility(enabled ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
