/*
 * Configures the Universal Image Loader singleton: images are cached in memory and on disk by
 * default, and the disk cache is unbounded and kept under the given directory.
 */
package com.bramerel.lib.utils;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * Sets up Universal Image Loader: memory cache, and a disk cache in cacheDir.
 */
public class ImageLoaderConfig {

    public static void initImageLoader(Context context, String cacheDir) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        // The application context keeps the singleton from holding on to the calling activity.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .diskCache(new UnlimitedDiskCache(new File(cacheDir)))
                .defaultDisplayImageOptions(options)
                .build();
        // This must run before any displayImage call. PhotoPreviewActivity guards it with
        // isInited.
        ImageLoader.getInstance().init(config);
    }
}
