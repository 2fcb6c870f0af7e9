/*
 * Binds replies into item_reply rows as one line of text naming who replied to whom, plus the
 * reply time.
 */
package com.talrevik.app.adapter.projectAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.projectViewHolder.ReplyViewHolder;
import com.talrevik.app.model.ReplyModel;

import java.util.List;

public class ReplyAdapter extends LBaseAdapter<ReplyModel,ReplyViewHolder> {
    public ReplyAdapter(Context context, List<ReplyModel> objects) {
        super(context, objects);
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplyViewHolder(inflatView(R.layout.item_reply));
    }

    @Override
    public void onBindingData(View convertView, ReplyViewHolder viewHolder, int position, ReplyModel replyModel) {
        // Example: responder_name "A", sender_name "B" and reply_content "ok" become "A 回复 B:
        // ok", with four spaces after the colon.
        StringBuffer sb=new StringBuffer();
        sb.append(replyModel.responder_name);
        sb.append(" 回复 ");
        sb.append(replyModel.sender_name);
        sb.append(":    ");
        sb.append(replyModel.reply_content);
        viewHolder.tv_response.setText(sb.toString());
        viewHolder.tv_discuss_time.setText(replyModel.reply_time);
    }
    @Override
    public void onBindingDataBefore(View convertView, ReplyViewHolder viewHolder, int position, ReplyModel replyModel) {
    }
}
