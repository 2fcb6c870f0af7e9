/*
 * Shows a centered toast with a custom inflated layout as soon as either constructor runs. Each
 * instance wraps a second Toast that carries the view; show is overridden to apply the stored
 * duration and display that inner toast, so the outer Toast is never given content of its own.
 */
package com.prinevo.refresh.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prinevo.refresh.view.R;

/**
 * 标题显示信息
 * 
 */
public class ToastUtils extends Toast {
	private static ToastUtils toastUtils;

	private Toast toast;
	private View layout_2;
	public String msg;
	/**
	 * Defaults to 0, the value of Toast.LENGTH_SHORT, which the two-argument constructor keeps.
	 */
	private int durations = 0;

	public ToastUtils(Context context, String msg) {
		super(context);
		layout_2 = LayoutInflater.from(context).inflate(R.layout.popup_notices,
				null);
		// Only the two-argument constructor sets the background alpha, to 240 of 255.
		layout_2.findViewById(R.id.popup_layout).getBackground().setAlpha(240);
		toast = new Toast(context);
		toast.setView(layout_2);
		TextView tv_msg = (TextView) layout_2.findViewById(R.id.popup_message);
		tv_msg.setText("" + msg);
		toast.setGravity(Gravity.CENTER, 0, 0);
		show();
	}

	public ToastUtils(Context context, String msg, int duration) {
		super(context);
		this.durations = duration;
		layout_2 = LayoutInflater.from(context).inflate(R.layout.popup_notices,
				null);
		toast = new Toast(context);
		toast.setView(layout_2);
		TextView tv_msg = (TextView) layout_2.findViewById(R.id.popup_message);
		tv_msg.setText("" + msg);
		toast.setGravity(Gravity.CENTER, 0, 0);
		show();
	}

	@Override
	public void show() {
		toast.setDuration(durations);
		toast.show();
	}
}
