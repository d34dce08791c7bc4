/*
 * Shows a single-choice list of buildings, one row per BuildingDTO, with a theme-tinted check mark
 * on the row whose building name equals checkedItem. setChecked only stores the name. Rows change
 * only when the list next redraws them, for example after notifyDataSetChanged.
 */
package com.taltevo.android.vendor.modual.communityenterprise.adapter;

import android.content.Context;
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
import com.taltevo.rest.community.BuildingDTO;

import java.util.ArrayList;
import java.util.List;

public class CommBuildingAdapter extends BaseAdapter {
    public LayoutInflater mInflater;
    public List<BuildingDTO> dataSet = new ArrayList<>();
    /**
     * Selection is matched by name, not by id, so every building with this name shows as checked,
     * and null checks none.
     */
    public String checkedItem;

    public CommBuildingAdapter(Context context, List<BuildingDTO> dataSet) {
        mInflater = LayoutInflater.from(context);
        this.dataSet = dataSet;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public BuildingDTO getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        BuildingDTO item = getItem(position);
        // A null item or a null id maps to 0, so all such rows share that id.
        return (item == null || item.getId() == null) ? 0 : item.getId();
    }

    public class Holder {
        public TextView tvDisplayName;
        public ImageView imgCheckable;

        /**
         * The check drawable from the layout is tinted with the theme color once per inflated row,
         * when its holder is created.
         */
        public Holder(View view) {
            tvDisplayName = view.findViewById(R.id.tv_display_name);
            imgCheckable = view.findViewById(R.id.img_checkable);
            Drawable drawable = imgCheckable.getDrawable();
            if(drawable != null){
                drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme));
                imgCheckable.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Caches the holder in the view's tag, so reused rows skip both the view lookups and the
     * tinting.
     */
    public Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_category, parent, false);
        }

        Holder holder = getHolder(convertView);
        BuildingDTO item = dataSet.get(position);
        // A null entry leaves the reused row showing its earlier text and check state.
        if (item != null) {
            holder.tvDisplayName.setText(item.getBuildingName());
            if (item.getBuildingName() != null && item.getBuildingName().equals(checkedItem)) {
                holder.imgCheckable.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so unchecked rows give up the check mark's space.
                holder.imgCheckable.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public void setChecked(String item) {
        checkedItem = item;
    }
}
