/*
 * Row holder for an item with a logo image, title, description and like count. Its six public view
 * fields are filled by the base constructor. None has an initializer, so the values bound during
 * super() survive subclass initialization.
 */
package com.talrevik.app.holder.informationViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

import pl.droidsonroids.gif.GifImageView;

public class InformationViewHolder extends BaseViewHolder{
    @BindView(R.id.ll_layout)
    public LinearLayout ll_layout;
    @BindView(R.id.iv_info_logo)
    public GifImageView iv_info_logo;
    @BindView(R.id.tv_info_title)
    public TextView tv_info_title;
    @BindView(R.id.tv_info_desc)
    public TextView tv_info_desc;
    @BindView(R.id.tv_like_num)
    public TextView tv_like_num;
    @BindView(R.id.ll_like)
    public LinearLayout ll_like;

    public InformationViewHolder(View convertView) {
        super(convertView);
    }
}
