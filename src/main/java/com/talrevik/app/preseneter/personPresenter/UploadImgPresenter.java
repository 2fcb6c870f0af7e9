/*
 * Base presenter that compresses one picture, uploads it, and tells the view which upload slot it
 * belonged to. addParams2LoadingImg compresses the image into a fresh params map. startRequest
 * with REQUEST_UPLOAD_IMG then runs fetchUploadImg, which adds module, action and token and posts
 * the map. Subclasses extend beforeTokenStr and startRequest for their own TAGs and reuse this
 * upload path. uploadType is set beforehand through setUploadType and passed back with each
 * success or failure callback.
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
import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScaleImageSizeUtil;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**
 * 选择对应的类型的图片
 */
public abstract class UploadImgPresenter<T extends UploadImgInterface<ResultModel<?>>>
        extends ParentPresenter<T> {

    /**
     * Starts at TYPE_NORMAL and keeps its last value between uploads, so a caller switching slots
     * has to set it before each upload.
     */
    private int uploadType = TYPE_NORMAL;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_IDCARD_POSITIVE = 2;
    public static final int TYPE_IDCARD_INVERSE = 3;

    /**
     * Private to this class, so a subclass that declares its own params field neither sees nor
     * changes this one.
     */
    private HashMap<Object, Object> params;
    private T viewInterface;

    public UploadImgPresenter(Context context, T viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * Unlike the other requests, this one makes no showLoading call; results arrive only through
     * uploadImgSuccess or uploadImgFail, each carrying uploadType.
     */
    public void fetchUploadImg(String token) {

        params.put("m", "Quan_Api");
        params.put("a", "tieimg_upload");
        params.put("token", token);
        Net2Request.post(params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson g = new Gson();
                    ResultModel<UploadImgModel> rst = g.fromJson(
                            responseInfo.result, new TypeToken<ResultModel<UploadImgModel>>() {
                            }.getType());
                    // Success is recognised only by the code "20057", not the "0001" the other
                    // requests check; rst.data is the parsed UploadImgModel.
                    if (StatusUtils.isEquels("20057", rst.code)) {
                        viewInterface.uploadImgSuccess(rst.data, uploadType);
                    } else {
                        viewInterface.uploadImgFail(rst.msg, uploadType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewInterface.uploadImgFail("服务器发生异常，稍后重试",
                            uploadType);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                viewInterface.uploadImgFail(msg, uploadType);
            }
        });
    }

    @Override
    protected String beforeTokenStr(int TAG) {
        // Only REQUEST_UPLOAD_IMG maps to a string; other TAGs return an empty string, which
        // subclasses reach through super.beforeTokenStr.
        String url = "";
        switch (TAG) {
            case RequestType.REQUEST_UPLOAD_IMG:
                url = "WapQuan_Apitieimg_upload";
                break;

            default:
                break;
        }
        return url;
    }

    @Override
    protected void startRequest(int TAG, String token) {
        switch (TAG) {
            case RequestType.REQUEST_UPLOAD_IMG:
                fetchUploadImg(token);
                break;

            default:
                break;
        }
    }

    public void addParams2LoadingImg(String img) {
        params = new HashMap<Object, Object>();
        // The image at the img path is compressed by ScaleImageSizeUtil with the arguments 200,
        // 200 and true, and the result is what gets posted as img_file.
        params.put("img_file", ScaleImageSizeUtil.compressBitmap(context,
                img.toString(), 200, 200, true));
    }

}
