/*
 * Binds bank wealth and deposit entries into one row layout, and the constructor's type picks the
 * variant: 1 uses the wealth fields, drawables and colours, and any other value uses the deposit
 * ones. Colours are resolved once at construction and reused on every bind. The bottom line is
 * built piece by piece on a RichTextView by setting segmentText, adding colour spans and calling
 * buildSpans in turn.
 */
package com.dravator.basic.core.adapter

import android.content.Context
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.core.R
import com.dravator.basic.core.widget.rich.RichTextView
import com.dravator.basic.dao.model.response.news.NewsBankWealthBean
import com.dravator.basic.dao.utils.FontManager

class NewsBankWealthAdapter(context: Context,val type:Int): BaseQuickAdapter<NewsBankWealthBean, BaseViewHolder>(R.layout.item_bank_wealth_manager_layout,null) {

    private val tagTextColor = context.getColor(R.color.color_news_bank_tag_text)
    private val depTagTextColor = context.getColor(R.color.color_news_bank_tag_dep_text)
    private val splitColor = context.getColor(R.color.color_news_bank_split)
    private val depSplitColor = context.getColor(R.color.color_news_bank_dep_split)
    private val titleColor = context.getColor(R.color.color_tit_66_99)
    private val alertColor = context.getColor(R.color.color_e02020)

    override fun convert(holder: BaseViewHolder, item: NewsBankWealthBean) {
        FontManager.getInstance().applyFontToView(holder.getView(R.id.news_bank_wealth_rate))
        FontManager.getInstance().applyFontToView(holder.getView(R.id.news_bank_wealth_name))
        val content = if (type == 1) item.rateValue else item.saveRateValue
        holder.setText(R.id.news_bank_wealth_rate,content)
        // INVISIBLE rather than GONE keeps the space of an empty rate, so the row layout does not
        // shift.
        holder.getView<TextView>(R.id.news_bank_wealth_rate).visibility = if (content.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Non-1 types always show a fixed label, so only type 1 can hide the duration.
        val duration = if (type == 1) item.rateValueTag else "年利率"
        holder.setText(R.id.news_bank_wealth_duration,duration)
        holder.getView<TextView>(R.id.news_bank_wealth_duration).visibility = if (duration.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        holder.setText(R.id.news_bank_wealth_name,item.PD_NM)
        val tag = item.getWealthTag(type)
        if (TextUtils.isEmpty(tag)){
            holder.setGone(R.id.news_bank_wealth_tag,true)
        }else{
            holder.setGone(R.id.news_bank_wealth_tag,false)
            holder.setText(R.id.news_bank_wealth_tag,tag)
        }
        // Set on every bind, and empty for non-1 types, so a recycled row never keeps an earlier
        // item's remaining amount.
        val remind = if (type == 1) item.remindAmt else ""
        holder.setText(R.id.news_bank_wealth_remind,remind)
        holder.setBackgroundResource(R.id.news_bank_wealth_tag,if (type == 1) R.drawable.news_bank_wealth_bg else R.drawable.news_bank_wealth_dep_bg)
        holder.setTextColor(R.id.news_bank_wealth_tag,if(type == 1) tagTextColor else depTagTextColor)
        holder.setImageResource(R.id.news_bank_wealth_bg,if(type == 1) R.drawable.news_item_wealth_bg else R.drawable.news_item_wealth_premium_bg)
        val brief = holder.getView<RichTextView>(R.id.news_bank_wealth_limit)
        // Holders are recycled, so the text, the segment and the span list are reset before the
        // line is rebuilt for this item.
        brief.text = ""
        brief.segmentText = ""
        val spans = brief.spans
        spans.clear()
        val text1 = if (type == 1) item.wealthMptType else item.saveDepMtpType
        brief.segmentText = text1
        brief.buildSpans()
        // The separator follows only a non-empty first segment; the split colour is added to the
        // span list after the separator is set and before it is built.
        brief.segmentText = if (text1.isNotEmpty()) " | " else ""
        spans.add(ForegroundColorSpan(if(type==1) splitColor else depSplitColor))
        brief.buildSpans()
        val text2 = if(type==1) item.pdLws else item.savePdLws
        brief.segmentText = text2
        brief.buildSpans()
        // Example for type 1 with wealthMptType "A", pdLws "B" and TAG_TP2 "C": the built text
        // reads "A | B | C"; with TAG_TP2 empty it stops at "A | B".
        if(item.TAG_TP2.isNotEmpty()){
            brief.segmentText = " | "
            val color = if(type==1) splitColor else depSplitColor
            spans.add(ForegroundColorSpan(color))
            brief.buildSpans()

            brief.segmentText = item.TAG_TP2
            val color1 = if(type==1) titleColor else alertColor
            spans.add(ForegroundColorSpan(color1))
            brief.buildSpans()
        }
    }
}
