/*
 * Single-column wheel popup that picks either an element type or a logistics entry, switched by
 * spi_tag. "0" works on eType_list with strElement and strElementId; any other value uses
 * logi_list with strLogi and strLogiId. init2Popup builds the popup once and calls
 * initElementType, then on each call builds a new adapter over getElementList() positioned at the
 * current name. On the first open it attaches a change listener that stores the chosen name and id
 * and reports them through setElementText. Subclasses supply the list and each position's text and
 * id.
 */
package com.talrevik.app.activities.pickerSelectorActivities;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.talrevik.app.R;
import com.talrevik.app.model.ElementTypeModel;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.zalreza.selector.widget.listeners.OnWheelChangedListener;
import com.zalreza.selector.widget.listeners.OnWheelScrollListener;
import com.zalreza.selector.widget.views.WheelView;

import java.io.Serializable;
import java.util.LinkedList;

public abstract class AbstractElementTypeWheelActivity<V,T extends ParentPresenter<V>> 
		extends AbstractWheelActivity<V,T> {
	protected String strElementId = "";
	protected String strElement = "";

	protected String strLogiId = "";
	protected String strLogi = "";
	
	/**
	 * Read anew in every method and listener call, so its value at the moment of a wheel change
	 * decides which name/id pair is written.
	 */
	protected String spi_tag = "0";
	
	/**
	 * getQstTypeIndex searches these lists, but the index it returns is applied to the adapter
	 * over getElementList(). Positions line up only when both hold the same order.
	 */
	protected LinkedList<ElementTypeModel> eType_list = new LinkedList<ElementTypeModel>();
	protected LinkedList<LogistiateInfo> logi_list = new LinkedList<LogistiateInfo>();
	
	protected View popViewElement;
	protected PopupWindow popWin;
	protected WheelView wvElement;
	protected TextView btn_cancel;
	protected TextView btn_confirm;
	
	public void init2Popup(View v){
		boolean firstOpen = popWin == null;
		if (firstOpen) {
			popViewElement = LayoutInflater.from(this).inflate(
					R.layout.popup_single_picker_selector, null);
			popWin = new PopupWindow(popViewElement,
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, false);
			popWin.setBackgroundDrawable(new BitmapDrawable());
			popWin.setFocusable(true);
			popWin.setOutsideTouchable(true);
			wvElement = (WheelView) popViewElement
					.findViewById(R.id.wv_slt_single);
			btn_cancel = (TextView) popViewElement
					.findViewById(R.id.btn_cancel);
			btn_confirm = (TextView) popViewElement.findViewById(R.id.btn_confirm);
			// The data hook runs on first open only; later list changes must be made by the
			// subclass itself.
			initElementType();
		}
		/** 当前listelement */
		eTypeWheelAdapter = new ElementTypeWheelTextAdapter(popViewElement.getContext(), getElementList(), getQstTypeIndex(getSpi_tag().equals("0")?strElement:strLogi), maxsize, minsize) {
			@Override
			protected CharSequence getElementItemText(int index) {
				return AbstractElementTypeWheelActivity.this.getItemsText(index);
			}

			@Override
			protected String getElementItemId(int index) {
				return AbstractElementTypeWheelActivity.this.getItemsId(index);
			}};

		wvElement.setVisibleItems(5);
		wvElement.setViewAdapter(eTypeWheelAdapter);
		if(getSpi_tag().equals("0")){
			wvElement.setCurrentItem(getQstTypeIndex(strElement));
		}else {
			wvElement.setCurrentItem(getQstTypeIndex(strLogi));
		}
		

		if (firstOpen) {
		/* 环境监听 */
		wvElement.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) eTypeWheelAdapter
						.getItemText(wheel.getCurrentItem());
				if(getSpi_tag().equals("0")){
					// The id comes from the adapter's getElementItemId, which forwards to the
					// subclass's getItemsId for the same position.
					strElementId = eTypeWheelAdapter.getItemId(wheel.getCurrentItem());
					strElement = currentText;
					setElementText(strElement);
				}else{
					strLogiId = eTypeWheelAdapter.getItemId(wheel.getCurrentItem());
					strLogi = currentText;
					setElementText(strLogi);
				}
				setTextviewSize(currentText, eTypeWheelAdapter);
			}
		});
		/* 环境滚动解析 */
		wvElement.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			// Only restyles text size; names and ids change in onChanged.
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) eTypeWheelAdapter
						.getItemText(wheel.getCurrentItem());
				setTextviewSize(currentText, eTypeWheelAdapter);
			}
		});
		}
		if (popWin != null && !popWin.isShowing()) {
			popWin.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		}
		
		// Reports the current name on every open, before any wheel movement.
		if(getSpi_tag().equals("0")){
			setElementText(strElement);
		}else {
			setElementText(strLogi);
		}
		// Cancel calls setElementText2Null but keeps the stored names and ids, so the next open
		// starts at the last choice.
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setElementText2Null();
				if (popWin != null && popWin.isShowing()) {
					popWin.dismiss();
				}
			}
		});
		// Confirm only re-reports the current name and dismisses; no separate confirm hook exists
		// here.
		btn_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getSpi_tag().equals("0")){
					setElementText(strElement);
				}else {
					setElementText(strLogi);
				}
				if (popWin != null && popWin.isShowing()) {
					popWin.dismiss();
				}
			}
		});
	}

	protected abstract void setElementText(String Element);

	protected abstract void setElementText2Null();

	protected abstract CharSequence getItemsText(int position);
	protected abstract String getItemsId(int position);

	/**
	 * Gson fills logi_name from the JSON "name" field; id defaults to "0". logi_name is what
	 * getQstTypeIndex compares in logistics mode.
	 */
	class LogistiateInfo implements Serializable{
		@SerializedName("name")
		public String logi_name;
		public String id = "0";
	}

	
	/**
	 * Init element type
	 */
	protected abstract void initElementType();
	
	protected abstract LinkedList<?> getElementList();
	
	/**
	 * Linear search by name in the list chosen by spi_tag. For example, in mode "0" with type
	 * names ["x", "y"], "y" gives 1, while "z" clears strElement and gives 0. qtName must not be
	 * null.
	 */
	public int getQstTypeIndex(String qtName) {
		int index = 0;
		int size = getSpi_tag().equals("0")?eType_list.size():logi_list.size();
		boolean noQt = true;
		for (int i = 0; i < size; i++) {
			if(getSpi_tag().equals("0")){
				if (qtName.equals(eType_list.get(i).type_name)) {
					return index;
				}
			}else{
				if (qtName.equals(logi_list.get(i).logi_name)) {
					return index;
				}
			}
			index++;
		}
		if (noQt) {
			if(getSpi_tag().equals("0")){
				strElement = "";
			}else{
				strLogi = "";
			}
			index = 0;
		}
		return index;
	}

	public String getSpi_tag() {
		return spi_tag;
	}

	public void setSpi_tag(String spi_tag) {
		this.spi_tag = spi_tag;
	}
}
