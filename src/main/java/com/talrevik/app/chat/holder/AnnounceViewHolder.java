/*
 * Holds the head image and the name, time and content text views of one announcement row.
 * ButterKnife fills them from the @BindView ids, and they stay null until a binder runs.
 */
package com.talrevik.app.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.views.CircleImageView;

public class AnnounceViewHolder extends BaseViewHolder {
    @BindView(R.id.civ_head)
    public CircleImageView civ_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    
    public AnnounceViewHolder(View convertView) {
        super(convertView);
    }
}
