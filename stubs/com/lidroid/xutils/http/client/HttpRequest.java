package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2's HttpRequest: only the method names are used.
 */
public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
