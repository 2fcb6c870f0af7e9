package com.talrevik.app.utils;

import android.graphics.Bitmap;

/**
 * Shrinks bitmaps to save memory.
 */
public class BitmapCompress {

    /** Longest side kept, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * The bitmap scaled down, ratio kept, so that its longer side is at most 1280 px; a smaller
     * one (or null) is returned as it is.
     */
    public static Bitmap compressImageScale(Bitmap image) {
        if (image == null) {
            return null;
        }
        int longSide = Math.max(image.getWidth(), image.getHeight());
        if (longSide <= MAX_SIDE) {
            return image;
        }
        float ratio = (float) MAX_SIDE / longSide;
        Bitmap scaled = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * ratio)),
                Math.max(1, Math.round(image.getHeight() * ratio)), true);
        if (scaled != image) {
            image.recycle();
        }
        return scaled;
    }
}
