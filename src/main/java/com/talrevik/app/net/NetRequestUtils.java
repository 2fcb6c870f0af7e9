/*
 * Sends HTTP requests with HttpURLConnection inside an AsyncTask and reports back through
 * NetRequestCallback. Each doX method first adds g and token to the caller's map, builds a query
 * string and appends it to the URL, then starts a requestAsync with the same map. For POST and PUT
 * the background task also writes a JSON body built from that map. A 200 response is read fully
 * and passed to onSuccess in onPostExecute, while other status codes go to onFail and thrown
 * exceptions go to onException, both posted to the main looper.
 */
package com.talrevik.app.net;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.talrevik.app.interfaces.NetRequestCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequestUtils {
    private static final String SERVLET_GET    = "GET";
    private static final String SERVLET_POST    = "POST";
    private static final String SERVLET_DELETE    = "DELETE";
    private static final String SERVLET_PUT    = "PUT";

    /**
     * Returns a connection with 60-second connect and read timeouts and caching off, or null if
     * openConnection throws. A null here makes doInBackground throw NullPointerException, which is
     * reported through onException.
     */
    public static HttpURLConnection createHttpUrlConn(URL url) {
        HttpURLConnection urlConn = null;
        try {
            urlConn = (HttpURLConnection)url.openConnection();
            urlConn.setConnectTimeout(60 * 1000);
            urlConn.setReadTimeout(60 * 1000);
            urlConn.setDoInput(true);
            // This output flag is overridden per method in doInBackground.
            urlConn.setDoOutput(true);
            urlConn.setUseCaches(false);
        } catch (IOException e) {
            urlConn = null;
            e.printStackTrace();
        }
        return urlConn;
    }

    /**
     * 获取请求参数
     * @param paramsMap
     * @return
     */
    private static String prepareParams(HashMap<String, Object> paramsMap) {
        // These puts change the caller's map, so the later JSON step and the background task see g
        // and token as well.
        paramsMap.put("g","Wap");
        paramsMap.put("token", "YOUR_API_TOKEN");
        StringBuffer sb = new StringBuffer();
        if(paramsMap.isEmpty()) {
            return "";
        } else {

            Set<String> keySet = paramsMap.keySet();
            for (String key : keySet) {
                // Each value is cast to String, so a non-String value throws ClassCastException.
                // Keys and values are encoded with Uri.encode and joined with "&" in HashMap
                // iteration order, which is unspecified. For example, {m:"Item"} becomes something
                // like "g=Wap&token=...&m=Item".
                String value = (String) paramsMap.get(key);
                // The first pair gets no leading "&".
                if (sb.length() < 1) {
                    sb.append(Uri.encode(key)).append("=").append(Uri.encode(value));
                } else {
                    sb.append("&").append(Uri.encode(key)).append("=").append(Uri.encode(value));
                }
            }
            return sb.toString();
        }

    }
    /**
     * 获取请求参数
     * @param paramsMap
     * @return
     */
    private static String preparePostParams(HashMap<String, Object> paramsMap) {
        paramsMap.put("g","Wap");
        paramsMap.put("token", "YOUR_API_TOKEN");
        StringBuffer sb = new StringBuffer();
        if(paramsMap.isEmpty()) {
            return "";
        } else {
            Set<String> keySet = paramsMap.keySet();
            for (String key : keySet) {
                // The same String cast applies here, so non-String values throw
                // ClassCastException.
                String value = (String) paramsMap.get(key);
                if (sb.length() < 1) {
                    sb.append(Uri.encode(key)).append("=").append(Uri.encode(value));
                } else {
                    // After the first pair, a key is appended only if its name contains g, m, a or
                    // token anywhere in it. For example, "page" is kept because it contains "a"
                    // and "g", while "id" is dropped. The first pair is kept whatever its key.
                    if(key.contains("g")||key.contains("m")||key.contains("a")||key.contains("token"))
                    sb.append("&").append(Uri.encode(key)).append("=").append(Uri.encode(value));
                }
            }
            return sb.toString();
        }

    }
    /**
     * Builds the JSON body only from keys that contain none of g, m, a or token. For example, "id"
     * and "uid" go in, but "name" is left out because it contains "a" and "m". An empty map gives
     * "", and values are cast to String.
     */
    private static String prepareParamsJson(HashMap<String, Object> paramsMap) {
        JSONObject paramsJson = new JSONObject();
        if(paramsMap.isEmpty()) {
            return "";
        } else {

            Set<String> keySet = paramsMap.keySet();
            for (String key : keySet) {
                String value = (String) paramsMap.get(key);
                try {
                    if (!key.contains("g") && !key.contains("m") && !key.contains("a")&& !key.contains("token"))
                        paramsJson.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return paramsJson.toString();
        }

    }

    /**
     * The query string comes from the filtered builder and is appended with "?" only when it is
     * not blank. The same, now mutated, map is passed to the task for the JSON body.
     */
    public static void doPost(String urlStr, HashMap<String, Object> paramsMap, NetRequestCallback netRequestCallback) {
        String paramStr = preparePostParams(paramsMap);
        if(paramStr != null && paramStr.trim().length() >= 1) {
            urlStr += "?" + paramStr;
        }
        requestAsync requestAsync = new requestAsync(urlStr, SERVLET_POST, netRequestCallback);
        requestAsync.execute(paramsMap);
    }

    /**
     * Every entry goes into the query string. The map is still passed to the task, but the GET
     * branch does not read it.
     */
    public static void doGet(String urlStr, HashMap<String, Object> paramsMap, NetRequestCallback netRequestCallback) {
        String paramStr = prepareParams(paramsMap);
        if(paramStr != null && paramStr.trim().length() >= 1) {
            urlStr += "?" + paramStr;
        }
        requestAsync requestAsync = new requestAsync(urlStr, SERVLET_GET, netRequestCallback);
        requestAsync.execute(paramsMap);
    }

    /**
     * Filters the query string the same way as doPost, and the task writes a JSON body for PUT
     * too.
     */
    public static void doPut(String urlStr, HashMap<String, Object> paramsMap, NetRequestCallback netRequestCallback) {
        String paramStr = preparePostParams(paramsMap);
        if(paramStr != null && paramStr.trim().length() >= 1) {
            urlStr += "?" + paramStr;
        }
        requestAsync requestAsync = new requestAsync(urlStr, SERVLET_PUT, netRequestCallback);
        requestAsync.execute(paramsMap);
    }

    /**
     * Uses the full query string like doGet, and the task sends no body.
     */
    public static void doDelete(String urlStr, HashMap<String, Object> paramsMap, NetRequestCallback netRequestCallback) {
        String paramStr = prepareParams(paramsMap);
        if(paramStr != null && paramStr.trim().length() >= 1) {
            urlStr += "?" + paramStr;
        }
        requestAsync requestAsync = new requestAsync(urlStr, SERVLET_DELETE, netRequestCallback);
        requestAsync.execute(paramsMap);
    }

    /**
     * Carries the URL, method and callback for one request. An AsyncTask instance can run only
     * once, so each doX call builds a new one.
     */
    private static class requestAsync extends AsyncTask<HashMap<String, Object>, Integer, String> {
        private String methodType;
        private NetRequestCallback netRequestCallback;
        private String urlStr;
        public requestAsync(String urlStr, String methodType, NetRequestCallback netRequestCallback) {
            this.urlStr = urlStr;
            this.methodType = methodType;
            this.netRequestCallback = netRequestCallback;
        }

        /*
        这个方法在后台任务执行之前被调用，
        用于进行一些界面上的初始化，比如显示进度条。
         */
        @Override
        protected void onPreExecute() {
        }

        /*
        这个方法中的所有代码都会在子线程中运行，我们应该在这里去处理所有的耗时任务。
        请注意，在这个方法中是不可以进行 UI 操作的，
        如果需要更新 UI 元素，比如说反馈当前任务的执行进度，
        可以调用 publishProgress(Progress...)方法来完成。
         */
        @Override
        protected String doInBackground(final HashMap<String, Object>... params) {
            HttpURLConnection http = null;
            try {
                URL url = new URL(urlStr);
                int code = -1;
                http = createHttpUrlConn(url);
                http.setDoInput(true);
                // Only POST and PUT request an output stream. The other methods send no body.
                http.setDoOutput(SERVLET_POST.equals(methodType) || SERVLET_PUT.equals(methodType));
                // Turns the method string into a branch code. A switch on a null string throws
                // NullPointerException, and an unknown string leaves code at -1, so no method is
                // set and HttpURLConnection's default of GET is used.
                switch (methodType) {
                case SERVLET_GET:
                    code = 1;
                    break;
                case SERVLET_POST:
                    code = 0;
                    break;
                case SERVLET_DELETE:
                    code = 2;
                    break;
                case SERVLET_PUT:
                    code = 3;
                    break;
                }
                switch (code) {
                case 0:{
                    http.setRequestMethod(SERVLET_POST);

                    // The body is JSON from prepareParamsJson applied to params[0], which is the
                    // map given to execute.
                    http.setRequestProperty("Content-Type", "text/json");

                    OutputStream outStream = http.getOutputStream();
                    // getOutputStream connects implicitly, and the JSON is encoded as UTF-8.
                    outStream.write(prepareParamsJson(params[0]).getBytes("utf-8"));

                    outStream.flush();

                    outStream.close();
                    break;
                }
                case 1:
                    http.setRequestMethod(SERVLET_GET);
                    http.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
                    // GET connects explicitly and writes no body.
                    http.connect();
                    break;
                case 2:
                    http.setRequestMethod(SERVLET_DELETE);
                    // DELETE writes no body; the connection is opened by getResponseCode below.
                    break;
                case 3:{
                    http.setRequestMethod(SERVLET_PUT);

                    OutputStream os = http.getOutputStream();

                    os.write(prepareParamsJson(params[0]).getBytes("utf-8"));

                    os.flush();

                    os.close();
                    break;
                }
                }

                // getResponseCode sends the request if it has not been sent yet. The code variable
                // is reused for the status.
                code = http.getResponseCode();
                if(code == 200) {
                    // Uses the platform default charset to decode the response.
                    final BufferedReader br = new BufferedReader(new InputStreamReader(http.getInputStream()));
                    String result = "";
                    try {
                        for(String line = null; (line = br.readLine())!= null;) {
                            // Lines are joined with no separator, so the newlines of a multi-line
                            // response are dropped.
                            result += line;
                        }
                    } finally {
                        // The reader is closed even if reading throws. The outer catch then
                        // reports the error.
                        br.close();
                    }
                    return result;
                } else {
                    // Copied into a final variable for the Runnable. The Handler moves onFail onto
                    // the main thread, because this method runs on a worker thread.
                    final int finalCode = code;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            netRequestCallback.onFail(finalCode);
                        }
                    });
                }
            } catch (Exception e1) {
                // Catches every failure, including a malformed URL or a null connection, and posts
                // onException to the main thread.
                e1.printStackTrace();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        netRequestCallback.onException(e1);
                    }
                });
            } finally {
                if (http != null) {
                    // Disconnects on every path, after any response body has already been read
                    // into the result.
                    http.disconnect();
                }
            }
            // Reached on every non-200 or failing path. The null result keeps onPostExecute from
            // calling onSuccess.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progresses) {

        }

        /*
        当后台任务执行完毕并通过 return 语句进行返回时，
        这个方法就很快会被调用。
        返回的数据会作为参数传递到此方法中，
        可以利用返回的数据来进行一些 UI 操作，
        比如说提醒任务执行的结果，以及关闭掉进度条对话框等。
         */
        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so onSuccess fires only for a 200 response, with the joined
            // body text.
            if (result != null) {
                netRequestCallback.onSuccess(result);
            }
        }

        /*
        在用户取消线程操作时调用。
        在主线程中调用。
         */
        @Override
        protected void onCancelled() {

        }
    }
}
