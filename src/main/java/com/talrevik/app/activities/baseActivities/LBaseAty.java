package com.talrevik.app.activities.baseActivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dratevik.close.widget.SwipeFinishLayout;
import com.talrevik.app.applications.CustomApplication;
import com.talrevik.app.utils.DialogLoadingUtils;

import java.text.DecimalFormat;

/**
 * Base of all screens: the application with the user, the loading dialog, the shake for wrong
 * input, the page counter of paged lists, navigation helpers and swipe-to-finish.
 */
public abstract class LBaseAty extends AppCompatActivity {
    public CustomApplication apps;
    public DialogLoadingUtils loadingUtils;
    public Animation shakeAnim;
    /** Page of a paged list; the first page is 1. */
    public int page = 1;
    /** Money with two decimals, e.g. 12.5 gives "12.50". */
    public DecimalFormat df = new DecimalFormat("0.00");
    private SwipeFinishLayout swipeFinishLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apps = (CustomApplication) getApplication();
        loadingUtils = new DialogLoadingUtils(this);
        shakeAnim = shake();
        setApplyKitKatTranslucency();
    }

    /** A short sideways shake, played on a field with wrong input. */
    public static Animation shake() {
        Animation anim = new TranslateAnimation(0, 10, 0, 0);
        anim.setInterpolator(new CycleInterpolator(7));
        anim.setDuration(500);
        return anim;
    }

    /**
     * Colours the status bar of this screen.
     */
    public abstract void setApplyKitKatTranslucency();

    /**
     * True: a touch outside the focused input field hides the soft keyboard.
     */
    public abstract boolean isDispatchTouch();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isDispatchTouch() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                int[] loc = new int[2];
                focus.getLocationOnScreen(loc);
                Rect rect = new Rect(loc[0], loc[1], loc[0] + focus.getWidth(), loc[1] + focus.getHeight());
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideSoftInput(focus.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hideSoftInput(IBinder token) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * Lets a drag to the right close this screen. Call it after setContentView.
     */
    public void addSwipeFinishLayout() {
        swipeFinishLayout = new SwipeFinishLayout(this);
        swipeFinishLayout.attachToActivity();
    }

    /**
     * Turns swipe-to-finish on or off, e.g. off while a pager is not on its first page.
     */
    public void setEnableGesture(boolean enable) {
        if (swipeFinishLayout != null) {
            swipeFinishLayout.setEnableGesture(enable);
        }
    }

    public void setEnable(View view, boolean enable) {
        view.setEnabled(enable);
        view.setClickable(enable);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
