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

/**
 * A dialog using the DialogDefalut style whose window is centred on screen. It takes an optional
 * layout resource and an optional fixed window size in pixels.
 */
public class DialogCenterUtils extends Dialog {

    private int width, height;
    private int layout;
    private Context context;

    /**
     * Leaves layout at 0, so onCreate sets no content view and the caller supplies content with
     * setContentView.
     */
    public DialogCenterUtils(Context context) {
        super(context, R.style.DialogDefalut);
    }

    public DialogCenterUtils(Context context, int layout) {
        super(context, R.style.DialogDefalut);
        this.layout = layout;
        this.context = context;
    }

    public DialogCenterUtils(Context context, int layout, int width, int height) {
        super(context, R.style.DialogDefalut);
        this.layout = layout;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layout > 0) {
            setContentView(layout);
        }

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Both sizes must be positive to be applied. The two shorter constructors leave both at 0,
        // so they get full width and the theme's height. For example, width 600 with height 0 also
        // falls back to full width.
        if (width > 0 && height > 0) {
            p.width = width;
            p.height = height;
        }else {
            p.width=ViewGroup.LayoutParams.MATCH_PARENT;
        }
        dialogWindow.setAttributes(p);
    }

    public void dismiss(View v) {
        dismiss();
    }
}
