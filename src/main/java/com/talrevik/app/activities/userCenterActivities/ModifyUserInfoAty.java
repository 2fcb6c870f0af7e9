/*
 * Shows the logged-in user's profile and saves each edited field to the server as a separate
 * update. initView fills the screen from the cached user JSON, then asks the server for fresh
 * details, and showInfo2UI renders either result. Nickname, signature, industry and work are
 * edited in ModifyContentAty and come back through onActivityResult. Sex and education are picked
 * in a bottom dialog, place comes from the inherited address wheel through confirm, and a new
 * portrait is uploaded before its URL is saved. Every save goes through request, which stores the
 * field name in record_place. showLoading, updateSuccess and updateFail read that name to decide
 * whether to show the loader or a toast.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrevik.app.R;
import com.talrevik.app.activities.pickerSelectorActivities.AbstractAddressWheelAty;
import com.talrevik.app.fragments.PersonalFrament;
import com.talrevik.app.interfaces.ModifyUserInfoInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.model.UserDetailModel;
import com.talrevik.app.preseneter.personPresenter.UserDetailPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.Constants;
import com.talrevik.app.utils.DialogBottomUtils;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.ImgPickerUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScaleImageSizeUtil;
import com.talrevik.app.utils.StatusUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.views.CircleImageView;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.ArrayList;

public class ModifyUserInfoAty extends AbstractAddressWheelAty<ModifyUserInfoInterface<ResultModel<UserDetailModel>>, UserDetailPresenter> implements ModifyUserInfoInterface<ResultModel<UserDetailModel>> {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.civ_portrait)
    CircleImageView civ_portrait;
    @BindView(R.id.rl_portrait)
    RelativeLayout rl_portrait;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rl_nickname;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.rl_signature)
    RelativeLayout rl_signature;
    @BindView(R.id.rl_place)
    RelativeLayout rl_place;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_industry)
    RelativeLayout rl_industry;
    @BindView(R.id.rl_work)
    RelativeLayout rl_work;
    @BindView(R.id.rl_realname)
    RelativeLayout rl_realname;

    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;

    /**
     * A new dialog is built each time getDialog runs. The option views below are looked up again
     * from whichever dialog is current.
     */
    private DialogBottomUtils dialogUtils;
    private TextView tv_sex_boy, tv_sex_girl;
    private TextView tv_edu_specialy, tv_edu_undergraduate, tv_edu_master, tv_edu_doctor, tv_edu_other;
    private TextView tv_cancel;

    private ImgPickerUtils imgPickerUtils;
    /**
     * This is passed to the picker as the most images to select, so the portrait flow works with
     * one path.
     */
    private int maxNums = 1;
    /**
     * This is handed to the picker as the current selection and replaced by the picker's result in
     * onActivityResult.
     */
    private ArrayList<String> selectPathList;

    private UserDetailModel userDetail;

    /**
     * Holds the field name of the most recent request call. Callbacks that arrive later read it to
     * tell the province and city halves of a place update apart from other saves.
     */
    private String record_place = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_userinfo);
        addSwipeFinishLayout();
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout. initView runs last because it writes to the bound views.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initPopView(View province, View city) {

    }

    @Override
    protected void confirm() {
        // Place is saved as two updates, province first and city second. Example:
        // request("province") sets record_place to "province", so the loader shows and the success
        // toast is suppressed. 500 ms later request("city") sets it to "city", so no loader
        // appears and the toast is shown.
        request("province", TextUtils.noneTrimStr(strProvince));
        // the city is sent shortly after the province
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                request("city", TextUtils.noneTrimStr(strCity));
            }
        },500);
    }

    @Override
    public UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this, this);
    }

    private void initView(){
        // The cached copy is rendered first, so the fields have values before any network reply
        // arrives.
        if(apps.isExistForCacheUser()){
            Gson gson = new Gson();
            ResultModel<UserDetailModel> rst = gson.fromJson(SPUtils.getSp2User(ModifyUserInfoAty.this),
                    new TypeToken<ResultModel<UserDetailModel>>(){}.getType());
            showInfo2UI(rst);
        }
        if(apps.isLogin()) {
            mPst.addParams2Info(apps.user.id);
            mPst.fetchServerForToken(RequestType.REQUEST_USERINFO_DETAIL);
        }
    }

    private void getDialog(int dialogtype){
        // A dialogtype of 0 selects the sex layout and any other value selects the education
        // layout.
        dialogUtils = new DialogBottomUtils(this, dialogtype == 0 ? R.layout.popup_sex_bottom : R.layout.popup_education_bottom);
        dialogUtils.show();

        tv_cancel = (TextView) dialogUtils.findViewById(R.id.tv_cancel);
        // Cancel is routed to this activity's onClick, whose tv_cancel case dismisses the dialog
        // if it is showing.
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick({R.id.iv_back,R.id.rl_portrait,R.id.rl_nickname,R.id.rl_sex,R.id.rl_signature,R.id.rl_place,R.id.rl_education,
            R.id.rl_industry,R.id.rl_work,R.id.rl_realname})
    @Override
    public void onClick(View view) {
        // The bundle is used only by the ModifyContentAty cases. Each one sets a word limit, the
        // current text and a result_code, and all of them use request code 1000. onActivityResult
        // then uses the returned result code to pick which field to update.
        Bundle bundle = new Bundle();
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_portrait:
                imgPickerUtils = new ImgPickerUtils(ModifyUserInfoAty.this, selectPathList);
                imgPickerUtils.pickImage(true, maxNums);
                break;
            case R.id.rl_nickname:
                bundle.putInt("max_words_num", 16);
                bundle.putString("content", tv_nickname.getText().toString());
                bundle.putInt("result_code",1001);
                gotoActivityForResult(ModifyContentAty.class, bundle, 1000);
                break;
            case R.id.rl_sex:
                // The option views exist only in the dialog just built, so they are looked up and
                // given listeners right after getDialog. Their taps come back to this same method.
                getDialog(0);
                tv_sex_boy = (TextView) dialogUtils.findViewById(R.id.tv_sex_boy);
                tv_sex_girl = (TextView) dialogUtils.findViewById(R.id.tv_sex_girl);
                tv_sex_boy.setOnClickListener(this);
                tv_sex_girl.setOnClickListener(this);
                break;
            case R.id.rl_signature:
                bundle.putInt("max_words_num", 40);
                bundle.putString("content", tv_signature.getText().toString());
                bundle.putInt("result_code",1004);
                gotoActivityForResult(ModifyContentAty.class, bundle, 1000);
                break;
            case R.id.rl_place:
                popupChoiceDistrict(view);
                break;
            case R.id.rl_education:
                getDialog(1);
                tv_edu_specialy = (TextView) dialogUtils.findViewById(R.id.tv_edu_specialy);
                tv_edu_undergraduate = (TextView) dialogUtils.findViewById(R.id.tv_edu_undergraduate);
                tv_edu_master = (TextView) dialogUtils.findViewById(R.id.tv_edu_master);
                tv_edu_doctor = (TextView) dialogUtils.findViewById(R.id.tv_edu_doctor);
                tv_edu_other = (TextView) dialogUtils.findViewById(R.id.tv_edu_other);
                tv_edu_specialy.setOnClickListener(this);
                tv_edu_undergraduate.setOnClickListener(this);
                tv_edu_master.setOnClickListener(this);
                tv_edu_doctor.setOnClickListener(this);
                tv_edu_other.setOnClickListener(this);
                break;
            case R.id.rl_industry:
                bundle.putInt("max_words_num", 10);
                bundle.putString("content", tv_industry.getText().toString());
                bundle.putInt("result_code",1002);
                gotoActivityForResult(ModifyContentAty.class, bundle, 1000);
                break;
            case R.id.rl_work:
                bundle.putInt("max_words_num", 10);
                bundle.putString("content", tv_work.getText().toString());
                bundle.putInt("result_code",1003);
                gotoActivityForResult(ModifyContentAty.class, bundle, 1000);
                break;
            case R.id.rl_realname:
                // The check runs only for a logged-in user with a presenter. Otherwise the tap
                // does nothing.
                if(apps.isLogin() && mPst != null) {
                    mPst.addParams2Check(apps.user.id,Constants.CHECK_REAL_NAME);
                    mPst.fetchServerForToken(61);
                }
                break;
            case R.id.tv_cancel:
                if (dialogUtils != null && dialogUtils.isShowing())
                    dialogUtils.dismiss();
                break;
            case R.id.tv_edu_specialy:
                tv_education.setText(getString(R.string.education_specialy));
                // The localized label is shown to the user, but the value sent is the chosen
                // option view's tag. Example: tapping the master option shows education_master and
                // sends that option's tag as "education".
                tv_education.setTag(tv_edu_specialy.getTag().toString());
                dialogUtils.dismiss();
                request("education", TextUtils.noneTrimStr(tv_education.getTag().toString()));
                break;
            case R.id.tv_edu_undergraduate:
                tv_education.setText(getString(R.string.education_undergraduate));
                tv_education.setTag(tv_edu_undergraduate.getTag().toString());
                dialogUtils.dismiss();
                request("education", TextUtils.noneTrimStr(tv_education.getTag().toString()));
                break;
            case R.id.tv_edu_master:
                tv_education.setText(getString(R.string.education_master));
                tv_education.setTag(tv_edu_master.getTag().toString());
                dialogUtils.dismiss();
                request("education", TextUtils.noneTrimStr(tv_education.getTag().toString()));
                break;
            case R.id.tv_edu_doctor:
                tv_education.setText(getString(R.string.education_doctor));
                tv_education.setTag(tv_edu_doctor.getTag().toString());
                dialogUtils.dismiss();
                request("education", TextUtils.noneTrimStr(tv_education.getTag().toString()));
                break;
            case R.id.tv_edu_other:
                tv_education.setText(getString(R.string.education_other));
                tv_education.setTag(tv_edu_other.getTag().toString());
                dialogUtils.dismiss();
                request("education", TextUtils.noneTrimStr(tv_education.getTag().toString()));
                break;
            case R.id.tv_sex_boy:
                tv_sex.setText(getString(R.string.sex_boy));
                tv_sex.setTag(tv_sex_boy.getTag().toString());
                dialogUtils.dismiss();
                request("sex", TextUtils.noneTrimStr(tv_sex.getTag().toString()));
                break;
            case R.id.tv_sex_girl:
                tv_sex.setText(getString(R.string.sex_girl));
                tv_sex.setTag(tv_sex_girl.getTag().toString());
                dialogUtils.dismiss();
                request("sex", TextUtils.noneTrimStr(tv_sex.getTag().toString()));
                break;
        }
    }

    @Override
    protected void init2Text(String _strAddress) {
        // The argument is ignored, and the text is always rebuilt from the strProvince and strCity
        // fields.
        tv_place.setText(strProvince + strCity);
    }

    @Override
    protected void init2TextNull() {
        tv_place.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is handled as the image picker's result. The selected paths are joined
        // into one string, which is used both for the local preview and for the upload.
        if(requestCode == 2){
            if(resultCode == RESULT_OK){
                selectPathList = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                for(String p: selectPathList){
                    sb.append(p);
                }
                // The preview is decoded at 100x100 before the upload starts. uploadImgSuccess
                // then saves the returned URL through request("portrait", ...).
                civ_portrait.setImageBitmap(ScaleImageSizeUtil.compressBitmap(sb.toString(), 100, 100));
                mPst.addParams2LoadingImg(sb.toString());
                mPst.fetchServerForToken(RequestType.REQUEST_UPLOAD_IMG);
            }
        }else if(requestCode == 1000) {
            if (data != null) {
                String content = "";
                if (data != null) {
                    content = data.getStringExtra("content");
                }
                // This switch reads the result code rather than RESULT_OK and expects the
                // result_code values set in onClick: 1001 nickname, 1002 industry, 1003 work, 1004
                // signature. Any other code leaves every field unchanged.
                switch (resultCode) {
                    case 1001:
                        tv_nickname.setText(content);
                        request("nickname",TextUtils.noneTrimStr(tv_nickname.getText()));
                        break;
                    case 1002:
                        tv_industry.setText(content);
                        request("industry",TextUtils.noneTrimStr(tv_industry.getText()));
                        break;
                    case 1003:
                        tv_work.setText(content);
                        request("work",TextUtils.noneTrimStr(tv_work.getText()));
                        break;
                    case 1004:
                        tv_signature.setText(content);
                        request("signature",TextUtils.noneTrimStr(tv_signature.getText()));
                        break;
                }
            }
        }else if(requestCode == AuthRealNameAty.REQUEST_CERTIFY_CODE){
            if(resultCode == RESULT_OK && apps.isLogin()){
                mPst.addParams2Info(apps.user.id);
                mPst.fetchServerForToken(RequestType.REQUEST_USERINFO_DETAIL);
            }
        }
    }

    @Override
    public void showInfo2UI(ResultModel<UserDetailModel> userDetailResultModel) {
        // A null or "0" province or city falls back to a fixed default. For example, province "0"
        // with city null shows both defaults.
        strProvince = userDetailResultModel.data.province != null
                && !userDetailResultModel.data.province.equals("0") ? userDetailResultModel.data.province : "北京";
        strCity = userDetailResultModel.data.city != null && !userDetailResultModel.data.city.equals("0")? userDetailResultModel.data.city : "东城区";
        init2Text(strProvince + strCity);

        userDetail = userDetailResultModel.data;
        loadingUtils.dismiss();
        ImgLoader.getInstance(this).display(userDetailResultModel.data.portrait != null? userDetailResultModel.data.portrait : "",
                civ_portrait, true);
        tv_nickname.setText(userDetailResultModel.data.nickname != null ? userDetailResultModel.data.nickname : "");
        // A null sex counts as "0". A value of "1" shows sex_boy, "2" shows sex_girl, and any
        // other value shows an empty label.
        tv_sex.setText(StatusUtils.isEquels(userDetailResultModel.data.sex != null ?
                userDetailResultModel.data.sex : "0", "1")? getString(R.string.sex_boy) :
                (StatusUtils.isEquels(userDetailResultModel.data.sex != null ?
                        userDetailResultModel.data.sex : "0", "2")?getString(R.string.sex_girl): ""));
        tv_signature.setText(userDetailResultModel.data.signature != null ? userDetailResultModel.data.signature : "");
        // A null education or isCertification value is passed to the model's helpers as "0" to
        // build the displayed text.
        tv_education.setText(userDetailResultModel.data.getEducation(ModifyUserInfoAty.this,
                userDetailResultModel.data.education != null ? userDetailResultModel.data.education : "0"));
        tv_industry.setText(userDetailResultModel.data.industry);
        tv_work.setText(userDetailResultModel.data.work != null ? userDetailResultModel.data.work : "");
        tv_real_name.setText(userDetailResultModel.data.isCertify(userDetailResultModel.data.isCertification != null ? userDetailResultModel.data.isCertification : "0"));
    }

    @Override
    public void showLoading() {
        // The loader is skipped only for the city update, which is sent 500 ms after the province
        // update that did show it.
        if(!record_place.equals("city"))
            loadingUtils.show();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
    }

    private void request(String paramsTag,String paramsValue){
        // record_place is set before the login check, so it changes even when no request is sent.
        record_place = paramsTag;
        if(apps.isLogin()) {
            mPst.addParams2UpdateUser(apps.user.id, paramsTag, paramsValue);
            mPst.fetchServerForToken(RequestType.REQUEST_UPDATE_USERINFO);
        }
    }

    @Override
    public void updateSuccess(UserDetailModel userDetailModel) {
        loadingUtils.dismiss();
        // The province half of a place update stays silent, so the city update that follows gives
        // the single toast.
        if(!record_place.equals("province"))
            new ToastUtils(this, "资料更新成功");
        // Every successful save sets this result, so the screen that opened this one receives
        // PersonalFrament.RESULT_MODIFY_USER_INFO when it finishes.
        setResult(PersonalFrament.RESULT_MODIFY_USER_INFO);
    }

    @Override
    public void updateFail(String msg) {
        loadingUtils.dismiss();
        if(!record_place.equals("province"))
            new ToastUtils(this, "资料更新失败");
    }

    @Override
    public void uploadImgSuccess(UploadImgModel uploadImgModel) {
        loadingUtils.dismiss();
        // This is the second step of the portrait change: the uploaded image's URL is saved as the
        // "portrait" field.
        request("portrait",uploadImgModel.url.toString());
    }

    @Override
    public void uploadImgFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, "图片上传失败");
    }

    @Override
    public void checkSuccess(ResultModel rst) {
        loadingUtils.dismiss();
        // The branch depends on rst.code. "0001" opens AlreadyAuthRealNameAty. "20094" opens
        // AuthRealNameAty for a result. "40004" shows real_name_fail and then opens the same
        // screen. "40003" shows only real_name_checking. Any other code shows the server's
        // message.
        if(StatusUtils.isEquels("0001", rst.code))
            gotoActivity(AlreadyAuthRealNameAty.class, null);
        else if(StatusUtils.isEquels("20094", rst.code))
            gotoActivityForResult(AuthRealNameAty.class, null,AuthRealNameAty.REQUEST_CERTIFY_CODE);
        else if(StatusUtils.isEquels("40004", rst.code)){
            new ToastUtils(this, getString(R.string.real_name_fail));
            gotoActivityForResult(AuthRealNameAty.class, null,AuthRealNameAty.REQUEST_CERTIFY_CODE);
        }
        else if(StatusUtils.isEquels("40003", rst.code)){
            new ToastUtils(this, getString(R.string.real_name_checking));
        }
        else
            new ToastUtils(this, rst.msg);
    }

    @Override
    public void checkFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }
}
