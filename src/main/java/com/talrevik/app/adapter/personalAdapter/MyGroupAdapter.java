/*
 * Lists the user's chat groups, each row from item_group_mine showing a logo loaded through
 * ImgLoader, the group name, its promoter and its member count. The divider is hidden under the
 * last row only.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.model.EaseGroupModel;
import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.MyGroupViewHolder;
import com.talrevik.app.utils.ImgLoader;

import java.util.LinkedList;

public class MyGroupAdapter extends AbstractBaseAdapter<EaseGroupModel, MyGroupViewHolder> {
    private Context context;
    /**
     * Same list as given to the superclass; used for its size to find the last row.
     */
    private LinkedList<EaseGroupModel> myGroupModels;

    public MyGroupAdapter(Context context, LinkedList<EaseGroupModel> myGroupModels) {
        super(context, myGroupModels);
        this.context = context;
        this.myGroupModels = myGroupModels;
    }

    @Override
    public MyGroupViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new MyGroupViewHolder(inflatView(R.layout.item_group_mine));
    }

    @Override
    public void onBindingData(View convertView, MyGroupViewHolder viewHolder,
                              int position, EaseGroupModel myGroupModel) {
        ImgLoader.getInstance(context).display(myGroupModel.group_logo, viewHolder.riv_portrait);

        viewHolder.tv_group_name.setText(myGroupModel.group_name);
        viewHolder.tv_group_promoter_name.setText(myGroupModel.group_promoter);
        // The count is followed by 人, so a group of 12 shows as "12人".
        viewHolder.tv_person_num.setText(myGroupModel.group_person_num + "人");

        // With five groups, only row 4 hides v_line. The else branch puts the line back on a view
        // recycled from the last row.
        if (position == myGroupModels.size() - 1) {
            viewHolder.v_line.setVisibility(View.GONE);
        } else {
            viewHolder.v_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindingDataBefore(View convertView, MyGroupViewHolder viewHolder,
                                    int position, EaseGroupModel easeGroupModel) {
    }
}
