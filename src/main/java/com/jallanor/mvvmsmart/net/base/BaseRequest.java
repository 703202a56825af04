/*
 * Builds a separate OkHttp client for each instance, with 15-second connect and read timeouts and
 * one interceptor. On top of it sits a Retrofit whose services can return RxJava 2 types and whose
 * bodies Gson parses. MmkvUtils.init must run before the first request, because the interceptor
 * reads from MmkvUtils.
 */
package com.jallanor.mvvmsmart.net.base;

import android.text.TextUtils;

import com.jallanor.mmrj.constants.UrlConstants;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance that subclasses create their services from. The base URL is the
 * system property {@code mmrj.baseUrl}, else {@link UrlConstants#BASE_URL}; the stored access token
 * goes with each request.
 */
public class BaseRequest<T> {
    public static final String BASE_URL_PROPERTY = "mmrj.baseUrl";

    protected Retrofit retrofit;

    public BaseRequest() {
        // Read once per construction, so changing the property affects only instances built
        // afterwards.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, UrlConstants.BASE_URL);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on each request, not once per client, so a token stored at
                    // sign-in or replaced later is sent on the next call. A null or empty token
                    // sends no header.
                    String token = MmkvUtils.getStringValue("accessToken");
                    if (!TextUtils.isEmpty(token)) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
