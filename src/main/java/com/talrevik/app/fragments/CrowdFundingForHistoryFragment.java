/*
 * Drives the project step of a crowdfunding form: a description with a character counter, a cover
 * picture, a category, a duration in days, and a set of story pictures. Clicks open the image
 * picker, one of two wheel popups from the base class, or the story screen. Results return through
 * onActivityResult, which shows the cover and starts uploads through the presenter mPst. Upload
 * callbacks store the cover URL in the image view's tag, or append each story URL to info and
 * start the next upload. Server category data fills cate_list, and isExistNullView reads this
 * state to tell whether the step is complete.
 */
package com.talrevik.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.userCenterActivities.HistoryDetailAddAty;
import com.talrevik.app.interfaces.UploadImgInterface;
import com.talrevik.app.listener.TextChangeListener;
import com.talrevik.app.model.ElementTypeModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SearchTypeModel;
import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.preseneter.personPresenter.StartPraiseForHistoryPresenter;
import com.talrevik.app.preseneter.personPresenter.UploadImgPresenter;
import com.talrevik.app.utils.ImgPickerUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScaleImageSizeUtil;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class CrowdFundingForHistoryFragment extends AbstractElementTypeWheelFragment<UploadImgInterface<ResultModel<?>>, StartPraiseForHistoryPresenter> implements
        UploadImgInterface<ResultModel<?>>, View.OnClickListener {

    View historyView;
    private ImgPickerUtils imgPickerUtils;
    /**
     * Null until the first cover pick returns; it is handed to every new picker.
     */
    private ArrayList<String> selectPathList;
    @BindView(R.id.et_desc)
    public EditText et_desc;
    @BindView(R.id.tv_descwords_num)
    public TextView tv_descwords_num;
    @BindView(R.id.iv_intro_logo)
    public ImageView iv_intro_logo;
    @BindView(R.id.ll_upload_img)
    public LinearLayout ll_upload_img;
    @BindView(R.id.rl_class)
    public RelativeLayout rl_class;
    @BindView(R.id.rl_days)
    public RelativeLayout rl_days;
    @BindView(R.id.rl_story_detail)
    public RelativeLayout rl_story_detail;
    @BindView(R.id.tv_class)
    public TextView tv_class;
    @BindView(R.id.tv_cycle)
    public TextView tv_cycle;

    /**
     * Limit passed to the picker for the cover picture.
     */
    private int maxNums = 1;

    /** Request code of the story details screen; its pictures upload at positions STORY_IMG + i. */
    private static final int REQUEST_STORY = 3;
    /**
     * uploadImgSuccess treats any preWork at or above this value as a story picture, so other
     * upload types have to stay below it.
     */
    private static final int STORY_IMG = 10;
    /**
     * Paths returned by the story screen; uploadStoryImg walks this list by index.
     */
    private ArrayList<String> storyPathList;
    /** The story pictures' addresses, one a line: the project's info. */
    public String info = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        historyView = inflater.inflate(R.layout.fragment_crowdfunding_history, null);
        ButterKnife.bind(this, historyView);
        initView();
        return historyView;
    }

    private Bundle getArgs(){
        return this.getArguments();
    }

    @Override
    public StartPraiseForHistoryPresenter createPresenter() {
        return new StartPraiseForHistoryPresenter(getActivity(), this);
    }

    private void initView() {
        // Hooks the counter tv_descwords_num to edits of the description, with 100 passed as the
        // limit.
        et_desc.addTextChangedListener(new TextChangeListener(getActivity(), tv_descwords_num, 100));
        // The fragment arguments must carry "uid"; the category request is sent only when the base
        // class has created a presenter.
        if (mPst != null) {
            mPst.addParams2CateInfo(getArgs().getString("uid"));
            mPst.fetchServerForToken(27);
        }
    }

    @OnClick({R.id.iv_intro_logo, R.id.ll_upload_img, R.id.rl_class, R.id.rl_days, R.id.rl_story_detail})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_intro_logo:
                // The logo has no action of its own: this empty statement falls through, so
                // tapping a shown cover reopens the picker just like the upload area.
                ;
            case R.id.ll_upload_img:
                imgPickerUtils = new ImgPickerUtils(getActivity(), selectPathList);
                imgPickerUtils.pickImage(true, maxNums);
                break;
            case R.id.rl_class:
                // rl_class and rl_days share init2Popup; the tag set just before it, "1" or "0",
                // is the only thing that tells the two calls apart.
                setSpi_tag("1");
                init2Popup(view);
                break;
            case R.id.rl_days:
                setSpi_tag("0");
                init2Popup(view);
                break;
            case R.id.rl_story_detail:
                // Started by the activity, which hands every result to this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), HistoryDetailAddAty.class), REQUEST_STORY);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK carries the picked cover paths under "select_result".
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            selectPathList = data.getStringArrayListExtra("select_result");
            // The picked paths are joined with no separator into one string, which serves as the
            // tag, the thumbnail source and the upload path.
            StringBuilder sb = new StringBuilder();
            for (String p : selectPathList) {
                sb.append(p);
            }
            iv_intro_logo.setTag(sb.toString());
            iv_intro_logo.setVisibility(View.VISIBLE);
            ll_upload_img.setVisibility(View.INVISIBLE);
            // The 100 by 100 thumbnail is decoded from the local path before the upload, so the
            // picture shows while the tag still holds a path instead of a URL.
            Bitmap bit = ScaleImageSizeUtil.compressBitmap(sb.toString(), 100, 100);
            iv_intro_logo.setImageBitmap(bit);
            // 上传图片
            if (mPst != null) {
                // Marked as a normal upload, not as a story index.
                mPst.setUploadType(UploadImgPresenter.TYPE_NORMAL);
                mPst.addParams2LoadingImg(sb.toString());
                mPst.fetchServerForToken(RequestType.REQUEST_UPLOAD_IMG);
            }
        } else if (requestCode == REQUEST_STORY && resultCode == Activity.RESULT_OK) {
            storyPathList = data.getStringArrayListExtra("select_result");
            // info is reset so a new story selection replaces the earlier addresses instead of
            // extending them.
            info = "";
            uploadStoryImg(0);
        }

    }

    /** Uploads the story pictures one after another, from the i-th. */
    private void uploadStoryImg(int i) {
        // Stops once the index reaches the list size, which ends the chain after the last picture;
        // it does nothing for an empty or null list or a missing presenter.
        if (mPst != null && storyPathList != null && i < storyPathList.size()) {
            // Example: the third picture, i = 2, uploads with type 12.
            mPst.setUploadType(STORY_IMG + i);
            mPst.addParams2LoadingImg(storyPathList.get(i));
            mPst.fetchServerForToken(RequestType.REQUEST_UPLOAD_IMG);
        }
    }

    @Override
    protected LinkedList<?> getElementList() {
        // Cleared first so each call rebuilds the list instead of adding another 120 entries.
        eType_list.clear();
        // Entries run from day 1 to day 120: position 0 has id "1" and text "1天", and position 119
        // has id "120".
        for (int day = 1; day <= 120; day++) {
            ElementTypeModel typeModel = new ElementTypeModel();
            typeModel.type_id = day + "";
            typeModel.type_name = day + "天";
            eType_list.add(typeModel);
        }
        return eType_list;
    }

    @Override
    protected String getItemsId(int position) {
        return eType_list.get(position).type_id;
    }

    @Override
    protected CharSequence getItemsText(int position) {
        return eType_list.get(position).type_name;
    }

    @Override
    protected String getCateId(int position) {
        // Category entries come from showInfo2UI or from the placeholder added in hideLoading.
        return cate_list.get(position).st_id;
    }

    @Override
    protected CharSequence getCateText(int position) {
        return cate_list.get(position).st_name;
    }

    @Override
    protected void setElementText(String e) {
        tv_cycle.setText(e);
    }

    @Override
    protected void setElementText2Null() {
        tv_cycle.setText("");
    }

    @Override
    protected void setCateText(String c) {
        tv_class.setText(c);
    }

    @Override
    protected void setCateText2Null() {
        tv_class.setText("");
    }

    @Override
    public void uploadImgSuccess(UploadImgModel uploadImgModel, int preWork) {
        // With three story pictures and preWork 11, the URL is appended with a newline and
        // uploadStoryImg(2) sends the last picture; preWork 12 then calls uploadStoryImg(3), which
        // does nothing because 3 is not below the size.
        if (preWork >= STORY_IMG) {
            info += uploadImgModel.url + "\n";
            uploadStoryImg(preWork - STORY_IMG + 1);
            return;
        }
        // A cover upload replaces the local path in the tag with the returned URL, which is what
        // isExistNullView looks for.
        iv_intro_logo.setTag(uploadImgModel.url);
    }

    @Override
    public void uploadImgFail(String msg, int preWork) {
        // The same message is shown whichever preWork failed.
        new ToastUtils(getActivity(), "图片上传异常，请重新选择");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfo2UI(ResultModel<?> resultModel) {
        // Replaces the categories with the response data, cast to a list of SearchTypeModel.
        cate_list.clear();
        cate_list.addAll((LinkedList<SearchTypeModel>)resultModel.data);
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String errorInfo) {
        // Appends a placeholder with id "-101" so the category list is not empty; it adds instead
        // of replacing, so each call adds one more entry.
        SearchTypeModel cateModel = new SearchTypeModel();
        cateModel.st_id = "-101";
        cateModel.st_name = "未加载到类目数据";
        cate_list.add(cateModel);
    }

    public boolean isExistNullView() {
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_desc.getText())))
            return true;
        // The cover counts only once its tag contains "http:", so a tag still holding a local path
        // without that text counts as missing.
        if (iv_intro_logo.getTag() == null || !iv_intro_logo.getTag().toString().contains("http:"))
            return true;
        // Category and duration are read from the texts the wheel setters write; the empty string
        // written by setCateText2Null or setElementText2Null counts as not chosen.
        if (TextUtils.isEmpty(tv_class.getText().toString()))
            return true;
        if (TextUtils.isEmpty(tv_cycle.getText().toString()))
            return true;
        return false;
    }
}
