package com.dravator.basic.common.base;

/** A response whose payload object comes in "obj". */
public class ObjResponse<T> extends BaseResponse {
    public T obj;
}
