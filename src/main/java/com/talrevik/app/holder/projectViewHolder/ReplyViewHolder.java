/*
 * Holds the two text views of a reply row, which its binder fills from the layout.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class ReplyViewHolder extends BaseViewHolder {

    public ReplyViewHolder(View convertView) {
        super(convertView);
    }

    @BindView(R.id.tv_response)
    public TextView tv_response;
    @BindView(R.id.tv_discuss_time)
    public TextView tv_discuss_time;
}
