package com.talrevik.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes picked pictures at a reduced size (to avoid OOM), for previews and uploads.
 */
public class ScaleImageSizeUtil {

    /**
     * The picture at path, sampled down while it stays at least reqWidth x reqHeight; null when
     * the file is no picture.
     */
    public static Bitmap compressBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * With isSave, the reduced picture is written as a JPEG to the cache directory and that
     * file's path is returned (for upload); otherwise, or when the picture can't be read or
     * written, the original path is returned.
     */
    public static String compressBitmap(Context context, String path, int reqWidth, int reqHeight, boolean isSave) {
        if (!isSave) {
            return path;
        }
        Bitmap bitmap = compressBitmap(path, reqWidth, reqHeight);
        if (bitmap == null) {
            return path;
        }
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
