/*
 * Draws a horizontal, scrollable strip of 25 hour cells labelled 0 to 24. Each cell has two
 * half-hour bars, and a bar is shaded when it lies fully inside a reserved time range. setRange
 * turns each RangeDTO's start and end millis into hours rounded down to the half hour and stores
 * them in parallel lists. It then rebinds every cell and scrolls toward the current hour.
 * moveToPosition and a scroll listener share the move flag: when the target cell is off screen,
 * the first scroll only brings it into view, and the listener finishes aligning it to the left
 * edge. Cell clicks pass the adapter position to an optional listener.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RangeDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class TimelineView extends FrameLayout {

    public static final int ITEM_COUNT = 25;
    public RecyclerView mRecyclerView;
    public TimelineAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;

    public OnItemClickListener mOnItemClickListener;
    public Context mContext;
    /**
     * Set by moveToPosition when the target lies past the last visible cell. The scroll listener
     * clears it after making one alignment pass.
     */
    public boolean move;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public TimelineView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimelineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimelineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        mRecyclerView = new RecyclerView(mContext);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The item count is always ITEM_COUNT, so a fixed size holds.
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new TimelineAdapter();
        mRecyclerView.setAdapter(mAdapter);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mRecyclerView, layoutParams);
    }

    /**
     * Default drawable for a free half-hour bar. onBindViewHolder uses mNotSelectColor for bars
     * inside a reserved range.
     */
    public int mSelectColor = R.drawable.shape_resoutce_timeline_tv_bg;
    public int mNotSelectColor = R.drawable.shape_resoutce_timeline_tv_bg_pressed;
    private void moveToPosition(int pos) {
        // Aims one cell before the target so the cell left of it stays in view. For example,
        // offset 9 scrolls cell 8 to the left edge.
        if (pos > 0) {
            pos = pos - 1;
        }

        // 第一个可见位置
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (pos <= firstItem) {
            // 如果滑到的位置 小于或等于 第一个可见位置
            // 说明滑到的位置已经不可见，我们只要把该位置滑到第一的位置就行了
            mRecyclerView.scrollToPosition(pos);
        } else if (pos <= lastItem) {
            // 如果滑到的位置在第一个可见位置和最后一个可见位置之间
            // 说明滑到的位置在可见的范围。我们只要计算出中间差多少距离就可以了
            // pos - firstItem 算出中间差几个item 再通过 getChildAt(i); 就能获取
            // 具体的view 再调用view.getLeft 就能得到距离左边的距离了
            int top = mRecyclerView.getChildAt(pos - firstItem).getLeft();
            // 这样就可以滑动指定位置了
            mRecyclerView.scrollBy(top, 0);
        } else {
            // 如果滑到的位置大于最后一个可见位置
            // 说明滑到的位置不可见啊。那怎么办呢，我们先把它滑到可见位置啊
            mRecyclerView.scrollToPosition(pos);
            // 设置个标志位，记录一下。在 addOnScrollListener 以校正位置
            move = true;
        }
    }

    public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {

        /**
         * starts and ends are parallel lists: index k holds one reserved range in hours, with
         * half-hour precision.
         */
        public ArrayList<Float> starts = new ArrayList<>();
        public ArrayList<Float> ends = new ArrayList<>();
        public int offset;

        private TimelineAdapter() {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            String str = "" + hour;

            // Captures the device's current hour once, when the adapter is created. Later setRange
            // calls scroll to this same cell.
            offset = calendar.get(Calendar.HOUR_OF_DAY);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public View view1;
            public View view2;
            public TextView text1;

            public ViewHolder(View view) {
                super(view);

                view1 = view.findViewById(R.id.view1);
                view2 = view.findViewById(R.id.view2);
                text1 = view.findViewById(R.id.text1);

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter
                            // is updating.
                            mOnItemClickListener.onItemClick(view, getAdapterPosition());
                        }
                    }
                });
            }
        }

        public void setRange(List<RangeDTO> rangeDTOS) {
            starts.clear();
            ends.clear();

            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // Scrolls before the ranges are parsed. The binding that follows uses the lists filled
            // below.
            moveToPosition(offset);

            if ( CollectionUtils.isNotEmpty(rangeDTOS)) {
                for (RangeDTO rangeDTO : rangeDTOS) {
                    calendar.setTimeInMillis(rangeDTO.getRangeStart());

                    float start = calendar.get(Calendar.HOUR_OF_DAY);
                    // Minutes round down to the half hour. For example, 09:45 becomes 9.5 and
                    // 09:10 becomes 9.0.
                    if (calendar.get(Calendar.MINUTE) >= 30) {
                        start += 0.5f;
                    }

                    String strStart = "start: " + start;

                    calendar.setTimeInMillis(rangeDTO.getRangeEnd());
                    float end = calendar.get(Calendar.HOUR_OF_DAY);
                    // An end at exactly 00:00:00 means the end of the day, so it maps to 24
                    // instead of 0. This lets the last bars be shaded.
                    if (end == 0 && calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0) {
                        end = 24.0f;
                    }

                    // End times round down the same way. A range from 09:15 to 10:20 becomes 9.0
                    // to 10.0.
                    if (calendar.get(Calendar.MINUTE) >= 30) {
                        end += 0.5f;
                    }

                    String strEnd = "end: " + end;
                    starts.add(start);
                    ends.add(end);
                }
            }

            // Finishes the alignment moveToPosition started. onScrolled corrects at once if the
            // list moves, and onScrollStateChanged corrects smoothly when scrolling stops. Both
            // clear move first, so only one of them acts. The cell aligned is offset itself.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        move = false;
                        // 获取要置顶的项在当前屏幕的位置，offset是要置顶项在RecyclerView中的位置
                        int n = offset - mLayoutManager.findFirstVisibleItemPosition();
                        // The target cell may still be off screen; without this check getChildAt
                        // could return null.
                        if (0 <= n && n < mRecyclerView.getChildCount()) {
                            //获取要置顶的项左边离RecyclerView左边的距离
                            int top = mRecyclerView.getChildAt(n).getLeft();
                            // 最后的移动
                            mRecyclerView.smoothScrollBy(top, 0);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (move) {
                        move = false;
                        // 获取要置顶的项在当前屏幕的位置，offset是要置顶项在RecyclerView中的位置
                        int n = offset - mLayoutManager.findFirstVisibleItemPosition();
                        if (0 <= n && n < mRecyclerView.getChildCount()) {
                            //获取要置顶的项左边离RecyclerView左边的距离
                            int top = mRecyclerView.getChildAt(n).getLeft();
                            // 最后的移动
                            mRecyclerView.scrollBy(top, 0);
                        }
                    }
                }
            });
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_resource_timeline, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            viewHolder.text1.setText("" + i);

            // Cell 0 has nothing before it, so its left half-bar is hidden. Cell 24 likewise hides
            // its right half-bar.
            if (i == 0) {
                viewHolder.view1.setVisibility(View.GONE);
            } else {
                viewHolder.view1.setVisibility(View.VISIBLE);
            }

            if (i == 24) {
                viewHolder.view2.setVisibility(View.GONE);
            } else {
                viewHolder.view2.setVisibility(View.VISIBLE);
            }

            // Cell i's left bar covers the span [i-0.5, i] and its right bar [i, i+0.5]. For
            // example, cell 9 covers 8.5 to 9.0 and 9.0 to 9.5.
            viewHolder.view1.setTag(R.id.min, i - 0.5f);
            viewHolder.view1.setTag(R.id.max, i - 0.0f);
            viewHolder.view2.setTag(R.id.min, i + 0.0f);
            viewHolder.view2.setTag(R.id.max, i + 0.5f);

            // Holders are recycled, so both bars are reset to the free drawable before ranges are
            // checked.
            viewHolder.view1.setBackgroundResource(mSelectColor);
            viewHolder.view2.setBackgroundResource(mSelectColor);

            if (CollectionUtils.isNotEmpty(starts)) {
                int size = starts.size();
                for (int k = 0; k < size; k++) {
                    float start = starts.get(k);
                    float end = ends.get(k);

                    float min = (float) viewHolder.view1.getTag(R.id.min);
                    float max = (float) viewHolder.view1.getTag(R.id.max);

                    // A bar is shaded only when its whole span lies inside one range. For the
                    // range 9.0 to 10.0, cell 9's right bar and cell 10's left bar are shaded, but
                    // cell 9's left bar is not. The loop stops at the first match.
                    if (min >= start && max <= end) {
                        viewHolder.view1.setBackgroundResource(mNotSelectColor);
                        break;
                    }
                }

                size = starts.size();
                for (int k = 0; k < size; k++) {
                    float start = starts.get(k);
                    float end = ends.get(k);

                    float min = (float) viewHolder.view2.getTag(R.id.min);
                    float max = (float) viewHolder.view2.getTag(R.id.max);

                    if (min >= start && max <= end) {
                        viewHolder.view2.setBackgroundResource(mNotSelectColor);
                        break;
                    }
                }
            }

        }

        @Override
        public int getItemCount() {
            // 25 cells cover hours 0 through 24.
            return ITEM_COUNT;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setRange(List<RangeDTO> rangeDTOS) {
        mAdapter.setRange(rangeDTOS);
    }
}
