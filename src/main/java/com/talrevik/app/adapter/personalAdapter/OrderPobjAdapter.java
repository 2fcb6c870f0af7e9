/*
 * Binds OrderProjectModel orders to item_order_projects rows, showing name, support price, a
 * status chosen by order_type, and a project logo. Tapping the continue-support view opens
 * ProjectReturnsAty with the project id. Tapping delete hands the row position and order id to a
 * DeleteListener registered through setDeleteListener. Logos ending in .gif are read as a
 * GifDrawable from a cached file in the FileUtils image directory, or downloaded there first
 * through Net2Request; other logos go through ImgLoader. boundLogos maps each holder to its latest
 * logo URL, so late downloads for reused holders are discarded.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ProjectReturnsAty;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.OrderProjectsViewHolder;
import com.talrevik.app.model.OrderProjectModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.FileUtils;
import com.talrevik.app.utils.ImgLoader;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 模块名字：订单适配器
 */
public class OrderPobjAdapter extends AbstractBaseAdapter<OrderProjectModel, OrderProjectsViewHolder> {
    private Context context;
    private List<OrderProjectModel> orderProjectModels;
    /**
     * Receives delete taps. It stays null until setDeleteListener is called, and until then taps
     * on delete do nothing.
     */
    private DeleteListener listener;
    /**
     * Holds the latest logo URL for each holder, overwritten on every bind. Weak keys drop an
     * entry once its holder is no longer referenced, and a pending download for that holder then
     * returns early.
     */
    private final Map<OrderProjectsViewHolder, String> boundLogos = new WeakHashMap<OrderProjectsViewHolder, String>();

    public OrderPobjAdapter(Context context, List<OrderProjectModel> orderProjectModels) {
        super(context, orderProjectModels);
        this.context = context;
        this.orderProjectModels = orderProjectModels;
    }

    @Override
    public OrderProjectsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderProjectsViewHolder(inflatView(R.layout.item_order_projects));
    }

    @Override
    public void onBindingData(View convertView, final OrderProjectsViewHolder viewHolder, final int position
            , final OrderProjectModel orderProjectModel) {
        // Every row but the last shows the bottom line. It is set both ways because holders are
        // reused.
        if (position < orderProjectModels.size() - 1) {
            viewHolder.view_btm_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_btm_line.setVisibility(View.GONE);
        }
        // "0" shows the delete view with the uncomplete status, and "1" hides delete with the
        // complete status. Any other value changes neither the delete view nor the status text, so
        // both keep the values from the holder's previous row.
        switch (orderProjectModel.order_type) {
            case "0":
                viewHolder.tv_delete.setVisibility(View.VISIBLE);
                viewHolder.tv_pobj_status.setText(context.getString(R.string.order_uncomplete));
                break;
            case "1":
                // The tag is set only in the "1" case and is not cleared when a "0" row is bound.
                viewHolder.tv_continue_support.setTag("1");
                viewHolder.tv_delete.setVisibility(View.GONE);
                viewHolder.tv_pobj_status.setText(context.getString(R.string.order_complete));
                break;
        }
        // Listeners are replaced on every bind, so each click uses the model and position of the
        // row currently shown.
        viewHolder.tv_continue_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProjectReturnsAty.class);
                intent.putExtra("pobj_id", orderProjectModel.pobj_id);
                context.startActivity(intent);
            }
        });
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one from this bind. The adapter does not remove the
                // item itself, so the listener has to update the list and refresh.
                if (listener != null) {
                    listener.deleteOrder(position, orderProjectModel.order_id);
                }
            }
        });
        viewHolder.tv_pobj_name.setText(orderProjectModel.pobj_name);
        viewHolder.tv_pobj_support_price.setText("¥ " + orderProjectModel.pobj_support_price);
        // Recorded before any loading, so a download started by an earlier bind of this holder no
        // longer matches.
        boundLogos.put(viewHolder, orderProjectModel.pobj_logo);
        if (orderProjectModel.pobj_logo.endsWith(".gif")) {  //显示gif图片
            // The cache file is named by the last segment of the URL split on "/", so
            // ".../p/logo.gif" becomes "logo.gif".
            if (!FileUtils.getInstance(context).isExist(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath(),
                    orderProjectModel.pobj_logo.split("/")[orderProjectModel.pobj_logo.split("/").length - 1])) {
                // Downloads only when no cached file exists. The result is applied only while the
                // holder captured at bind time is still bound to this logo.
                viewHolder.riv_pobj_logo.setImageDrawable(null);
                Net2Request.getHttpUtils().download(orderProjectModel.pobj_logo, FileUtils.getInstance(context).getImageDir("/manyu/index_img")
                                .getAbsolutePath() + "/" + orderProjectModel.pobj_logo.split("/")[orderProjectModel.pobj_logo.split("/").length - 1],
                        new RequestCallBack<File>() {
                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                try {
                                    // A holder rebound to another logo, or one whose entry is
                                    // gone, makes this result be ignored.
                                    if (!orderProjectModel.pobj_logo.equals(boundLogos.get(viewHolder))) {
                                        return;
                                    }
                                    // A decode failure is logged, and the logo stays empty.
                                    GifDrawable gifDrawable = new GifDrawable(responseInfo.result.getAbsolutePath());
                                    viewHolder.riv_pobj_logo.setImageDrawable(gifDrawable);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("data", e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                // A failed download is only logged, and the logo stays cleared.
                                Log.e("data", "---onFailure---" + s);
                            }
                        });
            } else {
                try {
                    // The cached copy is read directly. An unreadable file is removed so that it
                    // is downloaded again on a later bind.
                    viewHolder.riv_pobj_logo.setImageDrawable(new GifDrawable(FileUtils.getInstance(context).getImageDir("/manyu/index_img")
                            .getAbsolutePath() + "/" + orderProjectModel.pobj_logo.split("/")
                            [orderProjectModel.pobj_logo.split("/").length - 1]));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Clears the logo so the reused holder does not keep the previous row's image.
                    viewHolder.riv_pobj_logo.setImageDrawable(null);
                    new File(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath() + "/"
                            + orderProjectModel.pobj_logo.split("/")[orderProjectModel.pobj_logo.split("/").length - 1]).delete();
                }
            }
        } else {
            // Non-gif logos are left to ImgLoader alone, without clearing the view first.
            ImgLoader.getInstance(context).display(orderProjectModel.pobj_logo, viewHolder.riv_pobj_logo);
        }
    }

    /**
     * No setup is needed before binding; all row work is in onBindingData.
     */
    @Override
    public void onBindingDataBefore(View convertView, OrderProjectsViewHolder viewHolder, int position
            , OrderProjectModel orderProjectModel) {

    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and passing null turns
     * delete taps off.
     */
    public void setDeleteListener(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner of the list, which receives the bound position and the order's id.
     */
    public interface DeleteListener {
        void deleteOrder(int position, String order_id);
    }
}
