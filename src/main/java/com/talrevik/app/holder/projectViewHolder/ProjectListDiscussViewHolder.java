/*
 * Holds the avatar, content text and time text of one project-list discussion row. The constructor
 * forwards the row view to BaseViewHolder.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.views.CircleImageView;

public class ProjectListDiscussViewHolder extends BaseViewHolder {
    @BindView(R.id.civ_head)
    public CircleImageView civ_head;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_time)
    public TextView tv_time;

    public ProjectListDiscussViewHolder(View convertView) {

        super(convertView);
    }
}
