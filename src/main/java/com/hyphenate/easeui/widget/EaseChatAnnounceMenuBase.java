/*
 * Supplies shared plumbing for announce bars: it captures the hosting Activity and the input
 * method service at construction and holds the listener that subclasses call back through. It
 * declares the four response methods through which fetched announcement data is pushed in, while
 * the listener interface carries the two outgoing events, a detail tap and a data request.
 */
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.model.ChatAnnounceModel;

import java.util.LinkedList;

public abstract class  EaseChatAnnounceMenuBase extends RelativeLayout {
    protected EaseChatAnnounceMenuListener listener;
    protected Activity activity;
    protected InputMethodManager inputManager;

    public EaseChatAnnounceMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EaseChatAnnounceMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatAnnounceMenuBase(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // The cast requires the view to be created with an Activity context; any other Context
        // fails here with a ClassCastException.
        activity = (Activity) context;
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setChatAnnounceMenuListener(EaseChatAnnounceMenuListener listener){
        this.listener = listener;
    }


    /**
     * Hides the soft keyboard from the currently focused view unless the window's soft input mode
     * equals SOFT_INPUT_STATE_HIDDEN; with no focused view it does nothing.
     */
    public void hideKeyboard() {
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public abstract void responseFirstContentForList(LinkedList<ChatAnnounceModel> list);

    public abstract void responseListCount(int count);

    public abstract void responseNullData();

    public abstract void responseViewByData(ChatAnnounceModel firstAnnounce);

    public interface EaseChatAnnounceMenuListener {
        void onClickedAnnounceUpdDetail(ChatAnnounceModel announce);
        void requestDataForNet();

    }
}
