/*
 * Parcelable response header holding a nullable return code and return message.
 */
package com.solmelio.gansu.dao.model.response.news

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize

data class GzBaseBean(

    // 返回码
    val RspCd: String?,

    // 返回信息
    val RspInf: String?

):Parcelable
