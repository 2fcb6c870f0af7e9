/*
 * Holds the views of one project list row and the data for a nested discussion list inside that
 * row. The constructor calls super first and then uses clv_discuss, so that field must already be
 * set when super returns. It creates one ProjectListDiscussAdapter over discussList and attaches
 * it to the nested list.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.adapter.projectAdapter.ProjectListDiscussAdapter;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.model.DiscussModel;
import com.talrevik.app.views.CustomListView;

import java.util.LinkedList;

import pl.droidsonroids.gif.GifImageView;

public class ProjectListViewHolder extends BaseViewHolder {

    public ProjectListViewHolder(View convertView) {
        super(convertView);
        // The adapter is created only when neither this holder nor the nested list already has
        // one. This keeps a list that already has an adapter from getting a second one.
        if (pdAdapter == null && clv_discuss.getAdapter() == null) {
            // discussList is already non-null here because field initializers run after super()
            // returns and before the rest of the constructor. The adapter is handed this same list
            // instance.
            pdAdapter = new ProjectListDiscussAdapter(convertView.getContext(), discussList);
            clv_discuss.setAdapter(pdAdapter);
        }
    }

    @BindView(R.id.tv_pobj_promoter)
    public TextView tv_pobj_promoter;
    @BindView(R.id.tv_pobj_join_date)
    public TextView tv_pobj_join_date;
    @BindView(R.id.iv_project_logo)
    public GifImageView iv_project_logo;
    @BindView(R.id.tv_project_status)
    public TextView tv_project_status;
    @BindView(R.id.tv_project_name)
    public TextView tv_project_name;
    @BindView(R.id.tv_project_desc)
    public TextView tv_project_desc;
    @BindView(R.id.tv_discuss_num)
    public TextView tv_discuss_num;
    @BindView(R.id.ll_discuss)
    public LinearLayout ll_discuss;
    @BindView(R.id.tv_like_num)
    public TextView tv_like_num;
    @BindView(R.id.ll_like)
    public LinearLayout ll_like;
    @BindView(R.id.rl_pobj_detail)
    public RelativeLayout rl_pobj_detail;
    @BindView(R.id.ll_type)
    public LinearLayout ll_type;
    @BindView(R.id.iv_type_logo)
    public ImageView iv_type_logo;
    @BindView(R.id.tv_type_name)
    public TextView tv_type_name;
    @BindView(R.id.clv_discuss)
    public CustomListView clv_discuss;
    @BindView(R.id.v_line)
    public View v_line;

    /**
     * Public and non-final, so callers can reach the list that was handed to pdAdapter.
     */
    public LinkedList<DiscussModel> discussList = new LinkedList<>();
    public ProjectListDiscussAdapter pdAdapter;
}
