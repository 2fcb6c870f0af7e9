/*
 * Draws a vertical logistics timeline in which each row has a dot between an upper and a lower
 * line segment, plus a description and a time. The first row is drawn as the current point, with a
 * larger purple icon, purple text and no upper line. Later rows get a smaller gray circle and gray
 * text. The last row drops its lower line, so the track ends at the final dot.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.LogisticsInfoViewHolder;
import com.talrevik.app.model.LogisticsInfoModel;
import com.talrevik.app.utils.DisplayUtil;

import java.util.LinkedList;

public class LogisticsInfoAdapter extends AbstractBaseAdapter<LogisticsInfoModel, LogisticsInfoViewHolder> {
    private Context context;
    /**
     * Kept for its size: onBindingData compares positions against it to find the last row.
     */
    private LinkedList<LogisticsInfoModel> logisticsInfoModels;

    public LogisticsInfoAdapter(Context context, LinkedList<LogisticsInfoModel> logisticsInfoModels) {
        super(context, logisticsInfoModels);
        this.context = context;
        this.logisticsInfoModels = logisticsInfoModels;
    }

    @Override
    public LogisticsInfoViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new LogisticsInfoViewHolder(inflatView(R.layout.item_logistics_info));
    }

    @Override
    public void onBindingData(View convertView, LogisticsInfoViewHolder viewHolder,
                              int position, LogisticsInfoModel logisticsInfoModel) {
        // The params object is changed in place in both branches and applied by setLayoutParams
        // below, once the size is decided.
        ViewGroup.LayoutParams params = viewHolder.iv_Logi_Logo.getLayoutParams();
        // Each attribute set in one branch is also set in the other, because a reused view may
        // have been the first row before. With three entries, row 0 hides its top line and gets a
        // 15dp purple icon, while rows 1 and 2 show the top line with a 10dp gray circle.
        if (position == 0) {
            viewHolder.v_line_top.setVisibility(View.INVISIBLE);
            // dip2px converts dp to pixels for the device. The height copies the width so the icon
            // stays square.
            params.width = DisplayUtil.dip2px(context, 15.0F);
            params.height = params.width;
            viewHolder.iv_Logi_Logo.setImageResource(R.mipmap.icon_current_logi_place_purple);
            viewHolder.tv_Logi_Desc.setTextColor(context.getResources().getColor(R.color.u_purple));
            viewHolder.tv_Logi_Time.setTextColor(context.getResources().getColor(R.color.u_purple));
        } else {
            viewHolder.v_line_top.setVisibility(View.VISIBLE);
            params.width = DisplayUtil.dip2px(context, 10.0F);
            params.height = params.width;
            viewHolder.iv_Logi_Logo.setImageResource(R.drawable.shape_circle_graylight);
            viewHolder.tv_Logi_Desc.setTextColor(context.getResources().getColor(R.color.u_gray));
            viewHolder.tv_Logi_Time.setTextColor(context.getResources().getColor(R.color.u_gray));
        }

        // With three entries, only row 2 hides its lower line. With a single entry, row 0 hides
        // both lines and stands alone.
        if (position == logisticsInfoModels.size() - 1) {
            viewHolder.v_line_bottom.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.v_line_bottom.setVisibility(View.VISIBLE);
        }

        // Setting the params again makes the view lay out at the new size; changing the object in
        // place does not request a new layout.
        viewHolder.iv_Logi_Logo.setLayoutParams(params);

        viewHolder.tv_Logi_Desc.setText(logisticsInfoModel.logi_desc);
        viewHolder.tv_Logi_Time.setText(logisticsInfoModel.logi_time);
    }

    @Override
    public void onBindingDataBefore(View convertView,
                                    LogisticsInfoViewHolder viewHolder, int position, LogisticsInfoModel logisticsInfoModel) {
    }
}
