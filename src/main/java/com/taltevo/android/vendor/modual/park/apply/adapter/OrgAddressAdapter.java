/*
 * Lists organization addresses for picking one, and shows a check icon on the row whose address id
 * equals the chosen id. The address list and the chosen id come from the constructor and are read
 * on each bind, so changing mChooseId and notifying the adapter moves the check. Labels join the
 * building and apartment names, with a fixed fallback when both are missing. Each row's holder is
 * cached in its view tag.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.organization.OrgAddressDTO;

import java.util.ArrayList;
import java.util.List;

public class OrgAddressAdapter extends BaseAdapter {

    public List<OrgAddressDTO> mOrgAddressDTOs = new ArrayList<>();
    /**
     * It is compared with equals against each row's address id, so Long values match by value, not
     * by reference.
     */
    public Long mChooseId;

    public OrgAddressAdapter(List<OrgAddressDTO> mOrgAddressDTOs, Long chooseId) {
        this.mOrgAddressDTOs = mOrgAddressDTOs;
        this.mChooseId = chooseId;
    }

    public static class ViewHolder {

        public ImageView check;

        public TextView name;

        private ViewHolder(View convertView) {
            name = (TextView) convertView.findViewById(R.id.tv_content);
            check = (ImageView) convertView.findViewById(R.id.img_checked);
            // Tinting happens in the holder constructor. That constructor runs once per inflated
            // view because the holder is then kept in the tag, so recycled rows are not tinted
            // again.
            Drawable drawable = check.getDrawable();
            if (drawable != null) {
                check.setImageDrawable(TintUtils.tintDrawable(drawable, ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme)));
            }
        }
    }

    private ViewHolder getHolder(View convertView) {

        // The cast relies on this adapter being the only one that sets tags on these row views.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return mOrgAddressDTOs.size();
    }

    @Override
    public OrgAddressDTO getItem(int position) {
        return mOrgAddressDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_address, parent, false);
        }
        view = convertView;

        ViewHolder holder = getHolder(view);
        OrgAddressDTO org = getItem(position);
        // The names are joined with no separator: building "B2" with apartment "301" shows
        // "B2301". When only one name is present, it is shown alone.
        if (!Utils.isNullString(org.getBuildingName())) {
            if (!Utils.isNullString(org.getApartmentName())) {
                holder.name.setText(org.getBuildingName() + org.getApartmentName());
            } else {
                holder.name.setText(org.getBuildingName());
            }
        } else if (!Utils.isNullString(org.getApartmentName())){
            holder.name.setText(org.getApartmentName());
        } else {
            holder.name.setText("无");
        }
        if (mChooseId.equals(org.getAddressId())) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space, so the text lines up in checked and
            // unchecked rows.
            holder.check.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
