/*
 * String-based wheel data source: item count, text and ID by index, and maximum length.
 */
package com.zalreza.selector.widget.views;

public interface WheelAdapter {
	public int getItemsCount();

	public String getItem(int index);

	public String getItemId(int index);

	public int getMaximumLength();
}
