/*
 * Drives a channel-editing grid in a RecyclerView. Each LabelSelectionItem's item type picks
 * either a title row (3, 4, 14) or a label cell (1 and 11 unselected, 2 selected, 5 always
 * selected), and onCreateViewHolder and onBindViewHolder build and fill the matching holder. The
 * type-3 row's action button toggles edit mode through setEditing, which restyles that row and
 * rebinds every row so that selected labels gain a leading ×. When edit mode ends, setEditing
 * calls commitEdit, which turns the current item order back into four ChannelBean lists for
 * editFragment. recyclerView, context and titleHolder are captured while views are created, so
 * setEditing depends on a type-3 row having been created first.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.ChannelEditFragment;
import com.dravator.basic.news.listener.OnItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the first parent passed to onCreateViewHolder; setEditing walks its attached
     * children.
     */
    public RecyclerView recyclerView;
    /**
     * Rows in display order. Both view type and bound data come from this list, and commitEdit
     * reads it in the same order to build its result lists.
     */
    public List<LabelSelectionItem> items;

    public final String channelKey;

    /**
     * Refreshed from the parent on every onCreateViewHolder call, then used for strings, colors
     * and drawables in binding and in setEditing.
     */
    public Context context;

    public ChannelEditFragment fragment;

    /**
     * Holder of the most recently created type-3 row; setEditing restyles it without a null check.
     */
    public LabelTitleViewHolder titleHolder;
    /**
     * Current edit mode. It changes only through setEditing and is read in onBindViewHolder for
     * type-2 rows.
     */
    public boolean editing;

    /**
     * Receiver of commitEdit's lists; while it is null, leaving edit mode commits nothing.
     */
    public ChannelEditFragment editFragment;

    public long timestamp;

    /**
     * The list is kept as the same object, not copied, so the caller and the adapter share it.
     */
    public ChannelEditAdapter(String channelKey, ArrayList items) {
        this.items = items;
        this.channelKey = channelKey;
    }

    /**
     * True only for a non-null channel whose alias matches one of the two literal aliases through
     * StringUtils.equals. Such channels get a trailing location icon when bound.
     */
    public static boolean isLocalChannel(ChannelBean channel) {
        return channel != null && (StringUtils.equals("local_eerduosi", channel.getAlias())
                || StringUtils.equals("local_anqing", channel.getAlias()))
                ;
    }

    public ChannelEditFragment hostFragment;

    public OnItemSelectListener onItemSelectListener;

    public LayoutInflater layoutInflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the first parent is kept, and the cast assumes the adapter is attached to a
        // RecyclerView.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) viewGroup;
        }
        context = viewGroup.getContext();
        // The inflater is built once from the first context and reused after that.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        LabelTitleViewHolder labelTitleViewHolder;
        switch (viewType) {
            // Type 4 is a title row without the action button but with its note.
            case 4:
                {
                    labelTitleViewHolder = new LabelTitleViewHolder(layoutInflater.inflate(R.layout.item_label_title, viewGroup, false));
                    labelTitleViewHolder.actionView.setVisibility(View.GONE);
                    labelTitleViewHolder.setIsRecyclable(true);
                    return labelTitleViewHolder;
                }
            // Type 14 is a bare title row with both the action button and the note hidden.
            case 14:
                {
                    labelTitleViewHolder = new LabelTitleViewHolder(layoutInflater.inflate(R.layout.item_label_title, viewGroup, false));
                    labelTitleViewHolder.actionView.setVisibility(View.GONE);
                    labelTitleViewHolder.noteView.setVisibility(View.GONE);
                    labelTitleViewHolder.setIsRecyclable(true);
                    return labelTitleViewHolder;
                }
            // Type 3 is the editable section header. Its holder is stored in titleHolder, the note
            // starts with the join-channel hint, and the action button gets the edit-mode toggle
            // listener.
            case 3:
                {
                    titleHolder = new LabelTitleViewHolder(layoutInflater.inflate(R.layout.item_label_title, viewGroup, false));
                    String desc = context.getString(R.string.news_check_join_channel);
                    titleHolder.noteView.setText(desc);
                    titleHolder.actionView.setOnClickListener(new ChannelEditToggleListener(this));
                    titleHolder.setIsRecyclable(true);
                    return titleHolder;
                }
            // Types 1 and 11 share the unselected layout; commitEdit later tells them apart by
            // item type. Label holders are marked not recyclable, while title rows stay
            // recyclable.
            case 1:
            case 11:
                {
                    LabelUnselectedViewHolder labelUnselectedViewHolder = new LabelUnselectedViewHolder(layoutInflater.inflate(R.layout.item_eeds_label_unselected, viewGroup, false));
                    labelUnselectedViewHolder.setIsRecyclable(false);
                    return labelUnselectedViewHolder;
                }
            // Type 2 is a selected label cell, which is later bound with the × prefix while
            // editing.
            case 2:
                {
                    LabelSelectedViewHolder labelSelectedViewHolder =
                            new LabelSelectedViewHolder(layoutInflater.inflate(R.layout.item_eeds_label_selected, viewGroup, false));
                    labelSelectedViewHolder.setIsRecyclable(false);
                    return labelSelectedViewHolder;
                }
            // Type 5 is an always-selected label whose title starts in the app theme color;
            // onBindViewHolder sets its color again on each bind.
            case 5:
                {
                    LabelAlwaysSelectedViewHolder labelAlwaysSelectedViewHolder =
                            new LabelAlwaysSelectedViewHolder(layoutInflater.inflate(R.layout.item_eeds_label_always_selected, viewGroup, false));

                    int color = AppThemeInstance.getInstance().getAppThemeColor();
                    labelAlwaysSelectedViewHolder.titleView.setTextColor(color);
                    labelAlwaysSelectedViewHolder.setIsRecyclable(false);
                    return labelAlwaysSelectedViewHolder;
                }
            // Any other item type yields null instead of a holder.
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row's item type is used directly as the view type, so the numeric codes in the
        // create and bind switches must match LabelSelectionItem's types.
        LabelSelectionItem labelSelectionItem = this.items.get(position);
        return labelSelectionItem.getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds the channel lists from the current row order. Type 2 labels get isDefaultSub 1 and
     * go to the first list, and types 1 and 11 get 0 and go to the second and fourth lists. Type 5
     * labels go to the third list with their flag untouched, and title rows are skipped. For
     * example, items [title, 5:A, 2:B, title, 1:C] give ([B], [C], [A], []).
     */
    public void commitEdit() {
        if (editFragment != null) {
            ArrayList<ChannelBean> allSelects = new ArrayList<>();
            ArrayList<ChannelBean> unselects = new ArrayList<>();
            ArrayList<ChannelBean> alwaysSelects = new ArrayList<>();
            ArrayList<ChannelBean> otherUnselects = new ArrayList<>();
            for (LabelSelectionItem item : items) {
                if (item.getItemType() == 2) {
                    item.getLabel().setIsDefaultSub(1);
                    allSelects.add(item.getLabel());
                } else if (item.getItemType() == 1) {
                    item.getLabel().setIsDefaultSub(0);
                    unselects.add(item.getLabel());
                } else if (item.getItemType() == 11) {
                    item.getLabel().setIsDefaultSub(0);
                    otherUnselects.add(item.getLabel());
                } else if (item.getItemType() == 5) {
                    alwaysSelects.add(item.getLabel());
                }
            }
            // The ChannelBean objects are the ones held by the items, so the flag changes made
            // above are also visible through the items.
            editFragment.onEditFinish(allSelects, unselects, alwaysSelects, otherUnselects);
        }
    }

    /**
     * Switches edit mode and restyles the type-3 header; titleHolder, context and recyclerView
     * must already be set by onCreateViewHolder. Passing the current mode returns at once, so
     * commitEdit runs only on a real change from editing to not editing.
     */
    public void setEditing(boolean editing) {
        if (this.editing == editing) {
            return;
        }
        titleHolder.actionView.setText(editing ? R.string.news_finish : R.string.news_edit);
        int color = AppThemeInstance.getInstance().getAppThemeColor();
        GradientDrawable drawable = new GradientDrawable();
        // 0.1F * 1300 is a 130 px corner radius, and the border is a 4 px theme-color stroke.
        drawable.setCornerRadius(0.1F * 1300);
        drawable.setStroke(4, color);
        // While editing, the button has a theme-color fill with white text. Otherwise it has
        // theme-color text on a color_bg_ff_1d1d1e fill.
        if (editing) {
            drawable.setColor(AppThemeInstance.getInstance().getAppThemeColor());
            titleHolder.actionView.setTextColor(context.getColor(R.color.white));
        } else {
            titleHolder.actionView.setTextColor(color);
            drawable.setColor(context.getColor(R.color.color_bg_ff_1d1d1e));
        }
        titleHolder.actionView.setBackground(drawable);
        if (editing) {
            titleHolder.noteView.setText(R.string.news_drag_sort);
        } else {
            titleHolder.noteView.setText(R.string.news_check_join_channel);
            // Leaving edit mode commits the current order before the rows are rebound.
            commitEdit();
        }
        // notifyDataSetChanged only schedules the rebind, so the editing value assigned just after
        // it is already set when type-2 rows rebind with or without the × prefix.
        notifyDataSetChanged();

        this.editing = editing;
        // Scans only the children attached right now: while editing, any tv_name whose text color
        // equals white gets a white background. Rows not attached at this moment are not touched
        // here.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = recyclerView.getChildAt(i);
            TextView textView = item.findViewById(R.id.tv_name);
            // The comparison uses the resolved color integer, so a view matches only when its
            // current color is exactly R.color.white.
            boolean isCurrentChannel = textView != null && textView.getCurrentTextColor() == context.getColor(R.color.white);
            if (isCurrentChannel && editing) {
                textView.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Fills a holder according to its view type. Each cast relies on onCreateViewHolder having
     * built the matching holder class for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        LabelSelectionItem item  = this.items.get(position);

        TextView textView;
        switch (itemHolder.getItemViewType()) {
            case 5:
                {
                    LabelAlwaysSelectedViewHolder viewHolder = (LabelAlwaysSelectedViewHolder) itemHolder;
                    boolean isLocal = isLocalChannel(item.getLabel());
                    textView = viewHolder.titleView;
                    // Main-selected channels get their color from Routes.applyThemeTextColor, and
                    // the rest use color_tit_22_dd. The color has to be set before the location
                    // icon below, because the icon is tinted with the text's current color.
                    if (item.getLabel().isMainSelected()) {
                        com.huawei.hms.adapter.Routes.applyThemeTextColor(textView);
                    } else {
                        textView.setTextColor(this.context.getResources().getColor(R.color.color_tit_22_dd));
                    }
                    // Local channels get the location icon after the text, at its minimum size
                    // with dp2px(2.0F) padding. Any other channel has an icon left from an earlier
                    // bind of this holder cleared.
                    if (isLocal) {
                        Drawable drawable = this.context.getDrawable(R.drawable.ic_qiqu_location);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            drawable.setTint(textView.getCurrentTextColor());
                        }
                        textView.setCompoundDrawablePadding(SizeUtils.dp2px(2.0F));
                        textView.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        textView.setCompoundDrawables(null, null, null, null);
                    }
                    // The always-selected cell gets a transparent background on every bind.
                    viewHolder.itemLayout.setBackgroundResource(R.color.transparent);
                    textView.setText(item.getLabel().getName());

                    // Unlike type 2, these labels get no touch listener; clicks go to
                    // NewsClickListener with 0 and the item.
                    textView.setOnLongClickListener(new ChannelEditLongClickListener(this));
                    textView.setOnClickListener(new NewsClickListener(0, this, item));
                    break;
                }
            // Sets the title and redraws the action button border with a 2 px theme-color stroke,
            // thinner than the 4 px set when the holder is built. The cast holds because both the
            // holder constructor and setEditing give the button a GradientDrawable background.
            case 3:
            {
                LabelTitleViewHolder labelTitleViewHolder = (LabelTitleViewHolder)itemHolder;
                labelTitleViewHolder.titleView.setText(item.getTitle());
                GradientDrawable gradientDrawable = (GradientDrawable) labelTitleViewHolder.actionView.getBackground();
                gradientDrawable.setStroke(2, AppThemeInstance.getInstance().getAppThemeColor());
                break;
            }
            // Types 4 and 14 bind the same way as type 3; their action button is hidden but is
            // still restroked.
            case 4:
            case 14:
            {
                LabelTitleViewHolder labelTitleViewHolder = (LabelTitleViewHolder)itemHolder;
                labelTitleViewHolder.titleView.setText(item.getTitle());
                GradientDrawable gradientDrawable = (GradientDrawable) labelTitleViewHolder.actionView.getBackground();
                gradientDrawable.setStroke(2, AppThemeInstance.getInstance().getAppThemeColor());
                break;
            }
            case 2:
            {
                LabelSelectedViewHolder currentLabelSelectedViewHolder = (LabelSelectedViewHolder)itemHolder;
                boolean isLocal = isLocalChannel(item.getLabel());
                textView = currentLabelSelectedViewHolder.titleView;
                // Same color-then-icon order as type 5, since the icon tint reads the text color
                // set here.
                if (item.getLabel().isMainSelected()) {
                    com.huawei.hms.adapter.Routes.applyThemeTextColor(textView);
                } else {
                    textView.setTextColor(this.context.getResources().getColor(R.color.color_tit_22_dd));
                }
                if (isLocal) {
                    Drawable drawable = this.context.getDrawable(R.drawable.ic_qiqu_location);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        drawable.setTint(textView.getCurrentTextColor());
                    }
                    textView.setCompoundDrawablePadding(SizeUtils.dp2px(2.0F));
                    textView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    textView.setCompoundDrawables(null, null, null, null);
                }

                // While editing, the name gets a "× " prefix, and the span from 0 to 1 colors only
                // the × with color_cc. For example, "Sports" shows as "× Sports" with the × in
                // color_cc.
                if (editing) {
                    SpannableString spannableString = new SpannableString("× " + item.getLabel().getName());
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_cc)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                } else {
                    textView.setText(item.getLabel().getName());
                }

                // ChannelItemClickListener gets 1 here and 0 for unselected labels, and only
                // selected labels also get the touch and long-click listeners.
                textView.setOnClickListener(new ChannelItemClickListener(this, currentLabelSelectedViewHolder, item, 1));
                textView.setOnTouchListener(new LabelTouchListener(this, currentLabelSelectedViewHolder));
                textView.setOnLongClickListener(new LabelLongClickListener(this, currentLabelSelectedViewHolder));
                break;
            }
            // Unselected labels always show a "+ " prefix with the + in color_cc, whatever the
            // edit mode. No text color is set here, so the location icon takes whatever color the
            // TextView already has.
            case 11:
            case 1:
            {
                LabelUnselectedViewHolder labelUnselectedViewHolder = (LabelUnselectedViewHolder)itemHolder;
                boolean isLocal = isLocalChannel(item.getLabel());
                textView = labelUnselectedViewHolder.titleView;
                if (isLocal) {
                    Drawable drawable = this.context.getDrawable(R.drawable.ic_qiqu_location);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        drawable.setTint(textView.getCurrentTextColor());
                    }
                    textView.setCompoundDrawablePadding(SizeUtils.dp2px(2.0F));
                    textView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    textView.setCompoundDrawables(null, null, null, null);
                }

                SpannableString spannableString = new SpannableString("+ " + item.getLabel().getName());
                spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_cc)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                textView.setOnClickListener(new ChannelItemClickListener(this, labelUnselectedViewHolder, item, 0));
                break;
            }
        }
    }

    public static class LabelSelectedViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public LabelSelectedViewHolder(View view) {
            super(view);
            // Each label cell is a quarter of ScreenUtils.getScreenWidth() less
            // SizeUtils.dp2px(20.0F). The integer division drops any remainder.
            view.getLayoutParams().width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F)) / 4;
            this.titleView = view.findViewById(R.id.tv_name);
            FrameLayout frameLayout = view.findViewById(R.id.ll_item);
        }
    }

    public static class LabelUnselectedViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public LabelUnselectedViewHolder(View view) {
            super(view);
            // Same quarter-width rule: on a 1080 px screen where 20 dp is 60 px, each cell is
            // (1080 - 60) / 4 = 255 px.
            view.getLayoutParams().width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F)) / 4;
            this.titleView = view.findViewById(R.id.tv_name);
        }
    }

    public static class LabelAlwaysSelectedViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final FrameLayout itemLayout;

        public LabelAlwaysSelectedViewHolder(View view) {
            super(view);
            // Always-selected cells use the same quarter width, so all three label kinds share one
            // cell size.
            view.getLayoutParams().width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F)) / 4;
            this.titleView = view.findViewById(R.id.tv_name);
            this.itemLayout = view.findViewById(R.id.ll_item);
        }
    }

    /**
     * Holds title rows for types 3, 4 and 14; the action button look built here is what setEditing
     * later replaces.
     */
    public static class LabelTitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView actionView;
        public final TextView noteView;
        public final TextView titleView;
        public LabelTitleViewHolder(View view) {
            super(view);
            // Title rows take the full ScreenUtils.getScreenWidth() width, so they fill a whole row
            // among the quarter-width labels.
            view.getLayoutParams().width = ScreenUtils.getScreenWidth();
            this.titleView = view.findViewById(R.id.tv_title);
            this.actionView = view.findViewById(R.id.tv_action);
            this.noteView = view.findViewById(R.id.tv_note);

            List domains = ConfigUtils.defaultDomains;
            // If the showChannelEditAction config key exists, its boolean decides whether the
            // action button shows. Otherwise the button shows unless SiteUtil reports variant 1 or
            // variant 22. onCreateViewHolder still hides it afterwards for types 4 and 14.
            if (AppConfigHas.hasAppConfig("showChannelEditAction")
                    ? AppConfigBoolean.getAppConfigBoolean("showChannelEditAction") : !SiteUtil.isSiteVariant1() && !SiteUtil.isSiteVariant22()) {
                this.actionView.setVisibility(View.VISIBLE);
            } else {
                this.actionView.setVisibility(View.GONE);
            }

            // Starts in the non-editing look: the edit label, theme-color text, a 130 px radius
            // and a 4 px theme-color border with no fill.
            this.actionView.setText(R.string.news_edit);
            this.actionView.setTextColor(AppThemeInstance.getInstance().getAppThemeColor());

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(0.1F * 1300);
            drawable.setStroke(4, AppThemeInstance.getInstance().getAppThemeColor());
            actionView.setBackground(drawable);
        }
    }
}
