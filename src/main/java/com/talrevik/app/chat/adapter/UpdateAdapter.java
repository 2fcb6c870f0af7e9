/*
 * Shows recent-activity records as list rows. LBaseAdapter gets the context and list, and this
 * subclass supplies a holder for the item_chat_update layout and fills the promoter name,
 * formatted time, object name and content.
 */
package com.talrevik.app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.chat.Model.UpdateModel;
import com.talrevik.app.chat.holder.UpdateViewHolder;

import java.util.LinkedList;

/**
 * 最近动态list
 */
public class UpdateAdapter extends LBaseAdapter<UpdateModel, UpdateViewHolder> {
    /**
     * Kept so that onBindingData can resolve the announce_update_str string resource.
     */
    private Context context;

    public UpdateAdapter(Context context, LinkedList<UpdateModel> updateModels) {
        super(context, updateModels);
        this.context = context;
    }

    @Override
    public UpdateViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new UpdateViewHolder(inflatView(R.layout.item_chat_update));
    }

    @Override
    public void onBindingData(View convertView, UpdateViewHolder viewHolder, int position, UpdateModel updateModel) {
        viewHolder.tv_promoter_name.setText(updateModel.promoter_nickname);
        // The time is not shown raw. anno_time is passed as the format argument to the
        // announce_update_str resource, and the formatted text is shown.
        viewHolder.tv_update_time.setText(context.getString(R.string.announce_update_str, updateModel.anno_time));
        viewHolder.tv_name.setText(updateModel.pobj_name);
        viewHolder.tv_content.setText(updateModel.content);
    }

    @Override
    public void onBindingDataBefore(View convertView, UpdateViewHolder viewHolder, int position, UpdateModel updateModel) {

    }
}
