/*
 * Groups the provider types for the HTTP facade: two empty generic marker interfaces, an abstract
 * BaseProvider that implements IProvider without adding members, and twenty package-private
 * subclasses. Each subclass fixes a request builder type from Http and a response data type. None
 * of the subclasses declares a body of its own.
 */
package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.Http;
import com.dravator.basic.common.http.httpfacade.IProvider;
import com.dravator.basic.common.http.httpfacade.RequestBuilder;

import java.io.File;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 实现各种provider的工厂
 */
@SuppressWarnings("unchecked")
public class Providers {
    /**
     * T is bounded by RequestBuilder; the interface declares no methods.
     */
    public interface RequestGetter<T extends RequestBuilder> {
    }
    /*=================ResponseDataType获取工厂================*/

    public interface ResponseDataGetter<T> {
    }


    /*=================Provider工厂================*/
    public static abstract class BaseProvider<RequestType extends RequestBuilder, ResponseDataType> implements IProvider<RequestType, ResponseDataType>{

    }

    /**
     * Plain GET builders pair with four response types: InputStream, String, JSONObject and
     * JSONArray.
     */
    static class GetStreamProvider extends Providers.BaseProvider<Http.GetRequestBuilder, InputStream> {}

    static class GetStringProvider extends Providers.BaseProvider<Http.GetRequestBuilder, String> {}

    static class GetObjectProvider extends Providers.BaseProvider<Http.GetRequestBuilder, JSONObject> {}

    static class GetArrayProvider extends Providers.BaseProvider<Http.GetRequestBuilder, JSONArray> {}

    /**
     * GET-with-JSON builders offer String, JSONObject and JSONArray but no InputStream variant.
     */
    static class GetJsonStringProvider extends Providers.BaseProvider<Http.GetJsonRequestBuilder, String> {}

    static class GetJsonObjectProvider extends Providers.BaseProvider<Http.GetJsonRequestBuilder, JSONObject> {}

    static class GetJsonArrayProvider extends Providers.BaseProvider<Http.GetJsonRequestBuilder, JSONArray> {}

    static class PostStreamProvider extends Providers.BaseProvider<Http.PostRequestBuilder, InputStream> {}

    static class PostStringProvider extends Providers.BaseProvider<Http.PostRequestBuilder, String> {}

    /**
     * The JSON POST builder gets String, JSONObject and JSONArray only, while plain POST gets all
     * four, split around this group.
     */
    static class PostJsonStringProvider extends Providers.BaseProvider<Http.PostJsonRequestBuilder, String> {}

    static class PostJsonObjectProvider extends Providers.BaseProvider<Http.PostJsonRequestBuilder, JSONObject> {}

    static class PostJsonArrayProvider extends Providers.BaseProvider<Http.PostJsonRequestBuilder, JSONArray> {}

    static class PostObjectProvider extends Providers.BaseProvider<Http.PostRequestBuilder, JSONObject> {}

    static class PostArrayProvider extends Providers.BaseProvider<Http.PostRequestBuilder, JSONArray> {}

    static class UploadStreamProvider extends Providers.BaseProvider<Http.UploadRequestBuilder, InputStream> {}

    static class UploadStringProvider extends Providers.BaseProvider<Http.UploadRequestBuilder, String> {}

    static class UploadObjectProvider extends Providers.BaseProvider<Http.UploadRequestBuilder, JSONObject> {}

    static class UploadArrayProvider extends Providers.BaseProvider<Http.UploadRequestBuilder, JSONArray> {}

    /**
     * File posts yield only a String result.
     */
    static class PostFileStringProvider extends Providers.BaseProvider<Http.PostFileRequestBuilder, String> {}

    /**
     * Downloads are the only case with a File response type.
     */
    static class DownloadFileProvider extends Providers.BaseProvider<Http.DownloadRequestBuilder, File> {}
}
