/*
 * Shows a full-screen pager of photos taken from the intent extras, one ImageView per page, each
 * loaded from its original path through the shared ImageLoader singleton. onCreate reads the list,
 * sets up the loader if nothing else has, attaches the pager adapter and a page listener, then
 * moves to the requested start page and writes the "n/total" label. The photos field is read by
 * both the adapter and showIndex, so it is made non-null before the adapter is set.
 */
package com.bramerel.lib;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.lib.model.PhotoModel;
import com.bramerel.lib.utils.ImageLoaderConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrevik.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览：pages through the photos of extra "photos" (List of PhotoModel), opening at extra
 * "position"; a tap on a photo closes it.
 */
public class PhotoPreviewActivity extends Activity {
    private List<PhotoModel> photos;
    private TextView tv_photo_index;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        Bundle extras = getIntent().getExtras();
        // The unchecked cast relies on the sender having put a serializable List of PhotoModel.
        // Without an extras bundle, photos stays null until the next line.
        photos = extras == null ? null : (List<PhotoModel>) extras.getSerializable("photos");
        // An empty list keeps getCount and showIndex away from null. It gives the pager no pages
        // and a blank label.
        if (photos == null) photos = new ArrayList<PhotoModel>();
        // When another screen has already configured the singleton, setup is skipped and that
        // configuration is kept.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfig.initImageLoader(this, getCacheDir().getAbsolutePath());
        }
        tv_photo_index = (TextView) findViewById(R.id.tv_photo_index);
        ViewPager vp_photo_preview = (ViewPager) findViewById(R.id.vp_photo_preview);
        vp_photo_preview.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page key is the ImageView itself, because instantiateItem returns the view
                // it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Every page gets a fresh view, added at full size; destroyItem removes that same
                // view again.
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoader.getInstance().displayImage(photos.get(position).getOriginalPath(), iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_photo_preview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The page listener is already attached, but it may not fire for the starting page. For
        // example, position 0 is already current, so no page change occurs.
        vp_photo_preview.setCurrentItem(extras == null ? 0 : extras.getInt("position", 0));
        // For that reason the label is written directly from the item the pager actually settled
        // on.
        showIndex(vp_photo_preview.getCurrentItem());
    }

    private void showIndex(int position) {
        // Position 2 of 5 photos shows "3/5". An empty list shows an empty label instead of "1/0".
        tv_photo_index.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }
}
