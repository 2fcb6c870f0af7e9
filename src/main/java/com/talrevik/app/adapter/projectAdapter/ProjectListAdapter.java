/*
 * Binds home-page list entries into item_project_quequ rows: the title, description, like and
 * comment counts, the promoter and status, a type badge, the nested comment previews, and a logo
 * that may be a still image or an animated GIF. A GIF logo is cached as a file under the
 * "/manyu/index_img" image directory and decoded from there, and a file not found there is
 * downloaded first. A download can finish after the view has been reused, so boundLogos records
 * each holder's current logo and late results for an outdated logo are dropped. Taps open the
 * detail or discussion screens, and like taps go to an optional ClickLikeListener.
 */
package com.talrevik.app.adapter.projectAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.DiscussAty;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.projectViewHolder.ProjectListViewHolder;
import com.talrevik.app.model.DiscussModel;
import com.talrevik.app.model.ProjectListModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.FileUtils;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 首页项目列表适配器
 */
public class ProjectListAdapter extends LBaseAdapter<ProjectListModel<LinkedList<DiscussModel>>,ProjectListViewHolder> {
    public Context context;
    /**
     * 点赞的回调函数
     */
    public  ClickLikeListener clickLikeListener;
    /**
     * 每个holder当前绑定的logo地址
     */
    private final Map<ProjectListViewHolder, String> boundLogos = new WeakHashMap<>();

    public interface  ClickLikeListener{
        /**
         * Receives the row position and the like container view, so the caller can update the
         * count or state itself.
         */
        void  likeClick(int position,LinearLayout ll_like);
    }
    public void setClickLikeListener(ClickLikeListener clickLikeListener) {
        this.clickLikeListener = clickLikeListener;
    }

    public ProjectListAdapter(Context context, LinkedList<ProjectListModel<LinkedList<DiscussModel>>> objects) {
        super(context, objects);
        this.context=context;
    }

    @Override
    public ProjectListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectListViewHolder(inflatView(R.layout.item_project_quequ));
    }

    @Override
    public void onBindingData(View convertView, final ProjectListViewHolder viewHolder, final int position, final ProjectListModel<LinkedList<DiscussModel>> projectListModel) {
        // Clears the reused holder's comment previews; a null discuss_list leaves the list empty,
        // which hides the preview list and divider below.
        if (viewHolder.discussList != null) {
            viewHolder.discussList.clear();
        }
        if (projectListModel.discuss_list!=null) {
            viewHolder.discussList.addAll(projectListModel.discuss_list);
        }
        viewHolder.pdAdapter.notifyDataSetChanged();

//        判断是否有评论，有评论时显示
        if (viewHolder.discussList.size() <= 0) {
            viewHolder.clv_discuss.setVisibility(View.GONE);
            viewHolder.v_line.setVisibility(View.GONE);
        } else {
            viewHolder.clv_discuss.setVisibility(View.VISIBLE);
            viewHolder.v_line.setVisibility(View.VISIBLE);

        }
        viewHolder.tv_pobj_promoter.setText("发起人·" + projectListModel.pobj_promoter);
        viewHolder.tv_project_status.setText(projectListModel.getPobjStatus(projectListModel.pobj_status));
        // Sets the status badge background back to full opacity on every bind.
        viewHolder.tv_project_status.getBackground().setAlpha(255);
        // Recorded before any download starts, so the callback compares against this bind's logo.
        boundLogos.put(viewHolder, projectListModel.pobj_logo);
        //判断是否是gif动图
        if (projectListModel.pobj_logo.endsWith(".gif")) {
            //判断sd卡内是否存在
            if (!FileUtils.getInstance(context).isExist(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath(), projectListModel.pobj_logo.split("/")[projectListModel.pobj_logo.split("/").length - 1])) {
                //下载动图
                viewHolder.iv_project_logo.setImageDrawable(null);
                // The logo is cleared first so a reused view does not show the previous row's
                // image while the GIF downloads.
                Net2Request.getHttpUtils().download(projectListModel.pobj_logo, FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath() + "/" + projectListModel.pobj_logo.split("/")[projectListModel.pobj_logo.split("/").length - 1], new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // If the holder has been rebound to a different logo since the download
                        // began, the result is ignored so it cannot overwrite the newer row's
                        // image.
                        if (!projectListModel.pobj_logo.equals(boundLogos.get(viewHolder))) {
                            return;
                        }
                        try {
                            GifDrawable gifDrawable = new GifDrawable(responseInfo.result.getAbsolutePath());
                            viewHolder.iv_project_logo.setImageDrawable(gifDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("data", e.getMessage());

                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure only a log line is written, and the logo stays empty for this
                        // bind.
                        Log.e("data", "---onFailure---" + msg);

                    }
                });
            } else {
                try {
                    GifDrawable gifDrawable = new GifDrawable(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath() + "/" + projectListModel.pobj_logo.split("/")[projectListModel.pobj_logo.split("/").length - 1]);
                    viewHolder.iv_project_logo.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                    viewHolder.iv_project_logo.setImageDrawable(null);
                    // Removes the cached file that failed to decode as a GIF; the logo stays blank
                    // for this bind.
                    new File(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath() + "/" + projectListModel.pobj_logo.split("/")[projectListModel.pobj_logo.split("/").length - 1]).delete();
                }

            }

        }else{
            //显示单张图片
            ImgLoader.getInstance(context).display(projectListModel.pobj_logo,viewHolder.iv_project_logo);

        }

        viewHolder.tv_project_name.setText(projectListModel.pobj_name);
        viewHolder.tv_project_desc.setText(projectListModel.pojb_desc);
        viewHolder.tv_like_num.setText(projectListModel.pobj_like_num);
        viewHolder.tv_discuss_num.setText(projectListModel.pobj_discuss_num);

        //根据类型判断显示方式
        switch (TextUtils.isEmpty(projectListModel.pobj_type) ? "0" : projectListModel.pobj_type) {
            // An empty pobj_type, as judged by TextUtils.isEmpty, is switched on as "0". "1" shows
            // the project badge with promoter and status, "2" shows the information badge and
            // hides promoter and status, and any other value hides the badge row but keeps
            // promoter and status.
            case "1":
                viewHolder.iv_type_logo.setImageResource(R.mipmap.icon_type_project);
                viewHolder.tv_type_name.setText(getContext().getString(R.string.type_project));
                viewHolder.ll_type.setVisibility(View.VISIBLE);
                viewHolder.tv_pobj_promoter.setVisibility(View.VISIBLE);
                viewHolder.tv_project_status.setVisibility(View.VISIBLE);

                break;
            case "2":
                viewHolder.iv_type_logo.setImageResource(R.mipmap.icon_type_information);
                viewHolder.tv_type_name.setText(getContext().getString(R.string.type_information));
                viewHolder.ll_type.setVisibility(View.VISIBLE);
                viewHolder.tv_pobj_promoter.setVisibility(View.GONE);
                viewHolder.tv_project_status.setVisibility(View.GONE);

                break;
            default:
                viewHolder.ll_type.setVisibility(View.GONE);
                viewHolder.tv_pobj_promoter.setVisibility(View.VISIBLE);
                viewHolder.tv_project_status.setVisibility(View.VISIBLE);
                break;
        }

        // Both views share one handler class that branches on the view id; pobj_type is sent with
        // the same empty-to-"0" rule as above.
        viewHolder.rl_pobj_detail.setOnClickListener(new clickListener(projectListModel));
        viewHolder.ll_discuss.setOnClickListener(new clickListener(projectListModel));
//        item点击评论
        viewHolder.clv_discuss.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every comment preview opens the same discussion screen for the project; the
                // tapped index i is not used.
                Intent intent = new Intent();
                intent.putExtra("pobj_id",projectListModel.pobj_id);
                intent.putExtra("pobj_type",TextUtils.isEmpty(projectListModel.pobj_type) ? "0" : projectListModel.pobj_type);
                intent.setClass(context, DiscussAty.class);
                context.startActivity(intent);
            }
        });

        viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLikeListener!=null){
                    // position is the adapter position captured at this bind.
                    clickLikeListener.likeClick(position,viewHolder.ll_like);
                }
            }
        });

    }
    /**
     * Puts pobj_type in the Intent before branching, then starts ProjectDetailAty for
     * rl_pobj_detail or DiscussAty for ll_discuss, both with pobj_id; any other view id starts
     * nothing.
     */
    public  class  clickListener implements  View.OnClickListener{
        ProjectListModel<LinkedList<DiscussModel>> projectListModel;
        public clickListener(ProjectListModel<LinkedList<DiscussModel>> projectListModel){
            this.projectListModel=projectListModel;
        }
        @Override
        public void onClick(View view) {
            Intent intent=new Intent();
            intent.putExtra("pobj_type",TextUtils.isEmpty(projectListModel.pobj_type) ? "0" : projectListModel.pobj_type);
            switch (view.getId()){
                case R.id.rl_pobj_detail:
                    intent.setClass(context, ProjectDetailAty.class);
                    intent.putExtra("pobj_id",projectListModel.pobj_id);
                    context.startActivity(intent);
                    break;
                case R.id.ll_discuss:
                    intent.putExtra("pobj_id",projectListModel.pobj_id);
                    intent.setClass(context, DiscussAty.class);
                    context.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onBindingDataBefore(View convertView, ProjectListViewHolder viewHolder, int position, ProjectListModel<LinkedList<DiscussModel>> linkedListProjectListModel) {

    }
}
