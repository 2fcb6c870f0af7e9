/*
 * Shows announcement records as list rows. The base class LBaseAdapter gets the context and the
 * shared list, and this subclass supplies a holder for the item_chat_announce layout and fills in
 * the promoter's portrait, nickname, time and content.
 */
package com.talrevik.app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.chat.Model.AnnounceModel;
import com.talrevik.app.chat.holder.AnnounceViewHolder;
import com.talrevik.app.utils.ImgLoader;

import java.util.LinkedList;

/**
 * 公共公告列表adapter
 */
public class AnnounceAdapter extends LBaseAdapter<AnnounceModel, AnnounceViewHolder> {
    /**
     * Kept for ImgLoader.getInstance, which needs a Context each time a row is bound.
     */
    private Context context;

    public AnnounceAdapter(Context context, LinkedList<AnnounceModel> announceModels) {
        super(context, announceModels);
        this.context = context;
    }

    @Override
    public AnnounceViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new AnnounceViewHolder(inflatView(R.layout.item_chat_announce));
    }

    @Override
    public void onBindingData(View convertView, AnnounceViewHolder viewHolder, int position, AnnounceModel announceModel) {
        // The portrait URL and the target image view are passed to ImgLoader, which loads the
        // picture into the recycled row's CircleImageView.
        ImgLoader.getInstance(context).display(announceModel.promoter_portrait, viewHolder.civ_head);
        viewHolder.tv_name.setText(announceModel.promoter_nickname);
        viewHolder.tv_time.setText(announceModel.anno_time);
        viewHolder.tv_content.setText(announceModel.content);
    }

    @Override
    public void onBindingDataBefore(View convertView, AnnounceViewHolder viewHolder, int position, AnnounceModel announceModel) {

    }
}
