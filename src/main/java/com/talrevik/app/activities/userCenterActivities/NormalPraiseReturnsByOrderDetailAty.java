/*
 * Shows one order return in one of two variants, chosen by the "is_need_addr" intent extra: the
 * mailing-address variant or the evidence-image variant. onCreate binds the views, toggles the two
 * sections, shows the loading indicator and asks the presenter for the record named by
 * "returns_id"; pull-to-refresh repeats the same request. The presenter answers through
 * showInfo2UI(result, type), showInfoNull(type) or hideLoading(code, type), and each of these
 * dismisses the indicator and ends the refresh through complete(). The last successful record is
 * cached in returnsDetail, and onClick needs it before it can open the logistics or photo-preview
 * screens.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.ReturnsByOrderInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.ReturnsByOrderProjectDetailModel;
import com.talrevik.app.preseneter.personPresenter.MyReturnsByOrderDetailPresenter;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.bramerel.lib.PhotoPreviewActivity;
import com.bramerel.lib.model.PhotoModel;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NormalPraiseReturnsByOrderDetailAty extends MVPBaseAty<ReturnsByOrderInterface<ResultModel<ReturnsByOrderProjectDetailModel>>, MyReturnsByOrderDetailPresenter> implements ReturnsByOrderInterface<ResultModel<ReturnsByOrderProjectDetailModel>>, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pullRefreshView;
    @BindView(R.id.tv_returns_name)
    TextView tvReturnsName;
    @BindView(R.id.tv_returns_status)
    TextView tvReturnsStatus;
    @BindView(R.id.iv_returns_evidence)
    ImageView ivReturnsEvidence;
    @BindView(R.id.rl_returns_signal)
    RelativeLayout rlReturnsSignal;
    @BindView(R.id.tv_addr_name)
    TextView tvAddrName;
    @BindView(R.id.tv_addr_call)
    TextView tvAddrCall;
    @BindView(R.id.tv_addr_content)
    TextView tvAddrContent;
    @BindView(R.id.tv_remarks_tag)
    TextView tvRemarksTag;
    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;
    @BindView(R.id.tv_scan_logistics)
    TextView tvScanLogistics;
    @BindView(R.id.ll_receive_info)
    LinearLayout llReceiveInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Null until a response with code "0001" arrives; onClick checks it before use.
     */
    private ReturnsByOrderProjectDetailModel returnsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_returns_detail);
        ButterKnife.bind(this);
        // Only pull-down refresh is enabled, and the listener set below receives onRefresh for it.
        pullRefreshView.setRefreshModel(PullToRefreshLayout.MODEL_REFRESH_ONLY);
        pullRefreshView.setOnRefreshListener(this);

        // A value of "1" shows the address block and hides the evidence row; any other value does
        // the opposite.
        if (isNeedAddr()) {
            rlReturnsSignal.setVisibility(View.GONE);
            llReceiveInfo.setVisibility(View.VISIBLE);
        } else {
            rlReturnsSignal.setVisibility(View.VISIBLE);
            llReceiveInfo.setVisibility(View.GONE);

        }

        // The loading indicator is dismissed in showInfo2UI, showInfoNull and hideLoading, which
        // also end the pull-to-refresh state.
        loadingUtils.show();
        fetchReturnsDetail();
    }

    /**
     * An empty extra yields false; otherwise only the exact string "1" yields true, so "0" or
     * "yes" both give false.
     */
    private boolean isNeedAddr() {
        return TextUtils.isEmpty(getIntent().getStringExtra("is_need_addr")) ? false : TextUtils.isEquals("1", getIntent().getStringExtra("is_need_addr"));
    }

    /**
     * Falls back to "" when the extra is empty, and the presenter then receives that empty id.
     */
    private String getReturnsId() {
        return TextUtils.isEmpty(getIntent().getStringExtra("returns_id")) ? "" : getIntent().getStringExtra("returns_id");
    }

    /**
     * Does nothing when the presenter is null. The id is handed over before the request so that
     * the request carries it, and the request type follows the same flag as the visible section.
     */
    private void fetchReturnsDetail() {
        if (mPst != null) {
            mPst.addParams2Info(getReturnsId());
            if (isNeedAddr()) {
                mPst.fetchServerForToken(RequestType.REQUEST_ORDER_RETURNS_ONLINE);
            } else {
                mPst.fetchServerForToken(RequestType.REQUEST_ORDER_RETURNS_OFFLINE);
            }
        }
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public MyReturnsByOrderDetailPresenter createPresenter() {
        return new MyReturnsByOrderDetailPresenter(this, this);
    }

    @Override
    public void showInfo2UI(ResultModel<ReturnsByOrderProjectDetailModel> result, int type) {
        loadingUtils.dismiss();
        // Any other code skips every view update but still ends the refresh below.
        if (StatusUtils.isEquels("0001", result.code)) {

            // Cached for onClick and replaced on each successful refresh.
            returnsDetail = result.data;

            // 无论哪种类型都有的字段
            tvReturnsName.setText(returnsDetail.support_name);

            // Type 1 sets the online state and the three address lines; type 2 sets the offline
            // state and loads the evidence image; any other type leaves only the name set.
            switch (type) {

                // 邮寄信息
                case 1:
                    tvReturnsStatus.setText(returnsDetail.getOrderStateOnLine(returnsDetail.state));

                    tvAddrName.setText(returnsDetail.addr_username);
                    tvAddrCall.setText(returnsDetail.addr_tel);
                    tvAddrContent.setText(returnsDetail.addr_detail);

                    break;

                //自提信息
                case 2:
                    tvReturnsStatus.setText(returnsDetail.getOrderStateOffLine(returnsDetail.state));

                    ImgLoader.getInstance(this).display(returnsDetail.return_evidence, ivReturnsEvidence);

                    break;
            }
        }
        // Reports SUCCEED to the refresh layout whatever the response code was.
        complete();
    }

    @Override
    public void showInfo2UI(ResultModel<ReturnsByOrderProjectDetailModel> t) {

    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Empty and failed responses end the indicator and the refresh in the same way, and leave any
     * previously shown data on screen.
     */
    @Override
    public void showInfoNull(int type) {
        loadingUtils.dismiss();
        complete();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String code, int type) {
        loadingUtils.dismiss();
        complete();
    }

    @Override
    public void hideLoading(String code) {

    }

    /**
     * One handler for the three views wired by the binder, told apart by view id.
     */
    @OnClick({R.id.tv_scan_logistics, R.id.iv_returns_evidence, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            // 点击查看物流
            case R.id.tv_scan_logistics:
                // Before the first successful load this only shows a toast instead of navigating.
                if (returnsDetail != null) {
                    Bundle bundle = new Bundle();
                    // The whole cached record is passed, serialized, under the key
                    // "new_order_project".
                    bundle.putSerializable("new_order_project", returnsDetail);
                    gotoActivity(LogisticsInfoAty.class, bundle);
                } else {
                    new ToastUtils(this, "数据加载中");
                }
                break;

            // 预览签收凭证图片
            case R.id.iv_returns_evidence:

                // Does nothing while no record is loaded.
                if (returnsDetail != null) {
                    List<PhotoModel> lists = new ArrayList<>();
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(returnsDetail.return_evidence);
                    lists.add(photoModel);

                    Bundle bundle = new Bundle();
                    // The ArrayList is cast to Serializable so the bundle accepts it, and position
                    // 0 opens the preview on its single photo.
                    bundle.putSerializable("photos", (Serializable) lists);
                    bundle.putInt("position", 0);
                    gotoActivity(PhotoPreviewActivity.class, bundle);
                }
                break;


            // 点击返回
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fetchReturnsDetail();
    }

    /**
     * Refetches the same record rather than paging, although the refresh-only mode set in onCreate
     * is meant to keep this path from being reached.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        fetchReturnsDetail();
    }

    /**
     * Null-checked because the binder's unbind sets pullRefreshView to null.
     */
    private void complete() {
        if (pullRefreshView != null) {
            pullRefreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
    }
}
