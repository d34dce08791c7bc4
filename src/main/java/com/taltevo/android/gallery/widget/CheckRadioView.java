/*
 * Image view that shows one of two drawables for a checked or unchecked state and tints the shown
 * drawable with a colour taken from the theme. The constructors load both colours and then draw
 * the unchecked state. setColor can override the tint until the next setChecked call.
 */
package com.taltevo.android.gallery.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.taltevo.android.R;

public class CheckRadioView extends AppCompatImageView {

    public Drawable mDrawable;
    public int selectedColor;
    public int unSelectedColor;

    public CheckRadioView(Context context) {
        super(context);
        init();
    }

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        selectedColor = ResourcesCompat.getColor(getResources(), R.color.item_checkCircle_backgroundColor, getContext().getTheme());
        unSelectedColor = ResourcesCompat.getColor(getResources(), R.color.check_original_radio_disable, getContext().getTheme());
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        if (checked) {
            setImageResource(R.drawable.image_preview_original_checked_pressed);
            // setImageResource replaces the drawable, so mDrawable is fetched again before each
            // tint; SRC_IN keeps the icon's shape and paints it in the given colour.
            mDrawable = getDrawable();
            mDrawable.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
        } else {
            setImageResource(R.drawable.image_preview_original_default_checked_btn);
            mDrawable = getDrawable();
            mDrawable.setColorFilter(unSelectedColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Tints the current drawable without changing which icon is shown; the tint lasts only until
     * setChecked swaps the drawable.
     */
    public void setColor(int color) {
        if (mDrawable == null) {
            mDrawable = getDrawable();
        }
        mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
