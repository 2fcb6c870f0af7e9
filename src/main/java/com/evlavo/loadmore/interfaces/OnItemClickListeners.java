/*
 * Item click callback giving the view holder, its typed item and position.
 */
package com.evlavo.loadmore.interfaces;

import com.evlavo.loadmore.ViewHolder;

public interface OnItemClickListeners<T> {
	public void onItemClick(ViewHolder holder, T t, int position);
}
