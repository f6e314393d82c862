/*
 * A popup that offers two comment orderings, default and by likes, and drops down below an anchor
 * view. The constructor inflates the layout, lets an outside touch dismiss the window, styles the
 * current choice and gives each option a click listener. updateSortingStyle gives the chosen
 * option a tinted rounded background and the theme colour, and resets the other option to
 * transparent with black text. Callers set the public sortingSelectedListener field to receive the
 * choice.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.LayoutCommentSortingBinding;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

public class CommentSortingPopupWindow extends PopupWindow {
    public final LayoutCommentSortingBinding binding;

    public OnSortingSelectedListener sortingSelectedListener;

    public CommentSortingPopupWindow(Context context, boolean isSortDefault) {
        super(context);

        binding = LayoutCommentSortingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置点击外部可消失
        setBackgroundDrawable(new ColorDrawable(0));
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // close the window, and the fully transparent drawable leaves the layout's own look
        // unchanged.
        setFocusable(true);
        setOutsideTouchable(true);

        // 修改选择样式
        updateSortingStyle(isSortDefault);

        // 设置选项点击事件
        binding.tvDefaultSorting.setOnClickListener(new SortingOptionClickListener(this, 0));
        // Both options use the same listener class with this window, told apart by index 0 for the
        // default-sort view and 1 for the like-sort view.
        binding.tvLikeSorting.setOnClickListener(new SortingOptionClickListener(this, 1));
    }

    /**
     * 设置选择后的样式
     */
    public final void updateSortingStyle(boolean isSortDefault) {
        // The theme colour is a string such as "#FF0000", and a value Color.parseColor cannot read
        // throws IllegalArgumentException.
        int themeColor = Color.parseColor(AppThemeInstance.getInstance().getThemeColor());
        // Same RGB at alpha 15 of 255, so theme 0xFF0000 gives the faint fill 0x0FFF0000.
        int backgroundColor = Color.argb(15, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));

        if (isSortDefault) {
            // Each call builds a fresh drawable, so the two options never share one background
            // object.
            GradientDrawable defaultBackground = new GradientDrawable();
            defaultBackground.setColor(backgroundColor);
            defaultBackground.setCornerRadius(binding.getRoot().getResources().getDimension(R.dimen.dimen8));
            binding.tvDefaultSorting.setBackground(defaultBackground);
            binding.tvDefaultSorting.setTextColor(themeColor);

            binding.tvLikeSorting.setBackgroundColor(Color.TRANSPARENT);
            binding.tvLikeSorting.setTextColor(getContentView().getContext().getColor(R.color.theme_black));
        } else {
            binding.tvDefaultSorting.setBackgroundColor(Color.TRANSPARENT);
            binding.tvDefaultSorting.setTextColor(getContentView().getContext().getColor(R.color.theme_black));

            GradientDrawable likeBackground = new GradientDrawable();
            likeBackground.setColor(backgroundColor);
            likeBackground.setCornerRadius(binding.getRoot().getResources().getDimension(R.dimen.dimen8));
            binding.tvLikeSorting.setBackground(likeBackground);
            binding.tvLikeSorting.setTextColor(themeColor);
        }
    }

    /**
     * 显示在View的底部
     */
    public final void showAt(View anchor) {
        // Places the popup directly below the anchor with no offset, aligned to the anchor's start
        // edge.
        showAsDropDown(anchor, 0, 0, Gravity.START);
    }

    public interface OnSortingSelectedListener {
        /**
         * 选择是否为默认排序
         *
         * @param sortDefault true：默认排序，false：点赞排序
         */
        void onSortingSelected(boolean sortDefault);
    }
}
