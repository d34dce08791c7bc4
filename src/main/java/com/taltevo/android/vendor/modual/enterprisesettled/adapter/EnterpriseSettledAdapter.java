/*
 * Fills a list with leasable building rows showing a poster, a name and a tag-stripped description
 * from LeaseBuildingDTO items. It uses the same row layout and view ids as the lease project list.
 * getView inflates a row only when no recycled view is passed in and reaches the child views
 * through a holder cached in the row's tag. Both count and content come straight from the
 * ArrayList given to the constructor.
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
import com.taltevo.rest.techpark.expansion.LeaseBuildingDTO;

import java.util.ArrayList;

public class EnterpriseSettledAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<LeaseBuildingDTO> dataList;
    public EnterpriseSettledAdapter(Context context, ArrayList<LeaseBuildingDTO> dataList) {
        super();
        this.context = context;
        // The list is stored without copying, so it must be non-null, and edits to it show on the
        // next redraw.
        this.dataList = dataList;
    }

    /**
     * On first use a row view gets a holder stored as its tag, and every later bind of that view
     * reuses it.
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
        return dataList.size();
    }

    @Override
    public LeaseBuildingDTO getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so the id does not stay with a building when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_enterprise_settle, parent, false);
        }

        LeaseBuildingDTO item = dataList.get(position);
        ViewHolder holder = getHolder(convertView);

        //图片
        holder.poster.setConfig(new NetworkImageView.Config(3));
        RequestManager.applyPortrait(holder.poster, item.getPosterUrl());

        //name
        if (!Utils.isNullString(item.getName())){
            holder.title.setText(item.getName());
        }else {
            // An empty name still writes empty text so that a reused row drops the earlier
            // building's name.
            holder.title.setText("");
        }

        //desc
        if (!Utils.isNullString(item.getDescription())){
            // The second trim removes whitespace that stripTags leaves at the ends; if nothing
            // remains, the description is set to empty text rather than left unchanged.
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
     * Holds references to the poster, title and description views in list_item_enterprise_settle.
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
