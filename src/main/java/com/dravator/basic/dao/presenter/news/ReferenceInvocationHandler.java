package com.dravator.basic.dao.presenter.news;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards proxied view calls to the presenter's current view, or skips them once that view is
 * gone.
 */
public final class ReferenceInvocationHandler implements InvocationHandler {

    public final PartyPresenter presenter;

    public ReferenceInvocationHandler(PartyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object object, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Reference viewRef = presenter.viewRef;
        // Returns null without calling when the reference is missing or cleared. A proxied method
        // with a primitive return type would then throw NullPointerException, so proxied methods
        // should return void or an object type.
        if (viewRef == null || viewRef.get() == null) {
            return null;
        }
        return method.invoke(viewRef.get(), args);
    }


}
