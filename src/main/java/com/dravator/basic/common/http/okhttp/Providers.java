package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.IProvider;
import com.dravator.basic.common.http.httpfacade.RequestBuilder;

/**
 * 实现各种provider的工厂
 */
@SuppressWarnings("unchecked")
public class Providers {
    /**
     * These types declare no members; BaseProvider leaves every IProvider method to its
     * subclasses.
     */
    public interface RequestGetter<T extends RequestBuilder> {
    }
    /*=================ResponseDataType获取工厂================*/

    public interface ResponseDataGetter<T> {
    }


    /*=================Provider工厂================*/
    public static abstract class BaseProvider<RequestType extends RequestBuilder, ResponseDataType> implements IProvider<RequestType, ResponseDataType>{

    }
}
