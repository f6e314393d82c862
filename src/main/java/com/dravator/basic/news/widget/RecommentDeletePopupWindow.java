/*
 * Full-screen, dimmed popup that asks why a recommendation should be removed. It lists three fixed
 * reasons. Tapping a reason dismisses the popup and reports that reason's text through onSelect
 * with isSuggestion false. The suggest row dismisses the popup and opens RecommendSuggestDialog
 * with the same listener, which later reports typed text with true. Tapping the rootMain area only
 * dismisses. Handlers read listener when they run, so it can be assigned any time after
 * construction and before a tap.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommentDeletePopupWindow extends PopupWindow {

    public final ArrayList dataList;
    public final View contentView;
    public final View topArrow;
    public final View bottomArrow;
    public final View mainContainer;
    public final Context context;
    public final RecommendDeleteAdapter adapter;
    /**
     * This is read at tap time. For the suggest path it is copied into the dialog at the moment
     * that row is tapped.
     */
    public OnBtnClickListener listener;

    /**
     * 选择回调
     */
    public interface OnBtnClickListener {
        /**
         * isSuggestion is false for one of the preset reason labels and true for text typed in
         * RecommendSuggestDialog.
         */
        void onSelect(String message, boolean isSuggestion);
    }

    /**
     * Immutable pair of a drawable resource id and the label shown beside it. The label is what
     * onSelect receives.
     */
    public static class RecommendDeleteData {
        public final int iconRes;
        public final String text;

        public RecommendDeleteData(int iconRes, String text) {
            this.iconRes = iconRes;
            this.text = text;
        }
    }

    public static class RecommendDeleteAdapter extends BaseQuickAdapter<RecommendDeleteData, BaseViewHolder> {

        public RecommendDeleteAdapter(int layoutResId, List<RecommendDeleteData> data) {
            super(layoutResId, data);
        }

        @Override
        public final void convert(BaseViewHolder helper, RecommendDeleteData item) {
            // Binds one row: the label goes to tv and the icon to iv.
            TextView tv = helper.getView(R.id.tv);
            tv.setText(item.text);
            helper.setImageResource(R.id.iv, item.iconRes);
        }

    }

    public RecommentDeletePopupWindow(Context context) {
        super(context);
        ArrayList arr = new ArrayList<RecommendDeleteData>();
        dataList = new ArrayList<RecommendDeleteData>();
        this.context = context;

        // Width comes from the default display's metrics and height from
        // ScreenUtils.getScreenHeight. With clipping off, the popup can extend past the normal
        // window bounds and covers the whole screen.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = ScreenUtils.getScreenHeight();

        // 屏幕宽度
        setWidth(width);
        // 屏幕高度
        setHeight(height);
        // 允许超出屏幕
        setClippingEnabled(false);
        // 获取自定义布局文件layout_recomment_delete_dialog.xml的视图
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_recomment_delete_dialog, null);
        // The layout is inflated with a null parent, so its root's XML layout params are not
        // applied. The popup's size comes from setWidth and setHeight.
        setContentView(contentView);
        // The popup is focusable, touchable outside and has a background drawable, so it takes
        // back presses and an outside tap dismisses it.
        setFocusable(true);

        // ARGB colour string: the alpha of 0x33 (about 20%) gives a light dark tint over the
        // screen behind.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#331c1c1c")));
        setOutsideTouchable(true);

        RecyclerView recyclerView = contentView.findViewById(R.id.tagview);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context));
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.drawable(R.drawable.divider_news_list);
        // Left and right divider margins of 4dp in pixels; on a density-3 screen dp4 is 12 px.
        int dp4 = SizeUtils.dp2px(4F);
        builder.margin(dp4, dp4);

        recyclerView.addItemDecoration(builder.build());

        List<RecommendDeleteData> list = new ArrayList<RecommendDeleteData>();
        // Order here fixes row positions 0 to 2, and position is how the click handler finds the
        // label it reports.
        list.add(new RecommendDeleteData(R.drawable.ic_recommend_dislike, "不感兴趣"));
        list.add(new RecommendDeleteData(R.drawable.ic_recommend_repeat, "内容重复"));
        list.add(new RecommendDeleteData(R.drawable.ic_recommend_low, "内容质量差"));
        adapter = new RecommendDeleteAdapter(R.layout.layout_recommend_delete_reason, list);
        recyclerView.setAdapter(adapter);

        mainContainer = contentView.findViewById(R.id.flMainContainer);
        topArrow = contentView.findViewById(R.id.ivTopArrow);
        bottomArrow = contentView.findViewById(R.id.ivBottomArrow);

        // The popup dismisses itself before the dialog opens. The cast throws ClassCastException
        // if context is not a FragmentActivity.
        contentView.findViewById(R.id.llSuggest).setOnClickListener(v -> {
            dismiss();
            RecommendSuggestDialog recommendSuggestDialog = new RecommendSuggestDialog();
            // The listener is copied now. Reassigning the popup's listener later does not reach a
            // dialog that is already open.
            recommendSuggestDialog.listener = listener;
            recommendSuggestDialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());
        });
        contentView.findViewById(R.id.rootMain).setOnClickListener(v -> {
            dismiss();
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            dismiss();
            if (listener != null) {
                // adapter1 is this RecommendDeleteAdapter, so the cast holds, and text is one of
                // the three labels.
                listener.onSelect(((RecommendDeleteData) adapter1.getItem(position)).text, false);
            }
        });

        update();
    }

}
