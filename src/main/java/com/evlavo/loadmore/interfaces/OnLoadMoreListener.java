/*
 * Callback asking the list to load more data, with a boolean refresh flag.
 */
package com.evlavo.loadmore.interfaces;

public interface OnLoadMoreListener {
	/**
	 * 上拉加载更多数据
	 * 
	 */
	public void onLoadMore(boolean isRefresh);
}
