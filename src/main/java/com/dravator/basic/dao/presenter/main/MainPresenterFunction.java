package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * R8 hub of the presenters' mappers, chosen by kind; kind 6 parses a channel's content json into a NewsContentResult.
 */
public final class MainPresenterFunction implements Function {
    public final int kind;

    public MainPresenterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return ParseNewsUtils.parseNewsContent((ResponseBody) obj);
    }
}
