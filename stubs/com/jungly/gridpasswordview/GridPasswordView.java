package com.jungly.gridpasswordview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for GridPasswordView (com.jungly:gridpasswordview, not served): a row of six cells
 * showing one dot per entered digit.
 */
public class GridPasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    private String password = "";

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(0xFF000000);
            cell.setBackgroundColor(i % 2 == 0 ? 0xFFF2F2F2 : 0xFFE0E0E0);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Shows the first six characters masked. */
    public void setPassword(String password) {
        this.password = password == null ? "" : password.substring(0, Math.min(LENGTH, password.length()));
        for (int i = 0; i < LENGTH; i++) {
            ((TextView) getChildAt(i)).setText(i < this.password.length() ? "●" : "");
        }
    }

    public String getPassWord() {
        return password;
    }
}
