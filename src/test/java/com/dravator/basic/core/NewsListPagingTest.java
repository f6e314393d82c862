package com.dravator.basic.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsListPagingTest {

    public static class TitlesFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> {
        @Override
        public BaseQuickAdapter getRecyclerAdapter() {
            return new BaseQuickAdapter<NewsItemBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder holder, NewsItemBean item) {
                }
            };
        }
    }

    @Test
    public void refreshReplacesThePagesAndLoadMoreAppends() {
        ARouter.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TitlesFragment fragment = new TitlesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        NewsItemBean a = new NewsItemBean(), b = new NewsItemBean(), c = new NewsItemBean(), d = new NewsItemBean();
        fragment.onRefresh(fragment.refreshLayout);
        fragment.handleNewsList(Arrays.asList(a, b));
        fragment.onLoadMore(fragment.refreshLayout);
        assertEquals(2, fragment.pageNum);
        assertFalse(fragment.isRefresh);
        fragment.handleNewsList(Arrays.asList(c));
        assertEquals(Arrays.asList(a, b, c), fragment.adapter.getData());

        fragment.onRefresh(fragment.refreshLayout);
        assertEquals(1, fragment.pageNum);
        fragment.handleNewsList(Arrays.asList(d));
        assertEquals(Arrays.asList(d), fragment.adapter.getData());
        assertTrue(fragment.canAutoPlay(0, null));
    }
}
