/*
 * Shows news rows with a title, description, like count and logo, and passes like taps to a
 * listener with the row position. GIF logos are downloaded once into the image folder and shown as
 * animated drawables. Other logos go to ImgLoader. Rows are recycled while downloads finish later,
 * so boundLogos records the logo each holder was last bound to. A finished download only fills a
 * holder that still expects that logo.
 */
package com.talrevik.app.adapter.informationAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.R;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.informationViewHolder.InformationViewHolder;
import com.talrevik.app.model.InfomationModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.FileUtils;
import com.talrevik.app.utils.ImgLoader;

import java.io.File;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 资讯列表适配器
 */
public class InformationListAdapter extends LBaseAdapter<InfomationModel, InformationViewHolder> {
    /**
     * The same context given to the base class, used here for FileUtils and ImgLoader.
     */
    private Context context;
    /**
     * 点赞的回调函数
     */
    private ClickLikeListener clickLikeListener;
    /**
     * 每个 ViewHolder 当前绑定的 logo 地址
     */
    private final Map<InformationViewHolder, String> boundLogos = new WeakHashMap<InformationViewHolder, String>();

    public interface ClickLikeListener {
        /**
         * position is the row's index in the list; ll_like is the tapped like view.
         */
        void likeClick(int position, LinearLayout ll_like);
    }

    public void setClickLikeListener(ClickLikeListener clickLikeListener) {
        this.clickLikeListener = clickLikeListener;
    }

    public InformationListAdapter(Context context, LinkedList<InfomationModel> infoList) {
        super(context, infoList);
        this.context = context;
    }

    @Override
    public InformationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationViewHolder(inflatView(R.layout.item_information));
    }

    @Override
    public void onBindingDataBefore(View convertView, InformationViewHolder viewHolder, int position, InfomationModel infomationModel) {
    }

    @Override
    public void onBindingData(View convertView, final InformationViewHolder viewHolder, final int position, InfomationModel infomationModel) {
        viewHolder.tv_info_title.setText(infomationModel.info_title);
        viewHolder.tv_info_desc.setText(infomationModel.info_desc);
        viewHolder.tv_like_num.setText(infomationModel.info_like_num);
        final String logo = infomationModel.info_logo;
        // Recorded before any load starts. A later bind of the same holder overwrites it, and
        // older downloads are then ignored.
        boundLogos.put(viewHolder, logo);
        // GIF logos are cached under the image folder by their last path segment and animate;
        // other logos go through ImgLoader.
        if (infomationModel.info_logo.endsWith(".gif")) {
            String dir = FileUtils.getInstance(context).getImageDir(FileUtils.IMG_FOLDER).getAbsolutePath();
            // For example, a logo path ending in /pics/7.gif gives the file name 7.gif. Two URLs
            // with the same last segment share one cached file.
            String name = infomationModel.info_logo.substring(infomationModel.info_logo.lastIndexOf("/") + 1);
            if (FileUtils.getInstance(context).isExist(dir, name)) {
                showGif(viewHolder, dir + "/" + name);
            } else {
                // Clears the image while the download runs, so a recycled row does not show the
                // previous row's logo.
                viewHolder.iv_info_logo.setImageDrawable(null);
                Net2Request.getHttpUtils().download(infomationModel.info_logo, dir + "/" + name, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // Example: a holder is bound to logo A, the download starts, and the
                        // holder is then rebound to logo B. The map now holds B, so A's finished
                        // file is not shown here, though it stays cached for A's next bind.
                        if (logo.equals(boundLogos.get(viewHolder))) {
                            showGif(viewHolder, responseInfo.result.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A failure is only logged. The row stays blank until it is bound again.
                        Log.e("data", "---onFailure---" + s);
                    }
                });
            }
        } else {
            ImgLoader.getInstance(context).display(infomationModel.info_logo, viewHolder.iv_info_logo);
        }
        // The listener is replaced on each bind, so it reports this row's current position.
        viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLikeListener != null) {
                    clickLikeListener.likeClick(position, viewHolder.ll_like);
                }
            }
        });
    }

    /**
     * If the file cannot be decoded as a GIF, it is deleted, so the next bind downloads it again
     * instead of failing on the same file.
     */
    private void showGif(InformationViewHolder viewHolder, String path) {
        try {
            viewHolder.iv_info_logo.setImageDrawable(new GifDrawable(path));
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.iv_info_logo.setImageDrawable(null);
            new File(path).delete();
        }
    }
}
