/*
 * Shows server-provided HTML content in an HTML5WebView placed inside the fl_wv container.
 * onCreate reads the "m", "a" and "id" extras, then initView makes the activity the presenter's
 * parameter listener and asks the presenter to fetch. The presenter builds the request from
 * initParams and getTokenStr, which both read those extras. On success showInfo2UI fills the
 * html_str resource template and loads it, and the loading helper is dismissed on success, empty
 * result and failure alike. onDestroy tears the web view down before the base class finishes.
 */
package com.talrevik.app.activities.detailActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.interfaces.JavaScriptInterfaces;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.WebDataModel;
import com.talrevik.app.preseneter.projectPresenter.WebDataPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.WebViewModeUtils;
import com.talrevik.app.views.HTML5WebView;

import java.util.HashMap;

public class ProjectWebDataAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<WebDataModel>>, WebDataPresenter>
        implements BaseLoadDataInterface<ResultModel<WebDataModel>>, WebDataPresenter.ParamsListener, HTML5WebView.ProgressBarListener {

    @BindView(R.id.fl_wv)
    FrameLayout fl_wv;

    /**
     * These start empty, but getExtrasValue overwrites them with getStringExtra, which returns
     * null for any extra the intent lacks.
     */
    private String module = "";
    private String action = "";
    private String id = "";

    private HTML5WebView htmlView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_web);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        getExtrasValue();
        initView(savedInstanceState);
    }

    private void getExtrasValue() {
        module = getIntent().getStringExtra("m");
        action = getIntent().getStringExtra("a");
        id = getIntent().getStringExtra("id");
    }

    private void initView(Bundle savedInstanceState) {
        AppManager.getInstance().addActivity(this);
        // The listener is registered before fetchServerForToken so the presenter can ask this
        // activity for params and the token during the request.
        mPst.setParamsListener(this);
        htmlView = new HTML5WebView(this);
        htmlView.setProgressBarListener(this);
        // With saved state the web view restores what it can, and the content is always fetched
        // from the server.
        if (savedInstanceState != null) {
            htmlView.restoreState(savedInstanceState);
        }
        if (mPst != null) {
            mPst.fetchServerForToken(0);
        }
        if (fl_wv != null) {
            fl_wv.removeAllViews();
        }
        // The web view's layout replaces whatever the container held, so the container only ever
        // hosts this one page view.
        fl_wv.addView(htmlView.getLayout());
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    public void destroyWebView() {
        // The container's children are removed first, which detaches the web view's layout before
        // the web view itself is destroyed.
        fl_wv.removeAllViews();
        if (htmlView != null) {
            // The web view loads a blank page, frees memory and pauses timers before destroy.
            // htmlView is then nulled, so a second call skips this block.
            htmlView.loadUrl("about:blank");
            htmlView.freeMemory();
            htmlView.pauseTimers();
            htmlView.destroy();
            htmlView = null;
        }
    }

    @Override
    public WebDataPresenter createPresenter() {
        return new WebDataPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick(R.id.fl_wv)
    public void onClick() {
    }

    /**
     * 参数
     *
     * @param params
     */
    @Override
    public void initParams(HashMap<Object, Object> params) {
        params.put("m", module);
        params.put("a", action);
        // id is null when the extra is missing, and then only m and a are sent. With a non-empty
        // id, uid is added as well, but only for a logged-in user.
        if (id != null && !id.equals("")) {
            params.put("id", id);
            if (apps.isLogin()) {
                params.put("uid", apps.user.id);
            }
        }
    }

    @Override
    public String getTokenStr() {
        // For example, module "news" and action "detail" give "Wapnewsdetail". A null module or
        // action is appended as the text "null" by string concatenation.
        return "Wap" + module + action;
    }

    @Override
    public void showInfo2UI(ResultModel<WebDataModel> webDataModelResultModel) {
        loadingUtils.dismiss();
        // Exposes JavaScriptInterfaces to the page as "local_obj". The content goes into the
        // html_str template as the markup it is.
        WebViewModeUtils.setModeNormal(this, htmlView, null);
        htmlView.addJavascriptInterface(new JavaScriptInterfaces(this), "local_obj");
        // The template's first argument is a head block with a 15px body margin and 150% line
        // height, and the second is the fetched content. The page is loaded as UTF-8 HTML.
        htmlView.loadData(getString(R.string.html_str, "<head><style>body{margin:15px;line-height:150%;}</style></head>", webDataModelResultModel.data.content), "text/html; charset=UTF-8", "");
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {
        loadingUtils.dismiss();

    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only iv_back is routed to this handler through @OnClick, and it closes the page.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void displayProgressBar(ProgressBar pb) {
        // HTML5WebView passes its progress bar here, and this activity only makes it visible.
        pb.setVisibility(View.VISIBLE);
    }
}
