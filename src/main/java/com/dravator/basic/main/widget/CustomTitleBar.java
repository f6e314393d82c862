/*
 * Inflates a fixed layout and caches its views. initTheme then fills the left and right rows and
 * shows the logo, weather and search box from the FootListBean at footIndex in the theme. Each
 * build starts by clearing the rows and hiding the optional views, so a second call replaces
 * earlier items instead of adding to them. theme, footIndex and clickListener are kept so
 * refreshLogin can rebuild from the same inputs, and the search, scan and message icons are
 * exposed through public fields after a build.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.CustomTitleUtil;
import com.dravator.basic.main.R;
import com.linecorp.apng.ApngDrawable;

import java.util.HashSet;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Title bar of a home tab, built from the tab's top navigation in the theme: items with layout 0
 * go left, 1 in the middle, 2 right; a tap reports the item to the listener.
 */
public class CustomTitleBar extends LinearLayout {

    /**
     * Receives the tapped view and the NavListBean it was built from.
     */
    public interface ITitleClickListener {
        void onTitleClick(View view, NavListBean navListBean);
    }

    public interface OnMiddleWidthCalculatedListener {
        void onMiddleWidthCalculated(int width);
    }

    public final HashSet<ApngDrawable> apngDrawables = new HashSet<>();
    public View colorBar;
    public ConstraintLayout contentBar;
    public LinearLayout leftNavView;
    public ImageView leftIcon;
    public TextView titleText;
    public ImageView logoView;
    public RelativeLayout rlNavCenter;
    public LinearLayout navContainer;
    public ImageView navIcon;
    public MagicIndicator magicIndicator;
    public LinearLayout flSearch;
    public LinearLayout llyNavTopMiddle;
    public LinearLayout searchLayout;
    public ImageView ivSearch;
    public TextView tvSearch;
    public ImageView ivSearchIcon;
    public TextView searchNavTopMiddle;
    public LinearLayout llNavTopRight;
    public ImageView ivNavTopRight1;
    public RelativeLayout rlRightMore;
    public ImageView ivRight;
    public ImageView ivRightMore;
    public ImageView ivMore;
    public RelativeLayout moreLayout;
    public ImageView ivMenu;
    public ImageView ivBack;
    public ImageView ivIcon;
    public ImageView ivRightSearch;
    public View searchButton;
    public View scanButton;
    public View messageButton;
    public TextView weatherView;
    public View extraView;
    public View divider;
    public LinearLayout tabContainer;
    private MagicIndicator magicIndicatorNavTopMiddle;
    private TextView pullChannelTV;
    private AppTheme theme;
    private int footIndex;
    public ITitleClickListener clickListener;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_title_bar, this, true);
        colorBar = findViewById(R.id.title_color_bar);
        contentBar = findViewById(R.id.title_content_bar);
        leftNavView = findViewById(R.id.ll_nav_left);
        leftIcon = findViewById(R.id.iv_title_left);
        titleText = findViewById(R.id.tv_title_text);
        logoView = findViewById(R.id.iv_title_logo);
        rlNavCenter = findViewById(R.id.rl_nav_center);
        navContainer = findViewById(R.id.ll_nav_container);
        navIcon = findViewById(R.id.iv_nav_icon);
        magicIndicatorNavTopMiddle = findViewById(R.id.magic_indicator_nav_middle);
        flSearch = findViewById(R.id.fl_title_search);
        tvSearch = findViewById(R.id.tv_title_search);
        ivSearchIcon = findViewById(R.id.iv_title_search_icon);
        // Several public fields below are second names for views already found, so each pair
        // refers to one view and a change made through either shows on both.
        searchNavTopMiddle = tvSearch;
        llyNavTopMiddle = flSearch;
        searchLayout = flSearch;
        ivSearch = ivSearchIcon;
        llNavTopRight = findViewById(R.id.ll_nav_right);
        ivNavTopRight1 = findViewById(R.id.iv_nav_right1);
        rlRightMore = findViewById(R.id.rl_right_more);
        ivRight = findViewById(R.id.iv_title_right);
        ivRightMore = findViewById(R.id.iv_title_right_more);
        ivRightSearch = findViewById(R.id.iv_title_right_search);
        ivMore = ivRightMore;
        moreLayout = rlRightMore;
        ivMenu = navIcon;
        ivBack = leftIcon;
        ivIcon = logoView;
        weatherView = findViewById(R.id.tv_title_weather);
        extraView = findViewById(R.id.title_extra);
        divider = findViewById(R.id.title_divider);
        tabContainer = findViewById(R.id.ll_title_tabs);
        magicIndicator = findViewById(R.id.magic_indicator_title);
        pullChannelTV = findViewById(R.id.tv_pull_channel);
        findViewById(R.id.iv_add_channel).setOnClickListener(new WidgetActionClickListener(1, this));
    }

    public void initTheme(AppTheme theme, int footIndex, ITitleClickListener listener) {
        this.theme = theme;
        this.footIndex = footIndex;
        this.clickListener = listener;
        // The background is set before any check, so it applies even when the theme has no entry
        // for footIndex.
        CustomTitleUtil.setTitleBarBackground(contentBar, theme, footIndex);
        // Clears what an earlier build added and drops the old button references; without this a
        // second call would stack duplicate icons.
        leftNavView.removeAllViews();
        llNavTopRight.removeAllViews();
        flSearch.setVisibility(GONE);
        weatherView.setVisibility(GONE);
        logoView.setVisibility(GONE);
        searchButton = null;
        scanButton = null;
        messageButton = null;
        List<FootListBean> footList = theme == null ? null : theme.getFootList();
        // A null theme, a missing foot list or an out-of-range index leaves the bar cleared, with
        // no items.
        if (footList == null || footIndex < 0 || footIndex >= footList.size()) {
            return;
        }
        FootListBean foot = footList.get(footIndex);
        // With no top navigation the bar likewise stays empty.
        if (foot.getTopNav() == null || foot.getTopNav().getNavList() == null) {
            return;
        }
        for (NavListBean bean : foot.getTopNav().getNavList()) {
            // Null entries are skipped; the rest are added in list order, so icons in a row appear
            // in that order.
            if (bean != null) {
                addNavItem(bean);
            }
        }
    }

    /**
     * initTitleBar, setup, setNavData and initNavData each just call initTheme with the same
     * arguments.
     */
    public void initTitleBar(AppTheme theme, int footIndex, ITitleClickListener listener) {
        initTheme(theme, footIndex, listener);
    }

    public void setup(AppTheme theme, int footIndex, ITitleClickListener listener) {
        initTheme(theme, footIndex, listener);
    }

    public void setNavData(AppTheme theme, int footIndex, ITitleClickListener listener) {
        initTheme(theme, footIndex, listener);
    }

    public void initNavData(AppTheme theme, int footIndex, ITitleClickListener listener) {
        initTheme(theme, footIndex, listener);
    }

    /** Rebuilds the items, whose icons may depend on the login state. */
    public void refreshLogin() {
        // Does nothing until initTheme has run with a non-null theme.
        if (theme != null) {
            initTheme(theme, footIndex, clickListener);
        }
    }

    private void addNavItem(final NavListBean bean) {
        String toolType = bean.getToolType();
        View item;
        // Logo and weather reuse the single views of the layout whatever their layout value; a
        // second such item overwrites the first and takes over its click.
        if (AppTheme.ToolType.logo.name().equals(toolType)) {
            logoView.setVisibility(VISIBLE);
            loadIcon(logoView, bean.getIcon());
            item = logoView;
        } else if (AppTheme.ToolType.weather.name().equals(toolType)) {
            weatherView.setVisibility(VISIBLE);
            weatherView.setText(bean.getName());
            item = weatherView;
        } else if (AppTheme.ToolType.search.name().equals(toolType) && bean.getLayout() == 1) {
            flSearch.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(bean.getName())) {
                tvSearch.setText(bean.getName());
            }
            item = flSearch;
        } else {
            // Each other item becomes a 24dp square icon with a 12dp start margin, labelled by its
            // name for accessibility.
            ImageView icon = new ImageView(getContext());
            int size = dp(24);
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginStart(dp(12));
            icon.setLayoutParams(params);
            icon.setContentDescription(bean.getName());
            loadIcon(icon, bean.getIcon());
            (bean.getLayout() == 0 ? leftNavView : llNavTopRight).addView(icon);
            if (AppTheme.ToolType.search.name().equals(toolType)) {
                searchButton = icon;
            } else if ("scan".equals(toolType)) {
                scanButton = icon;
            } else if ("message".equals(toolType)) {
                messageButton = icon;
            }
            item = icon;
        }
        // The lambda reads clickListener at tap time, so replacing the field later redirects
        // existing items; while it is null a tap does nothing.
        item.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onTitleClick(v, bean);
            }
        });
    }

    private void loadIcon(ImageView view, String icon) {
        // A null or empty URL gets the default drawable at once; otherwise Glide shows that
        // drawable as a placeholder until the image loads.
        if (TextUtils.isEmpty(icon)) {
            view.setImageResource(R.drawable.ic_main_title_item);
        } else {
            Glide.with(view).load(icon).placeholder(R.drawable.ic_main_title_item).into(view);
        }
    }

    /** Height of the bar content in dp; 0 hides it. */
    public void setTopHeight(int heightDp) {
        ViewGroup.LayoutParams params = contentBar.getLayoutParams();
        // Converted with dp, e.g. 44 at density 3 gives 132 px.
        params.height = dp(heightDp);
        contentBar.setLayoutParams(params);
    }

    public MagicIndicator getMagicIndicatorNavTopMiddle() {
        return magicIndicatorNavTopMiddle;
    }

    public MagicIndicator getMagicIndicatorContent() {
        return magicIndicator;
    }

    public TextView getPullChannelTV() {
        return pullChannelTV;
    }

    private int dp(int value) {
        // The cast truncates: 12 at density 1.33 gives 15.96, so 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
