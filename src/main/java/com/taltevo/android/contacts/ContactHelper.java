/*
 * Builds the watermark text from a contact's name and the tail of its contact token, then sets a
 * drawable as the view's background. The drawable fills the bounds with the background colour and
 * tiles the text on a slanted grid. Sizes and spacings are given in dp and multiplied by the
 * screen density, so the pattern looks alike on every screen.
 */
package com.taltevo.android.contacts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.List;
import java.util.Map;

/**
 * The contacts' watermark: the viewer's name and the end of their phone number drawn slanted all
 * over a screen's background, so a screenshot tells who took it.
 */
public class ContactHelper {

    /** Told when a contact list has been loaded. */
    public interface LoadContactListListener {
        void updateContactWidget(List<Contact> contacts);

        void updateContactWidget(Map<String, List<Contact>> dataMap);
    }

    /** "Name 1234": the contact's name and the last four digits of their phone number. */
    public static String parseWaterMarkText(SceneContactV2DTO dto) {
        // A null contact gives an empty text, which setWaterMarkText then ignores.
        if (dto == null) {
            return "";
        }
        String name = Utils.isNullString(dto.getContactName()) ? "" : dto.getContactName();
        String phone = dto.getContactToken();
        // Example: the token "0123456789" becomes "6789"; a token of four characters or fewer is
        // kept whole.
        if (!Utils.isNullString(phone) && phone.length() > 4) {
            phone = phone.substring(phone.length() - 4);
        }
        // With no token, only the name is returned; with no name, the result starts with a space,
        // for example " 6789".
        return Utils.isNullString(phone) ? name : name + " " + phone;
    }

    public static void setWaterMarkText(String text, View view) {
        setWaterMarkText(text, view, ContextCompat.getColor(view.getContext(), R.color.sdk_color_white),
                ContextCompat.getColor(view.getContext(), R.color.sdk_color_003));
    }

    /** Draws text slanted and repeated over view's background of backgroundColor. */
    public static void setWaterMarkText(String text, View view, int backgroundColor, int markColor) {
        // For a null view or empty text nothing is drawn, and the view keeps its old background.
        if (view == null || Utils.isNullString(text)) {
            return;
        }
        // Density is passed in so that text size and spacing scale in dp.
        view.setBackground(new WaterMarkDrawable(text, backgroundColor, markColor,
                view.getResources().getDisplayMetrics().density));
    }

    private static class WaterMarkDrawable extends Drawable {

        private final String text;
        private final int backgroundColor;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        WaterMarkDrawable(String text, int backgroundColor, int markColor, float density) {
            this.text = text;
            this.backgroundColor = backgroundColor;
            this.density = density;
            paint.setColor(markColor);
            // Faint, so the screen stays readable under it.
            paint.setAlpha(Math.min(Color.alpha(markColor), 40));
            paint.setTextSize(14 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawColor(backgroundColor);
            canvas.save();
            // The rotation is about the centre, so the grid below must cover the corners of the
            // bounds once they are turned back.
            canvas.rotate(-30, bounds.centerX(), bounds.centerY());
            // Horizontal step is the text width plus a 60dp gap; rows are 80dp apart.
            float stepX = paint.measureText(text) + 60 * density;
            float stepY = 80 * density;
            // Loops over a square reaching one diagonal from the centre in every direction, so no
            // corner stays blank after rotating. Example: bounds 1080x1920 give a diagonal of
            // 2202, so y runs over 4404 px; at density 3 (240 px per row) that is 19 rows.
            int diagonal = (int) Math.hypot(bounds.width(), bounds.height());
            for (float y = bounds.centerY() - diagonal; y < bounds.centerY() + diagonal; y += stepY) {
                for (float x = bounds.centerX() - diagonal; x < bounds.centerX() + diagonal; x += stepX) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // Replaces the capped alpha set in the constructor.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
