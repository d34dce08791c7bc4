/*
 * Draws its own content: onDraw does not call super, so the usual text rendering is replaced by
 * six bordered cells with one dot or digit per entered character. onTextChanged reports the code
 * once it is full. Plaintext can be switched at any time and triggers a redraw.
 */
package com.taltevo.android.pay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.taltevo.android.pay.OnPasswordCompleteListener;
import com.taltevo.android.pay.R;

/**
 * Six-digit entry drawn as six boxes. Digits are shown as dots unless plaintext is set; the
 * listener fires when the sixth digit is entered. Input comes from KeyboardUtil, not the system
 * keyboard.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private boolean plaintext;
    private OnPasswordCompleteListener onPasswordCompleteListener;
    private Paint paint;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The length filter caps the text at six characters. onDraw therefore never draws past the
        // last cell, and a seventh digit is dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Turns off the system keyboard and cursor, and disabling long-click removes the
        // long-press menu.
        setShowSoftInputOnFocus(false);
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setPlaintext(boolean plaintext) {
        this.plaintext = plaintext;
        invalidate();
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener onPasswordCompleteListener) {
        this.onPasswordCompleteListener = onPasswordCompleteListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires only when the text grows to exactly six characters. Deleting from six does not
        // fire, while five digits plus one more fires once.
        if (text.length() == PASSWORD_LENGTH && lengthAfter > lengthBefore && onPasswordCompleteListener != null) {
            onPasswordCompleteListener.onPasswordComplete(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is a sixth of the width; a 600 px wide view gives 100 px cells.
        float cellWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        CharSequence text = getText() == null ? "" : getText();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.pay_password_border));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Each border is inset 1 px on every side so that neighbouring 2 px strokes do not
            // overlap.
            canvas.drawRect(i * cellWidth + 1, 1, (i + 1) * cellWidth - 1, height - 1, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getCurrentTextColor());
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < text.length(); i++) {
            float cx = i * cellWidth + cellWidth / 2;
            if (plaintext) {
                // Centres the digit vertically by moving the baseline by half of ascent plus
                // descent.
                canvas.drawText(String.valueOf(text.charAt(i)), cx, height / 2 - (paint.ascent() + paint.descent()) / 2, paint);
            } else {
                // The dot radius is an eighth of the smaller of cell width and height; 100 x 80 px
                // cells give a 10 px dot.
                canvas.drawCircle(cx, height / 2, Math.min(cellWidth, height) / 8, paint);
            }
        }
    }
}
