/*
 * Animates the text from 0 to a stored number. withNumber stores the value and picks an integer or
 * two-decimal format, setDuration and setOnEndListener set up the run, and start plays a
 * ValueAnimator that writes each frame through show. showNumberWithAnimation does these steps with
 * a caller-given format. Only a run that is not cancelled ends by showing the exact number and
 * calling the end listener.
 */
package com.talrevik.app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talrevik.app.interfaces.IRiseNumber;

/**
 * TextView whose number counts up from 0 to the given value (wallet balances).
 */
public class RiseNumberTextView extends TextView implements IRiseNumber {

    /** Told when the count reaches its value. */
    public interface EndListener {
        void onEndFinish();
    }

    private static final String INT_FORMAT = "%1$d";
    /**
     * Two decimals, so 3.456f shows as "3.46".
     */
    private static final String FLOAT_FORMAT = "%1$01.2f";

    private float number;
    private boolean isInt;
    private String format = FLOAT_FORMAT;
    private long duration = 1000;
    private EndListener endListener;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void withNumber(int number) {
        this.number = number;
        isInt = true;
        format = INT_FORMAT;
    }

    @Override
    public void withNumber(float number) {
        this.number = number;
        isInt = false;
        format = FLOAT_FORMAT;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setOnEndListener(EndListener callback) {
        this.endListener = callback;
    }

    /**
     * Counts up to number, each step shown with format (a String.format pattern for a float,
     * e.g. "%1$01.2f" shows 12.5 as "12.50").
     */
    public void showNumberWithAnimation(float number, String format) {
        withNumber(number);
        // Set after withNumber, which would otherwise reset it to the float default.
        this.format = format;
        start();
    }

    @Override
    public void start() {
        // Cancelling the previous run stops it writing text; its end callback still fires but is
        // skipped through its cancelled flag.
        if (animator != null) {
            animator.cancel();
        }
        // A negative number counts down from 0 instead.
        animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                show((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Writes the exact target in case the last frame did not.
                show(number);
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private void show(float value) {
        // In int mode the value is truncated, so frame 7.9 shows "7"; the format must take an int
        // here and a float otherwise.
        setText(isInt ? String.format(format, (int) value) : String.format(format, value));
    }
}
