/*
 * Success and error callbacks for the two ways a ContentGoodsLinkView loads its link data, picked
 * by action code. Codes 0 and 1 handle a Map result and its error and only act while bindEnabled
 * is set. Code 2 and the default handle a ShortVideoBindDataResult and its error and only act
 * while bindEnabled is clear. Each callback first checks that the view still shows the contentId
 * the request was made for, so a late reply for earlier content is dropped rather than written
 * over newer data.
 */
package com.dravator.basic.core.widget;

import android.text.TextUtils;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Map;

public final class ContentGoodsLinkConsumer implements Consumer {

    public final int action;
    public final ContentGoodsLinkView view;
    /**
     * The content id captured when the request was issued; every callback compares it with the
     * view's current contentId.
     */
    public final String contentId;

    public ContentGoodsLinkConsumer(ContentGoodsLinkView view, String contentId, int action) {
        this.action = action;
        this.view = view;
        this.contentId = contentId;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                Map list = (Map) object;
                ContentGoodsLinkView view = this.view;
                // Both the mode flag and the content id must still match; if the view has moved
                // on, the result is ignored.
                if (view.bindEnabled && TextUtils.equals(this.contentId, view.contentId)) {
                    view.dataLoaded = true;
                    view.bindDataMap = list;
                    // Calls setLinkName with the view's own current name after the map is stored,
                    // so that call sees the new data.
                    view.setLinkName(view.linkName);
                }
                break;
            }
            case 1: {
                Throwable throwable = (Throwable) object;
                ContentGoodsLinkView view = this.view;
                if (view.bindEnabled && TextUtils.equals(this.contentId, view.contentId)) {
                    // On failure an empty map, not null, is stored, and dataLoaded is left
                    // unchanged.
                    view.bindDataMap = Collections.emptyMap();
                    view.showBindData(null);
                    Logger.warn("ContentGoodsLinkView 图集链接加载失败，contentId=" + contentId, throwable);
                }
                break;
            }
            case 2: {
                ShortVideoBindDataResult result = (ShortVideoBindDataResult) object;
                ContentGoodsLinkView view = this.view;
                if (!view.bindEnabled && TextUtils.equals(this.contentId, view.contentId)) {
                    view.dataLoaded = true;
                    view.showBindData(result);
                }
                break;
            }
            default: {
                Throwable throwable = (Throwable) object;
                ContentGoodsLinkView view = this.view;
                if (!view.bindEnabled && TextUtils.equals(this.contentId, view.contentId)) {
                    // Unlike the map error path, no data field is reset here; only the display is
                    // cleared and the error is logged.
                    view.showBindData(null);
                    Logger.warn("ContentGoodsLinkView 加载失败，contentId=" + contentId, throwable);
                }
                break;
            }
        }
    }
}
