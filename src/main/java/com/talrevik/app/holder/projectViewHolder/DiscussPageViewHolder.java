/*
 * Holds one discussion entry's views plus a nested reply list and the adapter that shows it. The
 * constructor passes the row view to BaseViewHolder and then attaches a ReplyAdapter built over
 * replyList to lv_reply. Anything that reads the replies shown in this row goes through replyList
 * and replyAdapter.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.adapter.projectAdapter.ReplyAdapter;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.model.ReplyModel;
import com.talrevik.app.views.CircleImageView;
import com.talrevik.app.views.CustomListView;

import java.util.LinkedList;

public class DiscussPageViewHolder extends BaseViewHolder {
    @BindView(R.id.rl_discuss)
    public RelativeLayout rl_discuss;
    @BindView(R.id.civ_head)
    public CircleImageView civ_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.iv_report)
    public ImageView iv_report;
    @BindView(R.id.iv_replay)
    public ImageView iv_replay;
    @BindView(R.id.tv_discuss_time)
    public TextView tv_discuss_time;
    @BindView(R.id.v_line)
    public View v_line;
    @BindView(R.id.lv_reply)
    public CustomListView lv_reply;
    @BindView(R.id.tv_scan_all_discuss)
    public TextView tv_scan_all_discuss;
    /**
     * The field initializer runs after super returns but before the constructor body, so replyList
     * is already non-null when it is passed to ReplyAdapter.
     */
    public LinkedList<ReplyModel> replyList = new LinkedList<>();
    public ReplyAdapter replyAdapter;

    public DiscussPageViewHolder(View convertView) {

        super(convertView);
        // lv_reply must be non-null once super returns, or getAdapter throws a
        // NullPointerException. An adapter is created and set only when neither this holder nor
        // the list view already has one.
        if (null == replyAdapter && null == lv_reply.getAdapter()) {
            replyAdapter = new ReplyAdapter(convertView.getContext(), replyList);
            lv_reply.setAdapter(replyAdapter);
        }
    }
}
