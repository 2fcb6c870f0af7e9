/*
 * Binds search results, each row showing status, name, description, a funding progress bar, amount
 * raised, backer count and a logo. Logos ending in .gif are cached as files under an image
 * directory and drawn with GifDrawable; other logos go through ImgLoader. The logo view's tag,
 * keyed by the layout id, holds the URL the row was last bound to, and the download callback
 * checks it so a late result does not land on a recycled row.
 */
package com.talrevik.app.adapter.searchAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.searchViewholder.SearchResultHolder;
import com.talrevik.app.model.SearchResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.FileUtils;
import com.talrevik.app.utils.ImgLoader;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 搜索列表Adapter
 */
public class SearchResultAdapter extends AbstractBaseAdapter<SearchResultModel,SearchResultHolder>{
	private Context context;
	public SearchResultAdapter(Context context, LinkedList<SearchResultModel> searchResultModels) {
		super(context, searchResultModels);
		this.context=context;
	}

	@Override
	public void onBindingDataBefore(View convertView,
			SearchResultHolder viewHolder,int position,SearchResultModel searchResultModel) {

	}

	@Override
	public SearchResultHolder onCreateViewHolder(ViewGroup parent, int position) {
		return new SearchResultHolder(inflatView(R.layout.item_search_result));
	}

	@Override
	public void onBindingData(View convertView,final SearchResultHolder viewHolder,int position, SearchResultModel searchResultModel) {
		// Alpha 150 of 255 lets the background show partly through the status label.
		viewHolder.tv_pobj_status.getBackground().setAlpha(150);//0~255透明度值
		viewHolder.tv_pobj_status.setText(searchResultModel.getState(searchResultModel.pobj_status));
		viewHolder.tv_project_name.setText(searchResultModel.pobj_name);
		viewHolder.tv_project_desc.setText(searchResultModel.pobj_desc);
		viewHolder.pr_speed.setMax(100);
		// The rate text is read up to its first %, so "45%" gives 45 and text without % gives 0;
		// with max 100, a larger value fills the bar.
		viewHolder.pr_speed.setProgress(Integer.parseInt((searchResultModel.pobj_praise_rate.contains("%"))?searchResultModel.pobj_praise_rate.split("%")[0]:"0"));
		viewHolder.tv_progress_rate.setText(searchResultModel.pobj_praise_rate);
		viewHolder.tv_current_praise_price.setText("已筹 "+searchResultModel.pobj_cur_praise_price+" 元");
		viewHolder.tv_current_praise_num.setText(searchResultModel.pobj_current_num+"人支持");
		final String logoUrl=searchResultModel.pobj_logo;
		viewHolder.iv_pobj_logo.setTag(R.layout.item_search_result, logoUrl);
		if(searchResultModel.pobj_logo.endsWith(".gif")){
			// The cache file is named by the last path segment of the URL, e.g. .../img/a.gif is
			// stored as a.gif in the cache directory.
			boolean isExist=FileUtils.getInstance(context).isExist(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath(),searchResultModel.pobj_logo.split("/")[searchResultModel.pobj_logo.split("/").length-1]);
			if(!isExist){
				// Cleared first so a recycled view shows no earlier logo while the download runs.
				viewHolder.iv_pobj_logo.setImageDrawable(null);
				Net2Request.getHttpUtils().download(searchResultModel.pobj_logo,FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath()+"/"+searchResultModel.pobj_logo.split("/")[searchResultModel.pobj_logo.split("/").length-1], new RequestCallBack<File>() {

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						// If the holder has since been rebound to another URL, the downloaded file
						// stays cached and only the display is skipped.
						if(!logoUrl.equals(viewHolder.iv_pobj_logo.getTag(R.layout.item_search_result))){
							return;
						}
						try {
							GifDrawable gifDrawable =new GifDrawable(responseInfo.result.getAbsolutePath());
							viewHolder.iv_pobj_logo.setImageDrawable(gifDrawable);
						} catch (Exception e) {
							e.printStackTrace();
							Log.e("data", e.getMessage());
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Log.e("data", "---onFailure---"+msg);
					}
				}); 
			}else{
				try {
					viewHolder.iv_pobj_logo.setImageDrawable(new GifDrawable(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath()+"/"+searchResultModel.pobj_logo.split("/")[searchResultModel.pobj_logo.split("/").length-1]));
				} catch (IOException e) {
					e.printStackTrace();
					viewHolder.iv_pobj_logo.setImageDrawable(null);
					// A file that cannot be decoded is deleted, so the next bind finds it missing
					// and downloads it again.
					new File(FileUtils.getInstance(context).getImageDir("/manyu/index_img").getAbsolutePath()+"/"+searchResultModel.pobj_logo.split("/")[searchResultModel.pobj_logo.split("/").length-1]).delete();
				}
			}
		}else{
			ImgLoader.getInstance(context).display(searchResultModel.pobj_logo,viewHolder.iv_pobj_logo);
		}
		
	}

}
