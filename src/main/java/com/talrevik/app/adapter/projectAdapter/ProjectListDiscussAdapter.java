/*
 * Binds each comment preview shown under a home-page project into an item_pobj_lv_discuss row,
 * loading the avatar through ImgLoader and setting the content and time text; there is no click
 * handling.
 */
package com.talrevik.app.adapter.projectAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.projectViewHolder.ProjectListDiscussViewHolder;
import com.talrevik.app.model.DiscussModel;
import com.talrevik.app.utils.ImgLoader;

import java.util.List;

public class ProjectListDiscussAdapter extends LBaseAdapter<DiscussModel, ProjectListDiscussViewHolder> {
    private Context context;

    public ProjectListDiscussAdapter(Context context, List<DiscussModel> objects) {
        super(context, objects);
        this.context = context;
    }

    @Override
    public ProjectListDiscussViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ProjectListDiscussViewHolder(inflatView(R.layout.item_pobj_lv_discuss));
    }

    /**
     * Every bind sets the avatar, content and time, so a reused holder keeps nothing visible from
     * its previous row.
     */
    @Override
    public void onBindingData(View convertView, ProjectListDiscussViewHolder viewHolder, int position, DiscussModel discussModel) {
        ImgLoader.getInstance(context).display(discussModel.discuss_head, viewHolder.civ_head, true);
        viewHolder.tv_content.setText(discussModel.discuss_content);
        viewHolder.tv_time.setText(discussModel.discuss_time);

    }




    @Override
    public void onBindingDataBefore(View convertView, ProjectListDiscussViewHolder viewHolder, int position, DiscussModel objects) {

    }
}
