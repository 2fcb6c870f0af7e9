/*
 * Wraps PopupWindow around a layout inflated from a resource id, sized to the given width and
 * height. The popup takes focus and closes itself when a touch lands outside it, and findViewById
 * searches that inflated layout.
 */
package com.talrevik.app.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class PopupView extends PopupWindow{
    private View view;

    // 在构造函数中添加需要装在的布局
    public PopupView(Context context, int resource, int w, int h) {
        super(context);
        view = LayoutInflater.from(context).inflate(resource, null); //获取传递过来的布局
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setContentView(view);
        this.setWidth(w);
        this.setHeight(h);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(dw);
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes outside touches after dismissing; all other touches return false and go
                // on to normal handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    PopupView.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // 在外面调控控件
    public View findViewById(int id) {
        // Searches only the inflated content, not any host activity.
        return view.findViewById(id);
    }
}
