/*
 * Gathers the facade's request kinds as empty subclasses of RequestBuilder: plain and JSON GET,
 * form, JSON and file POST, upload and download. The subclass chosen is what marks a request's
 * kind, and providers are typed on it.
 */
package com.dravator.basic.common.http.httpfacade;

/**
 * The request kinds of the HTTP facade.
 */
public final class Http {

    public static class GetRequestBuilder extends RequestBuilder {
    }

    public static class GetJsonRequestBuilder extends RequestBuilder {
    }

    public static class PostRequestBuilder extends RequestBuilder {
    }

    public static class PostJsonRequestBuilder extends RequestBuilder {
    }

    public static class PostFileRequestBuilder extends RequestBuilder {
    }

    public static class UploadRequestBuilder extends RequestBuilder {
    }

    public static class DownloadRequestBuilder extends RequestBuilder {
    }
}
