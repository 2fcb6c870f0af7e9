package com.talrevik.app.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picture resource no larger than needed for the given size.
 */
public class BitmapSizeHelper {

    /**
     * FIT: the whole picture fits inside the requested width and height, ratio kept.
     */
    public enum ScalingLogic {
        FIT
    }

    public static Bitmap getBitmapFromResources(Resources res, int resId, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight);
        options.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeResource(res, resId, options);
        if (src == null || dstWidth <= 0 || dstHeight <= 0) {
            return src;
        }
        // FIT: the smaller of the two ratios keeps the whole picture inside the box.
        float ratio = Math.min((float) dstWidth / src.getWidth(), (float) dstHeight / src.getHeight());
        int width = Math.max(1, Math.round(src.getWidth() * ratio));
        int height = Math.max(1, Math.round(src.getHeight() * ratio));
        if (width == src.getWidth() && height == src.getHeight()) {
            return src;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(src, width, height, true);
        if (scaled != src) {
            src.recycle();
        }
        return scaled;
    }

    /**
     * Largest power of two that still leaves the picture at least as big as the box.
     */
    private static int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        int sample = 1;
        if (dstWidth <= 0 || dstHeight <= 0) {
            return sample;
        }
        while (srcWidth / (sample * 2) >= dstWidth && srcHeight / (sample * 2) >= dstHeight) {
            sample *= 2;
        }
        return sample;
    }
}
