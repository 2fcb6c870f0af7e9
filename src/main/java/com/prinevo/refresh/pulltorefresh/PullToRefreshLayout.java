/*
 * Moves all children together by translationY to reveal a header above or a footer below the last
 * child, the content. A drag starts only when onInterceptTouchEvent sees movement past the touch
 * slop in a direction the content allows; onTouchEvent then follows the finger at half speed and
 * switches states at the trigger distance. On release it parks at the trigger offset and calls the
 * listener; refreshFinish or loadmoreFinish shows the result and animates back after 500 ms, and
 * reaching zero turns DONE into INIT.
 */
package com.prinevo.refresh.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinevo.refresh.view.Pullable;

/**
 * 下拉刷新、上拉加载更多。Holds one content view from XML (a Pullable, any list or a ScrollView);
 * the header and footer are made here. Releasing past the trigger distance calls the listener and
 * keeps the header (footer) shown until refreshFinish (loadmoreFinish).
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * Results for the finish methods; any value but SUCCEED shows the failure text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    /** setRefreshModel value: pull down to refresh only, no load more */
    public static final int MODEL_REFRESH_ONLY = 101;

    /**
     * INIT and the two RELEASE_ states are dragging states; REFRESHING and LOADING last until a
     * finish call; DONE lasts until the offset is back to zero.
     */
    private static final int INIT = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2, RELEASE_TO_LOAD = 3, LOADING = 4, DONE = 5;
    private int state = INIT;
    /**
     * Zero by default, which allows both directions.
     */
    private int refreshModel;
    private OnRefreshListener mListener;
    private final int triggerDist;
    private final int touchSlop;
    private final TextView headView;
    private final TextView loadView;
    private float downY, lastY;
    // >0: header shown, <0: footer shown
    private float pullY;
    private ValueAnimator anim;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 60 dp in pixels, e.g. 120 px at density 2; it is both the header and footer height and
        // the pull needed to trigger.
        triggerDist = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Header and footer are the first two children; content inflated from XML is added after
        // the constructor and so is the last child, which content() relies on.
        headView = addStateView(context);
        loadView = addStateView(context);
        setState(INIT);
    }

    private TextView addStateView(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(0xFF666666);
        // triggerDist must already be set, as it is the view height.
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDist));
        return v;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 101 (MODEL_REFRESH_ONLY): detail screens, pull down only
     */
    public void setRefreshModel(int model) {
        refreshModel = model;
    }

    /** 完成刷新，refreshResult: SUCCEED or FAIL */
    public void refreshFinish(int refreshResult) {
        // Ignored unless a refresh is running, so a late or repeated call leaves other states
        // alone.
        if (state != REFRESHING) return;
        setState(DONE);
        headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        // Shows the result for 500 ms, then slides back over 200 ms.
        moveTo(0, 500);
    }

    /** 完成加载，refreshResult: SUCCEED or FAIL */
    public void loadmoreFinish(int refreshResult) {
        if (state != LOADING) return;
        setState(DONE);
        loadView.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
        moveTo(0, 500);
    }

    private void setState(int s) {
        state = s;
        // DONE gets the default texts here; the finish methods overwrite the shown one with the
        // result right after.
        headView.setText(s == RELEASE_TO_REFRESH ? "释放立即刷新" : s == REFRESHING ? "正在刷新..." : "下拉刷新");
        loadView.setText(s == RELEASE_TO_LOAD ? "释放立即加载" : s == LOADING ? "正在加载..." : "上拉加载更多");
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private boolean canPullDown() {
        View c = content();
        // A Pullable decides for itself; any other view may pull down once it can't scroll further
        // up.
        return isEnabled() && (c instanceof Pullable ? ((Pullable) c).canPullDown() : !c.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View c = content();
        // MODEL_REFRESH_ONLY turns load more off.
        return isEnabled() && refreshModel != MODEL_REFRESH_ONLY
                && (c instanceof Pullable ? ((Pullable) c).canPullUp() : !c.canScrollVertically(1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // header above the content, footer below it; both slide in with the content
        headView.layout(0, -triggerDist, getWidth(), 0);
        // Both sit outside the layout's bounds and appear only while translationY shifts them in.
        loadView.layout(0, getHeight(), getWidth(), getHeight() + triggerDist);
    }

    private void setPull(float y) {
        pullY = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
        // DONE turns back into INIT only once fully home, so no new drag can start mid-animation.
        if (y == 0 && state == DONE) setState(INIT);
    }

    private void moveTo(float target, long delay) {
        // Cancelling first keeps a pending or running move from fighting the new one.
        if (anim != null) anim.cancel();
        // Starts from the current offset, so an interrupted move continues without a jump.
        anim = ValueAnimator.ofFloat(pullY, target).setDuration(200);
        anim.setStartDelay(delay);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPull((Float) animation.getAnimatedValue());
            }
        });
        anim.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == INIT) {
            float dy = ev.getY() - downY;
            // Grabs only from INIT, past the slop, in a direction the content allows; otherwise
            // the children keep the events.
            if (Math.abs(dy) > touchSlop && (dy > 0 ? canPullDown() : canPullUp())) {
                // 开始拖动：之后的事件交给 onTouchEvent
                lastY = ev.getY();
                // lastY was just reset so the slop distance isn't added to the pull; cancelling
                // stops a snap-back in progress.
                if (anim != null) anim.cancel();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // REFRESHING, LOADING and DONE ignore moves, so the header stays put during a refresh.
        boolean pulling = state == INIT || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!pulling) break;
                // half the finger's way
                float y = pullY + (ev.getY() - lastY) / 2;
                // Each move adds half its delta: a 40 px finger move from pullY 0 gives y = 20.
                lastY = ev.getY();
                // Clamps to zero when the content can't pull that way, e.g. a pull dragged back
                // across zero.
                if (y > 0 && !canPullDown() || y < 0 && !canPullUp()) y = 0;
                // With triggerDist 120: y 130 gives RELEASE_TO_REFRESH, y -120 RELEASE_TO_LOAD, y
                // 50 INIT.
                setState(y >= triggerDist ? RELEASE_TO_REFRESH : y <= -triggerDist ? RELEASE_TO_LOAD : INIT);
                setPull(y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel counts as a release, so a cancelled gesture past the trigger still
                // refreshes.
                if (state == RELEASE_TO_REFRESH) {
                    setState(REFRESHING);
                    // Parks at the trigger distance so the header stays fully shown until
                    // refreshFinish.
                    moveTo(triggerDist, 0);
                    if (mListener != null) mListener.onRefresh(this);
                } else if (state == RELEASE_TO_LOAD) {
                    setState(LOADING);
                    moveTo(-triggerDist, 0);
                    if (mListener != null) mListener.onLoadMore(this);
                } else if (state == INIT && pullY != 0) {
                    moveTo(0, 0);
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    /**
     * 刷新、加载更多回调
     */
    public interface OnRefreshListener {
        /**
         * Called on release; the matching finish method must follow, or the header or footer stays
         * shown and further drags are ignored.
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
