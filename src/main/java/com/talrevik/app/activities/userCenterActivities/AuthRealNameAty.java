/*
 * Runs the real-name verification screen, where the user enters a phone number, real name and ID
 * number and picks a front and a back ID-card photo. Each photo is uploaded through the presenter
 * as soon as it is chosen. The thumbnails' view tags carry the image state: first the local path,
 * then, after a successful upload, the URL the server returns. submit checks those tags before
 * sending anything. Picks go out through ImgPickerUtils and come back in onActivityResult under
 * code 1001 or 1002, while upload and submit outcomes arrive through the RealNameAuthInterface
 * callbacks.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.app.Activity;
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
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.RealNameAuthInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.preseneter.personPresenter.RealNameAuthPresenter;
import com.talrevik.app.preseneter.personPresenter.UploadImgPresenter;
import com.talrevik.app.utils.ImgPickerUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScaleImageSizeUtil;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 实名认证
 */
public class AuthRealNameAty extends MVPBaseAty<RealNameAuthInterface<ResultModel<?>>, RealNameAuthPresenter> implements
        View.OnClickListener, RealNameAuthInterface<ResultModel<?>> {

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_real_name)
    EditText et_real_name;

    @BindView(R.id.et_idcard)
    EditText et_idcard;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    @BindView(R.id.ll_real_name)
    LinearLayout ll_real_name;

    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;

    @BindView(R.id.ll_positive)
    LinearLayout ll_positive;

    @BindView(R.id.ll_inverse)
    LinearLayout ll_inverse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and wires the @OnClick views to onClick.
        setContentView(R.layout.activity_real_name_authentication);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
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
    public RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this, this);
    }

    /**
     * Passed to the picker as the selection count, so one image is requested per side.
     */
    private int maxNums = 1;
    private ImgPickerUtils imgPickerUtils;

    /**
     * Request codes handed to the picker and matched in onActivityResult to tell which card side a
     * result belongs to.
     */
    public static final int REQUEST_POSITIVE_CODE = 1001;
    public static final int REQUEST_INVERSE_CODE = 1002;
    /**
     * Last list returned by the picker, null until the first result. Both sides share it: it is
     * handed to each new ImgPickerUtils and replaced on every accepted result.
     */
    private ArrayList<String> selectPathList;

    @Override
    @OnClick({R.id.iv_back, R.id.rl_add_positive, R.id.rl_add_inverse, R.id.tv_submit, R.id
            .iv_positive_thumb, R.id.iv_inverse_thumb})
    public void onClick(View v) {
        // The four picker cases pair up: a side's add area and its thumbnail start the same pick,
        // so tapping a shown thumbnail replaces that side's image.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.rl_add_positive: {
                imgPickerUtils = new ImgPickerUtils(this, selectPathList);
                // 参数1 是否选择图片 true表示选择图片；false 表示选择视频
                // 参数2 选择数量
                // 参数3 requestCode
                imgPickerUtils.pickImage(true, maxNums, REQUEST_POSITIVE_CODE);
            }
            break;
            case R.id.rl_add_inverse: {

                // 参数1 是否选择图片 true表示选择图片；false 表示选择视频
                // 参数2 选择数量
                // 参数3 requestCode
                imgPickerUtils = new ImgPickerUtils(this, selectPathList);
                imgPickerUtils.pickImage(true, maxNums, REQUEST_INVERSE_CODE);
            }
            break;
            case R.id.iv_positive_thumb: {
                imgPickerUtils = new ImgPickerUtils(this, selectPathList);
                // 参数1 是否选择图片 true表示选择图片；false 表示选择视频
                // 参数2 选择数量
                // 参数3 requestCode
                imgPickerUtils.pickImage(true, maxNums, REQUEST_POSITIVE_CODE);
            }
            break;
            case R.id.iv_inverse_thumb: {
                // 参数1 是否选择图片 true表示选择图片；false 表示选择视频
                // 参数2 选择数量
                // 参数3 requestCode
                imgPickerUtils = new ImgPickerUtils(this, selectPathList);
                imgPickerUtils.pickImage(true, maxNums, REQUEST_INVERSE_CODE);
            }
            break;
        }
    }

    private void submit() {
        // Checks run top to bottom and stop at the first failure, shaking only that row; for
        // example, with both name and ID number empty only the name row shakes.
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_phone.getText()))) {
            ll_phone.startAnimation(shakeAnim);
        } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_real_name.getText()))) {
            ll_real_name.startAnimation(shakeAnim);
        } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_idcard.getText()))) {
            ll_idcard.startAnimation(shakeAnim);
        } else if (TextUtils.isEmpty(iv_positive_thumb.getTag().toString())) {
            ll_positive.startAnimation(shakeAnim);
        } else if (TextUtils.isEmpty(iv_inverse_thumb.getTag().toString())) {
            ll_inverse.startAnimation(shakeAnim);
        } else {
            // Apart from field checks, nothing else happens when apps reports no login.
            if (apps.isLogin()) {
                // Both tags must hold upload URLs, tested by containing "http:". A tag still
                // holding the local path means that side's upload has not succeeded.
                if (iv_positive_thumb.getTag().toString().contains("http:") && iv_inverse_thumb.getTag().toString()
                        .contains("http:")) {
                    // Arguments go in as user id, name, ID number, phone, then the front and back
                    // image URLs, and must be set before the request below is fired.
                    mPst.addParams2Update(apps.user.id, TextUtils.noneTrimStr(et_real_name.getText()), TextUtils
                                    .noneTrimStr
                            (et_idcard.getText()), TextUtils.noneTrimStr(et_phone.getText()),
                            TextUtils.noneTrimStr(iv_positive_thumb.getTag().toString()), TextUtils
                                    .noneTrimStr(iv_inverse_thumb.getTag()
                                    .toString()));
                    mPst.fetchServerForToken(RequestType.REQUEST_CENTIFY_AUTH);
                } else {
                    // If neither side has a URL only the front is reported; the back message
                    // appears only once the front already has one.
                    if (!iv_positive_thumb.getTag().toString().contains("http:")) {
                        new ToastUtils(this, "正面上传失败，请重新选择");
                    } else {
                        new ToastUtils(this, "反面上传失败，请重新选择");
                    }
                }
            }
        }
    }

    /**
     * requestCode : 1001 正面身份证
     * requestCode : 1002 反面身份证
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the side keeps its previous thumbnail and tag.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_POSITIVE_CODE) {

                selectPathList = data.getStringArrayListExtra("select_result");

                StringBuilder builder = new StringBuilder();
                // Paths are joined with no separator, so the result is a usable path only when a
                // single image came back, which maxNums asks for.
                for (String s : selectPathList) {
                    builder.append(s);
                }
                // Hiding the add area and showing the thumbnail moves later taps for this side
                // onto iv_positive_thumb, which reopens the same pick.
                rl_add_positive.setVisibility(View.INVISIBLE);
                iv_positive_thumb.setVisibility(View.VISIBLE);
                // The preview is decoded from the local file with both size limits set to 100.
                iv_positive_thumb.setImageBitmap(ScaleImageSizeUtil.compressBitmap(builder.toString(),
                        100, 100));
                // Storing the local path first makes submit treat this side as picked but not
                // uploaded until uploadImgSuccess replaces it with a URL.
                iv_positive_thumb.setTag(builder.toString());
                /**
                 * 正面
                 */
                mPst.setUploadType(UploadImgPresenter.TYPE_IDCARD_POSITIVE);
                // The upload type set just above comes back in the success or failure callback to
                // pick which thumbnail to update; the image parameter is read from the tag just
                // set.
                mPst.addParams2LoadingImg(TextUtils.noneTrimStr(iv_positive_thumb.getTag().toString()));
                mPst.fetchServerForToken(RequestType.REQUEST_UPLOAD_IMG);
            } else if (requestCode == REQUEST_INVERSE_CODE) {

                selectPathList = data.getStringArrayListExtra("select_result");

                StringBuilder builder = new StringBuilder();
                for (String s : selectPathList) {
                    builder.append(s);
                }
                rl_add_inverse.setVisibility(View.INVISIBLE);
                iv_inverse_thumb.setVisibility(View.VISIBLE);
                iv_inverse_thumb.setImageBitmap(ScaleImageSizeUtil.compressBitmap(builder.toString(),
                        100, 100));
                // Same steps as the front branch, using the back views and TYPE_IDCARD_INVERSE.
                iv_inverse_thumb.setTag(builder.toString());

                /**
                 * 反面图片
                 */
                mPst.setUploadType(UploadImgPresenter.TYPE_IDCARD_INVERSE);
                mPst.addParams2LoadingImg(TextUtils.noneTrimStr(iv_inverse_thumb.getTag().toString()));
                mPst.fetchServerForToken(RequestType.REQUEST_UPLOAD_IMG);
            }
        }
    }

    @Override
    public void uploadImgSuccess(UploadImgModel model, int uploadType) {
        // Overwriting the local path with the returned URL is what lets submit pass its check for
        // this side; an unmatched type changes nothing.
        switch (uploadType) {
            case UploadImgPresenter.TYPE_IDCARD_POSITIVE: // 正面
                iv_positive_thumb.setTag(model.url);
                break;
            case UploadImgPresenter.TYPE_IDCARD_INVERSE: // 反面
                iv_inverse_thumb.setTag(model.url);
                break;
        }
    }

    @Override
    public void uploadImgFail(String msg, int uploadType) {
        // On failure the tag keeps its local path, so submit keeps refusing until the user picks
        // that side again.
        switch (uploadType) {
            case UploadImgPresenter.TYPE_IDCARD_POSITIVE: // 正面
                new ToastUtils(this, "正面上传失败，请重新选择");
                break;
            case UploadImgPresenter.TYPE_IDCARD_INVERSE: // 反面
                new ToastUtils(this, "反面上传失败，请重新选择");
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel<?> resultModel) {
        new ToastUtils(this, "已提交实名信息");
        // setResult comes before finish so the screen that started this one receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        loadingUtils.dismiss();
        finish();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void hideLoading(String s) {
        // Closes the loading indicator and shows the given message as a toast.
        loadingUtils.dismiss();
        new ToastUtils(this, s);
    }


    public static final int REQUEST_CERTIFY_CODE = 101;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rl_add_positive)
    RelativeLayout rl_add_positive;

    @BindView(R.id.rl_add_inverse)
    RelativeLayout rl_add_inverse;

    @BindView(R.id.iv_positive_thumb)
    ImageView iv_positive_thumb;

    @BindView(R.id.iv_inverse_thumb)
    ImageView iv_inverse_thumb;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
}
