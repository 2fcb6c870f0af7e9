/*
 * Loads images into ImageViews or custom targets through Glide, using one shared instance that
 * keeps the Context it was first created with. Each load is centre-cropped, shows the icon_defalut
 * placeholder while pending and skips Glide's fade-in animation.
 */
package com.talrevik.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talrevik.app.R;

import java.io.ByteArrayOutputStream;

public class GlideUtils {

    private static GlideUtils instance;
    public Context context;

    /**
     * Later calls return the first instance, so a different context passed afterwards is ignored.
     */
    public static GlideUtils getInstance(Context context){
        if (instance==null)
            instance=new GlideUtils(context);
        return instance;
    }

    public GlideUtils(Context context){
        this.context=context;
    }

    /**
     * 显示加载Bitmap
     */
    public void display(Bitmap bitmap,ImageView iv,int size){
        // size is the quality passed to Bitmap.compress, capped at 100. PNG is lossless, so
        // Android ignores the quality and the bytes are the same for any size.
        if (size>100)
            size=100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, size, baos);
        byte[] buffer = baos.toByteArray();
        Glide.with(context).load(buffer).dontAnimate().centerCrop()
                .placeholder(R.mipmap.icon_defalut).into(iv);
    }

    /**
     * 按url显示加载图片
     */
    public void display(String url,ImageView iv){
        Glide.with(context).load(url).dontAnimate().centerCrop()
                .placeholder(R.mipmap.icon_defalut).into(iv);
    }

    /**
     * 按url加载图片到target
     */
    public void display(String url, SimpleTarget<GlideDrawable> target){
        Glide.with(context).load(url).placeholder(R.mipmap.icon_defalut).dontAnimate().centerCrop().into(target);
    }
}
