/*
 * Builds an APIService on top of Retrofit and OkHttp. The client logs full bodies, uses a timeout
 * read from preferences, and adds fixed client headers to every request; when preferences are
 * given, it also adds location, device and token headers. Each getConnector call builds a new
 * client and Retrofit instance and stores it in the static field. When apiBaseUrl is non-empty,
 * the header interceptor swaps each request's scheme, host and port for it and keeps the path and
 * query. Replies are parsed as plain scalars or through Gson, and callbacks are posted to the main
 * looper.
 */
package net.telrarix.operations.controller.networkcontroller;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitWebConnector {
    /**
     * Each getConnector call overwrites this, so it holds only the most recently built instance.
     */
    public static Retrofit retrofit = null;

    /**
     * Where every request goes instead of the host written in APIService, as "http://host:port";
     * empty keeps the URLs as written. Set from the system property ops.api.base or by the host.
     */
    public static String apiBaseUrl = System.getProperty("ops.api.base", "");

    /**
     * With null preferences the client gets the 10-second timeout and only the fixed headers.
     */
    public static APIService getConnector(final SharedPrefUtils prefUtils) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        Interceptor headerInterceptor = getHeaderInterceptor(prefUtils);

        int timeout= 10;  // default - 10 seconds

        // Only a positive stored value replaces the default; 0, a negative value or a missing key
        // (read as 0) keeps 10. For example, a stored 30 gives 30 seconds each for connect, read
        // and write.
        if(prefUtils!=null && prefUtils.getValue("OPS_APP_API_TIME_OUT",0)>0){
            timeout=prefUtils.getValue("OPS_APP_API_TIME_OUT",0);  // data received from server - in seconds
        }
        // The logging interceptor is added first, so it runs before the header interceptor and
        // logs each request without the added headers and with its unswapped URL.
        OkHttpClient client = new OkHttpClient()
                .newBuilder().addInterceptor(loggingInterceptor)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor).build();


        // Retrofit uses the first factory that accepts a type, so String and primitive bodies go
        // to the scalars converter and never reach Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://ops-api.example/b2b/v1/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(getResponseConverter())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                // Replies are handled on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(APIService.class);
    }

    @NonNull
    private static Interceptor getHeaderInterceptor(SharedPrefUtils prefUtils) {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // addHeader appends, so a name the request already carries is sent twice.
                requestBuilder.addHeader("client", "branch_app");
                requestBuilder.addHeader("os", "android");
                requestBuilder.addHeader("appv", "29");
                requestBuilder.addHeader("appversion", "opsapp-v29");
                // Concatenating with "" turns a null Build field into the text "null" instead of
                // passing null to addHeader.
                requestBuilder.addHeader("manufacturer", Build.MANUFACTURER + "");
                requestBuilder.addHeader("version", Build.VERSION.RELEASE + "");
                requestBuilder.addHeader("model", Build.MODEL + "");
                requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
                requestBuilder.addHeader("timezone", "Asia/Kolkata");
                requestBuilder.addHeader("user-agent", "ops_app");
                if (prefUtils != null) {
                    // Sent only when the stored code is non-blank after trimming; the value itself
                    // is sent untrimmed.
                    if (prefUtils.getValue("MISROUTE_BLOCKED_CODE", "").trim().length() > 0) {
                        requestBuilder.addHeader("blockedMisrouteCode", prefUtils.getValue("MISROUTE_BLOCKED_CODE", ""));
                    }
                    // These are added even when the stored value is empty, as empty header values.
                    requestBuilder.addHeader("latitude", prefUtils.getValue("latitude", ""));
                    requestBuilder.addHeader("longitude", prefUtils.getValue("longitude", ""));
                    requestBuilder.addHeader("deviceid", prefUtils.getValue("MOBILEIME", ""));
                    requestBuilder.addHeader("token", prefUtils.getValue("ACCESS_TOKEN", ""));
                    requestBuilder.addHeader("tokenid", prefUtils.getValue("userToken", ""));
                }

                if (apiBaseUrl != null && apiBaseUrl.length() > 0) {
                    HttpUrl base = HttpUrl.get(apiBaseUrl);
                    requestBuilder.url(chain.request().url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build());
                }
                okhttp3.Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
    }

    private static Converter.Factory getResponseConverter() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return GsonConverterFactory.create(gson);
    }
}
