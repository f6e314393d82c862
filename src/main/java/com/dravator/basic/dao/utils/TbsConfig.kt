/*
 * Response model for TbsApi; only x5InitSite is nullable, with no default.
 */
package com.dravator.basic.dao.utils

import androidx.annotation.Keep

@Keep
data class TbsConfig(
    var x5core: String = "",
    var x5InitSite: List<String>?,
    var needInitSelf: Boolean = false
)
