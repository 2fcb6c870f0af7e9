/*
 * Wraps Universal Image Loader behind one shared instance. Its constructor configures the loader
 * through ImageLoaderConfig with the path of an imageloader folder under the app's external cache
 * directory, which FileUtils creates if missing. Because display relies on that setup, get the
 * instance through getInstance before loading images.
 */
package com.talrevik.app.utils;

import android.content.Context;
import java.io.File;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramerel.lib.utils.ImageLoaderConfig;

public class ImgLoader {

    private static ImgLoader instance;
    public Context context;
    public static final String IMAGE_LOADER = "imageloader";

    public static ImgLoader getInstance(Context context){
        if (instance==null)
            instance=new ImgLoader(context);
        return instance;
    }

    public ImgLoader(Context context){
        this.context=context;
        ImageLoaderConfig.initImageLoader(context, FileUtils.getInstance(context).getImageDir(File.separator + IMAGE_LOADER).getAbsolutePath());
    }

    public void display(String url,ImageView iv){
        ImageLoader.getInstance().displayImage(url, iv);
    }

    public void display(String url,ImageView iv,boolean isShowHead){
        ImageLoader.getInstance().displayImage(url, iv);
    }

}
