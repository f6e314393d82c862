/*
 * Supplies the current user's id and token, either of which may be null.
 */
package net.dravator.miniprogram.user

interface IUserProvider {

    val userId: String?

    val userToken: String?

}
