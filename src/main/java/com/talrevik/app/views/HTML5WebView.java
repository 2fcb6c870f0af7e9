package com.talrevik.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * WebView that comes in its own layout (getLayout(), added to the screen in its place) with a
 * thin loading bar on top; the screen decides whether that bar shows.
 */
public class HTML5WebView extends WebView {

    /** Called while a page loads, to show or hide the loading bar. */
    public interface ProgressBarListener {
        void displayProgressBar(ProgressBar pb);
    }

    private FrameLayout layout;
    private ProgressBar progressBar;
    private ProgressBarListener progressBarListener;

    public HTML5WebView(Context context) {
        super(context);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        layout = new FrameLayout(context);
        layout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density)));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                    return;
                }
                progressBar.setProgress(newProgress);
                if (progressBarListener != null) {
                    progressBarListener.displayProgressBar(progressBar);
                } else {
                    progressBar.setVisibility(VISIBLE);
                }
            }
        });
    }

    public void setProgressBarListener(ProgressBarListener progressBarListener) {
        this.progressBarListener = progressBarListener;
    }

    /**
     * The frame holding this view and its loading bar.
     */
    public FrameLayout getLayout() {
        return layout;
    }
}
