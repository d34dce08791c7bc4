/*
 * A bottom popup for choosing a day range with a two-thumb RangeSeekBar, preset time chips, a
 * reset button and an auth-type chip group. onCreate binds the views from the layout, then wires
 * the time chips, the seek bar listener and the reset button, all of which drive the seek bar's
 * progress. Range changes rewrite the label and store the rounded start and end as Integer tags on
 * the seek bar under aclink_tag0 and aclink_tag1, where the chosen range is kept. The view getters
 * return null until onCreate has run.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.SeekBar;
import com.lxj.xpopup.core.BottomPopupView;

import kotlin.math.MathKt;

public final class EnterDayFilterPopup extends BottomPopupView {

    /**
     * The initial range, applied once by onCreate; changing these fields after creation does not
     * move the shown bar.
     */
    public float start = 1;
    public float end = 30;
    public RangeSeekBar seekBar;
    public TextView tvFilterTime;
    public MaterialButton btnConfirm;
    public MaterialButton btnReset;
    public ChipGroup chipGroup;
    public ChipGroup chipGroupTime;

    public EnterDayFilterPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.aclink_filter_enter_day;
    }

    public final RangeSeekBar getSeekBar() {
        return this.seekBar;
    }

    public final void setSeekBar(@NonNull RangeSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public final TextView getTvFilterTime() {
        return this.tvFilterTime;
    }

    public final void setTvFilterTime(@NonNull TextView tvFilterTime) {
        this.tvFilterTime = tvFilterTime;
    }

    public final MaterialButton getBtnConfirm() {
        return this.btnConfirm;
    }

    public final void setBtnConfirm(@NonNull MaterialButton btnConfirm) {
        this.btnConfirm = btnConfirm;
    }

    public final ChipGroup getChipGroup() {
        return this.chipGroup;
    }

    public final void setChipGroup(@NonNull ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    public final ChipGroup getChipGroupTime() {
        return this.chipGroupTime;
    }

    public final void setChipGroupTime(@NonNull ChipGroup chipGroupTime) {
        this.chipGroupTime = chipGroupTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The casts assume these layout ids name widgets of these exact types; a mismatch throws
        // ClassCastException here.
        View authTypeView = this.findViewById(R.id.chip_group_auth_type);
        this.chipGroup = (ChipGroup) authTypeView;
        View timeView = this.findViewById(R.id.chip_group_time);
        this.chipGroupTime = (ChipGroup) timeView;
        View filterTimeView = this.findViewById(R.id.tv_filter_time);
        this.tvFilterTime = (TextView) filterTimeView;
        View sliderView = this.findViewById(R.id.range_slider);
        this.seekBar = (RangeSeekBar) sliderView;
        View resetView = this.findViewById(R.id.btn_reset);
        this.btnReset = (MaterialButton) resetView;
        View confirmView = this.findViewById(R.id.btn_confirm);
        this.btnConfirm = (MaterialButton) confirmView;
        // Both thumbs get the same indicator mode. The indicator pattern prints the value as a
        // whole number followed by a quoted literal day suffix.
        SeekBar leftSeekBar = this.getSeekBar().getLeftSeekBar();
        leftSeekBar.setIndicatorShowMode(2);
        SeekBar rightSeekBar = this.getSeekBar().getRightSeekBar();
        rightSeekBar.setIndicatorShowMode(2);
        this.getSeekBar().setIndicatorTextDecimalFormat("#'日'");
        this.getChipGroupTime().setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(ChipGroup group, int checkedId) {
                RangeSeekBar rangeSeekBar;
                // Presets map to fixed ranges: chip_7 gives 1 to 7, chip_7_15 gives 8 to 15, and
                // chip_15 gives 16 up to the bar's max progress. Tags are written here with the
                // preset's exact bounds. A cleared group reports -1, which matches no branch and
                // leaves the bar unchanged.
                if (checkedId == R.id.chip_7) {
                    float start = 1;
                    float end = 7;
                    rangeSeekBar = EnterDayFilterPopup.this.getSeekBar();
                    rangeSeekBar.setProgress(start, end);
                    EnterDayFilterPopup.this.getSeekBar().setTag(R.integer.aclink_tag0, (Object) (int) start);
                    rangeSeekBar = EnterDayFilterPopup.this.getSeekBar();
                    rangeSeekBar.setTag(R.integer.aclink_tag1, (Object) (int) end);
                } else if (checkedId == R.id.chip_7_15) {
                    float start = 8;
                    float end = 15;
                    rangeSeekBar = EnterDayFilterPopup.this.getSeekBar();
                    rangeSeekBar.setProgress(start, end);
                    EnterDayFilterPopup.this.getSeekBar().setTag(R.integer.aclink_tag0, (Object) (int) start);
                    rangeSeekBar = EnterDayFilterPopup.this.getSeekBar();
                    rangeSeekBar.setTag(R.integer.aclink_tag1, (Object) (int) end);
                } else if (checkedId == R.id.chip_15) {
                    float start = 16;
                    float end = EnterDayFilterPopup.this.getSeekBar().getMaxProgress();
                    rangeSeekBar = EnterDayFilterPopup.this.getSeekBar();
                    rangeSeekBar.setProgress(start, end);
                    EnterDayFilterPopup.this.getSeekBar().setTag(R.integer.aclink_tag0, (Object) (int) start);
                    rangeSeekBar = EnterDayFilterPopup.this.getSeekBar();
                    rangeSeekBar.setTag(R.integer.aclink_tag1, (Object) (int) end);
                }
            }
        });
        this.getSeekBar().setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(@NonNull RangeSeekBar view, float min, float max, boolean isFromUser) {
                TextView filterTime;
                StringBuilder builder;
                // The whole-range label is used only when min is exactly 0 and max equals the max
                // progress. Any other pair shows both ends rounded, e.g. min 3.6 and max 14.2
                // display as 4 and 14.
                if (min == 0.0F && max == EnterDayFilterPopup.this.getSeekBar().getMaxProgress()) {
                    filterTime = EnterDayFilterPopup.this.getTvFilterTime();
                    builder = new StringBuilder();
                    filterTime.setText(builder.append("开门时段    (").append("全部").append(')').toString());
                } else {
                    filterTime = EnterDayFilterPopup.this.getTvFilterTime();
                    builder = new StringBuilder();
                    filterTime.setText(builder.append("开门时段    (").append(MathKt.roundToInt(min)).append("日").append('-').append(MathKt.roundToInt(max)).append("日").append(')').toString());
                }

                // The tags always hold Integer values rounded with roundToInt, so readers get
                // whole days, not the thumb's float position.
                EnterDayFilterPopup.this.getSeekBar().setTag(R.integer.aclink_tag0, (Object) MathKt.roundToInt(min));
                EnterDayFilterPopup.this.getSeekBar().setTag(R.integer.aclink_tag1, (Object) MathKt.roundToInt(max));
            }

            @Override
            public void onStartTrackingTouch(@NonNull RangeSeekBar view, boolean isLeft) {
                // Touching a thumb clears the preset chip, so no preset stays checked once the
                // user drags the range by hand.
                EnterDayFilterPopup.this.getChipGroupTime().check(-1);
            }

            @Override
            public void onStopTrackingTouch(@NonNull RangeSeekBar view, boolean isLeft) {
            }
        });
        // This runs after the range listener is registered, so any callback this call triggers
        // updates the label and the tags.
        this.getSeekBar().setProgress(this.start, this.end);
        this.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reset clears both chip groups and moves the bar to 1 through its max progress,
                // regardless of the start and end field values.
                EnterDayFilterPopup.this.getChipGroup().check(-1);
                EnterDayFilterPopup.this.getChipGroupTime().check(-1);
                RangeSeekBar rangeSeekBar = EnterDayFilterPopup.this.getSeekBar();
                float start = 1;
                rangeSeekBar.setProgress(start, EnterDayFilterPopup.this.getSeekBar().getMaxProgress());
            }
        });
    }
}
