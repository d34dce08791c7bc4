/*
 * Lists rental goods as check boxes labeled with each item's name. The constructor's list is used
 * as it is. getView inflates list_item_material only when there is no row to recycle and binds the
 * name through a ViewHolder cached in the row's tag. Each new holder builds a tinted check box
 * icon once for its row.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.rentalv2.RentalGoodItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MaterialAdapter extends BaseAdapter {

    public List<RentalGoodItem> goodItems = new ArrayList<>();

    /**
     * Kept by reference; a null list would fail in getCount.
     */
    public MaterialAdapter(List<RentalGoodItem> goodItems) {
        this.goodItems = goodItems;
    }

    private ViewHolder getHolder(View convertView) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public RentalGoodItem getItem(int position) {
        return goodItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return goodItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_material, parent, false);
        }

        ViewHolder viewHolder = getHolder(convertView);
        RentalGoodItem dto = getItem(position);
        viewHolder.checkBox.setText(dto.getItemName());


        return convertView;
    }

    public static class ViewHolder {
        public CheckBox checkBox;


        /**
         * The tinted drawable is built per holder, so the icon setup runs once per inflated row
         * and not on every bind.
         */
        public ViewHolder(View itemView) {
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.checkbox_multi);
            // Fails right away if the checkbox_multi drawable cannot be loaded, rather than later
            // inside the tint call.
            Objects.requireNonNull(drawable);
            // Tints the drawable through TintUtils with the checkbox_multi color state list, so
            // its color follows the check box state.
            drawable = TintUtils.tintDrawableStateList(drawable, ContextCompat.getColorStateList(itemView.getContext(), R.color.checkbox_multi));
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            checkBox.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
