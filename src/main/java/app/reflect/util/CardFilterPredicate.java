/*
 * Holds many unrelated yes/no checks behind one Predicate, and the int type fixed at construction
 * picks which one test() runs. The checks cover reflected Methods (static, one parameter, not
 * named valueOf), character classes, a Jackson creator candidate, and app beans, most of which are
 * handed to static filters on fragments and holders. Each case casts its argument to the type that
 * case expects, so a mismatched object throws ClassCastException.
 */
package app.reflect.util;

import android.text.TextUtils;

import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.lang.SimpleCache;
import cn.hutool.core.util.ModifierUtil;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.dravator.basic.core.holder.WeatherStyleCardHolder;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.fragment.MainQinLaiFragment;
import com.dravator.basic.main.search.fragment.SearchNewsFragment;
import com.dravator.basic.me.fragment.MeFragment;
import com.dravator.basic.me.fragment.MeStyle2Fragment;
import com.dravator.basic.news.fragment.LiveNewFragment;
import com.dravator.basic.news.widget.header.LiveNewFragmentRecycleViewHeader;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class CardFilterPredicate implements Predicate
{
    /**
     * Never changes after construction, so an instance applies the same check to every element it
     * sees.
     */
    public final int type;

    public CardFilterPredicate(final int i) {
        type = i;
    }

    @Override
    public final boolean test(final Object o) {
        boolean result = false;
        switch (type) {
            case 0:
                return ModifierUtil.hasModifier((Method) o, ModifierUtil.ModifierType.STATIC);
            case 1: {
                Method method = (Method) o;
                SimpleCache cache = EnumConverter.VALUE_OF_METHOD_CACHE;
                // Passes only a method with exactly one parameter, so a no-arg or two-arg method
                // fails.
                return method.getParameterTypes().length == 1 ? true : result;
            }
            case 2: {
                Method method = (Method) o;
                SimpleCache cache = EnumConverter.VALUE_OF_METHOD_CACHE;
                // Rejects only the exact name valueOf, and a method of any other name passes.
                return !"valueOf".equals(method.getName());
            }
            case 3: {
                char charValue = (Character) o;
                return Character.isWhitespace((int) charValue) || Character.isSpaceChar((int) charValue)
                        || charValue == '\ufeff' || charValue == '\u202a' || charValue == '\0' ? true : result;
            }
            case 4: {
                Character character = (Character) o;
                // Only these two line-break characters pass, so a tab or space fails here though
                // case 3 accepts it.
                return character.charValue() == '\n' || character.charValue() == '\r' ? true : result;
            }
            case 5: {
                AnnotatedAndMetadata candidate = (AnnotatedAndMetadata) o;
                // a single String parameter only passes when not in PROPERTIES mode
                if (((AnnotatedMethod) candidate.annotated).getParameterCount() == 1
                        && ((AnnotatedMethod) candidate.annotated).getRawParameterType(0) == String.class) {
                    JsonCreator.Mode mode = JsonCreator.Mode.PROPERTIES;
                    // A one-parameter String method is rejected unless its metadata is exactly
                    // PROPERTIES, so a null or other mode returns false. A candidate of any other
                    // shape skips this and passes, and annotated must be an AnnotatedMethod or the
                    // cast throws.
                    if (candidate.metadata != mode) {
                        return result;
                    }
                }
                return true;
            }
            case 6:
                return WeatherStyleCardHolder.isVisibleCard((PhotoCarouselCardBean) o);
            case 7:
                return MainQinLaiFragment.filterNav((NavListBean) o);
            case 8:
                return MainQinLaiFragment.matchNav((NavListBean) o);
            case 9: {
                // A null item fails. An item whose non-empty channel id is in
                // ChannelUtil.specialChannelIds passes outright, and any other item must have
                // content type 20 and a StyleCardBean.
                final NewsItemBean newsItemBean = (NewsItemBean) o;
                if (newsItemBean != null) {
                    String channelId = newsItemBean.getChannelId();
                    String tag = ChannelUtil.channelTag;
                    if (!(TextUtils.isEmpty(channelId) ? Boolean.FALSE
                            : ChannelUtil.specialChannelIds.contains(channelId))) {
                        if (newsItemBean.getContentType() != 20) {
                            return result;
                        }
                        final StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                        if (styleCardBean == null) {
                            return result;
                        }
                        boolean specialCard;
                        if (styleCardBean.getCardType() != 12 && styleCardBean.getCardType() != 17
                                && styleCardBean.getCardType() != 18 && styleCardBean.getCardType() != 19
                                && styleCardBean.getCardType() != 30) {
                            specialCard = false;
                        } else {
                            specialCard = true;
                        }
                        // On an ordinary site only card types 12, 17, 18, 19 and 30 pass. A
                        // special site also admits type 1, so type 1 is false here but true there,
                        // while type 5 fails on both.
                        if (!SiteUtil.isSpecialSite()) {
                            return specialCard;
                        }
                        if (styleCardBean.getCardType() != 1 && !specialCard) {
                            return result;
                        }
                    }
                    result = true;
                }
                return result;
            }
            case 10:
                return MeFragment.filterFootItem((FootListBean) o);
            case 11:
                return MeStyle2Fragment.filterFootItem((FootListBean) o);
            case 12:
                return LiveNewFragment.filterLiveChannel((LiveChannelListBean) o);
            // Any type not listed, including negatives and 13 upward, ends here: the bean passes
            // when its local live list is null or empty.
            default: {
                LiveChannelListBean bean = (LiveChannelListBean) o;
                int i = LiveNewFragmentRecycleViewHeader.headerState;
                return bean.getLocalLiveNewBeans() == null || bean.getLocalLiveNewBeans().isEmpty() ? true : result;
            }
        }
    }

    /**
     * The fragment argument is not stored, and this constructor always selects the news-item check
     * of case 9.
     */
    public CardFilterPredicate(final SearchNewsFragment fragment) {
        type = 9;
    }
}
