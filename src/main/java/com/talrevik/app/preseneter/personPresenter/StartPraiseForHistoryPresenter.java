/*
 * Loads the crowdfunding subcategory list and, through the inherited upload logic, can also post
 * an image. It keeps its own params map, separate from the private one in UploadImgPresenter.
 * addParams2CateInfo prepares this map for fetchLoadCate, while image uploads use the parent's
 * map, filled by addParams2LoadingImg. beforeTokenStr and startRequest send TAG 27 to the category
 * request and REQUEST_UPLOAD_IMG to the inherited fetchUploadImg.
 */
package com.talrevik.app.preseneter.personPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.interfaces.UploadImgInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SearchTypeModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 从历史记录里面找
 */
public class StartPraiseForHistoryPresenter extends
        UploadImgPresenter<UploadImgInterface<ResultModel<?>>> {

    /**
     * Holds only the category request; the image upload path reads the parent's own map instead.
     */
    private HashMap<Object, Object> params;
    private UploadImgInterface<ResultModel<?>> viewInterface;
    private Context context;

    public StartPraiseForHistoryPresenter(Context context,
                                          UploadImgInterface<ResultModel<?>> viewInterface) {
        super(context, viewInterface);
        this.context = context;
        this.viewInterface = viewInterface;
    }

    /**
     * 获取众筹分类
     */
    public void fetchLoadCate(String token) {

        // Relies on addParams2CateInfo having created the map. Unlike the upload, which is posted,
        // the category list is requested with Net2Request.get.
        params.put("m", "Shop_Api");
        params.put("a", "pro_subcate");
        params.put("token", token);
        viewInterface.showLoading();
        Net2Request.get(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson g = new Gson();
                    // On code "0001" the whole model, whose data is a LinkedList of
                    // SearchTypeModel, goes to showInfo2UI.
                    ResultModel<LinkedList<SearchTypeModel>> rst = g.fromJson(
                            responseInfo.result, new TypeToken<ResultModel<LinkedList<SearchTypeModel>>>() {
                            }.getType());
                    if (StatusUtils.isEquels("0001", rst.code)) {
                        viewInterface.showInfo2UI(rst);
                    } else {
                        viewInterface.hideLoading(rst.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.hideLoading("服务器发生异常，稍后重试");

                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.hideLoading(msg);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int TAG) {
        String url = "";
        // 27 is the category request. Any other TAG, the upload one included, takes the parent's
        // string, which is empty for TAGs the parent does not list.
        switch (TAG) {
            case 27:
                url = "WapShop_Apipro_subcate";
                break;

            default:
                url = super.beforeTokenStr(TAG);
                break;
        }
        return url;
    }

    @Override
    protected void startRequest(int TAG, String token) {
        // Unknown TAGs do nothing, so a TAG that has no case here never sends a request.
        switch (TAG) {
            case RequestType.REQUEST_UPLOAD_IMG:
                fetchUploadImg(token);
                break;
            case 27:
                fetchLoadCate(token);
                break;

            default:
                break;
        }
    }

    public void addParams2CateInfo(String uid) {
        // Replaces the map with an empty one, so the category request carries only the keys that
        // fetchLoadCate adds.
        params = new HashMap<Object, Object>();
    }
}
