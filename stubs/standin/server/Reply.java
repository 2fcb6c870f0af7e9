package standin.server;

import java.util.LinkedHashMap;

/**
 * The ResultModel envelope the app parses: { "code": String, "msg": String, "data": ... }.
 * Codes are strings with their leading zeros. Extra top-level keys may be put in.
 */
public class Reply extends LinkedHashMap<String, Object> {

    public static final String OK = "0001";
    /** An empty result where the app checks for one. */
    public static final String EMPTY = "0002";
    /** A refusal; the app shows msg. */
    public static final String FAIL = "0000";

    /** A web page answered as HTML instead of the envelope (not serialised), or null. */
    public transient String html;

    /** A web page (Articlede pages the app's WebViews load). */
    public static Reply page(String html) {
        Reply reply = new Reply();
        reply.html = html;
        return reply;
    }

    public static Reply of(String code, String msg, Object data) {
        Reply reply = new Reply();
        reply.put("code", code);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    public static Reply ok(Object data) {
        return of(OK, "成功", data);
    }

    public static Reply fail(String msg) {
        return of(FAIL, msg, null);
    }
}
