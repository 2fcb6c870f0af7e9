package com.prinevo.refresh.view;

/**
 * ScrollView、GridView、ListView等拉动监听
 * 
 */
public interface Pullable {
	/**
	 * 判断是否可以下拉
	 * 
	 * @return
	 */
	public boolean canPullDown();

	/**
	 * 判断是否可以上拉
	 * 
	 * @return
	 */
	public boolean canPullUp();
}
