/*
 * Shows system notifications, each row with an image, sender name, message text and time, and
 * opens a screen when the row is tapped. The click handler captures the row's model, so the
 * destination follows the data bound to that row.
 */
package com.talrevik.app.adapter.projectAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.activities.detailActivities.ProjectWebDataAty;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.personalViewholder.SystemNotificationViewHolder;
import com.talrevik.app.model.SystemNotificationModel;
import com.talrevik.app.utils.ImgLoader;

import java.util.LinkedList;

/**
 * 系统通知列表adapter
 */
public class SystemNotificationAdapter extends LBaseAdapter<SystemNotificationModel,SystemNotificationViewHolder>{
	/**
	 * Used both to load the row images and to start the target activity.
	 */
	public Context context;
	public SystemNotificationAdapter(Context context,
			LinkedList<SystemNotificationModel> projectListModels) {
		super(context,projectListModels);
		this.context=context;
	}

	@Override
	public void onBindingDataBefore(View convertView,
			SystemNotificationViewHolder viewHolder,int position,SystemNotificationModel systemNotificationModel) {
		
	}

	@Override
	public SystemNotificationViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return new SystemNotificationViewHolder(inflatView(R.layout.item_system_msg));
	}

	@Override
	public void onBindingData(View convertView,SystemNotificationViewHolder viewHolder,int position,final SystemNotificationModel systemNotificationModel) {
		ImgLoader.getInstance(context).display(systemNotificationModel.system_portrait, viewHolder.iv_msg);
		viewHolder.tv_title.setText(systemNotificationModel.system_name);
		viewHolder.tv_desc.setText(systemNotificationModel.msg_content);
		viewHolder.tv_time.setText(systemNotificationModel.time);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				// Type "-9" opens the web data screen with fixed m and a extras and the message
				// id; every other type opens the project detail screen for the row's pid.
				switch (systemNotificationModel.type){
					case "-9":
						intent.setClass(context, ProjectWebDataAty.class);
						intent.putExtra("m","Vip_Api");
						intent.putExtra("a", "msg_detail");
						intent.putExtra("id", systemNotificationModel.msg_id);
						break;
					default:
						intent.setClass(context, ProjectDetailAty.class);
						intent.putExtra("pobj_id",systemNotificationModel.pid);
						break;
				}
				context.startActivity(intent);
			}
		});
	}

}
