/*
 * Holds the price, state, title and time texts and a separator view for one record row. The
 * binding ids sit on the annotations, and the constructor passes the row view to BaseViewHolder.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class RecordViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_state)
    public TextView tv_state;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.v_line)
    public View v_line;

    public RecordViewHolder(View convertView) {

        super(convertView);
    }
}
