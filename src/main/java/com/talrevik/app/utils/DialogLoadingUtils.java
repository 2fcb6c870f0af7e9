/*
 * A loading dialog tied to an Activity. It shows the popup_loading layout centred in a
 * wrap-content window. Back cancels it but tapping outside does not, and show and dismiss requests
 * are ignored once the activity is finishing.
 */
package com.talrevik.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talrevik.app.R;

/**
 *   loading数据加载提示框
 */
public class DialogLoadingUtils extends Dialog {
    public Activity context;

    public DialogLoadingUtils(Activity context) {
        super(context, R.style.DialogLoading);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_loading);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width= ViewGroup.LayoutParams.MATCH_PARENT;
        p.width= ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void show() {
        // Skips showing when the activity is finishing or the dialog is already up, so repeated
        // calls during one load show it only once.
        if (context != null && !context.isFinishing() && this != null && !isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Also declines while the activity is finishing, so a dialog still open at that point is
        // not closed through this method.
        if (context != null && !context.isFinishing() && this != null && isShowing()) {
            super.dismiss();
        }
    }
}
