/*
 * Base for actions that return a result from call() and carry the callback that
 * ConcurrenceActionQueue reports that result to.
 */
package com.dravator.basic.common.http.action.concqueue;

import com.dravator.basic.common.http.action.IActionCallBack;

public abstract class RequestAction<TRet> implements IBaseAction<TRet> {
    public final IActionCallBack callback;
    public  RequestAction(IActionCallBack callback){
        this.callback =callback;
    }
}
