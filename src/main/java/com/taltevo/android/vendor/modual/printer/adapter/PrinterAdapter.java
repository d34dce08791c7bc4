/*
 * Feeds a list of Printer objects into an Android list view, showing each printer's name and MAC
 * address in a row inflated from item_list_printer. Rows are recycled through a ViewHolder stored
 * as the view's tag. getView reads each item through getItem, which yields null for a position at
 * or past the list size. The list is kept by reference, so the adapter shows whatever the caller's
 * list holds at the time of each call.
 */
package com.taltevo.android.vendor.modual.printer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.printer.model.Printer;

import java.util.List;

public class PrinterAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater inflater;
    public List<Printer> printers;

    /**
     * Keeps the caller's list object itself rather than a copy; the inflater is taken from the
     * given context.
     */
    public PrinterAdapter(Context context, List<Printer> printers) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.printers = printers;
    }

    @Override
    public int getCount() {
        return printers == null ? 0 : printers.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the printer's hashCode, or 0 when getItem yields null.
        Printer printer = getItem(position);
        return printer==null?0:printer.hashCode();
    }

    @Override
    public Printer getItem(int position) {
        if (position >= printers.size()) {
            return null;
        }

        return printers!=null?printers.get(position):null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // On a row's first use, inflate it and cache its two text views in a holder tag so
            // that recycled rows skip findViewById.
            convertView = inflater.inflate(R.layout.item_list_printer, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvMac = (TextView) convertView.findViewById(R.id.tv_mac);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Printer printer = getItem(position);
        if (printer != null) {
            // Printers with isInNew set get a fixed grey colour parsed from hex, and the rest use
            // the sdk_color_black_light resource. Both branches set a colour because a recycled
            // row keeps its previous one.
            if(printer.isInNew()) {
                holder.tvName.setTextColor(Color.parseColor("#8F8F95"));
            }else {
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
            }
            // A null name or MAC address is shown as a single space.
            holder.tvName.setText(printer.getName() == null ? " " : printer.getName());
            holder.tvMac.setText(printer.getMacAddress() != null ? printer.getMacAddress() : " ");
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView tvName;
        public TextView tvMac;

        private ViewHolder() {}
    }
}
