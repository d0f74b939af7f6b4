/*
 * One shared OkHttpClient sends every request. postDataAsynToNet reports through MyNetCall on
 * OkHttp's thread, and postDataSynToNet blocks the caller. Both build their request with
 * request(), which rewrites the address and puts the parameters in the query over an empty POST
 * body.
 */
package com.dravomex.community.util;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import hjt.com.base.constant.UrlConstants;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The community module's HTTP client. Every address it is given, a path of the app's server or a
 * full address of another host (WeChat's), goes to the app's server (UrlConstants.getServerUrl(),
 * the setting dravomex.server) with its path and query kept, so no call leaves this machine. The
 * parameters travel in the query, as Api's do.
 */
public class NetUtils {

    /**
     * OkHttp runs these callbacks on its dispatcher thread, not the main thread, so UI work has to
     * be posted back. success receives the open Response, which its implementation must read and
     * close.
     */
    public interface MyNetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    private static final NetUtils INSTANCE = new NetUtils();

    private final OkHttpClient client = new OkHttpClient();

    public static NetUtils getInstance() {
        return INSTANCE;
    }

    public void postDataAsynToNet(String url, ConcurrentSkipListMap<String, String> params, final MyNetCall myNetCall) {
        client.newCall(request(url, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myNetCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                myNetCall.success(call, response);
            }
        });
    }

    /**
     * Posts and waits for the answer's body; for DataProvider, whose calls run off the main thread.
     */
    String postDataSynToNet(String url, Map<String, String> params) throws IOException {
        // try-with-resources closes the response, so the body is read fully into a String first. A
        // 4xx or 5xx answer still returns its body instead of throwing.
        try (Response response = client.newCall(request(url, params)).execute()) {
            return response.body().string();
        }
    }

    private Request request(String url, Map<String, String> params) {
        String server = UrlConstants.getServerUrl();
        // A relative path is joined to the server address by plain concatenation. This works only
        // if the server address ends with a slash.
        HttpUrl given = HttpUrl.get(url.startsWith("http") ? url : server + url);
        // Scheme, host and port always come from the server. The given path and query are copied
        // with the encoded setters, so text that is already escaped isn't escaped a second time.
        HttpUrl.Builder builder = HttpUrl.get(server).newBuilder()
                .encodedPath(given.encodedPath())
                .encodedQuery(given.encodedQuery());
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        // The body is empty and has no media type; every parameter travels in the query string.
        return new Request.Builder().url(builder.build()).post(RequestBody.create(null, new byte[0])).build();
    }
}
