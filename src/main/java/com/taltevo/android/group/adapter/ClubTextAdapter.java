/*
 * Backs an AdapterView with a list of text items, marking the item whose text equals the current
 * selection with a check image tinted in the theme color. getView reuses recycled rows and caches
 * a ViewHolder in each row's tag. setText changes the selection and redraws every row.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.group.model.ClubTextItem;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;

public class ClubTextAdapter extends BaseAdapter {
    public Context context;
    public List<ClubTextItem> list = new ArrayList<>();
    /**
     * This is the selected text. While it is null, no item's check is shown.
     */
    public String text;

    /**
     * The caller's list is stored and shared, so its contents are what getCount and getView read.
     */
    public ClubTextAdapter(Context context, @NonNull List<ClubTextItem> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder {

        public TextView tvDisplay;
        public ImageView icSelect;

        public ViewHolder(View view) {
            tvDisplay = view.findViewById(R.id.tv_display_name);
            icSelect = view.findViewById(R.id.img_checkable);
            // The tint is applied once, when the holder is created. If the layout gives no
            // drawable, nothing is tinted.
            Drawable drawable = icSelect.getDrawable();
            if (drawable != null) {
                // The color is read through the application context rather than the adapter's
                // context.
                int color = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme);
                drawable = TintUtils.tintDrawable(drawable, color);
                icSelect.setImageDrawable(drawable);
            }
        }

        public void bindView(ClubTextItem item, String text) {
            tvDisplay.setText(item.getText());
            // An item with empty or null text never shows the check, even when the selection is
            // empty too. The match is an exact, case-sensitive equals.
            if (TextUtils.isEmpty(item.getText()) || !item.getText().equals(text)) {
                icSelect.setVisibility(View.GONE);
            } else {
                icSelect.setVisibility(View.VISIBLE);
            }
        }
    }

    private ViewHolder getViewHolder(View convertView) {
        // A holder is created only the first time a row view is used, then cached in its tag for
        // later binds.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public ClubTextItem getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it changes when items move in the list.
        return i;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        // A layout is inflated only when the AdapterView offers no recycled view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_club_text, viewGroup, false);
        }
        ViewHolder viewHolder = getViewHolder(convertView);
        viewHolder.bindView(list.get(i), text);
        return convertView;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the old selection loses its check and the
     * new one gains it.
     */
    public void setText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }
}
