/*
 * Shows one entry of an audio news list at a time. initData reads the list and a start position
 * from the intent, wires the back and list buttons, and shows the chosen entry's long title.
 * showAudio is the one place currentIndex changes, and it ignores out-of-range indexes. The list
 * button builds a popup with a RecyclerView over audioList on first use and reuses it afterwards.
 * Tapping a row shows that entry and dismisses the popup.
 */
package com.dravator.basic.news.detail;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.AudioListAdapter;
import com.dravator.basic.news.widget.AudioPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * An audio news page: the list passed as "audioList" opens in a popup, and a tapped item becomes the
 * current one.
 */
@Route(path = "/news/AudioDetailActivity")
public class AudioDetailActivity extends BaseActivity {
    /**
     * Starts empty and is replaced by the intent's list when one is given.
     */
    public List<NewsItemBean> audioList = new ArrayList<>();
    /**
     * Only updated by showAudio after its range check.
     */
    public int currentIndex;
    public TextView titleView;
    /**
     * Created with the activity; its popup window, adapter and content view are filled in on the
     * first list tap.
     */
    public final AudioPopupWindow audioPopupWindow = new AudioPopupWindow();

    @Override
    public int getContentView() {
        return R.layout.activity_audio_detail;
    }

    @Override
    public void initData() {
        // Without an "audioList" extra the list stays empty, so every showAudio call returns at
        // once.
        List<NewsItemBean> list = getIntent().getParcelableArrayListExtra("audioList");
        if (list != null) {
            audioList = list;
        }
        titleView = findViewById(R.id.tv_audio_title);
        findViewById(R.id.iv_back).setOnClickListener(new AudioDetailClickListener(this, 0));
        findViewById(R.id.iv_audio_list).setOnClickListener(new AudioDetailClickListener(this, 1));
        // Defaults to entry 0. For example, a position of 5 on a 3-entry list shows nothing and
        // leaves currentIndex at 0.
        showAudio(getIntent().getIntExtra("position", 0));
    }

    public void showAudio(int index) {
        // Guards both ends, so a negative index or one past the end changes neither the title nor
        // currentIndex.
        if (index < 0 || index >= audioList.size()) {
            return;
        }
        currentIndex = index;
        // The long title is passed through StringUtils.formatText before display.
        titleView.setText(StringUtils.formatText(audioList.get(index).getLongTitle()));
    }

    public static void onFirstViewClicked(AudioDetailActivity activity, View view) {
        // Closing the activity is the whole action.
        activity.finish();
    }

    /** The list popup is built once and shown again on later taps. */
    public static void onSecondViewClicked(AudioDetailActivity activity, View view) {
        AudioPopupWindow popup = activity.audioPopupWindow;
        // A null window means this is the first tap, so the list, adapter and window are built
        // only once.
        if (popup.popupWindow == null) {
            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter is given the activity's audioList as it stands when the popup is first
            // built.
            popup.adapter = new AudioListAdapter(activity, activity.audioList);
            popup.adapter.clickListener = (v, position) -> {
                activity.showAudio(position);
                // The row's entry is shown first and then the popup is closed.
                popup.dismissIfShowing();
            };
            recyclerView.setAdapter(popup.adapter);
            popup.contentView = recyclerView;
            // The final true makes the popup focusable. It spans the full width and takes the
            // list's height.
            popup.popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Shown at the bottom of the window holding the tapped view, with no offset.
        popup.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
