/*
 * Shows a header bar with the current area's name and a toggle button that opens a drop-down list
 * of areas. handleClick toggles the popup. Opening goes through scrollAndShowPopup, which may
 * first scroll the attached RecyclerView to its top and wait. It then calls showAreaPopup, which
 * builds the popup once and reuses it with the latest area list. Choosing an area in the popup
 * calls setCurrentAreaData, which moves the selected flag and updates the label, and then passes
 * the new area to the outside listener; setAreaData must supply areas before opening does
 * anything.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.PopupDismissListener;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * areaData starts as an empty list, so the popup stays closed until setAreaData supplies areas;
 * currentAreaData stays null until an area is picked.
 */
public class EerduosiHeader extends FrameLayout {
    // 选区窗口
    public SelectAreaPopup areaPopup;

    // 选择区按钮
    public final TextView selectView;
    // 区分割线
    public final View dividerView;
    // 分割线在屏幕上的位置
    public final int[] screenLocation = new int[2];

    // 当前栏目
    public final TextView currentSubChannelView;
    // 区列表
    public List<ChannelBean> areaData = new ArrayList<>();
    // 当前区栏目
    public ChannelBean currentAreaData;
    // 选区栏目回调监听
    public SelectAreaPopup.OnClickListener listener;

    /**
     * Optional list the header sits over; while it is null, scrollAndShowPopup skips the scroll
     * and opens the popup at once.
     */
    public RecyclerView recycleView;

    public EerduosiHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this FrameLayout itself, so the findViewById calls below search the
        // inflated children.
        inflate(context, R.layout.layout_header_eerduosi, this);

        currentSubChannelView = findViewById(R.id.tv_current_sub_channel);
        selectView = findViewById(R.id.tv_select);
        dividerView = findViewById(R.id.view_divider);

        currentSubChannelView.setOnClickListener(new EerduosiHeaderClickListener(this,0));
        selectView.setOnClickListener(new EerduosiHeaderClickListener(this,1));
        // Posting defers the read to the UI message queue after the view is attached, so
        // screenLocation holds real screen coordinates; it is captured once and not refreshed
        // after scrolling.
        dividerView.post(new Runnable() {
            @Override
            public void run() {
                dividerView.getLocationOnScreen(screenLocation);
            }
        });
    }
    /**
     * The label and the button both toggle the area list.
     */
    public final void handleClick() {
        // A popup that exists but is hidden takes the open path, and so does the first call,
        // before any popup has been built.
        if (areaPopup != null && areaPopup.isShowing()) {
            areaPopup.dismiss();
        } else {
            scrollAndShowPopup();
        }
    }

    /**
     * 显示地区列表
     */
    public final void showAreaPopup() {
        // With no areas nothing changes: the arrow icon and the button text stay as they were.
        if (areaData == null || areaData.isEmpty()) {
            return;
        }
        updateArrowIcon(true);
        if (areaPopup == null) {
            // Built lazily on the first show and kept afterwards; the selection callback is
            // attached only here, but it reads listener at click time, so a later setListener
            // still takes effect.
            areaPopup = new SelectAreaPopup(getContext(),areaData);
            areaPopup.setOnClickListener(new SelectAreaPopup.OnClickListener() {
                @Override
                public void onAreaSelected(ChannelBean data) {
                    setCurrentAreaData(data);
                    if (listener != null) {
                        listener.onAreaSelected(currentAreaData);
                    }
                }
            });
        } else {
            // The reused popup gets the current list, so areas set by setAreaData after the first
            // show still appear.
            areaPopup.setData(areaData);
        }
        // The dismiss listener is replaced on every show, not only when the popup is created.
        areaPopup.setOnDismissListener(new PopupDismissListener(2,this));
        selectView.setText("收起");

        int[] location = new int[2];
        this.getLocationOnScreen(location);

        // Matches the popup width to the header and anchors it at the header's bottom edge with no
        // offset.
        areaPopup.setWidth(getWidth());
        areaPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        areaPopup.showAsDropDown(this, 0, 0, Gravity.BOTTOM);
    }
    // 清除所有区的选中状态，标记当前选中项
    private void setSelectMark(ChannelBean data) {
        // Resets the selected flag on every area before marking the given one; data must be
        // non-null.
        if (areaData != null && areaData.size() > 0) {
            for (ChannelBean b : areaData) {
                b.setSelected(false);
            }
        }
        data.setSelected(true);
    }


    public final void scrollAndShowPopup() {
        if (recycleView != null) {
            // 获取当前头部的绝对位置（屏幕坐标）
            int[] dividerLocation = new int[2];
            // Compares only vertical screen coordinates. For example, a header top at y=300 and a
            // list top at y=420 puts the header above the list, so the list is scrolled and the
            // popup delayed. A header top at y=500 opens the popup at once.
            this.getLocationOnScreen(dividerLocation);

            // 获取 recycleView 顶部的绝对位置（屏幕坐标）
            int[] recycleLocation = new int[2];
            recycleView.getLocationOnScreen(recycleLocation);

            // 如果头部在 recycleView 之上
            if (dividerLocation[1] < recycleLocation[1]) {
                // 立即滚动到 recycleView 的第一个 item
                recycleView.scrollToPosition(0);
                // 延迟后显示 popup
                recycleView.postDelayed(() -> {
                    // Runs 250 ms after the scroll request on the RecyclerView's handler, which
                    // gives the jump to the first item time to lay out before the popup is
                    // anchored.
                    showAreaPopup();
                }, 250); // 延迟时间为 250 毫秒
                // Returning here keeps the popup from opening now and again after the delay.
                return;
            }
        }

        // 如果头部不在 recycleView 之上，直接显示 popup
        showAreaPopup();
    }

    // 修改箭头方向的方法
    public final void updateArrowIcon(boolean isExpanded) {
        if (selectView == null) return;
        Drawable drawable;
        // true gives the close icon used while the list is open, false the change-area icon.
        if (isExpanded) {
            drawable = getResources().getDrawable(R.drawable.ic_qiqu_close);
            selectView.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_qiqu_change_area);
            selectView.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        }

        // setCompoundDrawables draws with the drawable's own bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so the bounds must be set first or the icon has
        // zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        selectView.setCompoundDrawables(null, null, drawable, null);
    }

    public SelectAreaPopup.OnClickListener getListener() {
        return listener;
    }

    public void setListener(SelectAreaPopup.OnClickListener listener) {
        this.listener = listener;
    }

    public ChannelBean getCurrentAreaData() {
        return currentAreaData;
    }

    public void setCurrentAreaData(ChannelBean currentAreaData) {
        // Clears the flag on the previous area so the old and new area are not both marked; the
        // argument must be non-null or setSelected throws.
        if (this.currentAreaData != null) {
            this.currentAreaData.setSelected(false);
        }
        this.currentAreaData = currentAreaData;
        this.currentAreaData.setSelected(true);

        // 取别名最后一个下划线之后的部分（结果未使用）
        String alias = this.currentAreaData.getAlias();
        if (!(alias == null || alias.length() == 0)) {
            int lastIndexOf = alias.lastIndexOf("_");
            if (!(lastIndexOf == -1 || lastIndexOf == alias.length() - 1)) {
                try {
                    String key = alias.substring(lastIndexOf + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Shows the chosen area's name in the label; the popup callback calls this method before
        // notifying the listener, so the label is already updated when the listener runs.
        if (currentSubChannelView != null && currentAreaData != null) {
            currentSubChannelView.setText(currentAreaData.getName());
        }
    }

    public List<ChannelBean> getAreaData() {
        return areaData;
    }

    /**
     * Stores the caller's list itself; showAreaPopup reads it on each open, and a null list makes
     * opening a no-op.
     */
    public void setAreaData(List<ChannelBean> areaData) {
        this.areaData = areaData;
    }

    public void setRecycleView(RecyclerView recycleView) {
        this.recycleView = recycleView;
    }
}
