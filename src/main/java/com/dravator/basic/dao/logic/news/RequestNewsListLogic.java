/*
 * Serves pages of a news list from a three-page batch that is fetched in one request and kept in
 * NewsDataManager.newsContent. That cache lives on the manager returned by
 * LogicDataManager.getInstance, so it is shared across calls. Pages below 1 get an empty result. A
 * fetch turns the page number into a batch number, triples the page size, and sorts the batch
 * newest first by publish time. The requested page is then cut from the cache. Only the page
 * number decides whether to refetch, so the slice assumes the cache holds the batch that the
 * requested page belongs to.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.huawei.hms.adapter.RouteBuilder;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.manager.NewsDataManager;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * request news from server,
 * then save this
 */
public class RequestNewsListLogic extends BaseLogic {


    public final NewsContentListParams listParams;

    public RequestNewsListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        listParams = (NewsContentListParams) getCommonParams();
    }

    public RequestNewsListLogic(Context context, RemoteCallbackList service,
                                Bundle data) {
        super(context, service, data);
        listParams = (NewsContentListParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        RequestAction<NewsContentResult> action = new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                NewsDataManager dataMgr = LogicDataManager.getInstance(context).newsDataManager;
                // Page 0 or a negative page returns at once and leaves the cache untouched.
                if (listParams.getPageNum() < 1) {
                    return new NewsContentResult();
                }
                // three pages are loaded in one request and cached; the following two pages are cut from the cache
                if (listParams.getPageNum() % 3 == 1 || dataMgr.newsContent == null) {
                    // A fetch happens on pages 1, 4, 7 and so on, or when no cache exists. The
                    // pages in between are cut from the shared dataMgr.newsContent.
                    NewsContentListParams params = (NewsContentListParams) listParams.clone();
                    // Batch number is ceil(pageNum / 3): page 1 gives 0+1 = 1, page 3 gives 1+0 =
                    // 1, page 4 gives 1+1 = 2, and page 6 gives 2+0 = 2. With a page size of 10
                    // the batch asks for 30 items.
                    params.setPageNum(listParams.getPageNum() / 3 + (listParams.getPageNum() % 3 > 0 ? 1 : 0));
                    params.setPageSize(listParams.getPageSize() * 3);
                    Call<ResponseBody> call = dataMgr.service
                            .requestNewsByPublishTime(params.getMapNotNull());
                    try {
                        dataMgr.newsContent = ParseNewsUtils.parseNewsContent(call.execute());
                        // Compares the second argument's publish time with the first's, so the
                        // newest items come first.
                        Collections.sort(dataMgr.newsContent.getList(), (bean, otherBean) -> otherBean.getPublishTime().compareTo(bean.getPublishTime()));
                    } catch (IOException e) {
                        // On failure an error result is returned, and the previous cache stays as
                        // it was because the assignment never ran.
                        return RouteBuilder.errorResult(e);
                    }
                }
                ArrayList<NewsItemBean> list = new ArrayList<>();
                // Offset of the page inside its batch: page 5 with size 10 gives 10 * (4 % 3) =
                // 10, so items 10 to 19.
                int start = listParams.getPageSize() * ((listParams.getPageNum() - 1) % 3);
                int end;
                // End is clamped to the batch length. Example: a batch of 15 items and page 6 give
                // start 20 and end 15, so the start < end check leaves the list empty.
                if (dataMgr.newsContent.getList().size() < listParams.getPageSize() + start) {
                    end = dataMgr.newsContent.getList().size();
                } else {
                    end = listParams.getPageSize() + start;
                }
                if (start < end) {
                    list.addAll(dataMgr.newsContent.getList().subList(start, end));
                }
                // The copy keeps the cached batch's other fields; only the list, page number, page
                // size and page count are replaced.
                NewsContentResult newsContentResult = (NewsContentResult) dataMgr.newsContent.clone();
                newsContentResult.setList(list);
                newsContentResult.setPageNum(listParams.getPageNum());
                // Derived from the batch's own size, so a 30-item batch reports 10.
                newsContentResult.setPageSize(dataMgr.newsContent.getPageSize() / 3);
                // Page count is ceil(total / pageSize): total 25 and size 10 give 2 + 1 = 3. A
                // page size of 0 reaching this line throws ArithmeticException.
                newsContentResult.setPages(dataMgr.newsContent.getTotal() / listParams.getPageSize()
                        + (dataMgr.newsContent.getTotal() % listParams.getPageSize() <= 0 ? 0 : 1));

                return newsContentResult;
            }

        };
        fireConcurrenceTask(action);
    }

}
