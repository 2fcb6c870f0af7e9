/*
 * Binds each MyProjectsModel in a linked list to an item_project_mine row, filling name, promoter,
 * join date, status text and a progress bar, and loading the project logo. Logos ending in .gif
 * are shown as a GifDrawable read from a file in the FileUtils image directory; when that file is
 * missing it is first downloaded through Net2Request. Other logos go through ImgLoader. The
 * boundLogos map ties each logo ImageView to the URL it was last bound to, so a download that
 * finishes after the row has been reused for another project is dropped.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.R;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.personalViewholder.MyProjectViewHolder;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.FileUtils;
import com.talrevik.app.utils.ImgLoader;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 模块名字：我的项目列表适配器
 */
public class MyProjectsAdapter extends LBaseAdapter<MyProjectsModel, MyProjectViewHolder> {
    private Context context;
    private LinkedList<MyProjectsModel> myProjectsModels;
    /**
     * Holds the latest logo URL for each logo ImageView. Each bind overwrites the entry for a
     * reused view, so only the newest URL counts when a download completes. Weak keys let an entry
     * vanish once its view is no longer referenced.
     */
    private final Map<View, String> boundLogos = new WeakHashMap<View, String>();

    /**
     * The list is kept here as well as handed to the base class, so onBindingData can compare a
     * position with the list's current size.
     */
    public MyProjectsAdapter(Context context, LinkedList<MyProjectsModel> myProjectsModels) {
        super(context, myProjectsModels);
        this.context = context;
        this.myProjectsModels = myProjectsModels;
    }

    @Override
    public MyProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyProjectViewHolder(inflatView(R.layout.item_project_mine));
    }

    /**
     * Runs for each row the base adapter binds. The holder may still carry values from an earlier
     * row, so every view is set on each call.
     */
    @Override
    public void onBindingData(View convertView, final MyProjectViewHolder viewHolder, int position, final MyProjectsModel myProjectsModel) {
        // Sets the status background fully opaque on every bind, since the holder may be reused.
        viewHolder.tv_project_status.getBackground().setAlpha(255);
        // The URL is recorded before any download starts. A callback left over from an earlier
        // bind of this view then sees a different URL and returns.
        boundLogos.put(viewHolder.iv_project_logo, myProjectsModel.pobj_logo);
        ImgLoader.getInstance(context).display(myProjectsModel.pobj_logo, viewHolder.iv_project_logo);
        viewHolder.tv_project_name.setText(myProjectsModel.pobj_name);
        viewHolder.tv_pobj_promoter.setText("发起人 · " + myProjectsModel.pobj_promoter);
        viewHolder.tv_pobj_join_date.setText(myProjectsModel.pobj_join_date);
        viewHolder.tv_project_status.setText(myProjectsModel.getPobjStatus(myProjectsModel.pobj_status));
        // Only the text before the first dot is parsed. A target of "120.50" gives a maximum of
        // 120, and a null or empty value gives 0.
        viewHolder.pr_speed.setMax(Integer.parseInt(myProjectsModel.pobj_target_num != null && !myProjectsModel.pobj_target_num.equals("") ?
                myProjectsModel.pobj_target_num.contains(".") ? myProjectsModel.pobj_target_num.split("\\.")[0] : myProjectsModel.pobj_target_num : "0"));
        // Progress follows the same rule as the maximum, so a current value of "45.9" fills 45 of
        // the bar.
        viewHolder.pr_speed.setProgress(Integer.parseInt(myProjectsModel.pobj_current_num != null && !myProjectsModel.pobj_current_num.equals("") ?
                myProjectsModel.pobj_current_num.contains(".") ? myProjectsModel.pobj_current_num.split("\\.")[0] : myProjectsModel.pobj_current_num : "0"));
        // Gif logos take a separate path because they are decoded into an animated GifDrawable
        // instead of being handed to ImgLoader.
        if (myProjectsModel.pobj_logo.endsWith(".gif")) {  //显示gif图片
            // The cache file name is the last segment of the URL split on "/". For example,
            // ".../img/logo.gif" is looked up as "logo.gif" in the image directory.
            if (!FileUtils.getInstance(context).isExist(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath(),
                    myProjectsModel.pobj_logo.split("/")[myProjectsModel.pobj_logo.split("/").length - 1])) {
                // A download starts only when no cached file exists. The result goes to the holder
                // only if it is still bound to this project when it arrives.
                Net2Request.getHttpUtils().download(myProjectsModel.pobj_logo, FileUtils.getInstance(context).getImageDir("/manyu/index_img")
                                .getAbsolutePath() + "/" + myProjectsModel.pobj_logo.split("/")[myProjectsModel.pobj_logo.split("/").length - 1],
                        new RequestCallBack<File>() {
                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                // Skips the result when the view has since been bound to another
                                // logo URL, or when its map entry is gone.
                                if (!myProjectsModel.pobj_logo.equals(boundLogos.get(viewHolder.iv_project_logo))) {
                                    return;
                                }
                                // A file that cannot be decoded is logged, and the view keeps
                                // whatever it was showing.
                                try {
                                    GifDrawable gifDrawable = new GifDrawable(responseInfo.result.getAbsolutePath());
                                    viewHolder.iv_project_logo.setImageDrawable(gifDrawable);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("data", e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                // A failed download is only logged, and the view is left as it is.
                                Log.e("data", "---onFailure---" + s);
                            }
                        });
            } else {
                try {
                    // The cached copy is read directly. An unreadable file is deleted so a later
                    // bind downloads it again.
                    viewHolder.iv_project_logo.setImageDrawable(new GifDrawable(FileUtils.getInstance(context).getImageDir("/manyu/index_img")
                            .getAbsolutePath() + "/" + myProjectsModel.pobj_logo.split("/")
                            [myProjectsModel.pobj_logo.split("/").length - 1]));
                } catch (IOException e) {
                    e.printStackTrace();
                    new File(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath() + "/"
                            + myProjectsModel.pobj_logo.split("/")[myProjectsModel.pobj_logo.split("/").length - 1]).delete();
                }
            }
        } else {
            ImgLoader.getInstance(context).display(myProjectsModel.pobj_logo, viewHolder.iv_project_logo);
        }
        // The last row hides its divider line. Every other row shows it again, because a reused
        // holder may come from the last row.
        if (position == myProjectsModels.size() - 1) {
            viewHolder.v_line.setVisibility(View.GONE);
        } else {
            viewHolder.v_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing is done before binding; all row setup happens in onBindingData.
     */
    @Override
    public void onBindingDataBefore(View convertView, MyProjectViewHolder viewHolder, int position, MyProjectsModel myProjectsModel) {

    }
}
