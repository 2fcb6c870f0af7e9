/*
 * Shows the detail of one order passed in the Intent and lets the user go back, view logistics or
 * call customer service. initView reads the order, stores in the static
 * OrderDetailConstants.OrderType whether it is a new-type or old-type order, and hides the
 * receiver block for new-type orders. initData asks MyOrderDetailPresenter to fetch the detail for
 * the logged-in user, and the result comes back through showInfo2UI, which fills the text views,
 * keeps the detail for the click handlers and refills the shared return-item list. OrderType is
 * read again in showInfo2UI and in the adapter, so initView must run before any data is shown. A
 * pull-down refresh repeats the fetch.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.OrderProjectDetailModel;
import com.talrevik.app.model.OrderProjectModel;
import com.talrevik.app.model.OrderReturnsModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.MyOrderDetailPresenter;
import com.talrevik.app.utils.OrderDetailConstants;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.views.CustomListView;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Passes itself to the presenter as the view that receives the load result, and to the
 * pull-to-refresh layout as its listener.
 */
public class NormalPraiseOrderDetailAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<OrderProjectDetailModel>>, MyOrderDetailPresenter> implements BaseLoadDataInterface<ResultModel<OrderProjectDetailModel>>,
        PullToRefreshLayout.OnRefreshListener {

	@BindView(R.id.pull_refresh_view)
	PullToRefreshLayout pull_refresh_view;
	@BindView(R.id.tv_pay_price)
	TextView tv_pay_price;/**付款金额*/
	@BindView(R.id.tv_order_name)
	TextView tv_order_name;/**订单名称*/
	@BindView(R.id.tv_order_status)
	TextView tv_order_status;/**订单状态*/
	@BindView(R.id.tv_pay_method)
	TextView tv_pay_method;/**付款方式*/
	@BindView(R.id.tv_pay_time)
	TextView tv_pay_time;/**付款时间*/
	@BindView(R.id.tv_addr_name)
	TextView tv_addr_name;/**收货人信息*/
	@BindView(R.id.tv_addr_call)
	TextView tv_addr_call;/**收货人电话*/
	@BindView(R.id.tv_addr_content)
	TextView tv_addr_content;/**收货人地址*/
	@BindView(R.id.tv_remark_content)
	TextView tv_remark_content;/**备注信息*/
	@BindView(R.id.tv_scan_logistics)
	TextView tv_scan_logistics;/**查看物流信息*/
	@BindView(R.id.tv_customer_call)
	TextView tv_customer_call;/**客服电话*/
	@BindView(R.id.clv_data)
	CustomListView clv_data;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	/**
	 * Wraps orList; the adapter keeps that same list, which showInfo2UI refills in place.
	 */
	private OrderReturnsAdapter orAdapter;

    @BindView(R.id.name_line)
	LinearLayout name_line;
	/**
	 * The order matters: views must be bound before initView touches them, and the loading
	 * indicator is shown before the fetch; showInfo2UI or hideLoading dismisses it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		ButterKnife.bind(this);
		addSwipeFinishLayout();
		initView();
		loadingUtils.show();
		initData();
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
	public MyOrderDetailPresenter createPresenter() {
		// The activity serves both as the presenter's context and as its result view.
		return new MyOrderDetailPresenter(this, this);
	}
	@BindView(R.id.ll_receive_info)
	LinearLayout ll_receive_info;
	
	/**
	 * The activity must be started with a serializable "order_project" extra; it is read again on
	 * each call, and initView uses it without a null check.
	 */
	private OrderProjectModel getOrderProject(){
		return (OrderProjectModel)getIntent().getSerializableExtra("order_project");
	}
	
	private void initView(){
		// Sets the shared OrderType, which later decides the status text mapping and each return
		// row's layout.
		if (getOrderProject().isNewOrder(getOrderProject().order_struct)) {
			OrderDetailConstants.OrderType = OrderDetailConstants.ORDER_NEW;//线下类型
			ll_receive_info.setVisibility(View.GONE);
		} else {
			OrderDetailConstants.OrderType = OrderDetailConstants.ORDER_OLD;//线上类型
			ll_receive_info.setVisibility(View.VISIBLE);
		}
		pull_refresh_view.setRefreshModel(PullToRefreshLayout.MODEL_REFRESH_ONLY);
		pull_refresh_view.setOnRefreshListener(this);
		// Stays disabled until showInfo2UI has data to dial.
		tv_customer_call.setEnabled(false);//未加载出数据，客服电话无效
		orAdapter = new OrderReturnsAdapter(this, orList);
		clv_data.setAdapter(orAdapter);
	}
	
	private void initData(){
		// With no presenter or no logged-in user, no request is sent and no result callback
		// follows.
		if (mPst != null && apps.isLogin()) {
			mPst.addParams2Info(apps.user.id,getOrderProject().order_id);
			mPst.fetchServerForToken(0);
		}
	}
	
	@OnClick({R.id.iv_back,R.id.tv_scan_logistics,R.id.tv_customer_call})
	public void onClick(View v){
		switch (v.getId()) {
		 case R.id.iv_back:
			 finish();
			break;
		 case R.id.tv_scan_logistics:
			 // detail is null until the first successful load, so the logistics screen is opened
			 // only with loaded data.
			 if (detail != null) {
				 Bundle bunlde = new Bundle();
				 bunlde.putSerializable("old_order_project", detail);
				 gotoActivity(LogisticsInfoAty.class, bunlde);
			} else {
				new ToastUtils(this, "数据加载中");
			}
			break;
		 case R.id.tv_customer_call:
			 // 只拨打号码本身，不带标签文字
			 String phoneNumber = (detail != null && detail.service_call != null)
					 ? detail.service_call.trim() : tv_customer_call.getText().toString().trim();
			 // Uses the raw service_call when loaded, because the visible text carries a label
			 // prefix: with service_call "123" the text reads tag + ":\t123" while the dialed URI
			 // is "tel:123".
			 Intent phoneIntent = new Intent(
						"android.intent.action.CALL",Uri.parse("tel:" + phoneNumber));
				// If CALL_PHONE is not granted, the click does nothing; no permission request is
				// made here.
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED) {//权限校验
					startActivity(phoneIntent);
				}
			break;
		}
	}
	
	/**
	 * Shared with orAdapter, so changes here appear after notifyDataSetChanged.
	 */
	private LinkedList<OrderReturnsModel> orList = new LinkedList<OrderReturnsModel>();
	private OrderProjectDetailModel detail;
	
	
	@Override
	public void showInfo2UI(ResultModel<OrderProjectDetailModel> t) {
		tv_customer_call.setEnabled(true);//加载出数据，客服电话有效
		loadingUtils.dismiss();
		detail = t.data;
		// pobj_price must parse as a number; df is inherited and formats the parsed value.
		tv_pay_price.setText(df.format(Double.parseDouble(detail.pobj_price)));//付款金额
		tv_order_name.setText(detail.order_name);//订单名称
		// 订单状态，判断订单类型：线上类型或线下类型
		if (OrderDetailConstants.OrderType == OrderDetailConstants.ORDER_NEW) {//线下类型
            tv_order_status.setText(detail.getOrderState(detail.order_state));
        } else {//线上类型
            tv_order_status.setText(detail.getOrderStateOnLine(detail.order_state));
        }

		tv_pay_method.setText(detail.getPayType(detail.pay_type));//付款方式
		tv_pay_time.setText(detail.paytime);//付款时间
		tv_addr_name.setText(detail.addr_username);//收货人信息
		tv_addr_call.setText(detail.addr_tel);//收货人电话
		tv_addr_content.setText(detail.addr_detail);//收货人地址
		tv_customer_call.setText(getString(R.string.customer_service_call_tag)+":\t"+detail.service_call);//客服电话
		// Clearing before adding makes a refresh replace the rows instead of appending duplicates.
		orList.clear();
		orList.addAll(detail.orderReturnsList);//回报信息
		orAdapter.notifyDataSetChanged();
        // The row header is shown only when there is at least one return item.
        name_line.setVisibility((orList.size() >0)?View.VISIBLE:View.GONE);
		complete();
	}

	@Override
	public void showLoading() {
		
	}

	@Override
	public void showInfoNull() {
		complete();
	}

	@Override
	public void hideLoading(String msg) {
		// Failure path: hides the loading view, ends the refresh, shows the message and hides the
		// return-item header.
		loadingUtils.dismiss();
		complete();
		new ToastUtils(this, msg);
        name_line.setVisibility(View.GONE);
	}
	
	private void complete() {
		// Guarded because the layout field is null once the bindings are cleared.
		if (pull_refresh_view != null) {
			pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
		}
	}
	
	public class OrderReturnsViewHolder extends BaseViewHolder {
	    @BindView(R.id.tv_order_returns_name)
		public TextView tv_order_returns_name;/**回报名称*/
	    @BindView(R.id.tv_order_returns_num)
		public TextView tv_order_returns_num;
	    @BindView(R.id.tv_scan_detail)
		public TextView tv_scan_detail;
		public OrderReturnsViewHolder(View convertView) {
			super(convertView);
		}
	}
	
	public class OrderReturnsAdapter extends LBaseAdapter<OrderReturnsModel, OrderReturnsViewHolder> {

		public OrderReturnsAdapter(Context context, List<OrderReturnsModel> data) {
			super(context, data);
		}

		@Override
		public OrderReturnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new OrderReturnsViewHolder(inflatView(R.layout.item_orders_returns));
		}

		@Override
		public void onBindingDataBefore(View convertView, OrderReturnsViewHolder holder, int position, OrderReturnsModel model) {}

		@Override
		public void onBindingData(View convertView, OrderReturnsViewHolder holder, int position, final OrderReturnsModel model) {
			holder.tv_order_returns_name.setText(model.returns_name);
			// Prefixes the count with a multiplication sign, e.g. returns_num 3 shows "× 3".
			holder.tv_order_returns_num.setText("× "+model.returns_num);

			// Only new-type orders show the detail link; other rows right-align the count and hide
			// it.
			if (OrderDetailConstants.OrderType == OrderDetailConstants.ORDER_NEW) {	//线下类型
				 holder.tv_scan_detail.setVisibility(View.VISIBLE);
			} else {
				// This cast relies on the item layout placing the count view inside a
				// RelativeLayout.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.tv_order_returns_num.getLayoutParams();
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.RIGHT_OF, RelativeLayout.TRUE);
				holder.tv_order_returns_num.setLayoutParams(params);
				holder.tv_scan_detail.setVisibility(View.GONE);
			}
			// Each bind sets a new listener for the row's current model, so a recycled row opens
			// the returns screen for the item it now shows.
			holder.tv_scan_detail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Bundle mBundle = new Bundle();
					mBundle.putString("returns_id", model.returns_id);
					mBundle.putString("is_need_addr", model.need_addr);
					gotoActivity(NormalPraiseReturnsByOrderDetailAty.class, mBundle);
				}
			});
		}
		
	}
	

	@Override
	public void onRefresh(PullToRefreshLayout view) {// 下拉刷新
		initData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout view) {
		
	}

}
