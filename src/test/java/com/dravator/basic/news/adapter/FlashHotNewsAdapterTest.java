package com.dravator.basic.news.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlashHotNewsAdapterTest {

    @Test
    public void theTopThreeRanksGetTheirOwnColour() {
        Application app = RuntimeEnvironment.getApplication();
        List<NewsItemBean> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            NewsItemBean bean = new NewsItemBean();
            bean.setTitle("news " + i);
            items.add(bean);
        }
        FlashHotNewsAdapter adapter = new FlashHotNewsAdapter();
        adapter.setList(items);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        TextView third = list.getChildAt(2).findViewById(R.id.tv_rank);
        TextView fourth = list.getChildAt(3).findViewById(R.id.tv_rank);
        assertEquals("3", third.getText().toString());
        assertEquals(app.getColor(R.color.color_yellow_ff5d00), third.getCurrentTextColor());
        assertEquals("4", fourth.getText().toString());
        assertEquals(app.getColor(R.color.color_yellow_ffa828), fourth.getCurrentTextColor());
        assertEquals("news 3", ((TextView) list.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
    }
}
