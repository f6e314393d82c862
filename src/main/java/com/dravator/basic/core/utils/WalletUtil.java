/*
 * Declares a Retrofit service: sync POSTs the given body to the URL passed in, adds a
 * filterSignature:true header, and emits the BaseResponse3<String> reply.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.common.base.BaseResponse3;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class WalletUtil {
  public interface WalletService {
    @Headers({"filterSignature:true"})
    @POST
    Observable<BaseResponse3<String>> sync(@Url String sync, @Body RequestBody body);
  }
}
