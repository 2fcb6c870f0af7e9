/*
 * Single hook, create, that receives a SwipeMenu to set up.
 */
package com.priretra.listview.lib;

/**
 *  滑动菜单创建接口
 *
 */
public interface ISwipeMenuCreator {
	void create(SwipeMenu menu);
}
