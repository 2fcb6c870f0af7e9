/*
 * A dialog that inflates a given layout, pins its window to the bottom of the screen at full
 * width, and closes when tapped outside or when a view using it as click listener is clicked. The
 * two- and three-argument constructors use the DialogDefalutAnim style, while the four-argument
 * one takes a theme. isShowInput asks for the soft keyboard to be visible when the dialog opens.
 */
package com.talrevik.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talrevik.app.R;

public class DialogBottomUtils extends Dialog implements View.OnClickListener {

    private int layout;
    /**
     * Defaults to false, so only the constructors that take isShowInput can request the keyboard.
     */
    private boolean isShowInput=false;

    public DialogBottomUtils(Context context, int layout) {
        super(context, R.style.DialogDefalutAnim);
        this.layout = layout;
    }

    public DialogBottomUtils(Context context, int layout, int theme, boolean isShowInput) {
        super(context, theme);
        this.layout = layout;
        this.isShowInput=isShowInput;
    }

    public DialogBottomUtils(Context context, int layout, boolean isShowInput) {
        super(context, R.style.DialogDefalutAnim);
        this.layout=layout;
        this.isShowInput=isShowInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width= ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        // Soft input mode is set on the window after the content view is in place, so the keyboard
        // request comes with the dialog's first display.
        if (isShowInput){
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void dismiss(View v) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
