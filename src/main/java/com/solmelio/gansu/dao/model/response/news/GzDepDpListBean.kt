/*
 * Parcelable wrapper whose RSPINFOS list, and each entry in it, may be null.
 */
package com.solmelio.gansu.dao.model.response.news

import android.os.Parcelable
import com.dravator.basic.dao.model.response.news.NewsBankWealthBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class GzDepDpListBean(

    val RSPINFOS: ArrayList<NewsBankWealthBean?>?

):Parcelable
