/*
 * Fills item_project_mine rows for a CommonBaseAdapter from the loadmore library with
 * MyProjectsModel data: name, promoter, join date, status text, a progress bar and the project
 * logo. Views are looked up from the ViewHolder by id each time they are used. Logos ending in
 * .gif come from a file in the FileUtils image directory, downloaded through Net2Request when that
 * file is missing, and other logos go through ImgLoader. The logo URL is stored as a tag on the
 * logo ImageView, so a download that finishes after the row was rebound is not applied.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.R;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.FileUtils;
import com.talrevik.app.utils.ImgLoader;
import com.evlavo.loadmore.ViewHolder;
import com.evlavo.loadmore.base.CommonBaseAdapter;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 模块名字：我的项目列表适配器
 */
public class MyProjectsRecyclerAdapter extends CommonBaseAdapter<MyProjectsModel> {

    private Context context;
    private LinkedList<MyProjectsModel> myProjectsModels;

    /**
     * isLoadMore is only passed on to CommonBaseAdapter. The list is kept here so convert can find
     * the last row.
     */
    public MyProjectsRecyclerAdapter(Context context, LinkedList<MyProjectsModel> myProjectsModels, boolean isLoadMore) {
        super(context, myProjectsModels, isLoadMore);
        this.context = context;
        this.myProjectsModels = myProjectsModels;
    }

    @Override
    protected int getItemLayoutId() {
        // CommonBaseAdapter inflates this layout for every row, and convert then fills it.
        return R.layout.item_project_mine;
    }

    /**
     * Called for each row to fill a possibly recycled ViewHolder from the model at position, so
     * every view is set on each call.
     */
    @Override
    protected void convert(final ViewHolder viewHolder, int position, MyProjectsModel myProjectsModel) {
        viewHolder.getView(R.id.tv_project_status).getBackground().setAlpha(255);
        // Captured as final so the download callback can compare it with the URL tagged on the
        // view when the result arrives.
        final String logoUrl = myProjectsModel.pobj_logo;
        // The tag is keyed by the view's own id, and every bind replaces it. After a rebind it
        // holds the newer project's logo URL.
        viewHolder.getView(R.id.iv_project_logo).setTag(R.id.iv_project_logo, logoUrl);
        // After this step, the maximum and progress of pr_speed are parsed from the text before
        // the first dot of the target and current numbers. For example, "80.0" gives 80, and a
        // null or empty value is read as 0.
        ImgLoader.getInstance(context).display(myProjectsModel.pobj_logo, (ImageView) viewHolder.getView(R.id.iv_project_logo));
        ((TextView) viewHolder.getView(R.id.tv_project_name)).setText(myProjectsModel.pobj_name);
        ((TextView) viewHolder.getView(R.id.tv_pobj_promoter)).setText("发起人 · " + myProjectsModel.pobj_promoter);
        ((TextView) viewHolder.getView(R.id.tv_pobj_join_date)).setText(myProjectsModel.pobj_join_date);
        ((TextView) viewHolder.getView(R.id.tv_project_status)).setText(myProjectsModel.getPobjStatus(myProjectsModel.pobj_status));
        ((ProgressBar) viewHolder.getView(R.id.pr_speed)).setMax(Integer.parseInt(myProjectsModel.pobj_target_num != null && !myProjectsModel.pobj_target_num.equals("") ?
                myProjectsModel.pobj_target_num.contains(".") ? myProjectsModel.pobj_target_num.split("\\.")[0] : myProjectsModel.pobj_target_num : "0"));
        ((ProgressBar) viewHolder.getView(R.id.pr_speed)).setProgress(Integer.parseInt(myProjectsModel.pobj_current_num != null && !myProjectsModel.pobj_current_num.equals("") ?
                myProjectsModel.pobj_current_num.contains(".") ? myProjectsModel.pobj_current_num.split("\\.")[0] : myProjectsModel.pobj_current_num : "0"));
        if (myProjectsModel.pobj_logo.endsWith(".gif")) {  //显示gif图片
            // The cached file is named by the last segment of the URL split on "/", so
            // ".../a/logo.gif" becomes "logo.gif".
            if (!FileUtils.getInstance(context).isExist(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath(),
                    myProjectsModel.pobj_logo.split("/")[myProjectsModel.pobj_logo.split("/").length - 1])) {
                // Downloads into that file only when it is absent.
                Net2Request.getHttpUtils().download(myProjectsModel.pobj_logo, FileUtils.getInstance(context).getImageDir("/manyu/index_img")
                                .getAbsolutePath() + "/" + myProjectsModel.pobj_logo.split("/")[myProjectsModel.pobj_logo.split("/").length - 1],
                        new RequestCallBack<File>() {
                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                try {
                                    // Decoding happens before the tag check, so the file is
                                    // decoded even when the result is then discarded.
                                    GifDrawable gifDrawable = new GifDrawable(responseInfo.result.getAbsolutePath());
                                    // Applies the drawable only while the view is still tagged
                                    // with the URL this bind captured.
                                    if (logoUrl.equals(viewHolder.getView(R.id.iv_project_logo).getTag(R.id.iv_project_logo))) {
                                        ((ImageView) viewHolder.getView(R.id.iv_project_logo)).setImageDrawable(gifDrawable);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("data", e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                // A failed download is only logged and leaves the logo as it is.
                                Log.e("data", "---onFailure---" + s);
                            }
                        });
            } else {
                // A cached file that exists but cannot be read is deleted so a later bind downloads it again.
                try {
                    ((ImageView) viewHolder.getView(R.id.iv_project_logo)).setImageDrawable(new GifDrawable(FileUtils.getInstance(context).getImageDir("/manyu/index_img")
                            .getAbsolutePath() + "/" + myProjectsModel.pobj_logo.split("/")
                            [myProjectsModel.pobj_logo.split("/").length - 1]));
                } catch (IOException e) {
                    e.printStackTrace();
                    new File(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath() + "/"
                            + myProjectsModel.pobj_logo.split("/")[myProjectsModel.pobj_logo.split("/").length - 1]).delete();
                }
            }
        } else {
            ImgLoader.getInstance(context).display(myProjectsModel.pobj_logo, (ImageView) viewHolder.getView(R.id.iv_project_logo));
        }
        // The last row hides its divider. Others show it again, because a reused holder may come
        // from the last row.
        if (position == myProjectsModels.size() - 1) {
            viewHolder.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
