/*
 * Holds the views of one search result row: status text, logo, name, description, a progress bar
 * with its rate text, and two amount texts. The matching ViewBinder fills each field from the id
 * in its BindView annotation. The fields are public so that binder can assign and clear them
 * directly.
 */
package com.talrevik.app.holder.searchViewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class SearchResultHolder extends BaseViewHolder {
    @BindView(R.id.tv_pobj_status)
    public TextView tv_pobj_status;
    @BindView(R.id.iv_pobj_logo)
    public ImageView iv_pobj_logo;
    @BindView(R.id.tv_project_name)
    public TextView tv_project_name;
    @BindView(R.id.tv_project_desc)
    public TextView tv_project_desc;
    @BindView(R.id.pr_speed)
    public ProgressBar pr_speed;
    @BindView(R.id.tv_progress_rate)
    public TextView tv_progress_rate;
    @BindView(R.id.tv_current_praise_price)
    public TextView tv_current_praise_price;
    @BindView(R.id.tv_current_praise_num)
    public TextView tv_current_praise_num;
 
    public SearchResultHolder(View convertView) {
        super(convertView);
    }
}
