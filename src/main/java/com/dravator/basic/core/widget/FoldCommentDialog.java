/*
 * Presents a list of comments in a bottom dialog whose window fills the screen with a 0.4 dim. The
 * comments are shown through FoldCommentAdapter, with thin inset dividers and a centered footer
 * saying there is no more content. The list comes in through the constructor and is handed to the
 * adapter in initWidget.
 */
package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.adapter.FoldCommentAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.List;

public class FoldCommentDialog extends BaseBottomDialog {
    public final List comments;

    public FoldCommentDialog(List comments) {
        this.comments = comments;
    }

    @Override
    public final int getBackgroundColorRes() {
        // R here is the common module's resource class; the core module's resources are referenced
        // by fully qualified name throughout.
        return R.color.white;
    }

    @Override
    public final void configWindow(Window window) {
        // The attributes are edited in place and only take effect when written back with
        // setAttributes.
        final WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.4f; // 能够使背景变暗
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public final int getContentLayoutId() {
        return com.dravator.basic.core.R.layout.dialog_fold_comment;
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        rootView.findViewById(com.dravator.basic.core.R.id.iv_close).setOnClickListener(new ContentGoodsLinkClickListener.SpanClickListener(19, this));
        RecyclerView recyclerView = rootView.findViewById(com.dravator.basic.core.R.id.recycler_view);
        // Dividers are 0.5dp common_line strokes, inset on both sides by dimen12.
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .setSize(com.dravator.basic.core.R.dimen.dimen0_5)
                        .setColor(com.dravator.basic.core.R.color.common_line)
                        .setMargins(com.dravator.basic.core.R.dimen.dimen12, com.dravator.basic.core.R.dimen.dimen12)
                        .build());
        BaseQuickAdapter adapter = new FoldCommentAdapter();
        recyclerView.setAdapter(adapter);
        // The list given to the constructor is displayed as is.
        adapter.setList(comments);

        // The footer, built in code, shows the text "no more content" in 14sp type with 20dp
        // vertical padding. Its full-width LinearLayout params let the centered text span the
        // list.
        TextView hintView = new TextView(context);
        hintView.setText("没有更多内容");
        hintView.setTextSize(14);
        hintView.setTextColor(context.getColor(com.dravator.basic.core.R.color.theme_second_text_color));
        hintView.setPadding(0, (int) DeviceUtils.dp2px(20), 0, (int) DeviceUtils.dp2px(20));
        hintView.setGravity(Gravity.CENTER);
        hintView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer stays below the comments as the final row.
        adapter.addFooterView(hintView);

    }
}
