/*
 * Shows one feedback item passed as a Parcelable extra: its text and time, the reply or a
 * not-replied note, and its attachments in a three-column grid. Tapping a grid cell joins every
 * attachment path with commas and opens the photo viewer at that position.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.feedback.FeedbackAttachBean;
import com.dravator.basic.dao.model.response.feedback.FeedbackBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.FeedBackImageListAdapter;

import java.util.ArrayList;
import java.util.List;

/** One feedback (extra "feedback"): its text, time, pictures and the reply; a picture opens the viewer. */
@Route(path = "/me/FeedBackDetailActivity")
public class FeedBackDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public void initData() {
        // Callers must pass the bean under "feedback"; the lines below read it directly.
        FeedbackBean bean = getIntent().getParcelableExtra("feedback");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getCreatetime());
        TextView tvReply = findViewById(R.id.tv_reply);
        // The reply text shows only when the status is 1 and the text is non-empty. A status of 1
        // with an empty reply, or any other status, shows the not-replied string.
        tvReply.setText(bean.getReplyStatus() == 1 && !TextUtils.isEmpty(bean.getReplyContent())
                ? bean.getReplyContent() : getString(R.string.me_not_reply));
        // A missing attachment list becomes an empty one, so the adapter and the click handler
        // both get a non-null list.
        List<FeedbackAttachBean> images = bean.getAttachList() == null ? new ArrayList<>() : bean.getAttachList();
        RecyclerView rvImage = findViewById(R.id.rv_image);
        rvImage.setLayoutManager(new GridLayoutManager(context, 3));
        FeedBackImageListAdapter adapter = new FeedBackImageListAdapter();
        adapter.setList(images);
        // The handler gets the same list the adapter shows, so the tapped position matches the
        // order of the joined paths.
        adapter.setOnItemClickListener((a, view, position) -> onImageItemClick(images, a, view, position));
        rvImage.setAdapter(adapter);
    }

    /**
     * Each element of the raw list is cast to FeedbackAttachBean. With attachments a.jpg and b.jpg
     * and a tap on the second, picString is "a.jpg,b.jpg" and photo_index is 1.
     */
    public static void onImageItemClick(List images, BaseQuickAdapter adapter, View view, int position) {
        List<String> paths = new ArrayList<>();
        for (Object image : images) {
            paths.add(((FeedbackAttachBean) image).getPath());
        }
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", TextUtils.join(",", paths))
                .withInt("photo_index", position)
                .navigation();
    }
}
