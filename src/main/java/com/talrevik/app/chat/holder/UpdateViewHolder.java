/*
 * Holds the four text views of one update row: promoter name, update time, name and content.
 * ButterKnife fills them from the @BindView ids when a binder runs.
 */
package com.talrevik.app.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class UpdateViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_promoter_name)
    public TextView tv_promoter_name;
    @BindView(R.id.tv_update_time)
    public TextView tv_update_time;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    public UpdateViewHolder(View convertView) {
        super(convertView);
    }
}
