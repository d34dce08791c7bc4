/*
 * Builds a list-style option menu whose root view callers obtain with getView. The constructor
 * inflates a layout holding a ListView, wires MyAdapter over the items list, and passes each
 * tapped row's IconOptionItem to the OnOptionClickListener. bindData replaces the items and
 * refreshes the list. Each row uses the icon layout when the item's resId is non-zero, and the
 * plain layout otherwise.
 */
package com.taltevo.android.sdk.widget.optionmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;

public class OptionMenuView {
    public static final int VIEW_TYPE_SIMPLE = 0;
    public static final int VIEW_TYPE_WITH_ICON = 1;
    /**
     * Must equal the number of distinct values getItemViewType can return, which is two.
     */
    public int VIEW_COUNT = 2;
    public MyAdapter adapter;
    public Context mContext;
    public ArrayList<IconOptionItem> items = new ArrayList<>();
    public View view;
    public ListView listView;
    public OnOptionClickListener listener;

    public OptionMenuView(Context context, OnOptionClickListener listener){
        this.mContext = context;
        this.listener = listener;
        view = View.inflate(mContext, R.layout.option_menu_view,null);
        listView = (ListView)view.findViewById(R.id.list_options);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener given to the constructor must be non-null by the time a row is
                // tapped.
                OptionMenuView.this.listener.onOptionClick(adapter.getItem(position));
            }
        });
    }

    public void bindData(ArrayList<IconOptionItem> datas){
        items.clear();
        // Copies the elements into this menu's own list, so later changes to datas are not shown;
        // datas must be non-null.
        items.addAll(datas);
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public View getView() {
        return view;
    }

    public interface OnOptionClickListener{
        void onOptionClick(IconOptionItem option);
    }

    /**
     * 适配器
     */
    public class MyAdapter extends BaseAdapter {

        private MyAdapter() {}

        @Override
        public int getViewTypeCount() {
            return VIEW_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ConvertView is not reused, so every call inflates a fresh row for its type.
            View v = null;
            int type = getItemViewType(position);

            switch (type) {
                case VIEW_TYPE_SIMPLE:
                    v = View.inflate(mContext, R.layout.option_menu_item_simple, null);
                    break;
                case VIEW_TYPE_WITH_ICON:
                    v = View.inflate(mContext, R.layout.option_menu_item_with_icon, null);
                    break;
                default:
                    v = View.inflate(mContext, R.layout.option_menu_item_simple, null);
                    break;
            }
            // A freshly inflated view has no tag, so a new Holder is created and attached here.
            Holder holder = getHolder(v);
            IconOptionItem option = getItem(position);
            switch (type) {
                case VIEW_TYPE_SIMPLE:
                    holder.display.setText(option.desc);
                    break;
                case VIEW_TYPE_WITH_ICON:
                    holder.display.setText(option.desc);
                    // The icon layout must contain R.id.icon, or holder.icon is null at this
                    // point.
                    holder.icon.setImageResource(option.resId);
                    break;
                default:
                    holder.display.setText(option.desc);
                    break;
            }

            return v;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {

            // A resId of 0 means the item has no icon, so the text-only row is chosen.
            if (getItem(position).resId == 0) {
                return VIEW_TYPE_SIMPLE;
            }

            return VIEW_TYPE_WITH_ICON;
        }

        public Holder getHolder(View v) {
            Holder holder = (Holder) v.getTag();
            if (holder == null) {
                holder = new Holder(v);
                v.setTag(holder);
            }
            return holder;
        }

        public class Holder {

            public ImageView icon;
            public TextView display;

            public Holder(View v) {
                icon = (ImageView) v.findViewById(R.id.icon);
                display = (TextView) v.findViewById(R.id.tv_menu_item_display);
            }

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public IconOptionItem getItem(int position) {
            return items.get(position);
        }
    }
}
