/*
 * Shows one information article. The header text comes from the InfomationModel passed in the
 * "info" extra, and the body is a web page loaded into an HTML5WebView once a token is available.
 * initView creates the web view and asks the presenter for a token; getTokenSuccess then builds
 * the page URL with that token, installs a JavaScript bridge and puts the view's layout into
 * fl_info_detail. The share icon opens a dialog whose four platform rows click back into onClick,
 * which configures ShareUtils for that platform and records the article id. The other shown
 * PayOrderInterface callbacks are empty.
 */
package com.talrevik.app.activities.informationActivities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.JavaScriptInterfaces;
import com.talrevik.app.interfaces.PayOrderInterface;
import com.talrevik.app.model.InfomationModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.InfoDetailPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.urls.Urls;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.ShareUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.WebViewModeUtils;
import com.talrevik.app.views.HTML5WebView;

import org.json.JSONObject;

/**
 * 资讯详情
 */
public class InformationDetailAty extends MVPBaseAty<PayOrderInterface<ResultModel>, InfoDetailPresenter>
        implements PayOrderInterface<ResultModel>, View.OnClickListener, HTML5WebView.ProgressBarListener {

    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_info_detail)
    FrameLayout fl_info_detail;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Created in initView but attached to the screen only in getTokenSuccess. onDestroy nulls it
     * after tearing it down.
     */
    private HTML5WebView htmlView;
    /**
     * Replaced with a new dialog on every tap of the share icon. The share rows and close handlers
     * dismiss whichever dialog is current.
     */
    private DialogCenterUtils dialogUtils;
    private LinearLayout ll_share_wechat, ll_share_wechatmoment;
    private LinearLayout ll_share_qq, ll_share_weibo;
    private ImageView iv_share_close;
    private Animation openOneAnimation;
    private Animation closeOneAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    /**
     * The caller must supply "info", because initView uses the result straight away.
     */
    private InfomationModel getInfo() {
        return (InfomationModel) getIntent().getSerializableExtra("info");
    }

    private void initView() {
        htmlView = new HTML5WebView(this);
        htmlView.setProgressBarListener(this);
        // Appends a fixed suffix to info_time for the publish line.
        tv_publish_time.setText(getInfo().info_time + " 发布");
        tv_title.setText(getInfo().info_title);
        if (mPst != null) {
            // Requests a token. The page itself is loaded in getTokenSuccess, so fl_info_detail
            // stays empty until that callback runs.
            mPst.fetchServerForToken(0);
        }
    }

    @Override
    public InfoDetailPresenter createPresenter() {
        return new InfoDetailPresenter(this, this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                popupShare(true);
                break;
            // The four share cases differ only in the platform name. Each one stores info_id and
            // the article type "2" through SPUtils before starting the share, then dismisses the dialog.
            case R.id.ll_share_wechat:
                ShareUtils.getInstance(this).setPlatform("Wechat");
                ShareUtils.getInstance(this).initShare(getInfo().info_title, getInfo().info_desc, getInfo().info_logo,
                        "http://weixin.crowdfund.example/index.php?s=/addon/Crowdfund/Project/projectDetail/id/" + getInfo().info_id, null);
                SPUtils.savePobjId(this, getInfo().info_id);
                SPUtils.savePobjType(this, "2");
                ShareUtils.getInstance(this).startShare();
                dialogUtils.dismiss();
                break;
            case R.id.ll_share_wechatmoment:
                ShareUtils.getInstance(this).setPlatform("WechatMoments");
                ShareUtils.getInstance(this).initShare(getInfo().info_title, getInfo().info_desc, getInfo().info_logo,
                        "http://weixin.crowdfund.example/index.php?s=/addon/Crowdfund/Project/projectDetail/id/" + getInfo().info_id, null);
                SPUtils.savePobjId(this, getInfo().info_id);
                SPUtils.savePobjType(this, "2");
                ShareUtils.getInstance(this).startShare();
                dialogUtils.dismiss();
                break;
            case R.id.ll_share_qq:
                ShareUtils.getInstance(this).setPlatform("QQ");
                ShareUtils.getInstance(this).initShare(getInfo().info_title, getInfo().info_desc, getInfo().info_logo,
                        "http://weixin.crowdfund.example/index.php?s=/addon/Crowdfund/Project/projectDetail/id/" + getInfo().info_id, null);
                SPUtils.savePobjId(this, getInfo().info_id);
                SPUtils.savePobjType(this, "2");
                ShareUtils.getInstance(this).startShare();
                dialogUtils.dismiss();
                break;
            case R.id.ll_share_weibo:
                ShareUtils.getInstance(this).setPlatform("SinaWeibo");
                ShareUtils.getInstance(this).initShare(getInfo().info_title, getInfo().info_desc, getInfo().info_logo,
                        "http://weixin.crowdfund.example/index.php?s=/addon/Crowdfund/Project/projectDetail/id/" + getInfo().info_id, null);
                SPUtils.savePobjId(this, getInfo().info_id);
                SPUtils.savePobjType(this, "2");
                ShareUtils.getInstance(this).startShare();

                dialogUtils.dismiss();
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showOrderToPaySuccess(JSONObject json) {

    }

    @Override
    public void getTokenSuccess(String token) {
        // The bridge is registered under "local_obj" before loadUrl so page scripts can reach it
        // when they run. onDestroy removes it by the same name.
        htmlView.addJavascriptInterface(new JavaScriptInterfaces(this), "local_obj");
        WebViewModeUtils.setModeNormal(this, htmlView, null);
        // Example: info_id 42 and token abc append "&id=42&token=abc" to Urls.INFO_DETAIL.
        htmlView.loadUrl(Urls.INFO_DETAIL + "&id=" + getInfo().info_id + "&token=" + token);
        // The container receives the view returned by getLayout, and onDestroy clears it with
        // removeAllViews before destroying the web view.
        fl_info_detail.addView(htmlView.getLayout());
    }

    private void popupShare(boolean isOpen) {
        // Inflates popup_share into a new dialog and shows it before looking up its rows. It then
        // wires the close icon to the closing animation and the four rows to onClick.
        dialogUtils = new DialogCenterUtils(this, R.layout.popup_share);
        dialogUtils.show();
        ll_share_wechat = (LinearLayout) dialogUtils.findViewById(R.id.ll_share_wechat);
        ll_share_wechatmoment = (LinearLayout) dialogUtils.findViewById(R.id.ll_share_wechatmoment);
        ll_share_qq = (LinearLayout) dialogUtils.findViewById(R.id.ll_share_qq);
        ll_share_weibo = (LinearLayout) dialogUtils.findViewById(R.id.ll_share_weibo);
        iv_share_close = (ImageView) dialogUtils.findViewById(R.id.iv_share_close);

        iv_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnimation(false);
            }
        });

        ll_share_wechat.setOnClickListener(this);
        ll_share_wechatmoment.setOnClickListener(this);
        ll_share_qq.setOnClickListener(this);
        ll_share_weibo.setOnClickListener(this);

        // Only the WeChat and Moments rows are animated; the QQ and Weibo rows keep their layout
        // state.
        setAnimation(isOpen);
    }

    private void setAnimation(final boolean isOpen) {
        // The WeChat row animates after 100 ms. The Moments row follows at 400 ms when opening but
        // at 150 ms when closing, so closing runs with a shorter stagger.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startShareAnimation(ll_share_wechat, isOpen);
            }
        }, 100);
        if (isOpen) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //朋友圈
                    startShareAnimation(ll_share_wechatmoment, isOpen);
                }
            }, 400);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //朋友圈
                    startShareAnimation(ll_share_wechatmoment, isOpen);
                }
            }, 150);
        }
    }

    private void startShareAnimation(View v, boolean isOpen) {
        // Both animations are loaded on each call, and isOpen picks one.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.share_open);
        Animation animationClose = AnimationUtils.loadAnimation(this, R.anim.share_close);
        v.startAnimation(isOpen ? animation : animationClose);
        // Visibility follows the animation only for the two rows handled here. After closing they
        // stay INVISIBLE until a new dialog is built.
        switch (v.getId()) {
            case R.id.ll_share_wechat:
                ll_share_wechat.setVisibility(isOpen ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.ll_share_wechatmoment:
                ll_share_wechatmoment.setVisibility(isOpen ? View.VISIBLE : View.INVISIBLE);
                break;
        }
        // On close, each call queues its own dismiss 500 ms later, which gives the row animation
        // time to play before the dialog goes away.
        if (!isOpen) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogUtils.dismiss();
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: detach the web view from fl_info_detail, remove the "local_obj" bridge,
        // then destroy the view, all before super.onDestroy runs.
        if (htmlView != null) {
            fl_info_detail.removeAllViews();
            htmlView.removeJavascriptInterface("local_obj");
            htmlView.destroy();
            htmlView = null;
        }
        super.onDestroy();
    }

    @Override
    public void displayProgressBar(ProgressBar pb) {
        // Hides the progress bar the web view reports, so the page loads without a visible
        // progress indicator.
        pb.setVisibility(View.GONE);
    }

}
