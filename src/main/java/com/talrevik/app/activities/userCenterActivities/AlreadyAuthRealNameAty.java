/*
 * Displays a user's completed real-name record: phone, name, ID number and the two ID-card images,
 * fetched through RealNameExistPresenter. When the user is logged in, onCreate binds the views and
 * asks the presenter for the record. showInfo2UI fills the text views, loads both thumbnails and
 * rebuilds lists with one PhotoModel per image. Tapping an image opens PhotoPreviewActivity with
 * lists and the tapped index, so the preview has entries only after showInfo2UI has run.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.RealNameModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.RealNameExistPresenter;
import com.talrevik.app.utils.CommonUtils;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.SystemBarUtils;
import com.bramerel.lib.PhotoPreviewActivity;
import com.bramerel.lib.model.PhotoModel;
import com.prinevo.refresh.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlreadyAuthRealNameAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<RealNameModel>>, RealNameExistPresenter> implements BaseLoadDataInterface<ResultModel<RealNameModel>> {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_idcard_positive)
    ImageView iv_idcard_positive;
    @BindView(R.id.iv_idcard_inverse)
    ImageView iv_idcard_inverse;


    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.tv_IDCard)
    TextView tv_IDCard;

    /**
     * Filled by showInfo2UI and passed by onClick to the preview. Index 0 holds positive_thumb and
     * index 1 holds inverse_thumb.
     */
    List<PhotoModel> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_already);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initData();
    }

    private void initData() {
        // mPst is used without a null check, so the presenter must already exist by the time
        // onCreate reaches this point.
        if (apps.isLogin()) {
            mPst.addParams2Info(apps.user.id);
            mPst.fetchServerForToken(0);
        }
    }

    @Override
    public RealNameExistPresenter createPresenter() {
        return new RealNameExistPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.iv_idcard_positive, R.id.iv_idcard_inverse})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The cast holds because lists is an ArrayList. Before any reply arrives, an empty list is
        // sent.
        bundle.putSerializable("photos", (Serializable) lists);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_idcard_positive:
                // position selects the entry in photos; 0 matches the positive_thumb entry that
                // showInfo2UI adds first.
                bundle.putInt("position", 0);
                CommonUtils.launchActivity(this, PhotoPreviewActivity.class, bundle);
                break;
            case R.id.iv_idcard_inverse:
                // 1 matches the inverse_thumb entry added second.
                bundle.putInt("position", 1);
                CommonUtils.launchActivity(this, PhotoPreviewActivity.class, bundle);
                break;
        }

    }

    @Override
    public void showInfo2UI(ResultModel<RealNameModel> model) {
        // The loading indicator is closed before model.data is read.
        loadingUtils.dismiss();
        RealNameModel am = model.data;
        tv_call.setText(am.phone);  // 电话
        tv_real_name.setText(am.name);  // 真实姓名
        tv_IDCard.setText(am.id_card);  // 身份证号码
        ImgLoader.getInstance(this).display(am.positive_thumb, iv_idcard_positive);  // 正
        ImgLoader.getInstance(this).display(am.inverse_thumb, iv_idcard_inverse);  // 反
        // Cleared first so a repeated reply replaces the two entries instead of appending to them.
        lists.clear();
        // Always adds exactly two entries, in the order the positions in onClick expect.
        for (int i = 0; i < 2; i++) {
            PhotoModel pm = new PhotoModel();
            switch (i) {
                case 0:
                    pm.setOriginalPath(am.positive_thumb);
                    break;
                case 1:
                    pm.setOriginalPath(am.inverse_thumb);
                    break;
            }
            lists.add(pm);
        }
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String message) {
        loadingUtils.dismiss();
        new ToastUtils(this, message);
    }

}
