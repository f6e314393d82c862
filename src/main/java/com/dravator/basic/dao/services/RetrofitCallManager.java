/*
 * Runs a Retrofit call synchronously and turns every outcome into an instance of the requested
 * MResponse subclass instead of throwing. An empty instance is created first so that the
 * HTTP-error and exception paths have an object to fill with a status code and a user-facing
 * message. On a successful response whose body is an MResponse, that body replaces the empty
 * instance and is marked successful. The only null result comes from the instance failing to be
 * created.
 */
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
        T result = null;
        try {
            // Needs a public no-argument constructor; otherwise the reflection catch at the end
            // leaves result null.
            result = type.newInstance();
            // Blocks the calling thread, and a Retrofit Call can be executed only once.
            Response response = call.execute();
            if (!response.isSuccessful()) {
                ResponseBody errorBody = response.errorBody();
                Logger.error(errorBody.string());
                result._responseCode = response.code();
                // For example, 404 gets the offline-or-deleted message, while 502 falls to the
                // generic load-error message.
                if (result._responseCode >= 400 && result._responseCode < 500) {
                    result._response = "数据已下线或已删除";
                } else {
                    result._response = "数据加载异常";
                }
            } else {
                // A null body also fails this check; the empty instance is then returned with no
                // code set and _success left unset.
                if (!(response.body() instanceof MResponse)) {
                    Logger.error("返回值未继承自MResponse");
                } else {
                    result = (T) response.body();
                    result._responseCode = response.code();
                    result._success = true;
                }
            }
        } catch (IOException | RuntimeException e) {
            //捕获io异常和运行时异常，常见的运行时异常有解析异常会throw JsonSyntaxException, 空指针NullPointerException
            Logger.error(e.getMessage());
            // Still null when the exception came from creating the instance, so nothing is filled
            // in.
            if (result != null) {
                result._responseCode = 500;
                if (e instanceof java.net.UnknownHostException) {
                    result._response = "网络异常";
                } else if (e instanceof java.net.ConnectException) {
                    result._response = "网络异常";
                } else if (e instanceof java.net.SocketException) {
                    // ConnectException is a subclass of SocketException, so it must be tested
                    // first or it would get the service-error message.
                    result._response = "服务异常";
                } else if (e instanceof java.net.SocketTimeoutException) {
                    result._response = "网络超时";
                } else {
                    result._response = "数据加载异常";
                }
            }

        } catch (IllegalAccessException | InstantiationException e) {
            // result stays null here and is returned as null.
            e.printStackTrace();
        }
        return result;
    }
}
