/*
 * Shows a dialog that lists text rows, one for each BottomData, in a RecyclerView. A caller fills
 * the list through Builder, which also records the activity's fragment manager and a tag.
 * initWidget then applies the cancel flags and the cancel listener, binds the rows through
 * BottomListAdapter and adds dividers. Tapping a row marks it selected, passes the click to
 * itemClickListener and then dismisses the dialog. initWidget reads items, cancelable,
 * canceledOnTouchOutside and both listeners, so they must be set before it runs.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.R;
import com.dravator.basic.core.utils.WebViewCancelListener;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class BottomListDialog extends BaseBottomDialog {
    /**
     * Rows in display order; the list stays null until Builder.addItem adds the first one.
     */
    public ArrayList<BottomData> items;
    public FragmentManager fragmentManager;
    public String tag;

    /**
     * Receives row taps before the dialog dismisses itself; may stay null.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Installed as the Dialog's cancel listener in initWidget, so it runs when the dialog is
     * cancelled, not when a row tap dismisses it.
     */
    public WebViewCancelListener cancelListener;

    /**
     * Narrows the library's item-click listener type so callers can implement it through this
     * class; it adds no methods.
     */
    public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {}

    /**
     * Both default to true; initWidget copies them onto the fragment and its dialog.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    @Override
    public final int getBackgroundColorId() {
        return R.color.white;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.layout_dialog_bottom_list;
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        // setCancelable acts on the fragment, while the touch-outside flag and cancel listener go
        // on the Dialog itself, and getDialog can return null, hence the check.
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnCancelListener(cancelListener);
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // showChoice is false here, so rows are centred and the check icon is gone;
        // selectedPosition 0 is stored but never drawn.
        BottomListAdapter adapter = new BottomListAdapter(items, false);
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        // Order matters: the selection updates and the listener runs while the dialog is still
        // showing, then dismiss closes it; tapping the third row passes position 2.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(quickAdapter, view, position);
            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);

        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        // Every divider is thin except the one below the second-to-last row, which is ten times
        // thicker and sets the last row apart; with 4 items that is position 2.
        builder.mSizeProvider = new FlexibleDividerDecoration.SizeProvider() {
            final int dividerSize = SizeUtils.dp2px(0.5f);
            final int lastDividerSize = dividerSize * 10;

            @Override
            public int getDividerSize(int position) {
                if (position == items.size() - 2) {
                    return lastDividerSize;
                }
                return dividerSize;
            }
        };
        builder.mColorProvider = new FlexibleDividerDecoration.ColorProvider() {
            // Parsed once when the provider is built rather than on every divider draw.
            final int color = Color.parseColor("#F7F7F7");
            @Override
            public int getDividerColor() {
                return color;
            }
        };
        // Both margins are zero for every position, so dividers span the full row width.
        builder.mMarginProvider = new HorizontalDividerItemDecoration.MarginProvider() {
            @Override
            public int dividerLeftMargin(int position) {
                if (position == items.size() - 2) {
                    return 0;
                }
                return 0;
            }

            @Override
            public int dividerRightMargin(int position) {
                if (position == items.size() - 2) {
                    return 0;
                }
                return 0;
            }
        };
        HorizontalDividerItemDecoration itemDecoration = builder.build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Binds BottomData rows; selectedPosition -1 means no row is marked, and it only matters when
     * showChoice is true.
     */
    public class BottomListAdapter extends BaseQuickAdapter<BottomData, BaseViewHolderKt> {
        public final boolean showChoice;
        public int selectedPosition = -1;

        @SuppressWarnings("SameParameterValue")
        public BottomListAdapter(@Nullable ArrayList<BottomData> data, boolean showChoice) {
            super(R.layout.layout_dialog_bottom_list_item, data);
            this.showChoice = showChoice;
        }

        @Override
        public final void convert(@NonNull BaseViewHolderKt helper, BottomData item) {
            TextView tvButton = (TextView) helper.getView(R.id.tv_button);
            tvButton.setText(item.text);
            tvButton.setTextSize(16);
            tvButton.setTextColor(Color.BLACK);
            tvButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvButton.setCompoundDrawables(null, null, null, null);

            LinearLayout flContainer = (LinearLayout) helper.getView(R.id.fl_container);
            // White background that turns a darker grey while pressed; see getDrawableSelector.
            flContainer.setBackground(getDrawableSelector(ColorUtils.int2RgbString(Color.WHITE)));
            ViewGroup.LayoutParams params = flContainer.getLayoutParams();
            // Fixes each row at 50dp, replacing whatever height the layout gives it.
            params.height = SizeUtils.dp2px(50);
            flContainer.setLayoutParams(params);

            ImageView ivChoice = (ImageView) helper.getView(R.id.iv_choice);
            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) tvButton.getLayoutParams();
            if (showChoice) {
                buttonParams.leftMargin = SizeUtils.dp2px(20);
                buttonParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned on
                // selected and unselected rows.
                if (helper.getItemPosition() == selectedPosition) {
                    ivChoice.setVisibility(View.VISIBLE);
                } else {
                    ivChoice.setVisibility(View.INVISIBLE);
                }
            } else {
                buttonParams.leftMargin = 0;
                buttonParams.gravity = Gravity.CENTER;
                // GONE takes the icon out of layout so it does not push the centred text aside.
                ivChoice.setVisibility(View.GONE);
            }
            tvButton.setLayoutParams(buttonParams);
        }

        /**
         * Builds a background that shows color normally and a darker copy when pressed or focused;
         * color must be in "#RRGGBB" form because each channel is cut out at fixed offsets.
         */
        protected Drawable getDrawableSelector(String color){
            StateListDrawable bg = new StateListDrawable();
            try {
                Drawable normal = new ColorDrawable(Color.parseColor(color));
                String pressedColor = null;
                Drawable pressed;
                // Each channel is scaled by 0.8 and truncated; for white, 255 becomes 204, giving
                // rgb(204, 204, 204).
                if (TextUtils.isEmpty(pressedColor)) {
                    // pressed state is the normal color darkened to 80%
                    int pr = (int) (Integer.parseInt(color.substring(1, 3), 16) * 0.8 % 256);
                    int pg = (int) (Integer.parseInt(color.substring(3, 5), 16) * 0.8 % 256);
                    int pb = (int) (Integer.parseInt(color.substring(5, 7), 16) * 0.8 % 256);
                    pressed = new ColorDrawable(Color.rgb(pr, pg, pb));
                }else {
                    pressed = new ColorDrawable(Color.parseColor(pressedColor));
                }
                // StateListDrawable uses the first entry whose states all match, so the pressed
                // entries must come before the plain enabled entry, which would otherwise match
                // every press.
                bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
                bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressed);
                bg.addState(new int[]{android.R.attr.state_enabled}, normal);
                bg.addState(new int[]{android.R.attr.state_focused}, pressed);
                bg.addState(new int[]{android.R.attr.state_window_focused}, normal);
                // The empty state set is the fallback that matches any state.
                bg.addState(new int[]{}, normal);
            }catch (Exception e){ }
            return bg;
        }
    }

    /**
     * One row's label, shown as-is in that row's TextView.
     */
    public static class BottomData {
        public final String text;

        public BottomData(String text) {
            this.text = text;
        }
    }

    public static class Builder {
        /**
         * The dialog is created up front and configured in place; callers read it from this field.
         */
        public final BottomListDialog dialog = new BottomListDialog();

        public Builder(@NonNull FragmentActivity activity) {
            // The tag is the activity's simple class name, so dialogs built from the same activity
            // share one tag.
            dialog.tag = activity.getClass().getSimpleName();
            dialog.fragmentManager = activity.getSupportFragmentManager();
        }

        public final void addItem(BottomData bottomData) {
            // Creates the list lazily, so a builder with no items leaves items null.
            if (dialog.items == null) {
                dialog.items = new ArrayList<>();
            }
            dialog.items.add(bottomData);
        }
    }
}
