/*
 * Loads images into ImageViews through xUtils BitmapUtils using one lazily created instance, and
 * fades a ready bitmap in from a grey background. The loading and failure placeholders on the
 * shared config are reset before each display call.
 */
package com.talrevik.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.talrevik.app.R;

public class XUtilsImgLoader {

	private static XUtilsImgLoader instance;
	private Context context;
	private static BitmapUtils bitmapUtils;
	private static BitmapDisplayConfig config;


	/**
	 * The Context from the first call is kept, and the Contexts passed in later calls are ignored.
	 */
	public static XUtilsImgLoader getInstance(Context context) {
		if (instance == null) {
			instance = new XUtilsImgLoader(context);
		}
		return instance;
	}

	/**
	 * This public constructor also reassigns the static bitmapUtils and config, which replaces
	 * what the shared instance uses.
	 */
	public XUtilsImgLoader(Context context) {
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
		config = new BitmapDisplayConfig();
	}

	public void fadeInDisplay(ImageView imageView, Bitmap bitmap) {
		final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{new ColorDrawable(imageView.getResources().getColor(R.color.grey)), new BitmapDrawable(imageView
				.getResources(), bitmap)});
		imageView.setImageDrawable(transitionDrawable);
		// Cross-fades from the grey layer to the bitmap over 800 ms.
		transitionDrawable.startTransition(800);
	}

	public void display(String iconUrl, ImageView imgView) {
		// The config is shared, so the placeholders set here persist until the next display call
		// changes them.
		config.setLoadingDrawable(context.getResources().getDrawable(R.mipmap.icon_defalut));
		config.setLoadFailedDrawable(context.getResources().getDrawable(R.mipmap.icon_defalut));
		bitmapUtils.display(imgView, iconUrl, config);
	}

	/**
	 * The drawable resource id serves as both the loading and the failure placeholder.
	 */
	public void display(String iconUrl, ImageView imgView, int drawable) {
		config.setLoadingDrawable(context.getResources().getDrawable(drawable));
		config.setLoadFailedDrawable(context.getResources().getDrawable(drawable));
		bitmapUtils.display(imgView, iconUrl, config);
	}

}
