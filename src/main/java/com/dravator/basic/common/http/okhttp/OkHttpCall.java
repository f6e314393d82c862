/*
 * Declares an okhttp-side HttpCall subtype that adds no members.
 */
package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.HttpCall;

public class OkHttpCall extends HttpCall {
}
