/*
 * Builds the pager pages entirely in code. onCreateViewHolder makes a full-size vertical column,
 * and Holder fills it with a title, a square QR image and a time line. onBindViewHolder then fills
 * those views from the key at that position and from the shared validity window. The page count
 * equals the key list's size, so the caller's list drives paging. setStartTime and setEndTime
 * change only the fields, so pages already bound keep their old time text until they are bound
 * again.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DateUtils;

import java.util.List;

/**
 * The pages of the 500 controller's configuration codes: page 0 the key code, page 1 the group
 * code, each a QR code with its title and the time it is valid.
 */
public class Aclink500ConfigQRPagerAdapter extends RecyclerView.Adapter<Aclink500ConfigQRPagerAdapter.Holder> {
    /**
     * Titles are chosen by position, and any position past the end of this array gets an empty
     * title.
     */
    private static final String[] TITLES = {"钥匙码", "分组码"};

    private final Context mContext;
    private final List<String> mQrKeys;
    /**
     * Bounds of the validity window; both must be non-null for a time line to appear.
     */
    private Long mStartTime;
    private Long mEndTime;

    public Aclink500ConfigQRPagerAdapter(Context context, List<String> qrKeys, Long startTime, Long endTime) {
        mContext = context;
        mQrKeys = qrKeys;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public void setStartTime(Long startTime) {
        mStartTime = startTime;
    }

    public void setEndTime(Long endTime) {
        mEndTime = endTime;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(mContext);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(position < TITLES.length ? TITLES[position] : "");
        String key = mQrKeys.get(position);
        // A null or empty key clears the image instead of being encoded; the two colours are
        // opaque black and opaque white as ARGB ints.
        holder.qr.setImageBitmap(key == null || key.isEmpty() ? null
                : Encoder.createQRCodeBitmap(key, holder.size, 1, 0xFF000000, 0xFFFFFFFF, false, null, 0.2f, false));
        // Shows the start and end joined by the separator, each formatted without the year; if
        // either bound is null the line is blank.
        holder.time.setText(mStartTime != null && mEndTime != null
                ? DateUtils.getTimeWithOutYearAndMillis(mStartTime) + " 至 " + DateUtils.getTimeWithOutYearAndMillis(mEndTime) : "");
    }

    @Override
    public int getItemCount() {
        return mQrKeys.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView qr;
        final TextView time;
        final int size;

        Holder(LinearLayout page) {
            super(page);
            title = new TextView(page.getContext());
            qr = new ImageView(page.getContext());
            time = new TextView(page.getContext());
            page.addView(title);
            // 200 dp in pixels, computed once per holder and used both as the image's layout size
            // and as the bitmap size, so the QR is drawn at the size it is shown.
            size = (int) (200 * page.getResources().getDisplayMetrics().density);
            page.addView(qr, new LinearLayout.LayoutParams(size, size));
            page.addView(time);
        }
    }
}
