package com.vivo.mobilead.net;

import java.util.Map;

/**
 * http 请求
 *
 */
public abstract class HttpRequest<T> extends NetTask {

    private boolean cacheEnabled = false;
    private int timeoutMs = 10000;
    private final int method;
    private final String url;
    private RequestParams params;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url    URL to fetch the string at
     */
    public HttpRequest(int method, String url, RequestParams requestParams) {
        this.method = method;
        this.url = url;
        params = requestParams;
    }

    /**
     * Return the method for this request: 1 for GET, 2 for POST.
     */
    public int getMethod() {
        return method;
    }

    /**
     * @return 请求参数
     */
    public abstract Map<String, String> getParams();

    public abstract T parseResponse(HttpResponse response);

    /**
     * Charset of the POST body. Subclasses may override it; the default is UTF-8.
     */
    public String getCharset() {
        return "UTF-8";
    }

    public String getUrl() {
        return url;
    }
}
