/*
 * Keeps the image, title, time and description views of one system-notification row for reuse. Its
 * constructor only forwards the row view to BaseViewHolder.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.views.CircleImageView;

public class SystemNotificationViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_msg)
    public CircleImageView iv_msg;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;

    public SystemNotificationViewHolder(View convertView) {

        super(convertView);
    }
}
