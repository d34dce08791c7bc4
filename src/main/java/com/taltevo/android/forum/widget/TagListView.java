/*
 * Lays tag chips out in wrapped rows. addTag stores the list and waits for the next pre-draw pass,
 * when this view has been measured. addItemGroup then fills a horizontal row with chips until the
 * next one no longer fits, and recurses for a new row. The next field is the cursor into tags
 * shared across rows, and a chip click forwards its tag to the listener.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

public class TagListView extends LinearLayout {
    public OnItemClickListener onItemClickListener;
    public int valueWidth;
    /**
     * Index of the first tag not yet placed; addTag resets it and each added chip advances it.
     */
    public int next;
    public List<TagDTO> tags = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TagListView(Context context) {
        super(context);
        init();
    }

    public TagListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    private int dp2px(int dp) {
        return DensityUtils.dp2px(getContext(), dp);
    }

    public void addTag(List<TagDTO> tagDTOs) {
        this.tags = tagDTOs;
        next = 0;
        removeAllViewsInLayout();

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener makes the build run once per addTag call, and returning
                // true lets this frame draw.
                getViewTreeObserver().removeOnPreDrawListener(this);
                // The measured width is only known after layout, which is why the rows are built
                // here rather than in addTag.
                valueWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                addItemGroup();
                return true;
            }
        });
    }

    private void addItemGroup() {
        LinearLayout layoutItemGroup = new LinearLayout(getContext());
        layoutItemGroup.setOrientation(HORIZONTAL);
        layoutItemGroup.setPadding(dp2px(16), dp2px(5), dp2px(16), dp2px(5));
        addView(layoutItemGroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // For example, with valueWidth 400 and dp2px giving 2 px per dp, the 16dp row padding
        // takes 32 px a side and leaves 336 px for chips.
        int width = valueWidth - layoutItemGroup.getPaddingLeft() - layoutItemGroup.getPaddingRight();

        if (width <= 0)
            return;

        for (; next < tags.size(); ) {
            TextView tvItem = new TextView(getContext());
            tvItem.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Light_Normal);
            tvItem.setBackgroundResource(R.drawable.shape_bg_white);
            tvItem.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (layoutItemGroup.getChildCount() != 0) {
                layoutParams.setMargins(dp2px(8), 0, 0, 0);
            }

            TagDTO tagDTO = tags.get(next);
            // Width comes from the paint after setTextAppearance and before setText. At 2 px per
            // dp, a 100 px name needs 140 px as the first chip and 156 px after that, so two chips
            // use 296 of 336 px and a third one breaks the loop.
            int needWith = (int) tvItem.getPaint().measureText(tagDTO.getName())
                    + tvItem.getPaddingLeft()
                    + tvItem.getPaddingRight()
                    + layoutParams.leftMargin
                    + layoutParams.rightMargin;

            //不可再添加了
            if (width < needWith) {
                break;
            }

            // Each chip's listener captures its own tagDTO, so a click reports that chip's tag.
            tvItem.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(tagDTO);
                    }
                }
            });
            tvItem.setText(tagDTO.getName());
            layoutItemGroup.addView(tvItem, layoutParams);
            width -= needWith;
            next++;
        }

        //有剩余的item继续添加到新的一行；本行一个都放不下时停止，避免无限递归
        if (next < tags.size() && layoutItemGroup.getChildCount() > 0) {
            addItemGroup();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TagDTO tagDTO);
    }
}
