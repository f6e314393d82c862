package com.solmelio.gansu.dao.model.response.news

import android.os.Parcelable
import com.dravator.basic.dao.model.response.news.NewsBankWealthBean
import kotlinx.parcelize.Parcelize

/**
 * Description：理财数据类
 */
@Parcelize
data class NewsBankWealthManagerBean(
    val title: String,
    val wealthList: ArrayList<NewsBankWealthBean>,
    val type: Int,
    val url: String,
    val isVisible: Boolean
):Parcelable
