package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelEditFragmentTest {

    private static ArrayList<ChannelBean> channels(String... names) {
        ArrayList<ChannelBean> list = new ArrayList<>();
        for (String name : names) {
            ChannelBean channel = new ChannelBean();
            channel.setName(name);
            channel.setAlias(name);
            list.add(channel);
        }
        return list;
    }

    @Test
    public void tappingAnOtherChannelSubscribesItAfterMyChannels() {
        Application app = RuntimeEnvironment.getApplication();
        com.dravator.basic.common.utils.Utils.context = app;
        ARouter.init(app);
        Bundle args = new Bundle();
        args.putSerializable("always_selected_labels", channels("home"));
        args.putSerializable("selected_labels", channels("sports"));
        args.putSerializable("unselected_labels", channels("travel", "food"));
        args.putString("channel_id", "top");
        ChannelEditFragment fragment = new ChannelEditFragment();
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.rootView.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // rows: my-channels title, home, sports, more title, travel, food
        TextView food = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_name);
        food.performClick();

        List<ChannelBean> edited = fragment.getNewChannelList();
        List<String> names = new ArrayList<>();
        for (ChannelBean channel : edited) {
            names.add(channel.getName() + ":" + channel.getIsDefaultSub());
        }
        assertEquals("[home:0, sports:1, food:1, travel:0]", names.toString());
    }
}
