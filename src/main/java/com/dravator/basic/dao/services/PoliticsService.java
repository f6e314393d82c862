/*
 * Declares a Retrofit interface. Each method describes one HTTP request to a path under
 * politicapi/api, resolved against the base URL of the Retrofit instance that creates the proxy.
 * Most methods send a HashMap as form fields in a POST and get back a Call whose body is converted
 * into a response model. addQuestion and addQa instead send a prebuilt RequestBody, and the
 * carousel list is a GET with query parameters that returns the raw body. The interface holds no
 * state; each returned Call can run only once, through execute or enqueue, and must be cloned to
 * retry.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PoliticsService {
    @FormUrlEncoded
    @POST("politicapi/api/politic/getContentList")
    Call<GetContentListResponse> getContentList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/politic/getQaList")
    Call<GetQaListResponse> getQaList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/politic/getOpenQaList")
    Call<GetOpenQaListResponse> getOpenQaList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/politic/getUnitList")
    Call<GetUnitListResponse> getUnitList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/politic/getCodeList")
    Call<GetCodeListResponse> getCodeList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/politic/getQaDetail")
    Call<GetQaDetailResponse> getQaDetail(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/politic/setSatisfy")
    Call<CommonResponse> setSatisfy(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/qaIndex/getQaIndexList")
    Call<GetQaIndexListResponse> getQaIndexList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/politic/addContentVisit")
    Call<CommonResponse> addContentVisit(@FieldMap HashMap<String, String> map);

    @POST("politicapi/api/politic/addQuestion")
    Call<CommonResponse> addQuestion(@Body RequestBody json);

    @POST("politicapi/api/politic/addQa")
    Call<CommonResponse> addQa(@Body RequestBody json);

    /**
     * ResponseBody leaves parsing to the caller, who must also close the body so that OkHttp can
     * release the connection.
     */
    @GET("politicapi/api/carousel/getCarouselList")
    Call<ResponseBody> getPoliticCarouses(@QueryMap HashMap<String, String> map);

    /**
     * This is the form-field counterpart of addQa above. Both return CommonResponse but are sent
     * to different paths.
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/addQaByMap")
    Call<CommonResponse> addQaByMap(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("politicapi/api/politic/addQuestionByMap")
    Call<CommonResponse> addQuestionByMap(@FieldMap HashMap<String, String> map);
}
