/*
 * Stretches a header image when the user drags downward while the scroll view is at its top. The
 * first move at scroll position 0 records the finger's y and the image's height, later moves set
 * the image's layout height to that height plus half the drag, and release animates it back over
 * 200 ms. Until setImageView is called, every touch goes straight to the ScrollView.
 */
package com.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView that enlarges its header image while pulled down past the top; it shrinks back on
 * release.
 */
public class ScaleScrollView extends ScrollView {
    private ImageView imageView;
    private int imageHeight;
    private float startY;
    private boolean scaling;

    public ScaleScrollView(Context context) {
        super(context);
    }

    public ScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (imageView == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaling) {
                    // Only starts when already at the top; otherwise the move scrolls normally.
                    if (getScrollY() > 0) break;
                    scaling = true;
                    startY = ev.getY();
                    imageHeight = imageView.getHeight();
                }
                // half the finger's way down
                int grow = (int) ((ev.getY() - startY) / 2);
                // Dragging back above the start point restores the height and hands the move back
                // to ordinary scrolling.
                if (grow < 0) {
                    setImageHeight(imageHeight);
                    scaling = false;
                    break;
                }
                setImageHeight(imageHeight + grow);
                // Consumed so the ScrollView does not also scroll while the image grows; a 120 px
                // drag adds 60 px.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scaling) break;
                scaling = false;
                ValueAnimator back = ValueAnimator.ofInt(imageView.getHeight(), imageHeight).setDuration(200);
                back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setImageHeight((Integer) animation.getAnimatedValue());
                    }
                });
                back.start();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Replaces the layout height with a fixed pixel count, which stays in place after the
        // spring-back ends.
        lp.height = height;
        imageView.setLayoutParams(lp);
    }
}
