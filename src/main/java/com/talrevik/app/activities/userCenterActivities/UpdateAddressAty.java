/*
 * Creates or edits a delivery address. Intent extras choose the mode: "request_code" picks add
 * (the default) or update, "address" prefills the form, and "isLocation" starts Baidu location to
 * fill the address text. On confirm, the four fields are checked in order and the first blank one
 * shakes its row. Otherwise the trimmed values go to the presenter with an add or update request.
 * The presenter's success callbacks return RESULT_OK and close the screen. Its failure callbacks
 * keep the screen open and show the message.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.UpdateAddressInterface;
import com.talrevik.app.model.ManageAddressModel;
import com.talrevik.app.preseneter.personPresenter.UpdateAddressPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 收货地址编辑
 */
public class UpdateAddressAty extends MVPBaseAty<UpdateAddressInterface, UpdateAddressPresenter> implements UpdateAddressInterface {
    /**
     * Used when the caller passes no "request_code" extra, so a plain launch adds a new address.
     */
    public static final int REQUEST_ADD_CODE = 1001;
    public static final int REQUEST_UPDATE_CODE = 1002;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_addr_name)
    EditText et_addr_name;
    @BindView(R.id.et_addr_call)
    EditText et_addr_call;
    @BindView(R.id.et_addr_wechat)
    EditText et_addr_wechat;
    @BindView(R.id.et_addr_content)
    EditText et_addr_content;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    /**
     * Stays null unless "isLocation" was set, which is why onDestroy checks it before stopping.
     */
    LocationClient locClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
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

    @Override
    public UpdateAddressPresenter createPresenter() {
        return new UpdateAddressPresenter(this, this);
    }

    private boolean isLocation() {
        return getIntent().getBooleanExtra("isLocation", false);
    }

    private int getRequestCode() {
        return getIntent().getIntExtra("request_code", REQUEST_ADD_CODE);
    }

    /**
     * Each call deserializes the extra again, and returns null when the caller passed no address.
     */
    private ManageAddressModel getAddress() {
        return (ManageAddressModel) getIntent().getSerializableExtra("address");
    }

    private void initView() {
        // Only prefills when an address was passed. Otherwise the form starts empty, which suits
        // add mode.
        if (getAddress() != null) {
            et_addr_name.setText(getAddress().addr_name);
            et_addr_call.setText(getAddress().addr_call);
            et_addr_wechat.setText(getAddress().addr_wechat);
            et_addr_content.setText(getAddress().addr_location);
        }
        if (isLocation()) {
            location();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Fields are checked in screen order and the chain stops at the first empty one.
                // For example, with name filled and phone blank, only the phone row shakes and
                // nothing is sent.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_addr_name.getText()))) {
                    ll_name.startAnimation(shakeAnim);
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_addr_call.getText()))) {
                    ll_call.startAnimation(shakeAnim);
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_addr_wechat.getText()))) {
                    ll_wechat.startAnimation(shakeAnim);
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_addr_content.getText()))) {
                    ll_address.startAnimation(shakeAnim);
                } else {
                    // A valid form with no logged-in user or no presenter does nothing, and gives
                    // no feedback.
                    if (apps.isLogin() && mPst != null) {
                        // A request code other than the two constants sends nothing.
                        switch (getRequestCode()) {
                            case REQUEST_ADD_CODE:
                                mPst.addParams2Add(apps.user.id, TextUtils.noneTrimStr(et_addr_name.getText()),
                                        TextUtils.noneTrimStr(et_addr_call.getText()),
                                        TextUtils.noneTrimStr(et_addr_wechat.getText()),
                                        TextUtils.noneTrimStr(et_addr_content.getText()));
                                mPst.fetchServerForToken(RequestType.REQUEST_ADD_ADDRESS);
                                break;
                            case REQUEST_UPDATE_CODE:
                                // Update mode also sends addr_id from the passed-in address, to
                                // identify the record to change.
                                mPst.addParams2Update(apps.user.id, getAddress().addr_id, TextUtils.noneTrimStr(et_addr_name.getText()),
                                        TextUtils.noneTrimStr(et_addr_call.getText()),
                                        TextUtils.noneTrimStr(et_addr_wechat.getText()),
                                        TextUtils.noneTrimStr(et_addr_content.getText()));
                                mPst.fetchServerForToken(RequestType.REQUEST_UPDATE_ADDRESS);
                                break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void addSuccess() {
        loadingUtils.dismiss();
        // Reports success to the starting activity through its result before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addFail(String msg) {
        // Failure leaves the form and its inputs in place so the user can correct them and confirm
        // again.
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void updateSuccess() {
        loadingUtils.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }


    /**
     * 定位
     */
    private void location() {
        //通过LocationClient类来获取系统的定位能力，所有定位相关的方法和接口，都通过这个类对象进行调用
        locClient = new LocationClient(getApplicationContext());
        //通过对定位客户端进行监听，来获取异步返回的定位信息
        locClient.registerLocationListener(new LocListenner());
        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        LocationClientOption option = new LocationClientOption();
        //定位模式：低功耗
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //坐标类型
        option.setCoorType("bd09ll");
        //地址信息类型
        option.setAddrType("all");
        //需要地址信息可以设置为true，否则为false
        option.setIsNeedAddress(true);
        //定位时间间隔,设为5分钟的周期
        int span = 1000*60*5;
        // 1000*60*5 = 300000 ms. A nonzero span makes the client report repeatedly, and each
        // report passes through LocListenner.
        option.setScanSpan(span);
        //设置是否打开gps进行定位
        option.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //设置是否需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //设置是否需要周边的POI信息
        option.setIsNeedLocationPoiList(true);
        //设置是否在stop的时候不杀死定位SDK所在的进程
        option.setIgnoreKillProcess(false);
        //设置是否忽略缓存定位的异常
        option.SetIgnoreCacheException(false);
        //设置是否允许模拟GPS结果
        option.setEnableSimulateGps(true);
        // Options are applied before start so the first fix already uses them.
        locClient.setLocOption(option);
        //调用此方法开始定位
        locClient.start();
        locClient.requestOfflineLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locClient != null) {
            // Stops the periodic location updates so they do not outlive the screen.
            locClient.stop();
        }
    }

    /**
     * 实现定位回调监听
     */
    public class LocListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Each callback overwrites the address field, including anything the user typed
                // since the last fix.
                et_addr_content.setText(location.getAddrStr());
            }
        }

        /**
         * POI results are ignored. Only the address string from onReceiveLocation is used.
         */
        public void onReceivePoi(BDLocation poiLocation) {

        }

    }
}
