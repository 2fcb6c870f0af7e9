/*
 * Lets the user pick information categories from a grid and sends the picks to the server when
 * leaving. On create it builds the grid adapter over cateList and asks the presenter to load
 * categories for the logged-in user id, or an empty id when logged out. showInfo2UI fills
 * cateList. Every selection change reported by the adapter runs selector, which rebuilds
 * cateSelectedList and the comma-joined id string. The back arrow and every key press go through
 * updateData2Server, which either finishes at once or posts the selection and waits for
 * updateSuccess.
 */
package com.talrevik.app.activities.informationActivities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.informationAdapter.InformationCateAdapter;
import com.talrevik.app.interfaces.InfoCategoryInterface;
import com.talrevik.app.model.InfoCateModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.InfoCategoryPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.views.CustomGridView;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.LinkedList;

public class InfoCategoryAty extends MVPBaseAty<InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>>,InfoCategoryPresenter>
        implements InformationCateAdapter.CateSelectedListener, InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>> {

    @BindView(R.id.tv_like_info)
    TextView tv_like_info;
    @BindView(R.id.gv_cate)
    CustomGridView gv_cate;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private InformationCateAdapter icAdapter;
    private LinkedList<InfoCateModel> cateList = new LinkedList<>();
    private LinkedList<InfoCateModel> cateSelectedList = new LinkedList<>();
    /**
     * Comma-separated cate_id values of the current selection, rebuilt by updateData and sent in
     * the update request.
     */
    private String selectCateId = "";
    private int cateLvSize = 0;
    /**
     * Counts selector calls, starting at -1 so the call made right after loading leaves it at 0.
     * Any value above 0 means the user has changed the selection since then.
     */
    private int clickNum = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_category);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override
    public void setApplyKitKatTranslucency(){
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    /**
     * Category count passed in the "cate_num" extra, or 0 when absent. updateData2Server compares
     * it with the selection size to decide whether an update is needed.
     */
    public int unloginCateNum(){
        return getIntent().getIntExtra("cate_num",0);
    }

    private void initView(){
        icAdapter = new InformationCateAdapter(this,cateList);
        gv_cate.setAdapter(icAdapter);
        initData();
        icAdapter.setCateSelectedListener(this);

    }

    private void initData(){
        if(mPst != null){
            mPst.addParams2CateInfo(apps.isLogin() ? apps.user.id:"");
            mPst.fetchServerForToken(RequestType.REQUEST_LOAD_CATEGORY);
        }
    }

    private void requestFocus(View view){
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public InfoCategoryPresenter createPresenter() {
        return new InfoCategoryPresenter(this,this);
    }

    @OnClick(R.id.iv_back)
    public void onClick(){
        updateData2Server();
    }

    @Override
    public void selector() {
        clickNum = clickNum + 1;
        cateSelectedList.clear();
        for (int i = 0; i < cateList.size(); i++) {
            if(cateList.get(i).isSelected(cateList.get(i).is_select)){
                cateSelectedList.add(cateList.get(i));
            }
        }
        updateData(cateSelectedList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        updateData2Server();
        return true;
    }

    private void updateData(LinkedList<InfoCateModel> cateSelectedList) {
        // Example: selected ids 3, 8 and 12 give "3,8,12", and an empty selection leaves the
        // string empty.
        selectCateId = "";
        for (int i = 0; i < cateSelectedList.size(); i++) {
            selectCateId = selectCateId + cateSelectedList.get(i).cate_id;
            if(i < cateSelectedList.size() - 1){
                selectCateId = selectCateId + ",";
            }
        }
    }

    private void updateData2Server(){
        // Finishes without a request when nothing changed since loading (clickNum at most 0) and
        // the selected count equals cate_num minus one, e.g. cate_num 4 with 3 selected. Otherwise
        // it posts the selected ids, and finishing waits for updateSuccess.
        if(clickNum <= 0 && unloginCateNum() - 1 == cateSelectedList.size()){
            finish();
        }else{
            if(mPst != null){
                mPst.addParams2UpdateCate(apps.isLogin() ? apps.user.id:"",selectCateId);
                mPst.fetchServerForToken(RequestType.REQUEST_UPDATE_CATEGORY);
            }
        }
    }

    @Override
    public void updateSuccess() {
        loadingUtils.dismiss();
        // RESULT_OK signals to the starting activity that the categories were saved.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void updateFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this,msg);
    }

    @Override
    public void showInfo2Selector(LinkedList<InfoCateModel> infoList) {

    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<InfoCateModel>> linkedListResultModel) {
        loadingUtils.dismiss();
        cateList.clear();
        cateList.addAll(linkedListResultModel.data);
        icAdapter.notifyDataSetChanged();
        // cateLvSize adds one for each item the server marked as selected.
        for(int i = 0; i < cateList.size(); i++){
            if(cateList.get(i).isSelected(cateList.get(i).is_select)){
                cateLvSize = cateLvSize + 1;
            }
        }
        // Runs selector once so that cateSelectedList and selectCateId reflect the server's
        // selection; this moves clickNum from -1 to 0.
        selector();
        requestFocus(tv_like_info);
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(cateList != null){
            cateList.clear();
            cateList = null;
        }
        if(cateSelectedList != null){
            cateSelectedList.clear();
            cateSelectedList = null;
        }
    }
}
