/*
 * Caches the two text views of a region row, the section name and the city name, so one row's
 * lookups are reused.
 */
package com.taltevo.android.modual.region.adapter;

import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

public class Holder {
    public Holder(View convertView) {
        tvDisplayName = (TextView) convertView.findViewById(R.id.tv_section_name);
        tvCityName = (TextView) convertView.findViewById(android.R.id.text1);
    }

    public TextView tvDisplayName;
    public TextView tvCityName;
}
