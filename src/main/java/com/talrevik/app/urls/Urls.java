package com.talrevik.app.urls;

public class Urls {

    /**
     * Underscore-separated, not dotted.
     */
    public static final String VERSION = "1_0_5";

    /**
     * The server's base URL comes from the system property talrevik.host (ending in "/", e.g.
     * "http://127.0.0.1:8080/"), read once when this class loads.
     */
    public static final String HOST = System.getProperty("talrevik.host", "https://app.example/") + "index.php";
    public static final String INFO_DETAIL = HOST + "?g=Wap&m=Articlede&a=article_detail";
    public static final String video_test = "http://video.kaistart.com/o_1amqfauhk13bscq2vtn1u5rqva9.mp4";
    public static final String SHARE_URL = "http://share.crowdapp.example/index.php?s=/addon/Manyu/Project/projectDetail/id/";
    public static final String SHARE_HOST = "http://share.crowdapp.example";
    /**
     * Builds SHARE_URL + id + "/type/" + type, e.g. id "12" and type "3" end in "12/type/3".
     */
    public static String getShareURL(String pobj_id,String pobj_type){
        return SHARE_URL+pobj_id+"/type/"+pobj_type;
    }

    /**
     * Ends in "&" so query parameters can be appended directly.
     */
    public static final String PAY_WEB = HOST + "?g=Wap&m=Shop_Api&a=payment&";

}
