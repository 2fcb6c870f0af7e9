/*
 * Holds one group list row: the group portrait, the total member count, the group name, the
 * leader's name and a v_line container. Each field is public and is set by id from its @BindView
 * annotation.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.views.CircleImageView;

public class MyGroupViewHolder extends BaseViewHolder {
    @BindView(R.id.riv_portrait)
    public CircleImageView riv_portrait;// 头像

    @BindView(R.id.tv_person_num)
    public TextView tv_person_num;// 总人数

    @BindView(R.id.tv_group_name)
    public TextView tv_group_name;// 团名

    @BindView(R.id.tv_group_promoter_name)
    public TextView tv_group_promoter_name;// 团长名

    /**
     * Typed LinearLayout, so the layout element with id v_line must be a LinearLayout or a
     * subclass of it.
     */
    @BindView(R.id.v_line)
    public LinearLayout v_line;

    public MyGroupViewHolder(View convertView) {
        super(convertView);
    }


}
