/*
 * Builds the two OkHttp interceptors the Retrofit client can add: a logging interceptor set to
 * body level, and one that stamps every outgoing request with platform and version headers. The
 * version name is read from the app context on the first intercepted request and cached in a
 * shared static field, so the context must be available by then.
 */
package hjt.com.base.retrofit.okhttp;

import com.tong.lib.utils.AppContextUtil;
import com.tong.lib.utils.VersionUtils;

import hjt.com.base.utils.AESEncrypt;
import hjt.com.base.utils.Md5Util;
import hjt.com.base.utils.ParamUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {


    private static String TAG = "retrofit";

    /**
     * Empty until the first request passes the header interceptor; after that it holds the cached
     * version name for every later request.
     */
    public static String APP_VESION_NAME = "";

    public static HttpLoggingInterceptor LogInterceptor() {
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        // Body level asks for full request and response content, but the logger above has an empty
        // log method, so nothing is printed.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }


    public static Interceptor headerInterceptor() {
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Concurrent first requests may each do the lookup; each writes the same value, so
                // the only cost is a repeated read.
                if (APP_VESION_NAME.equals("")) {
                    APP_VESION_NAME = VersionUtils.getAppVersionName(AppContextUtil.getContext());
                }
                long time = System.currentTimeMillis();

                String key_clientHeadString = "CLIENT_HEAD_KEY";
                String key_serverString = "SERVER_KEY";
                String md5String = Md5Util.md5Hex(key_clientHeadString + time);
                String md5String2 = Md5Util.md5Hex(md5String + key_serverString + ParamUtils.AccessToken);
                String timeStr = time + "|" + key_serverString + "|" + md5String2;
                String tokenString = AESEncrypt.aesEncrypt(timeStr);
                //去除加密结果中的空格
                tokenString = tokenString.replace(" ", "");
                // newBuilder copies the original request, so the URL, method and body are kept and
                // only the two headers are added; addHeader appends rather than replacing an
                // existing header of the same name.
                Request request = chain.request().newBuilder()
                        .addHeader("platform", "2")
                        .addHeader("version", APP_VESION_NAME)
                        .build();
                return chain.proceed(request);
            }
        };
        return headerInterceptor;
    }
}
