/*
 * Fills a grid of project types, each cell a background image, logo and name loaded from the
 * model. The background is forced square at itemWidth, which the caller sets before the grid
 * binds.
 */
package com.talrevik.app.adapter.searchAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.searchViewholder.TypeViewHolder;
import com.talrevik.app.model.SearchTypeModel;
import com.talrevik.app.utils.ImgLoader;

import java.util.LinkedList;

/**
 * 项目类型adapter
 */
public class ProjectTypeAdapter extends AbstractBaseAdapter<SearchTypeModel,TypeViewHolder>{
	private Context context;
	/**
	 * Cell edge in pixels, truncated to int when applied; left at 0, the background image gets
	 * zero width and height.
	 */
	public float itemWidth=0;
	public ProjectTypeAdapter(Context context, LinkedList<SearchTypeModel> searchTypes) {
		super(context, searchTypes);
		this.context=context;
	}

	@Override
	public void onBindingDataBefore(View convertView, TypeViewHolder viewHolder, int position,SearchTypeModel searchTypeModel) {

	}

	@Override
	public TypeViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return new TypeViewHolder(inflatView(R.layout.item_gv_search_type));
	}

	@Override
	public void onBindingData(View convertView, TypeViewHolder viewHolder, int position, SearchTypeModel searchType) {
		ImgLoader.getInstance(context).display(searchType.st_pic_bg,viewHolder.iv_type_bg);
		// The params object is edited and set back so the new size also takes effect on a recycled
		// cell.
		ViewGroup.LayoutParams params=viewHolder.iv_type_bg.getLayoutParams();
		params.width=(int)itemWidth;
		params.height=(int)itemWidth;
		viewHolder.iv_type_bg.setLayoutParams(params);
		ImgLoader.getInstance(context).display(searchType.st_logo,viewHolder.iv_type_logo);
		viewHolder.tv_type_name.setText(searchType.st_name);
	}

}
