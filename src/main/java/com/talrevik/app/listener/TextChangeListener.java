/*
 * Text watcher that rewrites a counter label after each edit as length over limit, and recolours
 * it at the limit.
 */
package com.talrevik.app.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.talrevik.app.R;

public class TextChangeListener implements TextWatcher{
	private Context context;
	private TextView tv_nums;
	private int maxLengths;
	
	public TextChangeListener(Context context , TextView tv_nums,int maxLengths){
		this.context = context;
		this.tv_nums = tv_nums;
		this.maxLengths = maxLengths;
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(tv_nums != null)
		{
			// With maxLengths 140 and 12 characters typed, the label reads 12/140.
			tv_nums.setText(s.length() + "/" + maxLengths);
			// Grey below the limit and purple once the length reaches it; context is read only
			// here, so it must be non-null whenever the label is.
			tv_nums.setTextColor(context.getResources().getColor(s.length() < maxLengths ? R.color.u_grey : R.color.u_purple));
		}
	}

}
