/*
 * Exposes methods to JavaScript running in a WebView; on API 17 and later, only methods marked
 * JavascriptInterface can be called from the page. Each constructor stores whichever of activity,
 * WebView, target name, layout or context the caller has, and leaves the rest unset.
 */
package com.talrevik.app.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.talrevik.app.utils.AppManager;
import com.bramerel.lib.model.PhotoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JavaScriptInterfaces {
	private Activity activity;
	private WebView webview;
	private String gotoActivity = "";
	private LinearLayout ll_webview;
	private Context context;
	
	public JavaScriptInterfaces(Activity activity, WebView webview, String gotoActivity) {
		this.activity = activity;
		this.webview = webview;
		this.gotoActivity = gotoActivity;
	}
	
	public JavaScriptInterfaces(Activity activity, WebView webview) {
		this.activity = activity;
		this.webview = webview;
	}
	
	public JavaScriptInterfaces(Context context) {
		this.context = context;
	}
	
	public JavaScriptInterfaces(Activity activity, LinearLayout ll_webview) {
		this.activity = activity;
		this.ll_webview = ll_webview;
	}
	
	
	/**
	 * 开放WebView给js方法
	 */
	@JavascriptInterface
	public void backToIndex(){
		// Finishes every activity tracked by AppManager, so the page can close the whole activity
		// stack.
		AppManager.getInstance().finishAllActivity();
	}
	
	
	/**
	 * Wraps each image URL from the page in a PhotoModel, keeping URL order, and packs the list
	 * under "photos" and the index under "position" in a Bundle. Example: position 1 with three
	 * URLs gives three models. An empty array gives an empty list, and a null array throws
	 * NullPointerException in the loop.
	 */
	@JavascriptInterface  
    public void getWebImg(int position, String[] imgUrls) {  
		List<PhotoModel> lists = new ArrayList<>();
		for (String imgUrl : imgUrls) {
			PhotoModel photoModel = new PhotoModel();
			photoModel.setOriginalPath(imgUrl);
			lists.add(photoModel);
		}
		Bundle bundle = new Bundle();
		// The cast works because the list is an ArrayList, which is Serializable; the declared
		// List type is not.
		bundle.putSerializable("photos", (Serializable) lists);
		bundle.putInt("position", position);
    }  
}
