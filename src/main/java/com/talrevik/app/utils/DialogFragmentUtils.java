/*
 * A DialogFragment whose content layout and style come from its arguments Bundle, under the LAYOUT
 * and STYLE keys, so setArguments must be called before the fragment is created. onCreate maps the
 * STYLE number to a DialogFragment style and applies it with the DialogDiscuss theme. onCreateView
 * then inflates the LAYOUT resource.
 */
package com.talrevik.app.utils;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;

/**
 * 设置Dialog弹出方式
 */

public class DialogFragmentUtils extends DialogFragment{

    private int layout;
    private int gravity=-1;
    public static final String LAYOUT = "layout";
    public static final String STYLE = "style";

    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout=getArguments().getInt(LAYOUT,0);
        // Inflated without a parent, so layout_ attributes on the root of that layout are not
        // applied. A missing LAYOUT value gives id 0, which cannot be inflated.
        View viewDialog=inflater.inflate(layout,null);
        return viewDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style=STYLE_NORMAL;
        int styleNum=getArguments().getInt(STYLE,0);
        // STYLE values 0 to 3 select normal, no title, no frame and no input. Any other number
        // keeps STYLE_NORMAL.
        switch (styleNum){
            case 0:
                style=STYLE_NORMAL;
                break;
            case 1:
                style=STYLE_NO_TITLE;
                break;
            case 2:
                style=STYLE_NO_FRAME;
                break;
            case 3:
                style=STYLE_NO_INPUT;
                break;
        }
        // The chosen style is applied with the DialogDiscuss theme.
        setStyle(style, R.style.DialogDiscuss);
    }

    public void dismiss(View v) {
        dismiss();
    }
}
