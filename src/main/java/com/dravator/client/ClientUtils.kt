package com.dravator.client

/**
 * Tells the client's H5 applications (served under /statics/) apart from other links.
 */
object ClientUtils {

    @JvmStatic
    fun isClientUrl(url: String?): Boolean = url != null && url.contains("/statics/")

    @JvmStatic
    fun isClientO2OUrl(url: String?): Boolean = url != null && url.contains("cloud-application-o2o-user-h5")

    @JvmStatic
    fun isClientIntegralUrl(url: String?): Boolean = url != null && url.contains("h5-integral-mall")
}
