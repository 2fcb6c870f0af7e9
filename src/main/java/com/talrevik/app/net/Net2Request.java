/*
 * Sends requests through xUtils to the single host Urls.HOST. get puts every parameter in the
 * query string. post sends g, m, a, token and v in the query string, an img_file entry as a JPEG
 * file part, and everything else as body fields. Both add g and v to the caller's map through
 * params2Map, then send on a fresh HttpUtils and deliver results to the given RequestCallBack.
 */
package com.talrevik.app.net;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.talrevik.app.urls.Urls;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Net2Request {
    /**
     * Keys that post keeps in the query string. isContains matches them only by exact equality.
     */
    public static final String[] specialStr = {"g", "m", "a", "token", "v"};


    public static HttpUtils getHttpUtils() {
        HttpUtils http = new HttpUtils();
        // Each call builds a new client with a cache expiry of zero.
        http.configCurrentHttpCacheExpiry(0);
        return http;
    }

    /**
     * Mutates and returns the same map. The caller's map gains g and v, which overwrite any values
     * already under those keys.
     */
    public static HashMap<Object, Object> params2Map(HashMap<Object, Object> mParams) {
        mParams.put("g","Wap");
        mParams.put("v", "1_0_5");
        return mParams;
    }

    public static void get(HashMap<Object, Object> mParams, RequestCallBack<String> callBack) {
        HashMap<Object, Object> map = params2Map(mParams);
        RequestParams requestParams = new RequestParams();
        for (Map.Entry<Object, Object> entity : map.entrySet()) {
            // toString is called on each key and value, so a null key or value throws
            // NullPointerException before anything is sent.
            requestParams.addQueryStringParameter(entity.getKey().toString(), entity.getValue().toString() + "");
        }
        getHttpUtils().send(HttpRequest.HttpMethod.GET, Urls.HOST, requestParams, callBack);
    }

    public static void post(HashMap<Object, Object> mParams, RequestCallBack<String> callBack) {
        HashMap<Object, Object> map = params2Map(mParams);

        RequestParams requestParams = new RequestParams();
        String key = "";
        for (Map.Entry<Object, Object> entity : map.entrySet()) {
            key = entity.getKey().toString();
            // Each entry is placed by its key alone. HashMap iteration order only decides the
            // order of parameters within each part.
            if (isContains(entity.getKey())) {
                requestParams.addQueryStringParameter(entity.getKey().toString(), entity.getValue().toString());
            } else if ("img_file".equals(entity.getKey())) {
                // The value is taken as a file path and attached as a multipart file with type
                // image/jpeg.
                requestParams.addBodyParameter(key, new File(entity.getValue().toString()), "image/jpeg");
            } else {
                requestParams.addBodyParameter(entity.getKey().toString(), entity.getValue().toString());
            }
        }
        getHttpUtils().send(HttpRequest.HttpMethod.POST, Urls.HOST, requestParams, callBack);
    }

    /**
     * Because the check is str.equals(ctStr), a null or non-String key always gives false.
     */
    public static boolean isContains(Object ctStr) {
        boolean flag = false;
        for (String str : specialStr) {
            if (str.equals(ctStr)) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * 获取流大小
     *
     * @param is
     * @return
     */
    public static long inputStreamLength(final ByteArrayInputStream is) {
        // Counts the bytes left in the stream by copying them one at a time into a buffer. This
        // consumes the stream, so it is at its end afterwards. For example, a 10-byte stream
        // already read to position 3 gives 7.
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        int i;
        while(true) {
            if (!((i = is.read()) != -1)) {
                break;
            }
            os.write(i);
        }
        return os.size();
    }
}
