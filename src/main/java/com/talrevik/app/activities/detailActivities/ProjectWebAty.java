/*
 * Shows the page named by the "url" extra in an HTML5WebView placed inside fl_wv and exposes a
 * JavaScriptInterfaces object to the page's scripts. The web view is torn down when the activity
 * is destroyed. No presenter is used, since createPresenter returns null.
 */
package com.talrevik.app.activities.detailActivities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.JavaScriptInterfaces;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.WebViewModeUtils;
import com.talrevik.app.views.HTML5WebView;

public class ProjectWebAty extends MVPBaseAty {

    @BindView(R.id.fl_wv)
    FrameLayout fl_wv;

    private HTML5WebView htmlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_web);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView(savedInstanceState);
    }

    private String getUrl() {
        return getIntent().getStringExtra("url");
    }

    private void initView(Bundle savedInstanceState) {
        AppManager.getInstance().addActivity(this);
        //初始化WebView
        htmlView = new HTML5WebView(getApplicationContext());
        // The URL is loaded on a fresh start, or when restoreState returns null because no history
        // could be restored.
        if (savedInstanceState == null || htmlView.restoreState(savedInstanceState) == null) {
            htmlView.loadUrl(getUrl());
        }
        //WebView配置模式
        WebViewModeUtils.setModeNormal(this, htmlView, null);
        //设置原生与javascript交互
        htmlView.addJavascriptInterface(new JavaScriptInterfaces(this), "local_obj");

        //显示WebView
        if (fl_wv != null) {
            fl_wv.removeAllViews();
        }
        fl_wv.addView(htmlView.getLayout());
    }


    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    /**
     * WebView的相应销毁处理
     */
    public void destroyWebView() {
        // The web view is detached from fl_wv and loads about:blank before it is destroyed;
        // pauseTimers affects every WebView in the process. Nulling htmlView makes a repeat call
        // skip the teardown.
        fl_wv.removeAllViews();
        if (htmlView != null) {
            htmlView.loadUrl("about:blank");
            htmlView.freeMemory();
            htmlView.pauseTimers();
            htmlView.destroy();
            htmlView = null;
        }
    }

    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.fl_wv)
    public void onClick() {
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }
}
