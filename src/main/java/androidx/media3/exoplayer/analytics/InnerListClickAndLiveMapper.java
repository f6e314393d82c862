package androidx.media3.exoplayer.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;

import io.reactivex.functions.Function;

import java.util.List;

/** The app's shared inner-list click and live-status mapping (not part of the media3 library). */
public final class InnerListClickAndLiveMapper implements OnItemClickListener, Function<NewsLiveContentResult, NewsContentResult> {
    public final int kind;
    public final Object first;
    public final Object second;

    public InnerListClickAndLiveMapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Kind 15 (bean, holder) and 16 (adapter, page root): a click in the inner list counts as a click on the carousel page.
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        View page = kind == 15 ? ((RecyclerView.ViewHolder) second).itemView : (View) second;
        page.performClick();
    }

    // Kind 28: each live item gets the live info whose id is its live id.
    @Override
    @SuppressWarnings("unchecked")
    public NewsContentResult apply(NewsLiveContentResult result) {
        List<LiveNewBean> lives = result.getList();
        if (lives != null) {
            for (NewsItemBean item : (List<NewsItemBean>) first) {
                for (LiveNewBean live : lives) {
                    if (item.getArticleBean().getLiveId().equals(live.getId())) {
                        item.setNewLiveBean(live);
                    }
                }
            }
        }
        return (NewsContentResult) second;
    }
}
