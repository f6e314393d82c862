/*
 * Maps a ChannelBean to the Fragment that displays it, resolving each choice to a route path and
 * getting the instance through RouteNavigator or ARouter. createChannelFragment is the entry
 * point: it first asks createSpecialChannelFragment, which matches the channel's description,
 * alias and longCode in a fixed order and returns null when nothing matches, then falls back to a
 * switch on the source type. Link-style channels, from either path, go through createLinkFragment,
 * which picks a page from the prefix or content of the link URL. Site flags from SiteUtil and
 * theme values from AppThemeInstance choose between variants of the same kind of page. The static
 * yypdChannelIds set is the only state this class keeps between calls.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.RouteNavigator;
import com.dravator.basic.core.js.tools.Go2Util;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.o2o.O2OClientFragment;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.client.ClientUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Channel2FragmentUtils {

    /**
     * Collects the ids of channels whose alias starts with "yypd", added as a side effect of
     * buildNewsPostcard; as a set it stores a channel built more than once only once, and nothing
     * here removes entries.
     */
    public final static HashSet<String> yypdChannelIds = new HashSet<>();

    public static Postcard buildNewsPostcard(ChannelBean channel) {
        String alias = channel.getAlias();
        // The channel is recorded before the postcard is built, so the set fills whenever a news
        // postcard is made; a null or empty alias is skipped by the TextUtils check.
        if (!TextUtils.isEmpty(alias) && alias.startsWith("yypd")) {
            yypdChannelIds.add(channel.getId());
        }
        // Only the channel at index 0 gets one of the three first-page variants. The alt site is
        // checked before the other site, so a site matching both gets the alt page; every other
        // index gets the plain NewsFragment.
        boolean isFirst = channel.getIndex() == 0;
        return com.huawei.hms.adapter.Routes.build(
                isFirst ?
                        SiteUtil.isAltFirstNewsSite() ?
                                "/news/fragment/FirsAQtNewsFragment" :
                                SiteUtil.isOtherFirstNewsSite() ?
                                        "/news/fragment/FirstSGYNewsFragment"
                                        : "/news/fragment/FirstNewsFragment" : "/news/fragment/NewsFragment");
    }

    public static boolean isTabAlias(String alias) {
        // The home-tab site is checked first and returns at once, so on a site that is both
        // home-tab and listen-tab, "shiting" gives false; sites with neither flag never treat an
        // alias as a tab.
        if (SiteUtil.isHomeTabSite()) {
            return "home_st".equals(alias) || "shipin".equals(alias);
        }
        if (SiteUtil.isListenTabSite()) {
            return "shiting".equals(alias);
        }
        return false;
    }

    public static Fragment createRftFragment(Bundle bundle) {
        String rtfPath;
        // Site flags are tried in order and the first match wins; for example a site that is both
        // a TV-group and a common-rft site gets rftEEDSFragment, because the second group is
        // checked before the TV-group flag.
        if (SiteUtil.isTabRftSite() || SiteUtil.isNewLiveSite() || SiteUtil.isTabRftGroupSite() || SiteUtil.isAltFirstNewsSite()) {
            rtfPath = "/rft/rftAYWFragment";
        } else if (SiteUtil.isCommonRftSite() || SiteUtil.isListRftGroupSite() || SiteUtil.isSharedRftSite() || SiteUtil.isListRftSite() || SiteUtil.isRadioGroupSite() || SiteUtil.isFullscreenVideoSite() || SiteUtil.isProgramChannelSite()) {
            rtfPath = "/rft/rftEEDSFragment";
        } else if(SiteUtil.isTvGroupSite()){
            rtfPath = "/rft/TVMASFragment";
        } else if(SiteUtil.isBroadcastRftSite()){
            rtfPath = "/rft/RtfBroadcastFragment";
        } else {
            rtfPath = "/rft/rftFragment";
        }
        return (Fragment) RouteNavigator.navigate(rtfPath, bundle);
    }

    /**
     * 未特殊设计的频道页跳转，需要在此添加跳转，否则会显示为默认占位页。
     *
     * @param context 上下文
     * @return fragment目标页面
     */
    public static Fragment createChannelFragment(Context context, ChannelBean channel) {
        // The special lookup runs first, so any description, alias or longCode rule there
        // overrides the source-type switch below; it builds its own bundle, so the bundle made
        // here is used only on the fallback path.
        Fragment fragment = createSpecialChannelFragment(context, channel);//频道的特殊显示
        if (fragment != null) {
            return fragment;
        } else {//频道的常规显示
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channel);
            String sourceType = channel.getSourceType();
            // Switching on a null String throws NullPointerException, so a missing source type
            // becomes "", which reaches the default branch and yields a TestFragment labelled with
            // the empty text.
            if (sourceType == null) {
                sourceType = "";
            }
            switch (sourceType) {
                case "lighthouse":
                    fragment = (Fragment) RouteNavigator.navigate("/me/videoListFragment", bundle);
                    break;
                case "rft":
                    // rftType 3 passes type 1 to the rft page chooser and rftType 4 passes type 2
                    // to the radio chooser; any other value opens the broadcast page directly,
                    // with no type in the bundle.
                    if (channel.getRftType() == 3) {//电视
                        bundle.putInt("type", 1);
                        fragment = createRftFragment(bundle);
                    } else if (channel.getRftType() == 4) {//广播
                        bundle.putInt("type", 2);
                        fragment = createRadioFragment(bundle);
                    } else {
                        fragment = (Fragment) RouteNavigator.navigate("/rft/RtfBroadcastFragment", bundle);
                    }
                    break;
                // showlive, wish and livehood assign nothing here, so fragment stays null and they
                // end at the "unsupport" TestFragment below.
                case "showlive":
                    break;
                case "live":
                    // Sites with the new live layout get liveNewFragment here as well, the same
                    // page the "newlive" type always gets.
                    fragment = (Fragment) RouteNavigator.navigate(SiteUtil.isNewLiveSite() ? "/news/fragment/liveNewFragment" : "/news/fragment/liveFragment", bundle);
                    break;
                case "newlive":
                    fragment = (Fragment) RouteNavigator.navigate("/news/fragment/liveNewFragment", bundle);
                    break;
                case "community":
                    // The community page gets community_type true; the bbs types below set the
                    // same key to false.
                    bundle.putBoolean("community_type", true);
                    fragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").with(bundle).navigation();
                    break;
                case "paipai":
                case "mppp":
                    bundle.putInt("type", 210);
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").with(bundle).navigation();
                    break;
                case "wish":
                case "livehood": {
                    List<?> domains = ConfigUtils.defaultDomains;
                    break;
                }
                case "mp":
                    fragment = (Fragment) RouteNavigator.navigate("/subscribe/mediaFragment", bundle);
                    break;
                case "bbs":
                case "channel_bbs":
                    bundle.putBoolean("community_type", false);
                    // A bbs style of 0 picks the first topic layout; every other value picks the
                    // Style2 layout.
                    if (AppThemeInstance.getInstance().getBbsStyle() == 0) {
                        fragment = (Fragment) RouteNavigator.navigate("/topics/InteractionTopicFragment", bundle);
                    } else {
                        fragment = (Fragment) RouteNavigator.navigate("/topics/InteractionTopicStyle2Fragment", bundle);
                    }
                    break;
                case "link":
                    fragment = createLinkFragment(context, channel, bundle);
                    break;
                case "party":
                    fragment = (Fragment) RouteNavigator.navigate("/new/PartyFragment", bundle);
                    break;
                case "inner":
                case "topic":
                case "other":
                    // Checks run in priority order: recommendation on, then vertical short video
                    // (channelType 3 or an alias containing "_shushipin"), then the no-subchannel
                    // case, then the subchannel styles. A channel with isOpenRecommend true and
                    // channelType 3 still gets RecommendNewsFragment.
                    if (channel.isOpenRecommend()) {//流式推荐
                        fragment = (Fragment) RouteNavigator.navigate("/news/fragment/RecommendNewsFragment", bundle);
                    } else if (channel.getChannelType() == 3 || (!TextUtils.isEmpty(channel.getAlias()) && channel.getAlias().contains("_shushipin"))) {
                        fragment = (Fragment) RouteNavigator.navigate("/main/VerticalShortVideoFragment", bundle);
                    } else if (channel.getIsShowSub() == 0 || TextUtils.equals(channel.getSourceType(), "other")) {
                        if (channel.getChannelType() == 2) {
                            fragment = (Fragment) RouteNavigator.navigate("/news/fragment/NewsFragment", bundle);
                        } else if (channel.getChannelType() == 4) {
                            fragment = (Fragment) RouteNavigator.navigate("/news/fragment/NewsFragment", bundle);
                        } else if (channel.getChannelType() == 5) {
                            fragment = createLinkFragment(context, channel, bundle);
                        } else {
                            fragment = (Fragment) buildNewsPostcard(channel).with(bundle).navigation();
                        }
                    } else if (channel.getSubChannelShowStyle() == 1 || channel.getSubChannelShowStyle() == 3) {
                        // Subchannel styles 1 and 3 show a child-channel container; the old
                        // child-channel site flag is checked before the tab alias, so it wins on a
                        // site where both apply. Other styles fall back to the plain news
                        // postcard.
                        if (SiteUtil.isOldChildChannelSite()) {
                            fragment = (Fragment) RouteNavigator.navigate("/main/fragment/YunChengChildChannelFragment", bundle);
                        } else if (isTabAlias(channel.getAlias())) {
                            fragment = (Fragment) RouteNavigator.navigate("/main/fragment/ChildTopBackgroundChannelFragment", bundle);
                        } else {
                            fragment = (Fragment) RouteNavigator.navigate("/main/fragment/ChildChannelFragment", bundle);
                        }
                    } else {
                        fragment = (Fragment) buildNewsPostcard(channel).with(bundle).navigation();
                    }
                    break;

                default:
                    // Unknown source types get a placeholder showing the type text, so they stay
                    // visible instead of failing.
                    fragment = TestFragment.newInstance(sourceType, null);
                    break;
            }
            // Reached both for cases that left fragment null and for any route call that returned
            // null.
            if (fragment == null) {
                // 未支持处理的类型, 提示错误
                fragment = TestFragment.newInstance("unsupport " + sourceType, null);
            }
        }
        return fragment;
    }

    public static Fragment createRadioFragment(Bundle bundle) {
        String rftFragment;
        // The theme's radio style picks the page: 1 the listener radio page, 2 EEDS, 3 broadcast,
        // and 0 or any other value the default rft page.
        switch (AppThemeInstance.getInstance().getRadioChannelStyle()) {
            case 2:
                rftFragment = "/rft/rftEEDSFragment";
                break;
            case 3:
                rftFragment = "/rft/RtfBroadcastFragment";
                break;
            case 1:
                rftFragment = "/rft/rftListenerRadioFragment";
                break;
            case 0:
            default:
                rftFragment = "/rft/rftFragment";
                break;
        }
        // TV-group and radio-group sites override the theme style; for example style 2 on a
        // radio-group site still opens RadioMASFragment.
        if (SiteUtil.isTvGroupSite() || SiteUtil.isRadioGroupSite()) {
            rftFragment = "/rft/RadioMASFragment";
        }
        return (Fragment) RouteNavigator.navigate(rftFragment, bundle);
    }


    /**
     * 频道的特殊显示，按 description、alias、longCode 匹配，未匹配时返回 null
     */
    public static Fragment createSpecialChannelFragment(Context context, ChannelBean channel) {

        // Rules are tried top to bottom and the first match returns, so order settles conflicts:
        // description prefixes first, then the alias and longCode checks. The bundle built here is
        // shared by every rule below, and some rules add keys to it before navigating.
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        String alias = channel.getAlias();
        String longCode = channel.getLongCode();
        String webUrl = channel.getDescription();
        if (!TextUtils.isEmpty(webUrl)) {
            if (webUrl.startsWith("leader?")) {
                return (Fragment) RouteNavigator.navigate("/main/LeaderListStyle4Fragment", bundle);
            } else if (webUrl.startsWith("showlogo?")) {
                // 从 showlogo?channelLink=... 中取出频道链接
                String channelUrl = "channel://" + webUrl;
                HashMap<String, String> paramsMap = new HashMap<String, String>();
                if (channelUrl != null && !channelUrl.isEmpty()) {
                    // Prefixing a scheme turns the description into a URL that UrlQuerySanitizer
                    // can parse. Unregistered parameters are allowed so every key is kept, with
                    // values passed through the all-but-NUL sanitizer.
                    final UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
                    sanitizer.setAllowUnregisteredParamaters(true);
                    sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
                    sanitizer.parseUrl(channelUrl);
                    Set<String> set = sanitizer.getParameterSet();
                    if (set != null && !set.isEmpty()) {
                        // Keys are copied into paramsMap in sorted order; entries whose value
                        // comes back null are left out.
                        Iterator<String> iterator = new TreeSet<String>(set).iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String value = sanitizer.getValue(key);
                            if (value != null) {
                                paramsMap.put(key, value);
                            }
                        }
                    }
                }
                // For "showlogo?channelLink=abc" the map holds channelLink=abc, so the passed
                // ChannelBean's link URL is overwritten with "abc" and resolved as a link channel.
                // Without channelLink the method goes on to the alias rules.
                if (paramsMap.containsKey("channelLink")) {
                    channel.setLinkUrl(paramsMap.get("channelLink"));
                    return createLinkFragment(context, channel, bundle);
                }
            } else if (webUrl.contains("videoChannelLink=1")) {
                channel.setLinkUrl("MediaConvergenceXinhua-XH_Client#/pages/app/video-channel?hideCloseButton=1&id=" + channel.getId() + "&alias=" + channel.getAlias());
                return createLinkFragment(context, channel, bundle);
            }
        }
        if (!TextUtils.isEmpty(alias) && alias.startsWith("ycbkht")) {
            // 从链接参数中读取 plateCode、plateName、pageStyle
            String url = channel.getLinkUrl();
            // Only the part after the first "?" is parsed, and a URL ending in "?" has nothing
            // after it and is skipped. "page?plateCode=7&pageStyle=2" yields PLATE_CODE "7" and
            // PAGE_STYLE 2, and an empty pageStyle leaves PAGE_STYLE unset. If the parser returns
            // null, later rules still run.
            if (!TextUtils.isEmpty(url) && url.contains("?")) {
                int index = url.indexOf("?");
                if (index < url.length() - 1) {
                    url = url.substring(index + 1);
                    Map<String, String> map = Go2Util.parseUrlParams(url);
                    if (map != null) {
                        bundle.putString("PLATE_CODE", map.get("plateCode"));
                        bundle.putString("PLATE_NAME", map.get("plateName"));
                        String pageStyle = map.get("pageStyle");
                        if (!TextUtils.isEmpty(pageStyle)) {
                            bundle.putInt("PAGE_STYLE", Integer.valueOf(pageStyle));
                        }
                        return (Fragment) RouteNavigator.navigate("/topics/InteractionTopicFragment", bundle);
                    }
                }
            }
        }
        // Alias rules that also test a site flag apply only on that site; elsewhere the alias goes
        // on to the later checks and may end at the source-type switch.
        if (("jrcs".equals(alias) || "GZBank".equals(alias)) && SiteUtil.isHomeTabSite()) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/GzBankFragment", bundle);
        }
        if ("bendi".equals(alias) && SiteUtil.isLocalNewsSite()) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/NewsLocalJiYunFragment", bundle);
        }
        if ("st".equals(alias) && SiteUtil.isStNewsSite()) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/STNewsListFragment", bundle);
        }

        if ("lb".equals(alias) && SiteUtil.isProgramChannelSite()) {
            // The "lb" alias always opens this one fixed program. Links starting with
            // "lb_dravator?" in createLinkFragment take the ids from the link instead.
            bundle.putString("channelId", "569a7992cab44aa0a7350f130d05e988");
            bundle.putString("programId", "38cd433fa20640d79b3e633ac2d33545");
            bundle.putInt("RTFType", 1);
            return (Fragment) ARouter.getInstance().build("/rft/RftVodDetailHaveCommentFragment").with(bundle).navigation();
        }
        if ("topic_image".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/NewsTopicOnlyImageFragment", bundle);
        }
        if ("eerduosijujiao".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/NxwJuJiaoNewsFragment", bundle);
        }

        List<?> domains = ConfigUtils.defaultDomains;
        // Must stay before the plain "shequ" rule below: on program or family sites "shequ" opens
        // the JiaYuan child channel, and elsewhere it reaches the NewsFragment rule.
        if ((SiteUtil.isProgramChannelSite() || SiteUtil.isFamilyChannelSite()) &&
                (("jiayuan".equals(alias) || "shequ".equals(alias)))) {
            return (Fragment) RouteNavigator.navigate("/main/fragment/ChildChannelJiaYuanFragment", bundle);
        }
        if ("flycard".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/main/EmptyChannelFragment", bundle);
        }
        if ("touzi".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/NewsFragment", bundle);
        }
        if ("rencai".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/NewsFragment", bundle);
        }

        if ("shequ".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/NewsFragment", bundle);
        }

        if ("policy".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/GAffairsNewsFragment", bundle);
        }

        if ("xinhua_gyqmp".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/gyqmp/fragment/GyQmpPoliticsMainFragment", bundle);
        }
        if ("gyrmwz".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/gyqmp/fragment/GyQmpPoliticsMain2Fragment", bundle);
        }
        if ("gywz".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/gyqmp/fragment/GyQmpPoliticsFragment", bundle);
        }
        if ("gydz".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/gyqmp/fragment/GyQmpAnswerPoliticsFragment", bundle);
        }


        // Substation channels carry the channel's thumb and its alias as channelCode, in addition
        // to the channel.
        if (!TextUtils.isEmpty(alias) && alias.startsWith("quanmeifenzhan")) {
            bundle.putString("photo_detail_imgsrc", channel.getThumb());
            bundle.putString("channelCode", alias);
            return (Fragment) ARouter.getInstance().build("/main/SubstationFragment").with(bundle).navigation();
        }
        // longCode is matched by substring, so any code containing the bound-street marker
        // qualifies.
        if (!TextUtils.isEmpty(longCode) && longCode.contains("CHANNEL_CODE_USER_BOUND_STREET")) {
            return (Fragment) RouteNavigator.navigate("/main/SubstationDetailFragment", bundle);
        }

        if ("xinhua_24_1_temp".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/TwentyFourHoursFragment", bundle);
        }
        if ("xinhua_hutu_1_temp".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/HuTuNewsFragment", bundle);
        }
        if ("zzgy_askgovernment".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/ZZGYAskPoliticsFragment", bundle);
        }
        if ("mmpoliticalleader".equals(alias)) {
            // Any of the listed site flags picks LeaderListStyle4Fragment; otherwise a theme
            // leader style of 4 picks LeaderListNthhFragment and any other value
            // LeaderParentFragment.
            if (SiteUtil.isServiceHomeSite() || SiteUtil.isTvGroupSite() || SiteUtil.isShortVideoSite() || SiteUtil.isLeaderListSite() || SiteUtil.isLeaderCardSite()) {
                return (Fragment) RouteNavigator.navigate("/main/LeaderListStyle4Fragment", bundle);
            } else if (AppThemeInstance.getInstance().getLeaderStyle() == 4) {
                return (Fragment) RouteNavigator.navigate("/main/LeaderListNthhFragment", bundle);
            } else {
                return (Fragment) RouteNavigator.navigate("/main/LeaderParentFragment", bundle);
            }
        }
        if ("cloudapplicationsmartcommunity".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/main/SmartCommunityFragment", bundle);
        }
        if ("cloudapplicationjob".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/main/JobFragment", bundle);
        }
        if ("cankaodygz".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/FirstFocusFragment", bundle);
        }
        if ("local_eerduosi".equals(alias) || "local".equals(alias) || "local_zhizhiguiyang".equals(alias) || "qx".equals(alias) || "local_wulanchabu".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/LocalFragment", bundle);
        }
        if ("read_news_paper".equals(alias)) {
            return (Fragment) RouteNavigator.navigate("/news/XANewsPaperFragment", bundle);
        }

        // This is a contains test, not a prefix test, so any alias with "rili_" anywhere matches,
        // as does exactly "bsNews".
        if (!TextUtils.isEmpty(alias) && (alias.contains("rili_") || "bsNews".equals(alias))) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/NewsCalendarFragment", bundle);
        }

        if (!TextUtils.isEmpty(alias) && alias.contains("local_anqing")) {
            bundle.putParcelable("channel", channel);
            return (Fragment) ARouter.getInstance().build("/news/fragment/DistrictFragment").with(bundle).navigation();
        }


        if (!TextUtils.isEmpty(alias) && alias.contains("child_channel_s4_")) {
            return (Fragment) RouteNavigator.navigate("/news/fragment/ChildChannelS4", bundle);
        }

        // Any alias containing "smallvideo_fullscreen" matches. An alias containing "xiaoshipin"
        // matches only when the isSmallVideoFullVideoShow app config is true, or, when that config
        // is absent, on a fullscreen-video or short-video site.
        if (!TextUtils.isEmpty(alias) && (alias.contains("smallvideo_fullscreen") || (alias.contains("xiaoshipin") && (AppConfigHas.hasAppConfig("isSmallVideoFullVideoShow") ? AppConfigBoolean.getAppConfigBoolean("isSmallVideoFullVideoShow") : (SiteUtil.isFullscreenVideoSite() || SiteUtil.isShortVideoSite()))))) {
            // The home button is shown only for the exact alias "smallvideo_fullscreen" on a
            // program-channel site; longer aliases that merely contain it get false.
            boolean showChannelHomeBtn = TextUtils.equals(alias, "smallvideo_fullscreen") && SiteUtil.isProgramChannelSite();
            bundle.putBoolean("showChannelHomeBtn", showChannelHomeBtn);
            return (Fragment) ARouter.getInstance().build("/main/ShortVideoFullscreenFragment").with(bundle)
                    .navigation();
        }
        if (!TextUtils.isEmpty(alias) && alias.contains("dgzhibo")) {
            return (Fragment) RouteNavigator.navigate("/main/LiveFullscreenFragment", bundle);
        }
        if (!TextUtils.isEmpty(alias) && alias.equals("eerds_nuanrongrong")) {
            return (Fragment) RouteNavigator.navigate("/main/fragment/NuanRongRongFragment", bundle);
        }

        // dzbl_宽_高 形式的别名按自定义比例展示
        if (!TextUtils.isEmpty(alias) && alias.startsWith("dzbl")) {
            // "dzbl_16_9" splits into ["dzbl","16","9"] and gives a ratio of "16:9"; "dzbl_16" has
            // two parts and is skipped, and parts after the height are ignored.
            String[] split = alias.split("_");
            if (split.length > 2) {
                String width = split[1];
                String height = split[2];
                // isAllDigits accepts "", which Long.parseLong rejects, and a digit run too long
                // for a long also fails to parse. Both throw NumberFormatException, are caught,
                // and fall through to the later rules. Zero sizes such as "dzbl_0_9" fail the
                // greater-than-zero test.
                boolean isNumericWidth = isAllDigits(width);
                boolean isNumericHeight = isAllDigits(height);
                try {
                    if (isNumericWidth && isNumericHeight && Long.parseLong(width) > 0 && Long.parseLong(height) > 0) {
                        bundle.putString("custom_ratio", width + ":" + height);
                        return (Fragment) ARouter.getInstance().build("/news/fragment/CustomRatioNewsFragment").with(bundle)
                                .navigation();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // Any alias starting with "collapse_" opens the collapsible main page with FOOT_INDEX 0,
        // keeping the channel bundle.
        if (!TextUtils.isEmpty(alias) && alias.startsWith("collapse_")) {
            //使用CollapseFragment获取有可折叠功能的页面
            return (Fragment) ARouter.getInstance().build("/main/MainCollapseFragment")
                    .withInt("FOOT_INDEX", 0)
                    .with(bundle).navigation();
        }
        if (!TextUtils.isEmpty(alias) && (alias.equals("csj_jhy") || alias.equals("csj_hpy") || alias.equals("csj_hhl"))) {
            //穿山甲短剧配置
            bundle.putInt("DRAW_TYPE", alias.equals("csj_jhy") ? 1 : 2);
            // Three fixed aliases map to two flags: csj_jhy gives DRAW_TYPE 1 and CHANNEL_TYPE 1,
            // csj_hpy gives 2 and 2, and csj_hhl gives 2 and 1.
            bundle.putInt("CHANNEL_TYPE", alias.equals("csj_hpy") ? 2 : 1);
            return (Fragment) ARouter.getInstance().build("/pangle/fragment/DramaFragment").with(bundle).navigation();
        }
        // No rule matched; createChannelFragment then falls back to its source-type switch.
        return null;
    }

    // null 返回 false，空串返回 true
    private static boolean isAllDigits(String text) {
        if (text == null) {
            return false;
        }
        // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9; Long.parseLong
        // accepts those digits too, so the check and the parse agree.
        for (char c : text.toCharArray()) {
            if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 链接类型频道的处理
     */
    public static Fragment createLinkFragment(Context context, ChannelBean channel, Bundle b) {
        // Link rules are tried in order and the first match wins. Every branch but the client-URL
        // one navigates by route, and the last branch is the web-page fallback for any link the
        // earlier checks don't claim.
        String linkUrl = channel.getLinkUrl();
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("innerPage:service")) {
            // On service-home sites the service entry becomes the home page, opened without the
            // channel bundle.
            if (SiteUtil.isServiceHomeSite()) {
                return (Fragment) ARouter.getInstance().build("/xuancheng/HomeFragment").navigation();
            }

            // While the market check is active, a header-less service list is shown instead of the
            // service content page.
            if (AppThemeInstance.getInstance().isAndroidMarketChecking(context)) {
                return (Fragment) ARouter.getInstance().build("/main/serviceListFragment")
                        .withBoolean("hideHeader", true).navigation();
            }
            HashMap<String, String> params = ParseUrl.Companion.getUrlParameters(linkUrl);
            ServiceGroupBean groupBean = new ServiceGroupBean();
            // A missing id is stored as "", and a non-numeric isHaveChild is logged and left
            // unset, so the service page still opens.
            String serviceGroupId = params.get("id");
            groupBean.setId(TextUtils.isEmpty(serviceGroupId) ? "" : serviceGroupId);
            String isHaveChild = params.get("isHaveChild");
            if (isHaveChild != null) {
                try {
                    groupBean.setIsHaveChild(Integer.parseInt(isHaveChild));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The group bean is the only data given to the page; serviceList is null and rootLevel
            // is 0.
            return (Fragment) ARouter.getInstance().build("/main/ServiceContentFragment")
                    .withParcelable("serviceGroupBean", groupBean)
                    .withParcelableArrayList("serviceList", null)
                    .withInt("rootLevel", 0).navigation();
        } else if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("innerPage:alias-dgactivity")) {
            return (Fragment) ARouter.getInstance().build("/news/fragment/DgActivityFragment").navigation();
        } else if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("innerPage:alias-quxian")) {
            return (Fragment) ARouter.getInstance().build("/main/GnhQuXianFragment")
                    .withString("url", linkUrl).navigation();
        } else if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("lb_dravator?")) {
            // Splitting on "?" keeps the query in parts[1]: "lb_dravator?channelId=a&programId=b"
            // puts a and b in the bundle with RTFType 1. A bare "lb_dravator?" splits to one part,
            // because trailing empty strings are dropped, and opens the page with no ids.
            String[] parts = linkUrl.split("\\?");
            if (parts.length > 1) {
                String parameter = parts[1];
                Map<String, String> map = Go2Util.parseUrlParams(parameter);
                if (map != null) {
                    b.putString("channelId", map.get("channelId"));
                    b.putString("programId", map.get("programId"));
                    b.putInt("RTFType", 1);
                }
            }
            return (Fragment) RouteNavigator.navigate("/rft/RftVodDetailHaveCommentFragment", b);
        } else if (!TextUtils.isEmpty(linkUrl) && (linkUrl.contains("xhOpenNewWindow=1") || linkUrl.contains("_xhOutLink=xh") || linkUrl.startsWith("innerModule:"))) {
            return (Fragment) RouteNavigator.navigate("/main/EmptyChannelFragment", b);
        } else if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("wx.shuazhibo.com")) {
            b.putParcelable("web_bean", new WebBean(3, channel.getName(), linkUrl));
            return (Fragment) ARouter.getInstance().build("/main/UrlChannelOrdosBroadcastFragment").with(b).navigation();
        } else if (ClientUtils.isClientUrl(linkUrl) && !linkUrl.contains("nory=3")) {
            boolean isDoTitle = !linkUrl.contains("nory=1");
            return O2OClientFragment.newInstance(linkUrl,isDoTitle,true);
        } else {
            //缺省页
            b.putParcelable("web_bean", new WebBean(3, channel.getName(), linkUrl));
            // The fallback loads the link as a web page with the back button shown. The channel is
            // put into the bundle again, so the key is set even when a caller's bundle lacks it.
            b.putBoolean("SHOW_LEFT_BACK", true);
            b.putParcelable("channel", channel);
            return (Fragment) ARouter.getInstance().build("/main/LinkChannelFragment").with(b).navigation();
        }
    }

}
