/*
 * Shows the signed-in user's orders in a pull-to-refresh list, paged through a MyOrderPresenter.
 * Pull-down resets page to 1 and pull-up increments it. Both then call initData, which sends the
 * user id, the ORDER_TYPE argument and the page to the presenter. The MyOrderInterface callbacks
 * showInfo2UI (data) and hideLoading (failure) fill orderProjectModels, stop both spinners and,
 * while the list is empty, show headView as a placeholder. A delete goes from the adapter's delete
 * listener to a confirmation dialog in deleteOrder, then a presenter request, then
 * deleteOrderSuccess, which removes the remembered row and notifies the optional RefreshListener.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevik.app.R;
import com.talrevik.app.activities.userCenterActivities.MyOrderActy;
import com.talrevik.app.activities.userCenterActivities.NormalPraiseOrderDetailAty;
import com.talrevik.app.adapter.personalAdapter.OrderPobjAdapter;
import com.talrevik.app.interfaces.MyOrderInterface;
import com.talrevik.app.model.OrderProjectModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.MyOrderPresenter;
import com.talrevik.app.utils.Constants;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

public class MyOrderFragment extends MVPFragment<MyOrderInterface<ResultModel<LinkedList<OrderProjectModel>>> , MyOrderPresenter>
		implements MyOrderInterface<ResultModel<LinkedList<OrderProjectModel>>> , PullToRefreshLayout.OnRefreshListener
   , OrderPobjAdapter.DeleteListener {
	@BindView(R.id.lv_data)
	PullableListView lv_data;
	@BindView(R.id.pull_refresh_view)
	PullToRefreshLayout pull_pefresh_view;

	/**
	 * Text view inside headView that shows the empty-list or failure message.
	 */
	private TextView tv_ready_first;
	private View headView; //头部空布局
	private View nullView;
	private View orderView;
	/**
	 * The adapter is built over orderProjectModels itself, so any change to that list shows up
	 * after notifyDataSetChanged.
	 */
	public OrderPobjAdapter opAdaprter;
	public LinkedList<OrderProjectModel> orderProjectModels = new LinkedList<>();
	/**
	 * Row index saved when a deletion is confirmed and read in deleteOrderSuccess; -1 means no
	 * deletion has been confirmed yet.
	 */
	private int curPosition = -1;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		orderView = inflater.inflate(R.layout.fragment_order_list , null);
		// Must run before initView, which uses lv_data and pull_pefresh_view.
		ButterKnife.bind(this , orderView);
		initView();
		return orderView;
	}

	private void initView(){
		headView = View.inflate(getActivity() , R.layout.content_none_start_pobj , null);
		tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);
		nullView = View.inflate(getActivity() , R.layout.footview_null , null);
		lv_data.addFooterView(nullView);
		pull_pefresh_view.setOnRefreshListener(this);
		opAdaprter = new OrderPobjAdapter(getActivity() , orderProjectModels);
		opAdaprter.setDeleteListener(this);
		lv_data.setAdapter(opAdaprter);

		lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
				// Positions at or past the list size, such as the footer row, are ignored. While
				// the placeholder header is shown the list is empty, so every click is ignored.
				if(position < orderProjectModels.size()) {
						// Only orders whose order_type is "1" open a detail screen, which receives
						// the whole model serialized under "order_project". Any other type only
						// shows a toast.
						if (TextUtils.isEquals("1" , orderProjectModels.get(position).order_type)) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("order_project" , orderProjectModels.get(position));
							gotoActivity(NormalPraiseOrderDetailAty.class, bundle);

						} else {
							new ToastUtils(getActivity() , getString(R.string.none_detail));
						}
				}
			}
		});
		// The loading indicator stays up until showInfo2UI or hideLoading dismisses it.
		loadingUtils.show();
		initData();
	}

	public void initData(){
		// The hosting activity must be a MyOrderActy, and nothing is requested unless its user is
		// logged in and a presenter exists.
		if(((MyOrderActy)getActivity()).apps.isLogin()) {
			if(mPst != null) {
				mPst.addParams2Info(((MyOrderActy) getActivity()).apps.user.id, getArguments().getString(Constants.ORDER_TYPE) , page+"");
				mPst.fetchServerForToken(67);
			}
		}
	}

	@Override
	public MyOrderPresenter createPresenter() {
		return new MyOrderPresenter(getActivity() , this);
	}

	@Override
	public void showInfo2UI(ResultModel<LinkedList<OrderProjectModel>> resultModel) {
		loadingUtils.dismiss();
		// Page 1 replaces the list; later pages append. For example, 10 results for page 3 after
		// 20 listed rows give 30 rows.
		if(page == 1){
			orderProjectModels.clear();
		}
		orderProjectModels.addAll(resultModel.data);
		opAdaprter.notifyDataSetChanged();
		pull_pefresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
		pull_pefresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
		// Any data response removes the placeholder header and restores the divider, even if the
		// result is empty. The next check may add it back.
		if(lv_data.getHeaderViewsCount() > 0) {
			lv_data.removeHeaderView(headView);
			lv_data.setDividerHeight(1);
		}
		// The placeholder is added back only when the list is still empty and no header is
		// present, so it is never added twice.
		if(orderProjectModels.size() <= 0 && lv_data.getHeaderViewsCount() <= 0){
			LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data , headView , opAdaprter);
			lv_data.setDividerHeight(0);

			tv_ready_first.setText("暂无更多数据");
		}
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showInfoNull() {

	}

	@Override
	public void hideLoading(String msg) {
		loadingUtils.dismiss();
		// A failed page is requested again on the next load-more.
		if (page > 1) page--;
		// Both spinners are stopped with SUCCEED even on failure so that neither stays spinning.
		pull_pefresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
		pull_pefresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

		// Same placeholder as in showInfo2UI, but it shows the failure message.
		if(orderProjectModels.size() <= 0 && lv_data.getHeaderViewsCount() <= 0){
			LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data , headView , opAdaprter);
			lv_data.setDividerHeight(0);

			tv_ready_first.setText(msg);
		}
	}

	/**
	 * 封装刷新接口
	 */
	public interface RefreshListener {
		public void refresh() ;
	}
	/**
	 * Optional and null until set. It is called after each successful deletion.
	 */
	private RefreshListener listener;
	public void setRefreshListener(RefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Restarting at page 1 makes showInfo2UI clear the list instead of appending.
		page = 1;
		initData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// For example, page 2 becomes 3. If that request fails, hideLoading steps it back to 2.
		page++;
		initData();
	}

	@Override
	public void deleteOrder(final int position , final String order_id) {
		final DialogCenterUtils dialogCenterUtils = new DialogCenterUtils(getActivity() ,R.layout.ease_alert_dialog_tips);
		dialogCenterUtils.show();
		View tv_ok = dialogCenterUtils.findViewById(R.id.tv_dl_ok) ;
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set only on confirm, so a cancelled dialog leaves the previous value.
				curPosition = position;
				dialogCenterUtils.dismiss();
				if(((MyOrderActy)getActivity()).apps.isLogin()){
					if(mPst != null){
						mPst.addParams2Delete(((MyOrderActy)getActivity()).apps.user.id, order_id);
						mPst.fetchServerForToken(RequestType.REQUEST_ORDER_DELETE);
					}
				}
			}
		});
		View tv_cancel = dialogCenterUtils.findViewById(R.id.tv_dl_cancel) ;
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogCenterUtils.dismiss();
			}
		});
	}

	@Override
	public void deleting() {
		loadingUtils.show();
	}

	@Override
	public void deleteOrderSuccess() {
		loadingUtils.dismiss();
		new ToastUtils(getActivity() , "订单已删除");
		// Removes the row remembered at confirmation. Nothing is removed if no deletion was
		// confirmed or the list is empty.
		if(curPosition > -1 && orderProjectModels.size() > 0){
			orderProjectModels.remove(curPosition);
			opAdaprter.notifyDataSetChanged();
		}

		if(listener != null){
			listener.refresh();
		}
	}

	@Override
	public void deleteOrderFail(String msg) {
		loadingUtils.dismiss();
		new ToastUtils(getActivity() , msg);
	}
}
