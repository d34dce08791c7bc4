/*
 * Fills a list with lease project rows, each showing a poster image, a name and a plain-text
 * description taken from LeaseProjectDTO items. getView reuses the row view the list hands back
 * and inflates a new one only when there is none. getHolder caches the child views in the row's
 * tag so that later binds skip the lookups. Rows always come from the list given to the
 * constructor, so count and content follow that list whenever the list view redraws.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.techpark.expansion.LeaseProjectDTO;

import java.util.ArrayList;
import java.util.List;

public class AllLeaseProjectAdapter extends BaseAdapter{
    public Context context;
    /**
     * The empty list is replaced by the constructor argument, and getCount and getItem read that
     * list directly, so callers must pass a non-null list.
     */
    public List<LeaseProjectDTO> mDTOs = new ArrayList<>();

    public AllLeaseProjectAdapter(Context context, List<LeaseProjectDTO> DTOs) {
        super();
        this.context = context;
        this.mDTOs = DTOs;
    }

    /**
     * Creates the holder once for each row view and stores it as the view's tag, so a recycled
     * view gets its existing holder back without new lookups.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public LeaseProjectDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular project.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_enterprise_settle, parent, false);
        }

        LeaseProjectDTO item = mDTOs.get(position);
        ViewHolder holder = getHolder(convertView);

        //图片
        holder.poster.setConfig(new NetworkImageView.Config(3));
        RequestManager.applyPortrait(holder.poster, item.getPosterUrl());

        //name
        if (!Utils.isNullString(item.getName())){
            holder.title.setText(item.getName());
        }else {
            // Every branch sets some text, even empty, because a recycled row would otherwise keep
            // the previous project's name.
            holder.title.setText("");
        }

        //desc
        if (!Utils.isNullString(item.getDescription())){
            // The text is trimmed again after stripTags so that whitespace left beside removed
            // markup is cut, and a description that ends up empty shows as blank text.
            String strippedText = StringUtils.stripTags(item.getDescription().trim()).trim();
            if (!Utils.isNullString(strippedText)){
                holder.desc.setText(strippedText);
            }else {
                holder.desc.setText("");
            }
        }else {
            holder.desc.setText("");
        }

        return convertView;
    }

    /**
     * Holds the poster, title and description views found by id in list_item_enterprise_settle.
     */
    public static class ViewHolder {
        public NetworkImageView poster;
        public TextView title;
        public TextView desc;

        public ViewHolder(View view) {
            this.poster = (NetworkImageView) view.findViewById(R.id.img_enterprise);
            this.title = (TextView) view.findViewById(R.id.showEnterpriseName);
            this.desc = (TextView) view.findViewById(R.id.tv_desc);
        }
    }
}
