/*
 * Lets the user report either a discussion or a group. The intent's REPORT_TYPE extra selects
 * which serialized model (discuss_model or group_model) supplies the avatar and name in the
 * header, and later which id and request type are submitted. Each of the five reasons pairs a
 * RadioButton with its row layout, and a click on either calls choiseReportReason, which keeps
 * exactly one button checked and stores a numeric code in type_tag. The description is edited in
 * ExplanationAty and copied back through onActivityResult. The ReportPresenter's callbacks then
 * drive the loading dialog and toasts, and close the screen on success.
 */
package com.talrevik.app.activities.detailActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.chat.Model.GroupDetailModel;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.DiscussDetailModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.ReportPresenter;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.views.CircleImageView;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * des:举报
 */

public class ReportAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel>, ReportPresenter> implements BaseLoadDataInterface<ResultModel> {
    /**
     * These fields are assigned directly by ReportAty$$ViewBinder in the same package, so they
     * must not be private; they are valid only between ButterKnife.bind in onCreate and the
     * binder's unbind.
     */
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.rb_pornographic)
    RadioButton rb_pornographic;
    @BindView(R.id.ll_pornographic)
    LinearLayout ll_pornographic;
    @BindView(R.id.rb_fraud)
    RadioButton rb_fraud;
    @BindView(R.id.ll_fraud)
    LinearLayout ll_fraud;
    @BindView(R.id.rb_insult)
    RadioButton rb_insult;
    @BindView(R.id.ll_insult)
    LinearLayout ll_insult;
    @BindView(R.id.rb_harass)
    RadioButton rb_harass;
    @BindView(R.id.ll_harass)
    LinearLayout ll_harass;
    @BindView(R.id.rb_politics)
    RadioButton rb_politics;
    @BindView(R.id.ll_politics)
    LinearLayout ll_politics;
    @BindView(R.id.ll_example)
    LinearLayout ll_example;
    @BindView(R.id.rl_desc)
    RelativeLayout rl_desc;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_submit)
    ImageView iv_submit;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    /**
     * Both shows the current description and is the source of the description text submitted to
     * the presenter.
     */
    @BindView(R.id.tv_desc_content)
    TextView tv_desc_content;

    /**
     * Intent extra key; the value must be REPORT_DISCUSS or REPORT_GROUP for the header to be
     * filled and for submit to send anything.
     */
    public final static String REPORT_TYPE = "report_type";
    /**
     * Starts as "1", the same code choiseReportReason(PORNOGRAPHIC) stores, so the field and the
     * checked button agree from the start.
     */
    public String type_tag = "1";
    /**
     * Reason tags used only as switch keys inside this class; the server receives the numeric
     * type_tag, not these strings.
     */
    public final static String POLITICS = "politics";
    public final static String PORNOGRAPHIC = "pornographic";
    public final static String FRAUD = "fraud";
    public final static String INSULT = "insult";
    public final static String HARASS = "harass";

    public final static String REPORT_DISCUSS = "report_discuss";
    public final static String REPORT_GROUP = "report_group";

    /**
     * Matched in onActivityResult so that only a result from the ExplanationAty launch updates the
     * description.
     */
    public final static int REQUEST_CODE = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView must follow binding because it writes to the bound fields.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    private String getReportType() {
        return getIntent().getStringExtra(REPORT_TYPE);
    }

    private void initView() {
        // If REPORT_TYPE matches neither constant, the header keeps its layout contents, but the
        // default reason is still selected below.
        switch (getReportType()) {
            case REPORT_DISCUSS:
                // getDiscuss reads and casts the extra again on every call, so its key must match
                // what the launching screen put into the intent.
                ImgLoader.getInstance(this).display(getDiscuss().discuss_head, civ_head);
                tv_nickname.setText(getDiscuss().name);
                break;
            case REPORT_GROUP:
                ImgLoader.getInstance(this).display(getGroup().group_portrait, civ_head);
                tv_nickname.setText(getGroup().group_name);
                break;
        }
        // Always resets the choice to the first reason, so type_tag is "1" whenever the screen
        // opens.
        choiseReportReason(PORNOGRAPHIC);
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, com.talrevik.app.R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private DiscussDetailModel getDiscuss() {
        return (DiscussDetailModel) getIntent().getSerializableExtra("discuss_model");
    }

    private GroupDetailModel getGroup() {
        return (GroupDetailModel) getIntent().getSerializableExtra("group_model");
    }

    /**
     * Sets all five buttons explicitly rather than relying on a RadioGroup, so the rows can toggle
     * the buttons too; for example FRAUD checks only rb_fraud and sets type_tag to "2". An unknown
     * tag changes nothing.
     */
    private void choiseReportReason(String tag) {
        switch (tag) {
            case PORNOGRAPHIC:
                rb_pornographic.setChecked(true);
                rb_fraud.setChecked(false);
                rb_insult.setChecked(false);
                rb_harass.setChecked(false);
                rb_politics.setChecked(false);
                type_tag = "1";
                break;
            case FRAUD:
                rb_pornographic.setChecked(false);
                rb_fraud.setChecked(true);
                rb_insult.setChecked(false);
                rb_harass.setChecked(false);
                rb_politics.setChecked(false);
                type_tag = "2";
                break;
            case INSULT:
                rb_pornographic.setChecked(false);
                rb_fraud.setChecked(false);
                rb_insult.setChecked(true);
                rb_harass.setChecked(false);
                rb_politics.setChecked(false);
                type_tag = "3";
                break;
            case HARASS:
                rb_pornographic.setChecked(false);
                rb_fraud.setChecked(false);
                rb_insult.setChecked(false);
                rb_harass.setChecked(true);
                rb_politics.setChecked(false);
                type_tag = "4";
                break;
            case POLITICS:
                rb_pornographic.setChecked(false);
                rb_fraud.setChecked(false);
                rb_insult.setChecked(false);
                rb_harass.setChecked(false);
                rb_politics.setChecked(true);
                type_tag = "5";
                break;
        }
    }

    /**
     * The id list must match the listeners set up in ReportAty$$ViewBinder, because the switch
     * below only reacts to these ids.
     */
    @OnClick({R.id.iv_back, R.id.iv_submit,
            R.id.ll_pornographic, R.id.rb_pornographic,
            R.id.ll_fraud, R.id.rb_fraud,
            R.id.ll_insult, R.id.rb_insult,
            R.id.ll_harass, R.id.rb_harass,
            R.id.ll_politics, R.id.rb_politics,
            R.id.rl_desc
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_submit:
                // Submitting needs a logged-in user, because apps.user.id is sent as the reporter.
                if (apps.isLogin()) {
                    // Without a presenter the click is silently ignored.
                    if (null != mPst) {
                        switch (getReportType()) {
                            case REPORT_DISCUSS:
                                // The discussion branch sends discuss_id; the group branch below
                                // sends group_id. Both take the same reason code and description.
                                mPst.addParams2Info(apps.user.id, getDiscuss().discuss_id, type_tag, TextUtils.noneTrimStr(tv_desc_content.getText()));
                                // The request type constant is what tells the presenter that this
                                // is a discussion report rather than a group report.
                                mPst.fetchServerForToken(RequestType.REQUEST_DISSCUSS_REPORT);
                                break;
                            case REPORT_GROUP:
                                mPst.addParams2Group(apps.user.id, getGroup().group_id, type_tag, TextUtils.noneTrimStr(tv_desc_content.getText()));
                                mPst.fetchServerForToken(RequestType.REQUEST_GROUP_REPORT);
                                break;
                        }

                    }
                } else {
                    // Shows a toast and opens LoginAty; the report is not sent and this screen
                    // stays open for a retry after login.
                    new ToastUtils(this, "请先登录");
                    gotoActivity(LoginAty.class, null);
                }
                break;
            case R.id.ll_pornographic:
            case R.id.rb_pornographic:
                choiseReportReason(PORNOGRAPHIC);
                break;
            case R.id.ll_fraud:
            case R.id.rb_fraud:
                choiseReportReason(FRAUD);
                break;
            case R.id.ll_insult:
            case R.id.rb_insult:
                choiseReportReason(INSULT);
                break;
            case R.id.ll_harass:
            case R.id.rb_harass:
                choiseReportReason(HARASS);
                break;
            case R.id.ll_politics:
            case R.id.rb_politics:
                choiseReportReason(POLITICS);
                break;
            case R.id.rl_desc:
                Bundle bundle = new Bundle();
                // Passes the current description as init_explain so the editor opens with the
                // existing text.
                bundle.putString("init_explain",TextUtils.noneTrimStr(tv_desc_content.getText()));
                gotoActivityForResult(ExplanationAty.class, bundle,REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or a result for any other request, leaves the description unchanged.
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode) {

            // The key explain_content must match the one ExplanationAty puts into its result
            // intent.
            tv_desc_content.setText(data.getStringExtra("explain_content"));
        }
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {
        // On success the dialog opened by showLoading is dismissed, then a toast is shown and the
        // screen closes.
        loadingUtils.dismiss();
        new ToastUtils(this, "举报成功");
        finish();
    }

    /**
     * Left empty, so a null result produces no feedback here.
     */
    @Override
    public void showInfoNull() {

    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void hideLoading(String msg) {
        // On failure the loading dialog closes and msg is shown as a toast, while the screen stays
        // open so the user can submit again.
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }
}
