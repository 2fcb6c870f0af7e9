/*
 * Setter-style contract: give an int or float target, a duration and a RiseNumberTextView end
 * callback, then call start.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.views.RiseNumberTextView;

public interface IRiseNumber {
	void withNumber(int number);
	void withNumber(float number);
	void setDuration(long duration);
	void setOnEndListener(RiseNumberTextView.EndListener callback);
	void start();
}
