package com.dravator.basic.me.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionAdapterTest {

    @Test
    public void editModeRowsOfferDeleteAndTopicsAndLivesAreTagged() {
        Application app = RuntimeEnvironment.getApplication();
        com.dravator.basic.common.utils.Utils.context = app;
        Gson gson = new Gson();
        CollectionBean topic = gson.fromJson("{\"id\":\"t1\",\"title\":\"a topic\",\"contentType\":6,\"createtime\":\"2026-12-14 09:00:00\"}", CollectionBean.class);
        CollectionBean news = gson.fromJson("{\"id\":\"n1\",\"title\":\"a story\",\"contentType\":1,\"createtime\":\"2026-12-14 09:00:00\"}", CollectionBean.class);
        List<CollectionBean> deleted = new ArrayList<>();
        CollectionAdapter adapter = new CollectionAdapter(app);
        adapter.editMode = true;
        adapter.deleteListener = deleted::add;
        adapter.setList(new ArrayList<>(Arrays.asList(topic, news)));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        View topicRow = list.getChildAt(0);
        View newsRow = list.getChildAt(1);
        assertEquals(View.VISIBLE, topicRow.findViewById(R.id.tv_tag).getVisibility());
        assertEquals("专题", ((TextView) topicRow.findViewById(R.id.tv_tag)).getText().toString());
        assertEquals(View.GONE, newsRow.findViewById(R.id.tv_tag).getVisibility());
        assertEquals("a story", ((TextView) newsRow.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(View.VISIBLE, newsRow.findViewById(R.id.edit_iv).getVisibility());

        newsRow.findViewById(R.id.edit_ll).performClick();
        assertEquals(1, deleted.size());
        assertSame(news, deleted.get(0));
    }
}
