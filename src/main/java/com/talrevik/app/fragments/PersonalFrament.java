/*
 * Shows the logged-in user's portrait, nickname, signature and certification text, and opens the
 * user-centre screens from its rows. The header is filled twice: first from the cached user on the
 * application, then from the presenter's server answer through showInfo2UI. It reloads when the
 * profile editor reports a change and when a 1003 EventBus event arrives, and it shows empty
 * values while logged out.
 */
package com.talrevik.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.userCenterActivities.AccountManageAty;
import com.talrevik.app.activities.userCenterActivities.ModifyUserInfoAty;
import com.talrevik.app.activities.userCenterActivities.MyGroupAty;
import com.talrevik.app.activities.userCenterActivities.MyMsgAty;
import com.talrevik.app.activities.userCenterActivities.MyOrderActy;
import com.talrevik.app.activities.userCenterActivities.MyProjectsAty;
import com.talrevik.app.activities.userCenterActivities.MyVolletAty;
import com.talrevik.app.activities.userCenterActivities.SettingAty;
import com.talrevik.app.applications.CustomApplication;
import com.talrevik.app.event.EventCode;
import com.talrevik.app.event.MsgEvent;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UserModel;
import com.talrevik.app.preseneter.personPresenter.PersonPresenter;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.views.CircleImageView;
import com.prinevo.refresh.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 个人中心: the logged-in user's header and the rows to the user-centre screens.
 */
public class PersonalFrament extends MVPFragment<BaseLoadDataInterface<ResultModel<UserModel>>, PersonPresenter<UserModel>>
        implements BaseLoadDataInterface<ResultModel> {

    /**
     * MainAty forwards this request's result 2002 (profile changed) to the fragment.
     */
    public static final int REQUEST_MODIFY_USER_INFO = 2001;
    /**
     * Checked together with the request code in onActivityResult; any other result from the editor
     * leaves the header as it is.
     */
    public static final int RESULT_MODIFY_USER_INFO = 2002;

    @BindView(R.id.rl_user_info)
    RelativeLayout rl_user_info;
    @BindView(R.id.civ_portrait)
    CircleImageView civ_portrait;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;

    private View personalView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent, the layout params of the layout's root element are not applied.
        personalView = inflater.inflate(R.layout.fragment_personal, null);
        // Must run before initData, which writes into the bound text and image views.
        ButterKnife.bind(this, personalView);

        // Registered here and unregistered in onDestroy, like IndexFrament.
        EventBus.getDefault().register(this);

        initData();
        return personalView;
    }

    @Override
    public PersonPresenter<UserModel> createPresenter() {
        return new PersonPresenter<UserModel>(getActivity(), this);
    }

    /**
     * Shows the cached user at once, then the server copy from Vip_Api/userinfo.
     */
    private void initData() {
        CustomApplication apps = CustomApplication.getInstance();
        // When logged out the header is blanked and no request is sent, so the previous user's
        // details never stay on screen.
        if (!apps.isLogin()) {
            showUser(null);
            return;
        }
        showUser(apps.user);
        if (mPst != null) {
            // The user id is added to the presenter's parameters first, then the fetch is started.
            mPst.addParams2Info(apps.user.id);
            mPst.fetchServerForToken(0);
        }
    }

    private void showUser(UserModel user) {
        // Each field falls back to an empty value when the user or the field is null, so a null
        // user leaves a blank header rather than old text; a missing portrait gives the loader an
        // empty URL.
        ImgLoader.getInstance(getActivity()).display(user != null && user.portrait != null ? user.portrait : "", civ_portrait, true);
        tv_nickname.setText(user != null && user.nickname != null ? user.nickname : "");
        tv_signature.setText(user != null && user.signature != null ? user.signature : "");
        // A null certification flag is read as "0" before isCertify turns it into the text shown.
        tv_real_name.setText(user != null ? user.isCertify(user.isCertification != null ? user.isCertification : "0") : "");
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {
        // An answer arriving after a logout (1003 has already cleared the header) is dropped.
        if (!CustomApplication.getInstance().isLogin()) {
            return;
        }
        // The data of the raw ResultModel is cast to UserModel; data of any other type fails here
        // with a ClassCastException.
        showUser((UserModel) resultModel.data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String msg) {
        new ToastUtils(getActivity(), msg);
    }

    @OnClick({R.id.rl_user_info, R.id.rl_my_like, R.id.rl_my_support, R.id.rl_my_start, R.id.rl_my_order,
            R.id.rl_my_wallet, R.id.rl_my_msg, R.id.rl_my_group, R.id.rl_account_manage, R.id.rl_setting})
    public void onClick(View view) {
        // One bundle serves every case; only the three project rows put anything in it, and the
        // other rows pass null instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_user_info:
                // Started by the activity, so MainAty receives the result and forwards it here.
                getActivity().startActivityForResult(new Intent(getActivity(), ModifyUserInfoAty.class), REQUEST_MODIFY_USER_INFO);
                break;
            case R.id.rl_my_like:
                // The three project rows open the same MyProjectsAty and differ only in the "page"
                // extra: 0, 1 or 2.
                bundle.putInt("page", 0);
                gotoActivity(MyProjectsAty.class, bundle);
                break;
            case R.id.rl_my_support:
                bundle.putInt("page", 1);
                gotoActivity(MyProjectsAty.class, bundle);
                break;
            case R.id.rl_my_start:
                bundle.putInt("page", 2);
                gotoActivity(MyProjectsAty.class, bundle);
                break;
            case R.id.rl_my_order:
                gotoActivity(MyOrderActy.class, null);
                break;
            case R.id.rl_my_wallet:
                gotoActivity(MyVolletAty.class, null);
                break;
            case R.id.rl_my_msg:
                gotoActivity(MyMsgAty.class, null);
                break;
            case R.id.rl_my_group:
                gotoActivity(MyGroupAty.class, null);
                break;
            case R.id.rl_account_manage:
                gotoActivity(AccountManageAty.class, null);
                break;
            case R.id.rl_setting:
                // After a logout there MainAty.onResume leaves this tab for the home page.
                getActivity().startActivityForResult(new Intent(getActivity(), SettingAty.class), MainAty.REQUEST_LOGINOUT_REFRESH_INFOMATION);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so an edit that ends with any result other than 2002 keeps the
        // current header.
        if (REQUEST_MODIFY_USER_INFO == requestCode && RESULT_MODIFY_USER_INFO == resultCode) {
            initData();
        }
    }

    @Subscribe
    public void onEventThread(MsgEvent event) {
        // 1003: login, register, logout (also posted after likes and comments).
        if (EventCode.REFRESH_PROJECT_LIST == event.getEventCode()) {
            // initData checks isLogin again, so the same event blanks the header after a logout
            // and refills it after a login.
            initData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register in onCreateView; without it EventBus would keep
        // delivering events to a destroyed fragment and hold it in memory.
        super.onDestroy();

        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
