/*
 * Abstract base that posts a comment on a project. addParams2Discuss fills a private params map,
 * and fetchProjectDiscuss adds module, action and token and POSTs the map. The outcome goes to
 * three abstract hooks that a subclass forwards to its view. discussing runs before the request is
 * sent, and afterwards the callback runs discussSuccess or discussFail. Because params is private,
 * subclasses can fill it only through addParams2Discuss.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;

import java.util.HashMap;

/**项目讨论的基类Presenter
 *
 * @param <T>
 */
public abstract class DiscussCommonPresenter<T> extends ParentPresenter<T>{

	/**
	 * Only addParams2Discuss creates this map, and fetchProjectDiscuss adds to it without creating
	 * it, so that call must come first.
	 */
	private HashMap<Object, Object> params;
	
	public DiscussCommonPresenter(Context context) {
		super(context);
	}
	
	public void fetchProjectDiscuss(String token){
		// 接口参数
		params.put("m", "Shop_Api");
		params.put("a", "pro_make_comment");
		params.put("token", token);
	
		// 访问网络
		discussing();
		Net2Request.post(params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {

					// 解析数据
					Gson gson = new Gson();
					// A raw ResultModel is enough here, because only code and msg are read and
					// data is never used.
					ResultModel rst = gson.fromJson(responseInfo.result,
							new TypeToken<ResultModel>() {
							}.getType());

					// 解析json数据并且更新UI
					if (StatusUtils.isEquels("0001", rst.code)) {
						discussSuccess();
					}else{
						discussFail(rst.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A parse error reports a fixed fallback message through discussFail.
					discussFail("\u670d\u52a1\u5668\u53d1\u751f\u5f02\u5e38\uff0c\u7a0d\u540e\u91cd\u8bd5");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				discussFail(msg);
			}
		});
	}
	
	public abstract void discussFail(String msg);

	public abstract void discussSuccess();

	public abstract void discussing();
	
	@Override
	protected String beforeTokenStr(int requestType) {
		// Only REQUEST_PROJECT_DISCUSS gets a string, which is "Wap" followed by the m and a
		// values of the post. Any other type returns an empty string.
		String tokenstr = "";
		switch (requestType) {
		case RequestType.REQUEST_PROJECT_DISCUSS:
			tokenstr = "WapShop_Apipro_make_comment";
			break;
		default:
			break;
		}
		return tokenstr;
	}

	@Override
	protected void startRequest(int requestType, String token) {
		// Other types send nothing here. DiscussDetailPresenter overrides this method with its own
		// dispatch.
		switch (requestType) {
		case RequestType.REQUEST_PROJECT_DISCUSS:
			fetchProjectDiscuss(token);
			break;
		default:
			break;
		}
	}
	
	/**
	 * pobj_id is sent under the key pid. The map is replaced, so earlier discussion params are
	 * dropped.
	 */
	public void addParams2Discuss(String uid, String pobj_id, String content, String parent_id, String to_uid, String type){
		params =new HashMap<Object, Object>();
		params.put("uid", uid);
		params.put("pid", pobj_id);
		params.put("content", content);
		params.put("parent_id", parent_id);
		params.put("to_uid", to_uid);
		params.put("type", type);
	}
	
}
