package com.priretra.listview.lib;

/**
 * The menu a swiped row shows, filled by an ISwipeMenuCreator. The rows here bring their menus
 * from their own layouts (SwipeDeleteView, SwipeEditView), so nothing fills one.
 */
public class SwipeMenu {
}
