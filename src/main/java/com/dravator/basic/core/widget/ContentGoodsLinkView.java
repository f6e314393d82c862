/*
 * Shows a horizontal chip with an optional rounded icon and a link name for a piece of content,
 * and hides it whenever no entry with a link is available. bindContent loads the content's data
 * and picks the entry named by linkName from bindDataMap. requestContent loads through
 * ContentGoodsLinkLoader without a link name. contentId, bindEnabled, dataLoaded and
 * requestDisposable let a repeated call for the same content and mode skip a new request.
 * Attaching to a window restarts a load that detaching cancelled.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.utils.ContentGoodsLinkLoader;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.ShortVideoCallable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Map;

public class ContentGoodsLinkView extends LinearLayout {

    public final ImageView imageView;
    public final TextView linkNameView;
    /**
     * The entry currently shown, or null while showBindData keeps the view hidden.
     */
    public ShortVideoBindDataResult bindData;

    public String contentId;
    public String linkName;
    /**
     * Keyed by link name. It is emptied whenever a new load starts or the view is reset, so
     * setLinkName finds nothing until the map is filled again.
     */
    public Map<String, ShortVideoBindDataResult> bindDataMap = Collections.emptyMap();
    /**
     * True after bindContent, false after requestContent or resetBindData. It decides which of the
     * two loads onAttachedToWindow replays, and whether setLinkName has any effect.
     */
    public boolean bindEnabled;
    public boolean dataLoaded;
    public Disposable requestDisposable;

    public ContentGoodsLinkView(Context context) {
        this(context, null);
    }

    public ContentGoodsLinkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentGoodsLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_short_video_bind_data);
        int padding = getResources().getDimensionPixelSize(R.dimen.dimen6);
        setPadding(padding, padding, padding, padding);
        LayoutInflater.from(context).inflate(R.layout.view_content_goods_link, this);
        imageView = findViewById(R.id.iv_bind_image);
        linkNameView = findViewById(R.id.tv_bind_link_name);

        // Starts hidden until showBindData receives an entry with a link.
        setVisibility(GONE);
        setFocusable(true);
        setOnClickListener(new ContentGoodsLinkClickListener.SpanClickListener(18, this));
    }

    public final void bindContent(String contentId, String linkName) {
        if (TextUtils.isEmpty(contentId)) {
            resetBindData(null);
            return;
        }
        // For the same bound content that is already loaded or still loading, only the shown entry
        // is re-picked. For example, bindContent("A","x") called twice in a row starts one
        // request, and the second call just looks up "x" in the map that the first call emptied.
        if (bindEnabled && TextUtils.equals(contentId, this.contentId)) {
            if (dataLoaded) {
                setLinkName(linkName);
                return;
            }
            if (requestDisposable != null && !requestDisposable.isDisposed()) {
                setLinkName(linkName);
                return;
            }
        }
        // The earlier request is cancelled first, so only the one started below stays subscribed.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        this.contentId = contentId;
        bindEnabled = true;
        dataLoaded = false;
        this.linkName = linkName;
        this.bindDataMap = Collections.emptyMap();
        // Hides the chip until the new result is handled.
        showBindData(null);
        ShortVideoParams params = new ShortVideoParams();
        params.setContentId(contentId);
        // Handler 0 takes the result, handler 1 the error
        requestDisposable = Observable.defer(new ShortVideoCallable(0, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(getContext()))
                .subscribe(new ContentGoodsLinkConsumer(this, contentId, 0), new ContentGoodsLinkConsumer(this, contentId, 1));
    }

    public final void showBindData(@Nullable ShortVideoBindDataResult item) {
        // Each call first clears the icon, hides it and blanks the text, so nothing from an
        // earlier entry remains when the new one has no icon or is null.
        ImageLoaderUtils.clearImage(getContext().getApplicationContext(), imageView);
        imageView.setImageDrawable(null);
        imageView.setVisibility(GONE);
        linkNameView.setText("");

        this.bindData = item;
        // An entry with an empty link counts as nothing to show, even if it has a name or an icon.
        if (item != null && !TextUtils.isEmpty(item.getLink())) {
            linkNameView.setText(item.getLinkName());
            if (!TextUtils.isEmpty(item.getIcon())) {
                imageView.setVisibility(VISIBLE);
                ImageLoaderUtils.loadRoundedImage(0, getContext(), imageView, item.getIcon());
            }
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public final void setLinkName(String linkName) {
        if (!bindEnabled) {
            return;
        }
        this.linkName = linkName;
        // An empty name is never looked up, and an unknown name gets null from the map, so either
        // case hides the view.
        ShortVideoBindDataResult data = TextUtils.isEmpty(linkName) ? null : bindDataMap.get(linkName);
        showBindData(data);
    }

    public final void resetBindData(@Nullable ShortVideoBindDataResult item) {
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        contentId = null;
        dataLoaded = false;
        bindEnabled = false;
        linkName = null;
        bindDataMap = Collections.emptyMap();
        // Unlike the other paths, this shows the given item directly. With bindEnabled false,
        // later setLinkName calls leave it as it is.
        showBindData(item);
    }

    public final void requestContent(String contentId) {
        if (TextUtils.isEmpty(contentId)) {
            resetBindData(null);
            return;
        }
        // A new request is skipped only when the previous load was also a requestContent for this
        // id. Switching from bindContent always starts a new request.
        if (!bindEnabled && TextUtils.equals(contentId, this.contentId)) {
            if (dataLoaded) {
                return;
            }
            if (requestDisposable != null && !requestDisposable.isDisposed()) {
                return;
            }
        }
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        this.contentId = contentId;
        bindEnabled = false;
        linkName = null;
        bindDataMap = Collections.emptyMap();
        dataLoaded = false;
        showBindData(null);
        ShortVideoParams params = new ShortVideoParams();
        params.setContentId(contentId);
        // Handler 2 takes the result, handler 3 the error
        requestDisposable = ContentGoodsLinkLoader.loadContentGoodsLink(params)
                .compose(RxUtils.bindLifecycle(getContext()))
                .subscribe(new ContentGoodsLinkConsumer(this, contentId, 2), new ContentGoodsLinkConsumer(this, contentId, 3));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A load cancelled by detaching leaves dataLoaded false, so re-attaching repeats whichever
        // mode was last used for the same contentId.
        if (!dataLoaded && !TextUtils.isEmpty(contentId)) {
            if (bindEnabled) {
                bindContent(contentId, linkName);
            } else {
                requestContent(contentId);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancels the load while the view is off screen; onAttachedToWindow starts it again.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        super.onDetachedFromWindow();
    }
}
