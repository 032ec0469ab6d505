/*
 * Sends one HTTP request described by an HttpRequest through HttpURLConnection and hands a 200
 * response to that request's own parser. Control runs from the network check, through building a
 * form body for POST, writing it, reading headers and status, to parseResponse. Every failure path
 * ends in RequestException(101): no network, a status other than 200, or an IOException. The
 * output stream, the input stream and the connection are closed in finally after the parser
 * returns, so the parser must finish reading inside parseResponse.
 */
package com.vivo.mobilead.net;

import android.net.Uri;

import com.vivo.ic.BaseLib;
import com.vivo.ic.NetUtils;
import com.vivo.mobilead.util.VADLog;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpExecutor extends NetTask {

    /**
     * Source of the URL, method code, form params, body charset and response parser for each call.
     */
    private HttpRequest request;

    public HttpExecutor(HttpRequest request) {
        this.request = request;
    }

    /**
     * Returns the first result that doRequest produces; with maxRetry of 0 or less the loop never
     * runs and code 101 is thrown at once.
     */
    public Object executeWithRetry(int maxRetry) throws RequestException {
        // 首次失败即抛出，不再重试
        for (int i = 0 ; i < maxRetry ; i++) {
            VADLog.d("ADHttpExecutor", "do request try:" + i);
            try {
                return doRequest();
            } catch (RequestException e) {
                throw e;
            }
        }
        throw new RequestException(101);
    }

    public Object doRequest() throws RequestException {
        // Fails fast with 101 when there is no connection, before any stream or connection is
        // opened.
        if (NetUtils.isConnectNull(BaseLib.getContext())) {
            throw new RequestException(101);
        }
        String url = request.getUrl();
        VADLog.d("ADHttpExecutor", "start url:" + url + " request");

        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        BufferedOutputStream out = null;
        Uri uri = null;
        int method = request.getMethod();
        // Only method 2 gets a form body, built by Uri.Builder as an encoded query; for example
        // params {mediaId=abc} give the body "mediaId=abc". Null params give an empty body.
        if (method == 2) {
            Uri.Builder builder = new Uri.Builder();
            Map<String, String> params = request.getParams();
            if (params == null) params = new HashMap<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            uri = builder.build();
        }

        String postBody = "";
        Map<String, String> responseHeaders = new HashMap<>();
        try {

            // The uri stays null for GET, so postBody keeps its empty value and nothing is
            // written.
            if (uri != null) {
                postBody = uri.getEncodedQuery();
            }

            byte[] postBodyBuffer = postBody.getBytes();
            VADLog.d("ADHttpExecutor", "url: " + url);
            urlConnection = openConnection(url);
            // Connect and read each time out after 10 seconds, and the IOException this raises
            // ends in code 101.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            if (method == 2) {
                urlConnection.setDoOutput(true);
                // The connection is told the exact body length, so it sends the body without
                // buffering it all first.
                urlConnection.setFixedLengthStreamingMode(postBodyBuffer.length);
                urlConnection.setRequestMethod("POST");

                // The body must be written and closed before the header fields are read below,
                // since reading them sends the request.
                outputStream = urlConnection.getOutputStream();

                out = new BufferedOutputStream(outputStream);
                out.write(postBody.getBytes(request.getCharset()));
                out.flush();
                out.close();

                outputStream.close();
            } else if (method == 1) {
                urlConnection.setRequestMethod("GET");
            }
            // Reading the header fields sends the request and waits for the response headers; the
            // parsed map travels with the body stream into HttpResponse.
            responseHeaders = ResponseHeaders.parse(urlConnection.getHeaderFields());
            VADLog.d("ADHttpExecutor", "The responseCode:" + urlConnection.getResponseCode());
            // Only status 200 reaches the parser; any other status is logged and falls through to
            // the final throw.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
                return request.parseResponse(new HttpResponse(inputStream, responseHeaders));
            } else {
                VADLog.d("ADHttpExecutor", "content is empty? " + (postBodyBuffer == null));
            }
        } catch (EOFException eofException) {
            VADLog.e("ADHttpExecutor", "doRequest error", eofException);
        } catch (IOException e) {
            VADLog.e("ADHttpExecutor", "doRequest error", e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached after a non-200 status or a caught IOException; it carries no detail of which
        // one occurred.
        throw new RequestException(101);

    }

    private HttpURLConnection openConnection(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
