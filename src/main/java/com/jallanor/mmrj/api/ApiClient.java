/*
 * Wraps a Retrofit-created ApiService behind one shared instance and exposes three calls. Each
 * call hands back the service's Observable unchanged, so callers subscribe and choose threads
 * themselves. Only submitJson builds anything: it turns a string into a JSON request body.
 */
package com.jallanor.mmrj.api;

import android.annotation.SuppressLint;

import com.jallanor.mmrj.bean.ConfigResult;
import com.jallanor.mmrj.bean.NewsData;
import com.jallanor.mvvmsmart.net.base.BaseRequest;
import com.jallanor.mvvmsmart.net.base.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiClient extends BaseRequest {

    //单例模式
    private ApiClient() {
    }
    //获取实例
    public static ApiClient getInstance(){
        // The holder class is loaded, and the instance built, on the first call. JVM class
        // initialization makes that happen only once across threads.
        return SingletonHolder.instance;
    }
    private static class SingletonHolder {
      @SuppressLint("StaticFieldLeak")
      static ApiClient instance = new ApiClient();
    }

    /**
     * Runs while the instance is constructed, after BaseRequest's constructor has finished, and
     * reads the inherited retrofit field at that point.
     */
    private ApiService apiService = retrofit.create(ApiService.class);

    // 获取配置
    public Observable<BaseResponse<ConfigResult>> getConfig(String ver) {
        return apiService.getAppConfig(ver);
    }

    //获取新闻列表
    public Observable<BaseResponse<ArrayList<NewsData>>> getNewsList(int pageNum) {
        return apiService.getNewsListByPage(pageNum);
    }

    //提交数据
    public Observable<BaseResponse<ArrayList<NewsData>>> submitJson(String stringify) {
        final String JSON = "application/json; charset=utf-8";
        // The string is sent as-is with a UTF-8 JSON content type, so it must already be valid
        // JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse(JSON), stringify);
        return apiService.getNewsList(requestBody);
    }
}
