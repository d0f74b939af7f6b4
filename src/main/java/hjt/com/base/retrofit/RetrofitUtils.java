/*
 * Caches one Retrofit Api and rebuilds it, with a new OkHttp client, only when the server setting
 * differs from the one the cache was built for. Requests pass through the header interceptor and
 * then the log interceptor, JSON bodies are read with Gson, and calls come back as RxJava 2 types.
 */
package hjt.com.base.retrofit;

import hjt.com.base.constant.UrlConstants;
import hjt.com.base.retrofit.okhttp.InterceptorUtil;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Api on the server that the setting "dravomex.server" names; built again when the
 * setting has changed since the last call.
 */
public class RetrofitUtils {

    private static Api sApi;
    private static String sBaseUrl;

    /**
     * synchronized so that two threads can't build at once or see sApi and sBaseUrl out of step.
     */
    public static synchronized Api init() {
        String baseUrl = UrlConstants.getServerUrl();
        if (sApi == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(InterceptorUtil.headerInterceptor())
                    .addInterceptor(InterceptorUtil.LogInterceptor())
                    .build();
            sApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // Recorded only after a successful build. If Retrofit rejects the URL (baseUrl throws
            // on one not ending in "/"), the next call tries again.
            sBaseUrl = baseUrl;
        }
        return sApi;
    }
}
