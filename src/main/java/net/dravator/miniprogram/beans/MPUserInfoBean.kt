/*
 * Holds the server's user: a nullable id and a non-null us.
 */
package net.dravator.miniprogram.beans

data class MPUserInfoBean(
    val id: String?,
    val us: String
)
