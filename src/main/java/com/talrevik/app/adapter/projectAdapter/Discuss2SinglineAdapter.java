/*
 * Binds each comment of a detail page into an item_discuss row, showing its avatar, name, text,
 * time and a nested list of its replies, and passes taps to an optional OnDiscussListener instead
 * of acting on them itself. Each bind refills the holder's replyList from the model and sets the
 * reply area and padding from the reply count. It also re-attaches the click handlers so they
 * capture the current model. Only the report button acts directly, opening ReportAty with the
 * comment attached, and the "view all" link is always hidden here.
 */
package com.talrevik.app.adapter.projectAdapter;

import android.content.Context;
import android.content.Intent;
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

/**
 * 详情页面的评论适配
 */
public class Discuss2SinglineAdapter extends LBaseAdapter<DiscussDetailModel<LinkedList<ReplyModel>>,DiscussPageViewHolder> {
    private Context context;
    /**
     * Optional receiver of tap events; each handler checks it for null, so taps do nothing until
     * setOnDiscussListener is called.
     */
    public  OnDiscussListener onDiscussListener;
    //显示所有评论的回调函数
    public interface  OnDiscussListener{
        void  onDiscuss();
        void  isDiscuss(boolean isDiscuss);
        void onReply(ReplyModel replyModel);
    }

    public void setOnDiscussListener(OnDiscussListener onDiscussListener) {
        this.onDiscussListener = onDiscussListener;
    }

    public Discuss2SinglineAdapter(Context context, List<DiscussDetailModel<LinkedList<ReplyModel>>> objects) {
        super(context, objects);
        this.context=context;
    }

    @Override
    public DiscussPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscussPageViewHolder(inflatView(R.layout.item_discuss));
    }

    //评论的最新一条回复
    @Override
    public void onBindingData(View convertView, final DiscussPageViewHolder viewHolder, final int position, final DiscussDetailModel<LinkedList<ReplyModel>> discussModel) {
        // Holders are reused across rows, so the previous row's replies are cleared before this
        // comment's replies are added and the nested adapter is told to redraw.
        if (viewHolder.replyList != null) {
            viewHolder.replyList.clear();
        }

        viewHolder.replyList.addAll(discussModel.reply);
        viewHolder.replyAdapter.notifyDataSetChanged();
        viewHolder.tv_scan_all_discuss.setVisibility(View.GONE);
        // With no replies the divider and reply list are hidden and the card gets equal padding on
        // all four sides; with replies the bottom padding drops to zero so the list sits directly
        // under the comment text.
        if (discussModel.reply.size() <= 0) {
            viewHolder.v_line.setVisibility(View.GONE);
            viewHolder.lv_reply.setVisibility(View.GONE);
            viewHolder.rl_discuss.setPadding(DisplayUtil.dip2px(context, 17), DisplayUtil.dip2px(context, 17), DisplayUtil.dip2px(context, 17), DisplayUtil.dip2px(context, 17));

        } else {

            viewHolder.v_line.setVisibility(View.VISIBLE);
            viewHolder.lv_reply.setVisibility(View.VISIBLE);
            viewHolder.rl_discuss.setPadding(DisplayUtil.dip2px(context, 17), DisplayUtil.dip2px(context, 17), DisplayUtil.dip2px(context, 17), 0);

        }
        //设置数据
        ImgLoader.getInstance(context).display(discussModel.discuss_head,viewHolder.civ_head,true);
        viewHolder.tv_name.setText(discussModel.name);
        viewHolder.tv_content.setText(discussModel.discuss_content);
        viewHolder.tv_discuss_time.setText(discussModel.discuss_time);


        //点击评论的按钮
        viewHolder.iv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDiscussListener!=null){
                    onDiscussListener.isDiscuss(true);
                    onDiscussListener.onDiscuss();
                }
            }
        });

        //点击评论的整体item
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDiscussListener!=null){
                    onDiscussListener.isDiscuss(true);
                    onDiscussListener.onDiscuss();
                }
            }
        });
        //点击回复
        viewHolder.lv_reply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (onDiscussListener!=null){
                    onDiscussListener.isDiscuss(false);
                    // Looks up the tapped reply by index in the holder's replyList, which was
                    // refilled with this comment's replies at the start of the bind.
                    onDiscussListener.onReply(viewHolder.replyList.get(i));
                }
            }
        });
        //点击举报
        viewHolder.iv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report screen receives the whole comment model under "discuss_model" and the
                // fixed type "report_discuss".
                Intent intent = new Intent();
                intent.putExtra("discuss_model",discussModel);
                intent.putExtra("report_type","report_discuss");
                intent.setClass(context, ReportAty.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindingDataBefore(View convertView, DiscussPageViewHolder viewHolder, int position, DiscussDetailModel<LinkedList<ReplyModel>> linkedListDiscussDetailModel) {

    }
}
