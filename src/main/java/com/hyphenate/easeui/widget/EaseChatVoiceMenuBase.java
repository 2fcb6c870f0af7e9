/*
 * Supplies shared setup for voice bars: it captures the hosting Activity and the input method
 * service when constructed and holds the listener that receives press-to-talk touch events.
 * Subclasses read the protected listener directly.
 */
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

public abstract class EaseChatVoiceMenuBase extends RelativeLayout {
    protected EaseChatVoiceMenuListener listener;
    protected Activity activity;
    protected InputMethodManager inputManager;

    public EaseChatVoiceMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EaseChatVoiceMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatVoiceMenuBase(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // Requires an Activity context; any other Context type throws a ClassCastException on this
        // cast.
        activity = (Activity) context;
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setChatVoiceMenuListener(EaseChatVoiceMenuListener listener){
        this.listener = listener;
    }


    /**
     * Hides the soft keyboard from the focused view unless the window's soft input mode equals
     * SOFT_INPUT_STATE_HIDDEN; nothing happens without a focused view.
     */
    public void hideKeyboard() {
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface EaseChatVoiceMenuListener {
        /**
         * The returned boolean becomes the onTouch result, so returning true consumes the event.
         */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }
}
