/*
 * Declares the form-encoded POST calls for newspaper periods, page layouts and articles, each
 * returned as a Call or an RxJava Observable. getLastPeriodList backs three methods and
 * getPeriodInfo backs two, so methods that share a path reach the same endpoint and differ only in
 * name or return type.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All paths here are relative, so they resolve against the base URL's path. A non-2xx reply fails
 * an Observable with an HttpException, while a Call hands it back as a Response whose
 * isSuccessful() is false.
 */
public interface PaperService {
    /**
     * 获取最近期刊
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getLastPeriodList")
    Call<PaperLastPeriodResult> requestPaperLastPeriod(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取最近期刊(rx)
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getLastPeriodList")
    Observable<PaperLastPeriodResult> requestPaperRecentPeriod(@FieldMap HashMap<String, String> params);

    /**
     * 获取最近期刊(rx)
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getLastPeriodList")
    Observable<PaperLastPeriodResult> requestObPaperLastPeriod(@FieldMap HashMap<String, String> params);

    /**
     * 根据 期次 得版面 集合(rx)
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getPeriodInfo")
    Observable<PaperPeriodResult> requestObPaperPeriod2(@FieldMap HashMap<String, String> params);


    /**
     * 根据 版面 得版面 集合
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getPeriodInfo")
    Call<PaperPeriodResult> requestPaperPeriod(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取版面集合下的文章信息
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getArticleInfo")
    Call<PaperArticleResult> requestPaperArticleInfo(@FieldMap HashMap<String, String> paramsMap);
}
