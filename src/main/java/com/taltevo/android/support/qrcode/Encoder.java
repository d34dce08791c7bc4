/*
 * Renders text as a square QR code or a CODE_128 bar code bitmap using the zxing writer. Every
 * path encodes into a BitMatrix, which toBitmap paints in the two given colours. The QR path can
 * then draw a logo over the centre, and the bar code path can add the text underneath in a taller
 * bitmap. The Context overload only picks a size and a logo and delegates to the full QR method,
 * and bad input or a failed encode comes back as null.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes and bar codes (zxing).
 */
public class Encoder {

    /**
     * The QR code of the text, square, 70% of the screen width; with withLogo, the app icon in
     * the middle.
     */
    public static Bitmap createQRCodeBitmap(String content, Context context, boolean withLogo) {
        // For a 1080-pixel-wide screen this gives 756 pixels; the cast drops any fraction.
        int size = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7f);
        Bitmap logo = null;
        if (withLogo) {
            Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
            // Any other kind of drawable leaves logo null, so the code is drawn with no logo.
            if (icon instanceof BitmapDrawable) {
                logo = ((BitmapDrawable) icon).getBitmap();
            }
        }
        // Quiet zone of one module, opaque black on opaque white, logo at a fifth of the width,
        // square.
        return createQRCodeBitmap(content, size, 1, 0xFF000000, 0xFFFFFFFF, false, logo, 0.2f, false);
    }

    /**
     * @param margin      quiet zone around the code, in modules
     * @param trim        drop the quiet zone entirely (margin is then ignored)
     * @param logo        drawn in the middle when not null
     * @param logoScale   logo width as a share of size (up to 0.3)
     * @param roundLogo   clip the logo to a circle
     * @return null for empty content or when it does not fit a QR code
     */
    public static Bitmap createQRCodeBitmap(String content, int size, int margin, int foreground, int background,
                                            boolean trim, Bitmap logo, float logoScale, boolean roundLogo) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // With trim set the quiet zone is zero, whatever margin says.
        hints.put(EncodeHintType.MARGIN, trim ? 0 : margin);
        // Level H recovers about 30% damaged codewords, enough for a logo capped at 0.3 of the
        // side (at most 9% of the area).
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        Bitmap bitmap;
        try {
            bitmap = toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints), foreground, background);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // A zero or negative logoScale skips the logo, even though the error level was already
        // raised to H for it.
        if (logo != null && logoScale > 0) {
            // Example: size 756 and scale 0.2 give w = 151.2 and left = 302.4, so the logo spans
            // 302.4 to 453.6 on both axes; a scale of 0.5 is capped to 0.3.
            float w = size * Math.min(logoScale, 0.3f);
            float left = (size - w) / 2f;
            RectF dst = new RectF(left, left, left + w, left + w);
            Canvas canvas = new Canvas(bitmap);
            if (roundLogo) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The shader samples the bitmap at its own pixel scale, so the logo is scaled to w
                // first. The translate moves the shader origin to the logo corner so the circle
                // lines up with it.
                Bitmap scaled = Bitmap.createScaledBitmap(logo, (int) w, (int) w, true);
                paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                canvas.translate(left, left);
                canvas.drawCircle(w / 2f, w / 2f, w / 2f, paint);
            } else {
                canvas.drawBitmap(logo, null, dst, null);
            }
        }
        return bitmap;
    }

    /**
     * A CODE_128 bar code of the text; with showText, the text under the bars.
     */
    public static Bitmap createBarcode(String content, int width, int height, int foreground, int background, boolean showText) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        // Example: height 100 with text gives 80-pixel bars and a 20-pixel band for the text.
        int barHeight = showText ? (int) (height * 0.8f) : height;
        Bitmap bars;
        try {
            bars = toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, barHeight), foreground, background);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        if (!showText) {
            return bars;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(foreground);
        // The text is the band height less 4 pixels, and its baseline sits 4 pixels above the
        // bottom; for height 100 that is 16-pixel text on baseline 96.
        paint.setTextSize(height - barHeight - 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(content, width / 2f, height - 4, paint);
        return bitmap;
    }

    /**
     * Fills an int array row by row at index y * w + x, then copies it into the bitmap with a
     * single setPixels call instead of writing pixels one at a time.
     */
    private static Bitmap toBitmap(BitMatrix matrix, int foreground, int background) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
