package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.model.response.news.GzBankDepPdResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * The bank channel ("jrcs"/"GZBank") news list; a failed header or list request yields an empty
 * result so the page still shows.
 */
@Route(path = "/news/fragment/GzBankFragment")
public class GzBankFragment extends NewsFragment {

    public static GzBankDepPdResult onHeaderError(Throwable throwable) {
        Logger.error("GzBankFragment header", throwable);
        return new GzBankDepPdResult();
    }

    public static NewsContentResult onListError(Throwable throwable) {
        Logger.error("GzBankFragment list", throwable);
        return new NewsContentResult();
    }
}
