/*
 * Holds one project row: the logo, status text, name, a progress bar, the promoter's name, the
 * start date and a plain v_line view. The matching $$ViewBinder fills all seven public fields by
 * id from their @BindView annotations.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class MyProjectViewHolder extends BaseViewHolder {

	@BindView(R.id.iv_project_logo)
	public ImageView iv_project_logo;

	@BindView(R.id.tv_project_status)
	public TextView tv_project_status;// 项目状态

	@BindView(R.id.tv_project_name)
	public TextView tv_project_name;// 项目名称

	@BindView(R.id.pr_speed)
	public ProgressBar pr_speed;// 进度

	@BindView(R.id.tv_pobj_promoter)
	public TextView tv_pobj_promoter;// 发起人

	@BindView(R.id.tv_pobj_join_date)
	public TextView tv_pobj_join_date;// 发起时间
	
	/**
	 * Declared as a plain View, so any view type with id v_line is accepted here.
	 */
	@BindView(R.id.v_line)
	public View v_line;

	/**
	 * Adds no setup of its own beyond calling the base constructor.
	 */
	public MyProjectViewHolder(View convertView) {
		super(convertView);

	}

}
