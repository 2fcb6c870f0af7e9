/*
 * Shows the signed-in user's receipt addresses in a swipe list, under a header holding locate and
 * add rows, and redraws the list on each presenter callback. Tapping a row marks it default
 * locally and asks the server to make it default; when the page was opened with is_choose_addr, it
 * also returns that row to the caller. Edit opens UpdateAddressAty and delete opens a confirm
 * dialog. The list reloads after a successful add or edit result, a delete success or a failed
 * default update. Leaving by the back arrow or the back key returns the current default address as
 * the result.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.detailActivities.ReturnsPayAty;
import com.talrevik.app.adapter.personalAdapter.ManageReceiptAddressAdapter;
import com.talrevik.app.interfaces.ManageAddressInterface;
import com.talrevik.app.model.ManageAddressModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.ManageAddressPresenter;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.utils.ToastUtils;
import com.priretra.listview.lib.SwipeListView;

import java.util.Iterator;
import java.util.LinkedList;

/**
 *管理用户收货地址页
 */
public class ManageReceiptAddressAty extends MVPBaseAty<ManageAddressInterface<ResultModel<LinkedList<ManageAddressModel>>>, ManageAddressPresenter>
                                     implements ManageAddressInterface<ResultModel<LinkedList<ManageAddressModel>>>,
        View.OnClickListener, AdapterView.OnItemClickListener, ManageReceiptAddressAdapter.AddressListener {
    @BindView(R.id.slv_data)
    SwipeListView slv_data;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    private DialogCenterUtils dialogUtils;

    private View headViewAddress;//自定义HeadView item
    private RelativeLayout rl_location;//自动定位按钮
    private RelativeLayout rl_add_address;//新增收货地址

    private ManageReceiptAddressAdapter mraAdapter;//收货地址列表适配器
    /**
     * The same list object is handed to the adapter in initView; every update here clears and
     * refills it, then calls notifyDataSetChanged.
     */
    private LinkedList<ManageAddressModel> maList = new LinkedList<>();//收货地址实体集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_receipt_address);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    /**
     * 区别当前是否在选择收货地址
     * @return true 用户点击某个收货地址后将其带回上级页面
     *         false 点击收货地址仅设为默认地址,不返回上级页面
     */
    private boolean isChoiseAddr(){
        // Defaults to false when the caller sets no is_choose_addr extra, so a row tap then only
        // changes the default.
        return getIntent().getBooleanExtra("is_choose_addr", false);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private void initView(){
        headViewAddress = View.inflate(this, R.layout.headview_manage_receipt_address, null);
        // The header takes list position 0, which is why onItemClick subtracts one to index
        // maList.
        slv_data.addHeaderView(headViewAddress);

        rl_location   = (RelativeLayout) headViewAddress.findViewById(R.id.rl_location);
        rl_add_address = (RelativeLayout) headViewAddress.findViewById(R.id.rl_add_address);
        rl_location.setOnClickListener(this);
        rl_add_address.setOnClickListener(this);

        mraAdapter = new ManageReceiptAddressAdapter(this, maList);
        mraAdapter.setAddressListener(this);
        slv_data.setAdapter(mraAdapter);
        slv_data.setOnItemClickListener(this);

        // The indicator shown here is dismissed in showInfo2UI, dataNull or hideLoading.
        loadingUtils.show();
        initData();
    }

    private void initData(){
        // Nothing is requested unless a user is logged in and the presenter exists; the user id is
        // set as a parameter before the token-backed fetch.
        if(apps.isLogin() && mPst!=null){
            mPst.addParams2Info(apps.user.id);
            mPst.fetchServerForToken(RequestType.REQUEST_ADDRESS_INFO);
        }
    }

    @Override
    public ManageAddressPresenter createPresenter() {
        return new ManageAddressPresenter(this, this);
    }

    /**
     * Only the back arrow is bound by annotation; the two header rows reach this method through
     * the listeners set in initView. Both header rows open UpdateAddressAty with REQUEST_ADD_CODE,
     * and the location row also passes isLocation=true.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.iv_back:
                // The result is set before finish so the caller receives the default address.
                callBackAddress();
                finish();
                break;
            case R.id.rl_location:
                bundle.putBoolean("isLocation", true);
                bundle.putInt("request_code", UpdateAddressAty.REQUEST_ADD_CODE);//指定请求类型
                gotoActivityForResult(UpdateAddressAty.class, bundle, UpdateAddressAty.REQUEST_ADD_CODE);
                break;
            case R.id.rl_add_address:
                bundle.putInt("request_code", UpdateAddressAty.REQUEST_ADD_CODE);//指定请求类型
                gotoActivityForResult(UpdateAddressAty.class, bundle, UpdateAddressAty.REQUEST_ADD_CODE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same result as the back arrow, then the key is passed on to the
        // base class.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                callBackAddress();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 通过判断用户是否有选择收货地址
     */
    public void callBackAddress(){
        ManageAddressModel addr;
        Intent intent = new Intent();

        // Scans in list order and stops at the first address whose isDefault check passes. If none
        // passes, or the list is empty, the result still carries ReturnsPayAty.RESULT_CODE but no
        // address extra. Example: with three addresses where only the second is default, the
        // second is sent.
        if(maList.size()>0) {
            for (Iterator iterator = maList.iterator(); iterator.hasNext(); ) {
                addr = (ManageAddressModel) iterator.next();
                if (addr.isDefault(addr.is_default)) {//通过判断默认是否有地址选中,默认也是用户选择的地址
                    intent.putExtra("address", addr);
                    break;
                }
            }
        }

        setResult(ReturnsPayAty.RESULT_CODE, intent);
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<ManageAddressModel>> linkedListResultModel) {
        loadingUtils.dismiss();

        if(maList!=null){
            maList.clear();
        }
        // Replaces the whole list with the server data rather than appending to it.
        maList.addAll(linkedListResultModel.data);
        mraAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void dataNull() {
        loadingUtils.dismiss();
        // An empty server answer clears the rows shown before, so stale addresses do not stay on
        // screen.
        if(maList!=null){
            maList.clear();
        }
        mraAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDefAddrSuccess() {
    }

    @Override
    public void setDefAddrFail(String msg) {
        new ToastUtils(this, msg);
        // Reloads the list so the default shown matches the server again.
        initData();
    }

    @Override
    public void deleteAddrSuccess() {
        loadingUtils.dismiss();
        initData();
    }

    @Override
    public void deleteAddrFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Add and update results share this handling: only a RESULT_OK return triggers a reload.
        switch (requestCode) {
            case UpdateAddressAty.REQUEST_ADD_CODE:
            case UpdateAddressAty.REQUEST_UPDATE_CODE:
                if (RESULT_OK == resultCode) {
                    initData();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Example: tapping list position 3 sets is_default to "1" on maList index 2 and "0" on
        // every other entry. The flags change locally before the server answers; setDefAddrFail
        // reloads from the server if the update fails.
        if(position>0){//headview从小标0算起
            for(int j=0;j<maList.size();j++) {
                maList.get(j).is_default = j==(position-1)?"1":"0";
            }

            mraAdapter.notifyDataSetChanged();

            if(apps.isLogin() && mPst!=null) {
                mPst.addParams2Update(apps.user.id, maList.get(position-1).addr_id);
                mPst.fetchServerForToken(RequestType.REQUEST_SET_DEFAULT);
            }

            // When choosing, the tapped address is returned at once, so finish runs without
            // waiting for the default-address request to answer.
            if(isChoiseAddr()){//用户在选择收货地址
                Intent intent = new Intent();
                intent.putExtra("address", maList.get(position-1));

                setResult(ReturnsPayAty.RESULT_CODE, intent);//返回用户选择地址到上一页面设置
                finish();
            }
        }
    }

    @Override
    public void editAddress(int position) {
        // The position is used as a maList index as is, with no header offset, unlike onItemClick.
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", maList.get(position));
        bundle.putInt("request_code", UpdateAddressAty.REQUEST_UPDATE_CODE);
        gotoActivityForResult(UpdateAddressAty.class, bundle, UpdateAddressAty.REQUEST_UPDATE_CODE);
    }

    @Override
    public void deleteAddress(final int position) {
        // A new dialog is built on each delete request. The position is read again only when OK is
        // pressed, so it indexes whatever maList holds at that moment; on success,
        // deleteAddrSuccess reloads the list.
        dialogUtils = new DialogCenterUtils(this, R.layout.ease_alert_dialog_tips);
        dialogUtils.show();
        ((TextView)dialogUtils.findViewById(R.id.tv_content)).setText("删除当前地址?");
        dialogUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtils.dismiss();
                if(apps.isLogin() && mPst!=null) {
                    mPst.addParams2Update(apps.user.id, maList.get(position).addr_id);
                    mPst.fetchServerForToken(RequestType.REQUEST_DELETE_ADDRESS);
                }
            }
        });
        dialogUtils.findViewById(R.id.tv_dl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtils.dismiss();
            }
        });
    }
}
