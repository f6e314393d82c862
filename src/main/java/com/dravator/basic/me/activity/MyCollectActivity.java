/*
 * Shows the user's saved items or posted comments as swipeable tabs, each tab backed by its own
 * fragment, with one shared edit button that toggles a delete/edit mode on the visible page. The
 * boolean intent extra picks comment mode, and site and config checks pick the fragment set; the
 * tab titles are built with the same checks. Page changes arrive through the ViewPager listener,
 * which moves the indicator, resets edit mode and asks the new page whether it has data. Fragments
 * report their data state back through changeState, which shows or hides the edit button and, in
 * comment mode, moves the indicator beside it.
 */
package com.dravator.basic.me.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CollectionFragmentAdapter;
import com.dravator.basic.me.adapter.CollectionTopAdapter;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.me.fragment.CollectionMediaFragment;
import com.dravator.basic.me.fragment.MediaCommentFragment;
import com.dravator.basic.me.fragment.NewsCommentFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * 是否是评论
     */
    private boolean isComment;
    /**
     * 编辑按钮
     */
    private LinearLayout edit_ll;

    /**
     * edit_tv and edit_iv are the label and icon of the edit button; updateEditState swaps both
     * between their editing and not-editing resources.
     */
    private TextView edit_tv;
    private ImageView edit_iv;
    private ImageView left_back_iv;
    private ImageView right_comment;

    /**
     * The m-prefixed views are looked up by the same ids as edit_ll, left_back_iv and
     * right_comment, so they point to the same views and are used only to attach click listeners.
     */
    private View mEditLl;
    private View mLeftBackIv;
    private View mRightComment;
    private MagicIndicator mIndicatorTitle;
    private ViewPager mViewPager;
    private LinearLayout llChildEdit;
    private CollectionFragmentAdapter mFragmentAdapter;
    /**
     * True while the current page is in edit mode; set only through updateEditState.
     */
    private boolean editing;
    /**
     * Index of the visible page; getCurrentFragment reads it, so it must be updated before asking
     * for the new page's fragment.
     */
    private int select = 0;
    /**
     * Pages handed to the adapter, in tab order; onPageSelected may fill a null slot with a new
     * fragment.
     */
    private Fragment[] mFragments;

    /**
     * Intent extra key for the comment-mode flag.
     */
    private static final String TAG = "isComment";

    private void bindView(View view) {
        mIndicatorTitle = view.findViewById(R.id.magic_title);
        mViewPager = view.findViewById(R.id.viewpager);
        edit_ll = view.findViewById(R.id.edit_ll);
        edit_iv = view.findViewById(R.id.edit_iv);
        edit_tv = view.findViewById(R.id.edit_tv);
        left_back_iv = view.findViewById(R.id.left_back_iv);
        llChildEdit = view.findViewById(R.id.ll_child_edit);
        right_comment = view.findViewById(R.id.right_comment);
        mEditLl = view.findViewById(R.id.edit_ll);
        mLeftBackIv = view.findViewById(R.id.left_back_iv);
        mRightComment = view.findViewById(R.id.right_comment);
        mEditLl.setOnClickListener(new ActivityClickListener(this, 0));
        mLeftBackIv.setOnClickListener(new ActivityClickListener(this, 1));
        mRightComment.setOnClickListener(new ActivityClickListener(this, 2));
    }

    /**
     * Only the two comment fragment types take an edit state here; any other fragment, or null, is
     * ignored.
     */
    private void handleCommentEditState(Fragment fragment, boolean editing) {
        if (fragment instanceof NewsCommentFragment) {
            ((NewsCommentFragment) fragment).handleEditState(editing);
        } else if (fragment instanceof MediaCommentFragment) {
            ((MediaCommentFragment) fragment).handleEditState(editing);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_collection;
    }

    /**
     * Returns null when no adapter is set yet or select is beyond the page count, so every caller
     * must cope with null.
     */
    public Fragment getCurrentFragment() {
        if (mFragmentAdapter != null && mFragmentAdapter.fragments.size() > 0 && mFragmentAdapter.fragments.size() > select) {
            return mFragmentAdapter.getItem(select);
        }
        return null;
    }

    @Override
    public void initData() {
        // Views must be bound first, because every step below touches them.
        bindView(rootView);
        // 注入一下
        ARouter.getInstance().inject(this);

        // The current field value (false until set) is the default, so a launch without the extra
        // opens in collection mode.
        isComment = getIntent().getBooleanExtra(TAG, isComment);
        right_comment.setVisibility(isComment ? View.VISIBLE : View.GONE);
        llChildEdit.setBackgroundResource(AppThemeInstance.getInstance().treadAsBlue() ? R.drawable.shape_edit_bg_blue : R.drawable.shape_edit_bg_red);

        // Titles are set up before the pages so the indicator has its navigator when the pager
        // starts sending page events.
        initTitle();

        initFragments();
    }

    /**
     * Three cases: comment mode on site variant 14 gets three comment pages, other comment mode
     * gets one or two, and collection mode gets one or two; onlyShowNewsCollect keeps just the
     * news page.
     */
    private void initFragments() {
        if (isComment) {
            if (SiteUtil.isSiteVariant14()) {
                mFragments = new Fragment[]{
                        ARouterUtils.createFragment("/me/activity/NewsCommentFragment"),
                        ARouterUtils.createFragment("/me/activity/MediaCommentFragment"),
                        ARouterUtils.createFragment("/me/activity/StraitCircleCommentFragment")};
            } else {
                mFragments = ConfigUtils.onlyShowNewsCollect() ? new Fragment[]{ARouterUtils.createFragment("/me/activity/NewsCommentFragment")} :
                        new Fragment[]{
                                ARouterUtils.createFragment("/me/activity/NewsCommentFragment"),
                                ARouterUtils.createFragment("/me/activity/MediaCommentFragment")};
            }
        } else {
            mFragments = ConfigUtils.onlyShowNewsCollect() ? new Fragment[]{ARouterUtils.createFragment("/me/activity/CollectionFragment")} :
                    new Fragment[]{
                            ARouterUtils.createFragment("/me/activity/CollectionFragment"),
                            ARouterUtils.createFragment("/me/activity/CollectionMediaFragment")};
        }

        mFragmentAdapter = new CollectionFragmentAdapter(getSupportFragmentManager(), Arrays.asList(mFragments));
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The navigator stays null until initTitle has run, so scroll-state events before then are
        // dropped.
        if (mIndicatorTitle.getNavigator() != null) {
            mIndicatorTitle.getNavigator().onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicatorTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Comment edit mode is turned off on the page being left; this must happen before select
        // changes, or getCurrentFragment would return the new page.
        if (isComment && editing) {
            handleCommentEditState(getCurrentFragment(), false);
        }
        select = position;
        mIndicatorTitle.onPageSelected(position);
        updateEditState(false);
        Fragment currentFragment = getCurrentFragment();
        // Collection pages get their edit state reset directly; if their array slot is empty, a
        // new fragment is made for it and the adapter is told the data changed.
        if (currentFragment instanceof CollectionFragment) {
            if (mFragments[position] == null) {
                mFragments[position] = ARouterUtils.createFragment("/me/activity/CollectionFragment");
                mFragmentAdapter.notifyDataSetChanged();
            }
            ((CollectionFragment) mFragments[position]).handleEditState(false);
            changeState(((CollectionFragment) mFragments[position]).hasData());
        } else if (currentFragment instanceof CollectionMediaFragment) {
            if (mFragments[position] == null) {
                mFragments[position] = ARouterUtils.createFragment("/me/activity/CollectionMediaFragment");
                mFragmentAdapter.notifyDataSetChanged();
            }
            ((CollectionMediaFragment) mFragments[position]).handleEditState(false);
            ((CollectionMediaFragment) mFragments[position]).handleEditState(false);
            changeState(((CollectionMediaFragment) mFragments[position]).hasData());
        } else if (currentFragment instanceof NewsCommentFragment) {
            changeState(((NewsCommentFragment) currentFragment).hasData());
        } else if (currentFragment instanceof MediaCommentFragment) {
            changeState(((MediaCommentFragment) currentFragment).hasData());
        } else if (isComment) {
            changeState(false);
        }
    }

    //来自当前页面时更新全局编辑按钮的状态
    public void changeState(boolean hasData, Fragment fromTag) {
        // Reports from pages other than the visible one are ignored, so a background page
        // finishing its load cannot change the shared button.
        if (getCurrentFragment() == fromTag) {
            changeState(hasData);
            if (!hasData) {
                // The back icon is hidden during editing; with no data left it is shown again so
                // the user can leave.
                left_back_iv.setVisibility(View.VISIBLE);
            }
        }
    }

    public void changeState(boolean hasData) {
        // In comment mode editing needs both data and the delete-comment permission; for example,
        // comments present but canDeleteComment false gives hasEdit false and hides the button.
        boolean hasEdit = hasData && (!isComment || ConfigUtils.canDeleteComment());
        edit_ll.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
        if (isComment) {
            // If editing was on and the button is going away, edit mode is ended on the fragment
            // and in the UI so no page is stuck editing.
            if (!hasEdit && editing) {
                handleCommentEditState(getCurrentFragment(), false);
                updateEditState(false);
            }
            // The indicator is laid out after the edit button, with a start margin equal to the
            // back icon's width, while the button shows, and pinned to the parent start with no
            // margin otherwise; -1 clears a constraint.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIndicatorTitle.getLayoutParams();
            int startId = hasEdit ? R.id.edit_ll : -1;
            // Layout params are only reapplied when the anchor actually changes, so repeated data
            // reports do not trigger layout passes.
            if (layoutParams.startToEnd != startId) {
                layoutParams.startToEnd = startId;
                layoutParams.startToStart = hasEdit ? -1 : ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.setMarginStart(hasEdit ? left_back_iv.getLayoutParams().width : 0);
                mIndicatorTitle.setLayoutParams(layoutParams);
            }
        }
    }

    private void initTitle() {
        //编辑图片文字
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);

        List<String> titles;
        if (isComment) {
            if (SiteUtil.isSiteVariant14()) {
                Resources res = getResources();
                String[] mItemTitle = res.getStringArray(R.array.comment_item_title);
                titles = Arrays.asList(mItemTitle);
            } else {
                if (ConfigUtils.onlyShowNewsCollect()) {
                    String[] mItemTitle = {getString(R.string.collect_news)};
                    titles = Arrays.asList(mItemTitle);
                } else {
                    Resources res = getResources();
                    String[] mItemTitle = res.getStringArray(R.array.collection_item_title);
                    titles = Arrays.asList(mItemTitle);
                }
            }
        } else {
            if (ConfigUtils.onlyShowNewsCollect()) {
                String[] mItemTitle = {getString(R.string.collect_news)};
                titles = Arrays.asList(mItemTitle);
            } else {
                Resources res = getResources();
                String[] mItemTitle = res.getStringArray(R.array.collection_item_title);
                titles = Arrays.asList(mItemTitle);
            }
        }

        // On site variant 22 a single tab hides the indicator, since there is nothing to switch
        // between.
        mIndicatorTitle.setVisibility(SiteUtil.isSiteVariant22() && titles.size() == 1 ? View.GONE : View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        CollectionTopAdapter topAdapter = new CollectionTopAdapter(titles, new MultiCallbackListener(6, this), this);
        commonNavigator.setAdapter(topAdapter);
        mIndicatorTitle.setNavigator(commonNavigator);
    }

    /**
     * Static entry points forward to private instance methods; the three click forwarders all end
     * in onViewClick, which branches on the view id.
     */
    public static void forwardViewClickFirst(MyCollectActivity instance, View source) {
        instance.dispatchViewClickFirst( source);
    }

    private void dispatchViewClickFirst(View source) {
        onViewClick(source);
    }
    public static void forwardViewClickSecond(MyCollectActivity instance, View source) {
        instance.dispatchViewClickSecond( source);
    }

    private void dispatchViewClickSecond(View source) {
        onViewClick(source);
    }
    public static void forwardViewClickThird(MyCollectActivity instance, View source) {
        instance.dispatchViewClickThird( source);
    }

    private void dispatchViewClickThird(View source) {
        onViewClick(source);
    }
    public static void forwardSetCurrentItem(MyCollectActivity instance, int position) {
        instance.dispatchSetCurrentItem( position);
    }

    private void dispatchSetCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    /** A tab title click of the collections indicator: shows that page. */
    public static void removeItem(MyCollectActivity instance, int position) {
        instance.dispatchSetCurrentItem(position);
    }

    /**
     * The edit branch computes the toggled state into a local that shadows the field, hands it to
     * the current page, then stores it through updateEditState.
     */
    private void onViewClick(View view) {
        final int id = view.getId();
        if (id == R.id.edit_ll) {
            Fragment fragment = getCurrentFragment();
            boolean editing = !this.editing;
            if (fragment instanceof CollectionFragment) {
                ((CollectionFragment) fragment).handleEditState(editing);
            } else if (fragment instanceof CollectionMediaFragment) {
                ((CollectionMediaFragment) fragment).handleEditState(editing);
            } else {
                handleCommentEditState(fragment, editing);
            }
            updateEditState(editing);
        } else if (id == R.id.left_back_iv) {
            onBackPressed();
        } else if (id == R.id.right_comment) {
            Bundle bundle = new Bundle();
            // The current tab index goes along as selectType so the received-comments screen can
            // open on the matching kind.
            bundle.putInt("selectType", select);
            ARouterUtils.navigate(null, bundle, "/me/ReceivedCommentActivity");
        }
    }

    /**
     * The back icon is hidden while editing, so the top bar shows only the done button.
     */
    private void updateEditState(boolean editing) {
        this.editing = editing;
        edit_tv.setText(editing ? R.string.m_string_edit_complete : R.string.m_string_editing);
        edit_iv.setBackgroundResource(editing ? R.drawable.ic_complete : R.drawable.ic_edit);
        left_back_iv.setVisibility(editing ? View.GONE : View.VISIBLE);
    }
}
