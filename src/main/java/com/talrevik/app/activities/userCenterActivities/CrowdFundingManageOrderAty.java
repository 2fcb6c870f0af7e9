/*
 * Shows one crowdfunding order for management and sends the manager's edits back to the server
 * through a presenter. The order and its list position come from the launching Intent, and the
 * order's need_addr flag picks one of two modes everywhere. Virtual orders show a return status
 * and an evidence image, while real orders show delivery status, courier company and waybill
 * number, inflated into ll_logistics_info. onCreate binds views, builds the panel for the mode,
 * requests courier companies and loads the order details; the presenter answers through
 * showInfo2UI or the other callbacks, and pulling the view reloads the details. Tapping update
 * validates input, sends the save request, and on success posts a MsgEvent with the new status and
 * position before closing.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.pickerSelectorActivities.AbstractElementTypeWheelActivity;
import com.talrevik.app.event.EventCode;
import com.talrevik.app.event.MsgEvent;
import com.talrevik.app.interfaces.CrowdFundingManageOrderInterface;
import com.talrevik.app.model.CrowdFundingManageInfoModel;
import com.talrevik.app.model.CrowdFundingOrderModel;
import com.talrevik.app.model.ElementTypeModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.preseneter.personPresenter.CrowdFundingManageOrderPresenter;
import com.talrevik.app.utils.DialogBottomUtils;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.ImgPickerUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScaleImageSizeUtil;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Description 众筹订单管理的activity
 */
public class CrowdFundingManageOrderAty extends AbstractElementTypeWheelActivity<CrowdFundingManageOrderInterface<ResultModel<?>>, CrowdFundingManageOrderPresenter> implements
        PullToRefreshLayout.OnRefreshListener, CrowdFundingManageOrderInterface<ResultModel<?>>, View.OnClickListener {
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;

    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;        //订单号
    @BindView(R.id.tv_pobj_name)
    TextView tv_pobj_name;        //商品名称
    @BindView(R.id.tv_name)
    TextView tv_name;            //姓名
    @BindView(R.id.tv_phone)
    TextView tv_phone;            //手机号
    @BindView(R.id.tv_address)
    TextView tv_address;        //地址
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;        //支持金额
    @BindView(R.id.tv_buy_num)
    TextView tv_buy_num;        //购买数量
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;        //支付状态
    @BindView(R.id.tv_time)
    TextView tv_time;            //支持时间

    @BindView(R.id.tv_update)
    TextView tv_update;            //更新

    @BindView(R.id.tv_returns_type)
    TextView tv_returns_type;    //回报形式
    @BindView(R.id.tv_returns_name)
    TextView tv_returns_name;    //回报名称
    @BindView(R.id.ll_manager_addr)
    LinearLayout ll_manager_addr;

    @BindView(R.id.ll_logistics_info)
    LinearLayout ll_logistics_info;
    /**
     * This panel is inflated in initView from one of two layouts, chosen by order mode, and added
     * as the content of ll_logistics_info.
     */
    private View replaceView;

    //-------------------------------------内容容器中的参数---------------------------------------
    //1、实物订单的控件
    RelativeLayout rl_delivery_status;              //发货状态
    /**
     * These widgets are looked up from replaceView rather than bound by ButterKnife, and they are
     * set only for real orders; for virtual orders they stay null.
     */
    TextView tv_delivery_status;                    //发货状态的修改
    TextView tv_courier_company;                    //快递公司的选择
    TextView tv_receiver_status;                    //收货状态显示
    EditText et_courier_no;                         //运单编号
    //2、虚拟订单的控件
    RelativeLayout rl_return_status;                //回报状态
    /**
     * These are set only for virtual orders; for real orders they stay null, so code that reaches
     * them must check the mode first.
     */
    TextView tv_return_status;                      //状态的显示
    TextView tv_choose_evidence;                    //选择凭证
    ImageView iv_return_evidence;                   //展示回报凭证

    @BindView(R.id.tv_mark)
    TextView tv_mark;            //备注 非必填项

    /**
     * This stays null until the first details response reaches showInfo2UI, and the update tap
     * does nothing while it is null.
     */
    private CrowdFundingManageInfoModel cfModel;    //详情信息模型

    /**
     * It is read from the Intent on every call, and every caller dereferences it directly, so the
     * launching Intent must carry an "order" extra.
     */
    private CrowdFundingOrderModel getCFOrder() {
        return (CrowdFundingOrderModel) getIntent().getSerializableExtra("order");
    }

    /**
     * This defaults to 0 when the extra is absent, and it is only passed on in the MsgEvent posted
     * by updateSuccess.
     */
    private int getPosition() {
        return getIntent().getIntExtra("position", 0);
    }

    /**
     * 状态选择（底部对话框）
     */
    private TextView tv_cancel;
    /**
     * showerDialog fetches these again from each new dialog; the status codes they hand on come
     * from their view tags, not from code here.
     */
    private TextView tv_txt_1, tv_txt_2;
    private DialogBottomUtils dialogUtils;          //底部popup对话框

    //图片选择
    private ArrayList<String> selectPathList;
    /**
     * This is the selection limit for the image picker; with 1, the concatenation in
     * onActivityResult yields a single path.
     */
    private int maxNums = 1;    //选择图片的数量;
    private ImgPickerUtils imgPickerUtils;         //选择图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initView uses them, and initView must
        // build the mode panel before a details response reaches showInfo2UI.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_crowdfunding_order);

        ButterKnife.bind(this);

        addSwipeFinishLayout();
        initView();        //初始化UI
        // onComplete dismisses this indicator, and showInfo2UI, showInfoNull and hideLoading all
        // call onComplete.
        loadingUtils.show();
        initData();    //初始化参数
    }

    /**
     * It does nothing when mPst is null; both branches send the same order id and differ only in
     * the action string passed to setA and in the RequestType.
     */
    private void initData() {
        if (this.mPst != null) {
            // When isNeesAddr is false, the order needs no address, and this screen treats it as
            // virtual.
            if (!getCFOrder().isNeesAddr(getCFOrder().need_addr)) {    //虚拟
                mPst.setA("offline_order_govern");

                mPst.addParams2Info(getCFOrder().order_id);                //订单id
                mPst.fetchServerForToken(RequestType.REQUEST_CROWDFUNDING_INFO_VIRTUAL);                                //虚拟订单详情
            } else {    //实物
                mPst.setA("fq_order_govern");

                mPst.addParams2Info(getCFOrder().order_id);                //订单id
                mPst.fetchServerForToken(RequestType.REQUEST_CROWDFUNDING_INFO);                                //实物订单详情
            }
        }
    }

    @Override
    public CrowdFundingManageOrderPresenter createPresenter() {
        return new CrowdFundingManageOrderPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private void initView() {
        // Refresh-only mode means a downward pull calls onRefresh, which reloads the details.
        this.pull_refresh_view.setRefreshModel(PullToRefreshLayout.MODEL_REFRESH_ONLY);
        this.pull_refresh_view.setOnRefreshListener(this);
        //动态添加物流参数
        if (ll_logistics_info != null) ll_logistics_info.removeAllViews();
        if (!getCFOrder().isNeesAddr(getCFOrder().need_addr)) {    //虚拟订单
            //隐藏地址信息的显示
            ll_manager_addr.setVisibility(View.GONE);
            // The panel is inflated with no parent and attached later through addView.
            replaceView = View.inflate(this, R.layout.content_funding_manager_order_virtual_returns, null);

            rl_return_status = (RelativeLayout) replaceView.findViewById(R.id.rl_return_status);
            tv_return_status = (TextView) replaceView.findViewById(R.id.tv_return_status);
            iv_return_evidence = (ImageView) replaceView.findViewById(R.id.iv_return_evidence);
            tv_choose_evidence = (TextView) replaceView.findViewById(R.id.tv_choose_evidence);

            // The panel's clickable views route to this activity's onClick, which dispatches on
            // the view id.
            tv_choose_evidence.setOnClickListener(this);
            iv_return_evidence.setOnClickListener(this);
            rl_return_status.setOnClickListener(this);
        } else {	//实物
            replaceView = View.inflate(this, R.layout.content_funding_manager_order_real_returns, null);
            rl_delivery_status = (RelativeLayout) replaceView.findViewById(R.id.rl_delivery_status);
            tv_delivery_status = (TextView) replaceView.findViewById(R.id.tv_delivery_status);
            tv_courier_company = (TextView) replaceView.findViewById(R.id.tv_courier_company);
            et_courier_no = (EditText) replaceView.findViewById(R.id.et_courier_no);
            tv_receiver_status = (TextView) replaceView.findViewById(R.id.tv_receiver_status);

            rl_delivery_status.setOnClickListener(this);
            tv_courier_company.setOnClickListener(this);
        }
        ll_logistics_info.addView(replaceView);
        // Courier companies are requested in both modes; getExpressSuccess adds them to eType_list
        // for the picker.
        if (this.mPst != null)
            mPst.fetchServerForToken(RequestType.REQUEST_GET_EXPRESS_COMPANY);                                //获取所有物流快递
    }

    /**
     * 选择发货状态
     */
    private void showerDialog() {
        // A new dialog is built on each call, so the listeners below are attached to fresh option
        // views every time.
        dialogUtils = new DialogBottomUtils(this, R.layout.popup_crowdfunding_status_bottom);
        dialogUtils.show();

        tv_txt_1 = (TextView) dialogUtils.findViewById(R.id.tv_txt_1);
        tv_txt_2 = (TextView) dialogUtils.findViewById(R.id.tv_txt_2);
        if (!getCFOrder().isNeesAddr(getCFOrder().need_addr)) {    //虚拟订单
            tv_txt_1.setText("已体验");
            tv_txt_2.setText("未体验");
        } else {
            tv_txt_1.setText("已发货");
            tv_txt_2.setText("待发货");
        }
        tv_txt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getCFOrder().isNeesAddr(getCFOrder().need_addr)) {    //虚拟订单
                    // The chosen status code is copied from the option's tag into the status
                    // view's tag, which the update request and updateSuccess later read; the text
                    // is only shown to the user.
                    tv_return_status.setTag(tv_txt_1.getTag().toString());
                    tv_return_status.setText(tv_txt_1.getText().toString());
                } else {
                    tv_delivery_status.setTag(tv_txt_1.getTag().toString());
                    tv_delivery_status.setText(tv_txt_1.getText().toString());
                }

                dialogUtils.dismiss();
            }
        });
        tv_txt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getCFOrder().isNeesAddr(getCFOrder().need_addr)) {    //虚拟订单
                    tv_return_status.setTag(tv_txt_2.getTag().toString());
                    tv_return_status.setText(tv_txt_2.getText().toString());
                } else {
                    tv_delivery_status.setText(tv_txt_2.getText().toString());
                    tv_delivery_status.setTag(tv_txt_2.getTag().toString());
                }
                dialogUtils.dismiss();
            }
        });
        tv_cancel = (TextView) dialogUtils.findViewById(R.id.tv_cancel);
        // Cancel goes through the activity's onClick, whose tv_cancel case dismisses the dialog
        // only if it is showing.
        tv_cancel.setOnClickListener(this);
    }

    /**
     * This is the single dispatcher for the bound update and back views and for the panel and
     * dialog views registered by hand; any id not listed is ignored.
     */
    @OnClick({R.id.tv_update, R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:                        //回退
                finish();
                break;
            case R.id.tv_update:                    //更新
                // Taps are ignored until the details have loaded, which sets cfModel, and whenever
                // there is no presenter.
                if (cfModel != null && this.mPst != null) {
                    if (!getCFOrder().isNeesAddr(getCFOrder().need_addr)) {    //虚拟订单
                        if (iv_return_evidence.getTag() != null && TextUtils.isEmpty(iv_return_evidence.getTag().toString()) == false && iv_return_evidence.getTag().toString().startsWith("http://")) {
                            loadingUtils.show();
                            mPst.setA("offline_order_save");
                            mPst.addParams2UpdateVirtual(
                                    cfModel.order_id,
                                    TextUtils.noneTrimStr(tv_return_status.getTag().toString()),                            //回报状态
                                    iv_return_evidence.getTag().toString());                                                //回报凭证
                            mPst.fetchServerForToken(RequestType.REQUEST_CROWDFUNDING_UPDATE_VIRTUAL);
                        } else {
                            new ToastUtils(this, "请选择凭证");
                        }
                    } else {    //实物
                        // Real orders need both a courier company and a waybill number; each
                        // missing value shows its own toast and returns before any request is
                        // made.
                        if (TextUtils.isEmpty(TextUtils.noneTrimStr(tv_courier_company.getText()))) {
                            new ToastUtils(this, "请选择快递公司");
                            return;
                        }
                        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_courier_no.getText()))) {
                            new ToastUtils(this, "请填写快递单号");
                            return;
                        }
                        loadingUtils.show();
                        mPst.setA("order_govern_save");
                        mPst.addParams2UpdateReal(
                                cfModel.order_id,
                                tv_delivery_status.getTag().toString(),                        //发货状态
                                TextUtils.noneTrimStr(tv_courier_company.getText()),        //快递公司
                                TextUtils.noneTrimStr(et_courier_no.getText()));            //快递单号

                        mPst.fetchServerForToken(RequestType.REQUEST_CROWDFUNDING_UPDATE);
                    }
                }
                break;
            case R.id.rl_return_status:            //选择回报状态
            case R.id.rl_delivery_status:        //选择发货状态
                showerDialog();
                break;
            case R.id.tv_courier_company:        //快递公司的选择
                init2Popup(view);
                break;
            case R.id.tv_choose_evidence:        //选择凭证
            case R.id.iv_return_evidence:        //选择凭证
                // A new picker is made on each tap with the previous selection list;
                // onActivityResult handles request code 2 with RESULT_OK as the picked images.
                imgPickerUtils = new ImgPickerUtils(this, selectPathList);
                imgPickerUtils.pickImage(true, maxNums);
                break;
            case R.id.tv_cancel:
                if (dialogUtils != null && dialogUtils.isShowing()) {
                    dialogUtils.dismiss();
                }
                break;
        }
    }

    /**
     * Pulling down reloads the order details through initData.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }

    /**
     * Load-more also calls initData, even though initView sets the layout to refresh-only.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }

    //完成请求回来的处理
    private void onComplete() {
        loadingUtils.dismiss();
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);            //头部视图完成回复原状
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);        //底部视图完成回复原状
        tv_order_sn.setFocusable(true);
        tv_order_sn.setFocusableInTouchMode(true);
        tv_order_sn.requestFocus();
    }

    @Override
    public void updateSuccess() {
        new ToastUtils(this, "订单数据更新成功");
        loadingUtils.dismiss();

        MsgEvent msgEvent = new MsgEvent();
        if (!getCFOrder().isNeesAddr(getCFOrder().need_addr)) {    //虚拟订单
            msgEvent.setEventCode(EventCode.UPDATE_CORWDFUNDING_ORDER_VIRTUAL);
            msgEvent.setReturnsStatus(tv_return_status.getTag().toString());
        } else {
            msgEvent.setEventCode(EventCode.UPDATE_CORWDFUNDING_ORDER_REAL);
            msgEvent.setDeliveryStatus(tv_delivery_status.getTag().toString());
        }

        msgEvent.setPosition(getPosition());
        EventBus.getDefault().post(msgEvent);
        finish();
    }

    @Override
    public void updateFail(String msg) {
        new ToastUtils(this, msg);
        loadingUtils.dismiss();
    }

    @Override
    public void getExpressSuccess(LinkedList<ElementTypeModel> elementTypeModels) {
        // The fetched companies are appended to eType_list, which the courier picker reads through
        // getElementList and getItemsText.
        eType_list.addAll(elementTypeModels);
    }

    /**
     * On failure, eType_list is left as it was.
     */
    @Override
    public void getExpressFail(String msg) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showInfo2UI(ResultModel<?> resultModel) {
        onComplete();
        // The cast expects the presenter to deliver a CrowdFundingManageInfoModel for both detail
        // request types.
        this.cfModel = (CrowdFundingManageInfoModel) resultModel.data;
        tv_order_sn.setText(cfModel.order_sn);
        tv_pobj_name.setText(cfModel.pobj_name);
        tv_name.setText(cfModel.recever_name);
        tv_address.setText(cfModel.addr_detail);
        tv_phone.setText(cfModel.addr_tel);
        tv_buy_price.setText(cfModel.price);
        // A count of 3, for example, is shown as "3份".
        tv_buy_num.setText(cfModel.number+"份");

        tv_pay_status.setText(cfModel.getPayTxt(cfModel.is_pay));

        tv_time.setText(cfModel.time);
        tv_returns_type.setText(cfModel.return_type);    //回报形式
        tv_returns_name.setText(cfModel.returns_name);    //回报名称
        tv_mark.setText(cfModel.remark);
        if (!getCFOrder().isNeesAddr(getCFOrder().need_addr)) {    //虚拟订单
            tv_return_status.setText(cfModel.getReturnTxt(cfModel.is_return));
            // The raw is_return code goes into the tag and the text from getReturnTxt is shown; an
            // update sends the tag, not the text.
            tv_return_status.setTag(cfModel.is_return);

            if (!TextUtils.isEmpty(cfModel.return_evidence)) {    //存在凭证
                tv_choose_evidence.setVisibility(View.GONE);
                iv_return_evidence.setVisibility(View.VISIBLE);
                iv_return_evidence.setTag(cfModel.return_evidence);
                ImgLoader.getInstance(this).display(cfModel.return_evidence, iv_return_evidence);    //展示图片路径
            } else {
                tv_choose_evidence.setVisibility(View.VISIBLE);
                iv_return_evidence.setVisibility(View.GONE);
            }

        } else {
            // As with the virtual status, the raw is_send code is kept in the tag, while
            // getSendTxt supplies the shown text.
            tv_delivery_status.setTag(cfModel.is_send);
            tv_delivery_status.setText(cfModel.getSendTxt(cfModel.is_send));

            tv_courier_company.setText(cfModel.express);
            et_courier_no.setText(cfModel.express_sn);
            tv_receiver_status.setText(cfModel.getReceiveTxt(cfModel.is_receive));
        }
    }

    @Override
    public void showInfoNull() {
        onComplete();
    }

    @Override
    public void hideLoading(String msg) {
        onComplete();
    }

    /**
     * The methods from here to setElementText2Null feed the base class's wheel picker with the
     * courier list and write the chosen company back to tv_courier_company.
     */
    @Override
    protected LinkedList<?> getElementList() {
        return eType_list;
    }

    @Override
    protected String getItemsId(int index) {
        // Companies are identified only by name here, so no item id is supplied.
        return "";
    }

    @Override
    protected CharSequence getItemsText(int index) {
        return eType_list.get(index).type_name;
    }

    /**
     * It sets the wheel's starting choice to the current company text, or else to the first
     * fetched company; with no text and an empty list, strElement is left unchanged.
     */
    @Override
    protected void initElementType() {
        if (!TextUtils.isEmpty(TextUtils.noneTrimStr(tv_courier_company.getText()))) {
            strElement = TextUtils.noneTrimStr(tv_courier_company.getText());
        } else {
            if (eType_list != null && eType_list.size() > 0)
                strElement = eType_list.get(0).type_name;
        }
    }

    @Override
    protected void setElementText(String _ele) {
        tv_courier_company.setText(_ele);
    }

    @Override
    protected void setElementText2Null() {
        tv_courier_company.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is handled here; any other result goes only to the
        // superclass.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            selectPathList = data.getStringArrayListExtra("select_result");

            // The picked paths are joined with no separator, so with maxNums 1 a result of
            // ["/a.jpg"] gives "/a.jpg".
            StringBuilder sb = new StringBuilder();
            for (String p : selectPathList) {
                sb.append(p);
            }
            tv_choose_evidence.setVisibility(View.GONE);
            iv_return_evidence.setVisibility(View.VISIBLE);
            // A local 100 by 100 preview is shown at once, but the tag changes only when
            // uploadImgSuccess runs.
            iv_return_evidence.setImageBitmap(ScaleImageSizeUtil.compressBitmap(sb.toString(), 100, 100));
            if (this.mPst != null) {
                mPst.addParams2LoadingImg(sb.toString());                    //回报凭证图片
                mPst.fetchServerForToken(RequestType.REQUEST_UPLOAD_IMG);
            }
        }
    }

    @Override
    public void uploadImgSuccess(UploadImgModel t, int uploadType) {
        // The uploaded URL becomes the tag that the update check and the update request read.
        iv_return_evidence.setTag(t.url);
    }

    @Override
    public void uploadImgFail(String msg, int uploadType) {
        // On failure, the tag keeps its previous value even though the preview already shows the
        // newly picked image.
        new ToastUtils(this, "凭证上传失败，请重新选择");
    }
}
