/*
 * Implements AuthTask with no body, since AuthTask declares no members.
 */
package net.dravator.pay.ali.core

class AuthTaskEmptyImpl : AuthTask {

}
