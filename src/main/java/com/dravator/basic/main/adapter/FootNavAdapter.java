/*
 * Builds the tabs of a bottom navigation bar for a MagicIndicator CommonNavigator from the foot
 * list of an AppTheme. For each position, getTitleView inflates a layout chosen by site variant
 * and fills a FootNavHolder. It stores the holder in holderMap and styles it through
 * applyNormalState or applySelectedState. The navigator's onSelected and onDeselected callbacks
 * then keep selectedIndex and the styling in step, and a click passes the position to navHandler.
 * Icons come from downloaded files when the theme has been updated, or from bundled resources
 * found by name. GIFs load through Glide and APNGs through ApngDrawable, each with a set loop
 * count.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.linecorp.apng.ApngDrawable;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.CustomTitleUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.FootNavHolder;
import com.dravator.basic.main.launch.MainNavigationHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The middle "acr" item is special: when footAcr is 1 and the acr check passes, its icons go to
 * the shared iconView instead of the tab's own icon.
 */
public class FootNavAdapter extends CommonNavigatorAdapter {
    /**
     * Source of the foot list and the footNav style; the state methods read it again on every
     * selection change.
     */
    public final AppTheme theme;
    /**
     * Shared ImageView outside the tab row. It receives the middle item's normal and active icons
     * when position equals middleIndex and the acr conditions hold.
     */
    public final ImageView iconView;
    public final List<FootListBean> footList;
    //用于上层设置某一项的数量
    public TextView numView;
    /**
     * Keyed by position. A rebuilt title view replaces the earlier holder for that position.
     */
    public final HashMap<Integer, FootNavHolder> holderMap;
    public final MainNavigationHandler navHandler;
    /**
     * Set only in getTitleView and null until the first title view is built. applyNormalState and
     * applySelectedState read it for colors and the acr check, so they need getTitleView to have
     * run first.
     */
    public Context context;
    //当前选中的位置
    public int selectedIndex = -1;
    //控制节假日衣服
    public boolean festive;
    /**
     * Middle position used by the state methods, which getTitleView does not use; it compares with
     * size / 2 instead. With five items on variant 22 it becomes 5 / 2 = 2.
     */
    public int middleIndex = 2;

    /**
     * @param theme      dataSource FootList
     * @param handler page 改变事件回调
     */
    public FootNavAdapter(AppTheme theme, ImageView view, MainNavigationHandler handler) {
        this.theme = theme;
        this.iconView = view;
        this.footList = theme.getFootList();
        this.holderMap = new HashMap<>();
        this.navHandler = handler;

        if ((SiteUtil.isSiteVariant35() || SiteUtil.isSiteVariant1()) && AppThemeInstance.getInstance().isAndroidMarketChecking(context)) {
            middleIndex = 1;
        } else if (SiteUtil.isSiteVariant22()) {
            middleIndex = footList.size() / 2;
        }

        if (footList == null || footList.size() == 0) {
            throw new NullPointerException("FootList is null,check json data...");
        }
    }

    @Override
    public final int getCount() {
        return footList.size();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int position) {
        this.context = context;
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        final FootNavHolder holder = new FootNavHolder();

        // Reads the list from the theme again, so it shadows the field of the same name inside
        // this method.
        List<FootListBean> footList = theme.getFootList();
        // The acr layout is used for position size / 2 when acr is enabled: with five items that
        // is position 2, and with four items also position 2. Variants 9 and 22 always fall
        // through to their own layouts.
        if (ConfigUtils.isFootAcrEnabled(footList, theme, context) && position == footList.size() / 2 && !SiteUtil.isSiteVariant9() && !SiteUtil.isSiteVariant22()) {
            holder.indicator = LayoutInflater.from(context).inflate(R.layout.item_foot_acr_nav, null);
        } else {
            if (SiteUtil.isSiteVariant9()) {
                holder.indicator = LayoutInflater.from(context).inflate(R.layout.item_foot_nav_eeds, null);
            } else if (SiteUtil.isSiteVariant32()) {
                holder.indicator = LayoutInflater.from(context).inflate(R.layout.item_foot_nav_jm, null);
            } else if (SiteUtil.isSiteVariant41()) {
                holder.indicator = LayoutInflater.from(context).inflate(R.layout.item_foot_nav_dq, null);
            } else if (SiteUtil.isSiteVariant47()) {
                holder.indicator = LayoutInflater.from(context).inflate(R.layout.item_foot_nav_zssm, null);
            } else {
                holder.indicator = LayoutInflater.from(context).inflate(R.layout.item_foot_nav, null);
            }
        }
        // Every inflated layout is looked up with the same ids. The container can be absent, which
        // is why the state methods check it for null.
        holder.container = holder.indicator.findViewById(R.id.ll_tab_bg);
        holder.icon = holder.indicator.findViewById(R.id.iv_foot_icon);
        holder.label = holder.indicator.findViewById(R.id.tv_foot_name);
        // Only position 1 keeps its count view, in numView.
        TextView num = holder.indicator.findViewById(R.id.tv_foot_num);
        String itemName = footList.get(position).getName();
        //应用市场审核期间，指定外链的底部项显示为“服务”
        if (SiteUtil.isSiteVariant40() && AppThemeInstance.getInstance().isAndroidMarketChecking(context)) {
            if(!TextUtils.isEmpty(footList.get(position).getOutLinkCode()) && footList.get(position).getOutLinkCode().contains("https://fpwan-hall-alpha.oss-cn-hangzhou.aliyuncs.com/wgt/__UNI__F0A38E1.wgt")) {
                itemName = "服务";
            }
        }
        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") && AppThemeInstance.getInstance().isAndroidMarketChecking(context)) {
            if(!TextUtils.isEmpty(footList.get(position).getOutLinkCode()) && footList.get(position).getOutLinkCode().contains("https://shop.pzhkai.com/h5/index")) {
                itemName = "服务";
            }
        }

        if (SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant17()){
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }
        if (SiteUtil.isSiteVariant32()) {
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            //字体加粗
            holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // An item whose out-link code contains the alias-quxian marker takes its name from the
        // stored channel name, but only when that preference is non-empty.
        if(!TextUtils.isEmpty(footList.get(position).getOutLinkCode()) && footList.get(position).getOutLinkCode().contains("innerPage:alias-quxian")){
            String quxianName = SPUtils.getString(context,"KEY_GNH_QUXIAN_CHANNEL_NAME");
            if(!TextUtils.isEmpty(quxianName)) {
                itemName = quxianName;
            }
        }
        holder.label.setText(itemName);
        // Falls back to "#66000000" when the theme gives no default font color; applyNormalState
        // uses the same fallback.
        String str = theme.getStyle().getFootNav().getDefaultFont();
        holder.label.setTextColor(ResourceUtil.parseColor(TextUtils.isEmpty(str) ? "#66000000" : str));
        // Variants 47, 32 and 41 set visibility themselves and ignore footType.
        if (SiteUtil.isSiteVariant47()) {//图标文字 都显示
            holder.icon.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(itemName);
        } else if (SiteUtil.isSiteVariant32() || SiteUtil.isSiteVariant41()) {
            holder.icon.setVisibility(View.GONE);
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(itemName);
        } else {
            // footType 1 hides the label and 2 shows it. Any other value leaves the layout's own
            // visibility unchanged.
            if (footList.get(position).getFootType() == 1) {
                //图标
                holder.label.setVisibility(View.GONE);
            } else if (footList.get(position).getFootType() == 2) {
                //文字
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(itemName);
            }
        }

        int size = footList.size();
        //中间item的特殊处理
        if (ConfigUtils.isFootAcrEnabled(footList, theme, context) && position == size / 2) {
            if (AppThemeInstance.getInstance().isAndroidMarketChecking(context) && ((size & 1) == 0)) {
                holder.label.setVisibility(View.VISIBLE);
            } else if (SiteUtil.isSiteVariant22()) {
                holder.label.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.label.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
            }
        }

        // Stores the holder before styling so the map always holds the latest views for this
        // position.
        holderMap.put(position, holder);
        if (position == 1) numView = num;
        // Styling follows selectedIndex, so a rebuilt tab keeps its selected look.
        if (position == selectedIndex) {
            applySelectedState(position, holder);
        } else {
            applyNormalState(position, holder);
        }

        commonPagerTitleView.setContentView(holder.indicator);
        commonPagerTitleView.setClipChildren(false);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // The guard skips restyling when the same index is reported again, which avoids
                // reloading and restarting its icon animation.
                if (selectedIndex != index) {
                    selectedIndex = index;
                    applySelectedState(index, holder);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Deselection restyles the tab but leaves selectedIndex as it is; the next
                // onSelected overwrites it.
                applyNormalState(index, holder);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position. The selected styling arrives later through onSelected
                // when the navigator changes page.
                if (navHandler != null) {
                    navHandler.footChanged(position);
                }
            }
        });

        return commonPagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator draws no indicator under the tabs.
        return null;
    }

    /**
     * Picks the icon source. Once the theme has updated it loads from files, except variant 2 at
     * position 5, which still uses resources; before that it always uses resources. The middle acr
     * item draws into iconView.
     */
    public final void applyNormalState(int position, FootNavHolder holder) {
        if (AppThemeInstance.getInstance().hasUpdated()) {
            if (theme.getFootAcr() == 1 && ConfigUtils.isFootAcrEnabled(theme.getFootList(), theme, context) && position == middleIndex) {
                setNavIconFromFile(iconView, theme.getFootList().get(position).getIcon());
            } else {
                if (SiteUtil.isSiteVariant2() && position == 5) {
                    setNavIcon(holder.icon, theme.getFootList().get(position).getIcon());
                } else {
                    setNavIconFromFile(holder.icon, theme.getFootList().get(position).getIcon());
                }
            }
        } else {
            if (theme.getFootAcr() == 1 && ConfigUtils.isFootAcrEnabled(theme.getFootList(), theme, context) && position == middleIndex) {
                setNavIcon(iconView, theme.getFootList().get(position).getIcon());
            } else {
                setNavIcon(holder.icon, theme.getFootList().get(position).getIcon());
            }
        }
        String str = theme.getStyle().getFootNav().getDefaultFont();
        // Clears the festive background that applySelectedState may have set.
        holder.icon.setBackgroundResource(R.color.transparent);

        // Color.TRANSPARENT with the default SRC_ATOP mode leaves the icon unchanged, so the tint
        // applies only when festive is true.
        int color = festive ? context.getColor(R.color.white_p60) : Color.TRANSPARENT;
        holder.icon.setColorFilter(color);

        holder.label.setSelected(false);
        holder.label.setTextColor(festive ? context.getColor(R.color.white_p60) : ResourceUtil.parseColor(TextUtils.isEmpty(str) ? "#66000000" : str));

        // Variants 9, 41 and 47 remove the container background that the selected state gives
        // them.
        if (SiteUtil.isSiteVariant9() || SiteUtil.isSiteVariant41() || SiteUtil.isSiteVariant47()) {
            if (holder.container != null) {
                holder.container.setBackground(null);
            }
        }

    }

    /**
     * Uses the same icon source rules as applyNormalState but with the active icon. It then sets
     * the label color, the festive background and any per-variant container background.
     */
    public final void applySelectedState(int position, FootNavHolder holder) {
        if (AppThemeInstance.getInstance().hasUpdated()) {
            if (theme.getFootAcr() == 1 && ConfigUtils.isFootAcrEnabled(theme.getFootList(), theme, context) && position == middleIndex) {
                setNavIconFromFile(iconView, theme.getFootList().get(position).getIconActive());
            } else {
                if (SiteUtil.isSiteVariant2() && position == 5) {
                    setNavIcon(holder.icon, theme.getFootList().get(position).getIconActive());
                } else {
                    setNavIconFromFile(holder.icon, theme.getFootList().get(position).getIconActive());
                }
            }
        } else {
            if (theme.getFootAcr() == 1 && ConfigUtils.isFootAcrEnabled(theme.getFootList(), theme, context) && position == middleIndex) {
                setNavIcon(iconView, theme.getFootList().get(position).getIconActive());
            } else {
                setNavIcon(holder.icon, theme.getFootList().get(position).getIconActive());
            }
        }

        // With the new festive mode, the label color comes from the "newFestiveColor" config. It
        // falls back to the theme color when the key is missing or Color.parseColor rejects the
        // value.
        if (ConfigUtils.isNewFestive()){
            int color;
            if (AppConfigHas.hasAppConfig("newFestiveColor")) {
                String s = AppConfigString.getAppConfigString("newFestiveColor");
                try {
                    color = Color.parseColor(s);
                } catch (Exception e) {
                    color = AppThemeInstance.getInstance().getAppThemeColor();
                }
            } else color = AppThemeInstance.getInstance().getAppThemeColor();

            holder.label.setTextColor(color);
        }else {
            if (SiteUtil.isSiteVariant32()) {
                holder.label.setTextColor(Color.BLACK);
            } else {
                com.huawei.hms.adapter.Routes.applyThemeTextColor(holder.label);
            }
        }

        // Puts the festive background behind the icon in either festive mode, except on variant
        // 21; otherwise the background is cleared.
        if (!SiteUtil.isSiteVariant21() && (AppThemeInstance.getInstance().isFestive() || ConfigUtils.isNewFestive())) {
            holder.icon.setBackgroundResource(R.mipmap.ic_foot_nav_bg);
        }else {
            holder.icon.setBackgroundResource(R.color.transparent);
        }

        // Removes any white_p60 tint left by the normal state.
        holder.icon.setColorFilter(Color.TRANSPARENT);
        holder.label.setSelected(false);

        if (holder.container != null){
            if (SiteUtil.isSiteVariant9()){
                holder.container.setBackgroundResource(R.drawable.bg_tab_selected);
            }else if (SiteUtil.isSiteVariant41()){
                holder.container.setBackgroundResource(R.drawable.bg_tab_selected_dq);
            } else if (SiteUtil.isSiteVariant47()) {
                // In festive mode on variant 47, this overrides the label color chosen above with
                // a fixed orange-red and swaps in the festive container background.
                if (!SiteUtil.isSiteVariant21() && (AppThemeInstance.getInstance().isFestive() || ConfigUtils.isNewFestive())) {
                    holder.label.setTextColor(Color.parseColor("#FFFF5930"));
                    holder.container.setBackgroundResource(R.drawable.bg_tab_selected_zssm_festive);
                }else {
                    holder.container.setBackgroundResource(R.drawable.bg_tab_selected_zssm);
                }
            }
        }
    }

    /**
     * Resolves icon under the nav icon path, for example "<navIconPath>/home.gif". A GIF plays
     * once, or forever when playForever is true (loop count -1). An APNG plays once, and any other
     * file is set as a plain URI.
     */
    public static void setNavIconFromFile(ImageView iconView, String icon) {
        Uri imageUrl = Uri.fromFile(new File(AppThemeInstance.getInstance().getNavIconPath() + File.separator + icon));
        if (CustomTitleUtil.isGif(AppThemeInstance.getInstance().getNavIconPath() + File.separator + icon)) {
            Context context = iconView.getContext();
            //动图是否无限循环播放
            boolean playForever = AppConfigHas.hasAppConfig("fetchTabbarMiddleGifPlayForever")
                    ? AppConfigBoolean.getAppConfigBoolean("fetchTabbarMiddleGifPlayForever")
                    : TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "b8ae1d100d8d88442bf7fb823d4f7858");
            loadGifIcon(iconView, AppThemeInstance.getInstance().getNavIconPath() + File.separator + icon, context, false, playForever ? -1 : 1);
        } else if (CustomTitleUtil.isApngFile(AppThemeInstance.getInstance().getNavIconPath() + File.separator + icon)) {
            showApngFile(iconView, AppThemeInstance.getInstance().getNavIconPath() + File.separator + icon, 1);
        } else {
            iconView.setImageURI(imageUrl);
        }
    }

    /**
     * Strips the extension at the first dot and adds a prefix, so "home.png" becomes "nav_home".
     * It looks for a mipmap first, then a drawable, and the id stays 0 if neither exists. An icon
     * name with no dot makes substring throw.
     */
    public static void setNavIcon(ImageView iconView, String icon) {
        String nameStr = icon.substring(0, icon.indexOf("."));
        Context context = iconView.getContext();
        String iconName = "nav" + "_" + nameStr;
        int resourceId = ResourceUtil.getMipmapId(context, iconName);
        if(resourceId == 0){
            resourceId = ResourceUtil.getDrawableId(context, iconName);
        }
        if (CustomTitleUtil.isGif(icon)) {
            //动图是否无限循环播放
            boolean playForever = false;
            if (AppConfigHas.hasAppConfig("fetchTabbarMiddleGifPlayForever")) {
                playForever = AppConfigBoolean.getAppConfigBoolean("fetchTabbarMiddleGifPlayForever");
            } else if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "b8ae1d100d8d88442bf7fb823d4f7858")) {
                playForever = true;
            }
            // The GIF path passes the resource name with isRes set, so loadGifIcon resolves it as
            // a mipmap only and skips the drawable fallback used above.
            loadGifIcon(iconView, iconName, context, true, playForever ? -1 : 1);
        } else if (CustomTitleUtil.isApngResource(context, resourceId)) {
            showApngResource(context, iconView, resourceId, 1);
        } else {
            iconView.setImageResource(resourceId);
        }
    }

    /**
     * With isRes true, the name is turned into a mipmap id and boxed as an Integer so Glide loads
     * a resource; otherwise the string is loaded as a path.
     */
    public static void loadGifIcon(ImageView iconView, String iconGif, Context context, boolean isRes, final int time) {
        Object source;
        if (isRes) {
            source = (Integer) ResourceUtil.getMipmapId(context, iconGif);
        } else {
            source = iconGif;
        }
        Glide.with(context).asGif().load(source).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                resource.setLoopCount(time);
                return false;
            }
        }).into(iconView);
    }

    /**
     * Decodes the resource as an APNG and starts it with the given loop count. If decoding throws,
     * it falls back to setting the same resource id directly.
     */
    public static void showApngResource(Context context, ImageView iconView, int icon, int time) {
        try {
            ApngDrawable drawable = ApngDrawable.Companion.decode(context.getResources(), icon);
            drawable.setLoopCount(time);
            drawable.start();
            iconView.setImageDrawable(drawable);
        } catch (Exception e) {
            int resourceId = icon;
            iconView.setImageResource(resourceId);
        }
    }

    /**
     * Reads the file through an 8 KiB buffer. Try-with-resources closes the buffer, and with it
     * the file stream, once decoding ends.
     */
    public static void showApngFile(ImageView iconView, String path, int time) {
        try {
            File file = new File(path);

            FileInputStream fis = new FileInputStream(file);
            ApngDrawable apngFile;
            try (BufferedInputStream buffer = new BufferedInputStream(fis, 8 * 1024)) {
                apngFile = ApngDrawable.Companion.decode(buffer);
            }
            apngFile.setLoopCount(time);
            apngFile.start();
            iconView.setImageDrawable(apngFile);
        } catch (Exception e) {
            // Any failure, including a missing file or a non-APNG file, falls back to loading the
            // path as a plain image URI.
            iconView.setImageURI(Uri.fromFile(new File(path)));
        }
    }

    /**
     * Callback that receives the tapped tab's position.
     */
    public interface IFootChangedListener {
        void footChanged(int position);
    }
}
