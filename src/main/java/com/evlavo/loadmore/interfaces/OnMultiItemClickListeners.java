/*
 * Item click callback for multi-layout lists, also passing the clicked item's layout ID.
 */
package com.evlavo.loadmore.interfaces;

import com.evlavo.loadmore.ViewHolder;

public interface OnMultiItemClickListeners<T> {
	public void onItemClick(ViewHolder holder, T t, int position,int layoutID);
}
