/*
 * Implements PayTask with no body, since PayTask declares no members.
 */
package net.dravator.pay.ali.core

class PayTaskEmptyImpl : PayTask {

}
