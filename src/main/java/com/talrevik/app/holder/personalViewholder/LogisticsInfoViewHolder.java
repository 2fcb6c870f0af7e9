/*
 * Holds the views of one logistics entry row: a logo, a description label, a time label, the
 * enclosing info layout and two plain line views above and below. The matching $$ViewBinder fills
 * all six public fields from their @BindView ids.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class LogisticsInfoViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_logi_logo)
    public ImageView iv_Logi_Logo;

    @BindView(R.id.tv_logi_desc)
    public TextView tv_Logi_Desc;

    @BindView(R.id.tv_logi_time)
    public TextView tv_Logi_Time;

    @BindView(R.id.rl_info)
    public RelativeLayout rl_info;

    @BindView(R.id.v_line_top)
    public View v_line_top;

    @BindView(R.id.v_line_bottom)
    public View v_line_bottom;

    /**
     * Runs nothing beyond the base constructor.
     */
    public LogisticsInfoViewHolder(View convertView) {
        super(convertView);
    }

}
