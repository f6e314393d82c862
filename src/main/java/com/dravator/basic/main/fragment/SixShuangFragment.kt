/*
 * Shows up to three news entries from a SixShuangBean taken from the fragment arguments: the first
 * big-image item and the first two small-image items. initBundle must fill sixShuangData before
 * initData runs, or nothing is drawn. Each entry is a map that is wrapped in a JSONObject and
 * parsed into a NewsItemBean, and an entry that parses to null is skipped. Each drawn image gets a
 * SixShuangClickListener carrying its slot index 0, 1 or 2. The companion object exposes static
 * entry points that open the news detail.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.widget.extend.setVisible
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.model.response.main.SixShuangBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.ParseNewsUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.FragmentSixShuangBinding
import org.json.JSONObject

/**
 * 六双新闻列表
 */
@Route(path = "/main/SixShuangFragment")
class SixShuangFragment : BaseViewBindingFragment<FragmentSixShuangBinding>() {

    var sixShuangData: SixShuangBean? = null

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.run {
            // A missing key yields null, so initData then draws nothing.
            sixShuangData = getParcelable(SIX_SHUANG_DATA)
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        viewBinding.apply {
            sixShuangData?.bigImgContentList?.run {
                if (isNotEmpty()) {
                    get(0)?.let { newsTemp ->
                        ParseNewsUtils.parseNewsItem(JSONObject(newsTemp))?.let { newsItemBean ->
                            val coverImg = newsItemBean.getChannelCoverImg(newsTemp["channelId"].toString())
                            // The channel-specific cover for the entry's channelId is used first.
                            // When it comes back as an empty string, the item's mCoverImg_s is
                            // used instead. A missing channelId key is turned into the text "null"
                            // before the lookup.
                            showData(ivHomeAtlasOne, tvBigLongTitle, tvBigShortTitle, newsItemBean.longTitle, newsItemBean.shortTitle, if ("" == coverImg) newsItemBean.mCoverImg_s else coverImg, R.drawable.vc_default_image_1_1)
                            ivHomeAtlasOne.setOnClickListener(SixShuangClickListener(this@SixShuangFragment, newsItemBean, 0))
                            textBg.setVisible()
                            // The tally label is shown only for non-empty text; otherwise tvTab
                            // keeps the visibility it has in the layout.
                            if (!TextUtils.isEmpty(newsItemBean.tally)) {
                                tvTab.setText(newsItemBean.tally)
                                tvTab.setVisible()
                            }
                        }
                    }
                }
            }
            sixShuangData?.smallImgContentList?.run {
                // Only indices 0 and 1 of the small list are used, so a list of three or more
                // still fills just two slots.
                if (isNotEmpty()) {
                    get(0)?.let { newsTemp ->
                        ParseNewsUtils.parseNewsItem(JSONObject(newsTemp))?.let { newsItemBean ->
                            showData(ivHomeAtlasTwo, tvSmallTopLongTitle, tvSmallTopShortTitle, newsItemBean.longTitle,
                                    newsItemBean.shortTitle, newsItemBean.mCoverImg_s, R.drawable.vc_default_image_2_1)
                            ivHomeAtlasTwo.setOnClickListener(SixShuangClickListener(this@SixShuangFragment, newsItemBean, 1))
                        }
                    }
                    // Guards the second slot so that a one-element list does not throw
                    // IndexOutOfBoundsException.
                    if (size > 1) {
                        get(1)?.let { newsTemp ->
                            ParseNewsUtils.parseNewsItem(JSONObject(newsTemp))?.let { newsItemBean ->
                                showData(ivHomeAtlasThree, tvSmallBottomLongTitle, tvSmallBottomShortTitle, newsItemBean.longTitle,
                                        newsItemBean.shortTitle, newsItemBean.mCoverImg_s, R.drawable.vc_default_image_2_1)
                                ivHomeAtlasThree.setOnClickListener(SixShuangClickListener(this@SixShuangFragment, newsItemBean, 2))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills one slot. The image loader gets defaultSrc for both drawable arguments and an empty
     * URL when imageUrl is null. Null titles clear the text views.
     */
    private fun showData(image: ImageView, tvLongTitle: TextView, tvShortTitle: TextView, longTitle: String?, shortTitle: String?, imageUrl: String?, defaultSrc: Int) {
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, context, image, imageUrl
                ?: "", defaultSrc, defaultSrc)
        tvLongTitle.text = (longTitle)
        tvShortTitle.text = (shortTitle)
    }

    companion object {
        const val SIX_SHUANG_DATA = "sixShuangData"

        private fun openFirstAtlasItemDetail(fragment: SixShuangFragment, newsItemBean: NewsItemBean, view: View) {
            ARouterUtils.openNewsDetail(fragment.context, newsItemBean, null)
        }

        private fun openSecondAtlasItemDetail(fragment: SixShuangFragment, newsItemBean: NewsItemBean, view: View) {
            ARouterUtils.openNewsDetail(fragment.context, newsItemBean, null)
        }

        private fun openThirdAtlasItemDetail(fragment: SixShuangFragment, newsItemBean: NewsItemBean, view: View) {
            ARouterUtils.openNewsDetail(fragment.context, newsItemBean, null)
        }

        /**
         * Static entry points for the three image slots. Each forwards to its private helper, and
         * all three open the news detail through the same ARouterUtils.openNewsDetail call with a
         * null third argument.
         */
        @JvmStatic
        fun openFirstAtlasItem(fragment: SixShuangFragment, newsItemBean: NewsItemBean, view: View) {
            openFirstAtlasItemDetail(fragment, newsItemBean, view)
        }

        @JvmStatic
        fun openSecondAtlasItem(fragment: SixShuangFragment, newsItemBean: NewsItemBean, view: View) {
            openSecondAtlasItemDetail(fragment, newsItemBean, view)
        }

        @JvmStatic
        fun openThirdAtlasItem(fragment: SixShuangFragment, newsItemBean: NewsItemBean, view: View) {
            openThirdAtlasItemDetail(fragment, newsItemBean, view)
        }
    }

}
