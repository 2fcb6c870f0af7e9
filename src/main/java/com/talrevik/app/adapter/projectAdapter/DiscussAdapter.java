/*
 * Binds each comment into an item_discuss row with its avatar, name, text, time and reply list,
 * and turns taps into either a report screen or a reply request. A shared clickListener decides by
 * the tapped view's id: the report button opens ReportAty, while the row, the reply button and the
 * "view all" link each pass a Bundle holding the comment's discuss_id to an optional
 * ReplyListener. Taps on a reply in the nested list send the same Bundle, so the receiver learns
 * only which comment was tapped, not which reply. The layout of the reply area depends on the
 * reply count.
 */
package com.talrevik.app.adapter.projectAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ReportAty;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.projectViewHolder.DiscussPageViewHolder;
import com.talrevik.app.model.DiscussDetailModel;
import com.talrevik.app.model.ReplyModel;
import com.talrevik.app.utils.DisplayUtil;
import com.talrevik.app.utils.ImgLoader;

import java.util.LinkedList;
import java.util.List;

public class DiscussAdapter extends LBaseAdapter<DiscussDetailModel<LinkedList<ReplyModel>>,DiscussPageViewHolder> {
    private Context context;

    /**
     * Optional; without it every tap except report does nothing.
     */
    public  ReplyListener replyListener;
    //显示所有评论的回调函数
    public interface  ReplyListener{
        void  replyIntent(Bundle bundle);
    }
    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public DiscussAdapter(Context context, List<DiscussDetailModel<LinkedList<ReplyModel>>> objects) {
        super(context, objects);
        this.context=context;
    }

    @Override
    public DiscussPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscussPageViewHolder(inflatView(R.layout.item_discuss));
    }

    @Override
    public void onBindingData(View convertView, final DiscussPageViewHolder viewHolder, final int position, final DiscussDetailModel<LinkedList<ReplyModel>> discussModel) {
        // Reused holders still carry the previous row's replies, so they are cleared before this
        // comment's replies are added and the nested adapter is refreshed.
        if (viewHolder.replyList != null) {
            viewHolder.replyList.clear();
        }

        viewHolder.replyList.addAll(discussModel.reply);
        viewHolder.replyAdapter.notifyDataSetChanged();

//        根据回复条数设置显示方式，大于等于2条时显示查看全部
        if (discussModel.reply.size()<=0){
            viewHolder.v_line.setVisibility(View.GONE);
            viewHolder.lv_reply.setVisibility(View.GONE);
            viewHolder.rl_discuss.setPadding(DisplayUtil.dip2px(context,17),DisplayUtil.dip2px(context,17),DisplayUtil.dip2px(context,17),DisplayUtil.dip2px(context,17));

            viewHolder.tv_scan_all_discuss.setPadding(0, DisplayUtil.dip2px(context,5), 0, 0);
            viewHolder.tv_scan_all_discuss.setVisibility(View.GONE);
        }else{
            if (discussModel.reply.size() >= 2) {
                viewHolder.tv_scan_all_discuss.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tv_scan_all_discuss.setVisibility(View.GONE);
            }
            viewHolder.v_line.setVisibility(View.VISIBLE);
            viewHolder.lv_reply.setVisibility(View.VISIBLE);
            viewHolder.rl_discuss.setPadding(DisplayUtil.dip2px(context,17),DisplayUtil.dip2px(context,17),DisplayUtil.dip2px(context,17),0);
            viewHolder.tv_scan_all_discuss.setPadding(0, DisplayUtil.dip2px(context,5), 0, DisplayUtil.dip2px(context,17));

        }
        //设置数据
        ImgLoader.getInstance(context).display(discussModel.discuss_head,viewHolder.civ_head,true);
        viewHolder.tv_name.setText(discussModel.name);
        viewHolder.tv_content.setText(discussModel.discuss_content);
        viewHolder.tv_discuss_time.setText(discussModel.discuss_time);

        //点击评论的整体item
        convertView.setOnClickListener(new clickListener(discussModel));
        //点击回复
        viewHolder.lv_reply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Sends the comment id, not the tapped reply, so any reply tap behaves the same as
                // tapping the comment.
                bundle.putSerializable("discuss_id",discussModel.discuss_id);
                if (replyListener!=null){
                    replyListener.replyIntent(bundle);
                }
            }


        });

        viewHolder.tv_scan_all_discuss.setOnClickListener(new clickListener(discussModel));
        viewHolder.iv_replay.setOnClickListener(new clickListener(discussModel));
        //点击举报
        viewHolder.iv_report.setOnClickListener(new clickListener(discussModel));
    }
    //设置监听
    class clickListener implements View.OnClickListener{
        DiscussDetailModel<LinkedList<ReplyModel>> discussModel;

        public clickListener(DiscussDetailModel<LinkedList<ReplyModel>> discussModel){
            this.discussModel=discussModel;
        }
        @Override
        public void onClick(View view) {
            Intent intent=new Intent();
            // Only iv_report is matched; every other id, including the row root, falls to the
            // reply request in default.
            switch (view.getId()){
                //点击举报
                case R.id.iv_report:
                    intent.setClass(context, ReportAty.class);
                    intent.putExtra("report_type","report_discuss");
                    intent.putExtra("discuss_model",discussModel);
                    context.startActivity(intent);
                    break;
                default:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("discuss_id",discussModel.discuss_id);
                    if (replyListener!=null){
                        replyListener.replyIntent(bundle);
                    }
                    break;
            }
        }
    }
    @Override
    public void onBindingDataBefore(View convertView, DiscussPageViewHolder viewHolder, int position, DiscussDetailModel<LinkedList<ReplyModel>> linkedListDiscussDetailModel) {

    }
}
