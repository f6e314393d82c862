/*
 * Carries one request's outcome: a success flag, a response code and the raw response text or an
 * error message.
 */
package com.dravator.basic.common.base;

public class MResponse {

    public static final int STATUS_SUCCESS = 200;
    public static final int SERVER_FAILED = 500;

    /**
     * Kept as a String, unlike the two int codes.
     */
    public static final String US_INVALID = "415";

    public boolean _success; // 请求接口是否成功
    public int _responseCode; // 请求接口对应的错误码，也可能是500，表示是服务器那边的错误
    public String _response; // 用户网络返回数据，或者错误提示信息

    public boolean is_success() {
        return _success;
    }

    public void set_success(boolean _success) {
        this._success = _success;
    }
}
