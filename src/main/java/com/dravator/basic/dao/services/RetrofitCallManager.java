package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.common.utils.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 网络请求Retrofit统一执行管理类，便于在同一位置对请求进行统一异常处理
 */
public class RetrofitCallManager {


    /**
     * 执行网络请求任务
     *
     * @param type 请求结果返回类型，如CommonResponse
     * @param call retrofit网络请求实例
     * @return 基类网络请求返回
     */
    public static <T extends MResponse> T fetchMResponse(Class<T> type, Call call) {
        T search = null;
        try {
            // Built before the call so every failure path has an object to fill; if this step
            // throws, null is returned.
            search = type.newInstance();
            Response response = call.execute();
            if (!response.isSuccessful()) {
                ResponseBody errorBody = response.errorBody();
                Logger.error(errorBody.string());
                search._responseCode = response.code();
                if (search._responseCode >= 400 && search._responseCode < 500) {
                    search._response = "数据已下线或已删除";
                } else {
                    search._response = "数据加载异常";
                }
            } else {
                // A body of another type leaves the blank instance returned with _success unset.
                if (!(response.body() instanceof MResponse)) {
                    Logger.error("返回值未继承自MResponse");
                } else {
                    // The parsed body replaces the blank instance; only this path sets _success.
                    search = (T) response.body();
                    search._responseCode = response.code();
                    search._success = true;
                }
            }
        } catch (IOException | RuntimeException e1) {
            //捕获io异常和运行时异常，常见的运行时异常有解析异常会throw JsonSyntaxException, 空指针NullPointerException
            Logger.error(e1.getMessage());
            // Null only when creating or casting the instance failed.
            if (search != null) {
                search._responseCode = 500;
                if (e1 instanceof java.net.UnknownHostException) {
                    search._response = "网络异常";
                } else if (e1 instanceof java.net.ConnectException) {
                    search._response = "网络异常";
                } else if (e1 instanceof java.net.SocketException) {
                    search._response = "服务异常";
                } else if (e1 instanceof java.net.SocketTimeoutException) {
                    search._response = "网络超时";
                } else {
                    search._response = "数据加载异常";
                }
            }

        } catch (IllegalAccessException | InstantiationException e2) {
            e2.printStackTrace();
        }
        return search;
    }
}
