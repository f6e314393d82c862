/*
 * Parcelable response pairing a nullable GzBaseBean header with a nullable GzDepDpListBean body.
 */
package com.solmelio.gansu.dao.model.response.news

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsDepDpResult(

    val Head: GzBaseBean?,
    val Data: GzDepDpListBean?

):Parcelable
